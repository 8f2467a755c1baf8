/*
 * Clamps the priority arguments of method_17274 and method_17272 to 0 through field_17241 - 1
 * before either method body runs, so out-of-range priorities are pulled to the nearest valid level
 * instead of being used as they are.
 */
package com.quatania.mixin;

import net.minecraft.class_3532;
import net.minecraft.class_3899;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_3899.class)
public abstract class ChunkTaskPriorityQueueMixin {
    /**
     * Clamp incoming priorities to the valid level range of the queue
     * (0 to field_17241 - 1).
     */
    @ModifyVariable(method = "method_17274", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private int quatania$clampSubmitPriority(int priority) {
        return class_3532.method_15340(priority, 0, class_3899.field_17241 - 1);
    }

    /**
     * ordinal = 1 selects the second int parameter of method_17272.
     */
    @ModifyVariable(method = "method_17272", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private int quatania$clampResortPriority(int priority) {
        return class_3532.method_15340(priority, 0, class_3899.field_17241 - 1);
    }
}
