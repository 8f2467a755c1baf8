// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public class class_243 {
    public final double x;
    public final double y;
    public final double z;

    public class_243(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_10216() { return this.x; }
    public double method_10214() { return this.y; }
    public double method_10215() { return this.z; }
}
