// Stand-in for Minecraft's EntityRenderDispatcher: every entity is rendered.
package net.minecraft;

public class class_898 {
    /**
     * Always true here, while the game checks the frustum.
     */
    public boolean method_3950(class_1297 entity, class_4604 frustum, double x, double y, double z) { return true; }
}
