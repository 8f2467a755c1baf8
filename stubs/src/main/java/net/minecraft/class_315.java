// Stand-in for Minecraft's game options.
package net.minecraft;

import java.io.File;

public class class_315 {
    private final class_7172<Integer> renderDistance;
    private final class_7172<Integer> simulationDistance;
    private final class_7172<Integer> fov;
    private final class_7172<Boolean> discreteMouseScroll = new class_7172<>(null, false);
    private final class_7172<Double> mouseWheelSensitivity = new class_7172<>(null, 1.0);

    /**
     * optionsFile is never read, whereas Minecraft loads the saved options from it.
     */
    public class_315(class_310 client, File optionsFile) {
        this.renderDistance = new class_7172<>(new class_7172.class_7174(2, 32, false), 12);
        this.simulationDistance = new class_7172<>(new class_7172.class_7174(5, 32, false), 12);
        this.fov = new class_7172<>(new class_7172.class_7174(30, 110, false), 70);
    }

    public class_7172<Integer> method_42503() { return this.renderDistance; }
    public class_7172<Integer> method_42510() { return this.simulationDistance; }
    public class_7172<Integer> method_41808() { return this.fov; }
    public class_7172<Boolean> method_42439() { return this.discreteMouseScroll; }
    public class_7172<Double> method_41806() { return this.mouseWheelSensitivity; }

    /** The render distance in effect. */
    public int method_38521() { return this.renderDistance.method_41753(); }

    /** The options the client sends to the server. */
    public class_8791 syncedOptions() {
        return new class_8791("en_us", this.renderDistance.method_41753(), class_1659.FULL, true, 127, class_1306.RIGHT, false, true, class_4066.ALL);
    }
}
