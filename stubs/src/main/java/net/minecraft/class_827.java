// Stand-in for Minecraft's BlockEntityRenderer: renders within its view distance of the camera.
package net.minecraft;

public interface class_827 {
    default boolean method_33892(class_2586 blockEntity, class_243 cameraPos) {
        class_2338 pos = blockEntity.method_11016();
        double dx = pos.method_10263() + 0.5 - cameraPos.x;
        double dy = pos.method_10264() + 0.5 - cameraPos.y;
        double dz = pos.method_10260() + 0.5 - cameraPos.z;
        return dx * dx + dy * dy + dz * dz < (double) method_33893() * method_33893();
    }

    default int method_33893() { return 64; }
}
