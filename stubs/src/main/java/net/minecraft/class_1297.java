// Stand-in for Minecraft's Entity: only its position.
package net.minecraft;

public class class_1297 {
    private final class_243 pos;

    public class_1297(double x, double y, double z) { this.pos = new class_243(x, y, z); }

    public double method_5649(double x, double y, double z) {
        double dx = this.pos.x - x, dy = this.pos.y - y, dz = this.pos.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
