// Stand-in for Minecraft's GameRenderer: the camera and the field of view.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() { return this.camera; }

    public float method_3196(class_4184 camera, float tickProgress, boolean changingFov) {
        // The arguments are ignored here, while the game also scales the field of view by movement
        // and fluids.
        return class_310.method_1551().field_1690.method_41808().method_41753();
    }
}
