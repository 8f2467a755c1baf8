// Stand-in for Minecraft's Camera: only its position.
package net.minecraft;

public class class_4184 {
    public class_243 pos = new class_243(0, 64, 0);

    public class_243 method_71156() { return this.pos; }
}
