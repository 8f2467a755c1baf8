// Stand-in for Minecraft's Particle: a small box and the sheet it is drawn on.
package net.minecraft;

public class class_703 {
    private final class_238 box;
    private final class_3999 sheet;

    public class_703(double x, double y, double z, class_3999 sheet) {
        // The box is centred on y here, while the game's box rises from y.
        this.box = new class_238(new class_243(x - 0.1, y - 0.1, z - 0.1), new class_243(x + 0.1, y + 0.1, z + 0.1));
        this.sheet = sheet;
    }

    public class_238 method_3064() { return this.box; }

    public class_3999 method_74274() { return this.sheet; }
}
