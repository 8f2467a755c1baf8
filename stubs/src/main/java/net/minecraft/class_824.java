// Stand-in for Minecraft's BlockEntityRenderDispatcher: block entities its renderer accepts are collected as rendered.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_824 {
    private final class_827 renderer = new class_827() {};
    public final List<class_2586> rendered = new ArrayList<>();

    public void method_74348(class_2586 blockEntity) {
        if (this.renderer.method_33892(blockEntity, class_310.method_1551().field_1773.method_19418().method_71156())) {
            this.rendered.add(blockEntity);
        }
    }
}
