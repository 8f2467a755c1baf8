/*
 * Masks the view-distance argument that the buffer-reading constructor passes on to the main
 * constructor, so the value always lies in 0..255.
 */
package com.quatania.mixin;

import net.minecraft.class_8791;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_8791.class)
public abstract class ClientInformationMixin {
    /** Interpret the view distance byte as unsigned. */
    @ModifyArg(method = "<init>(Lnet/minecraft/class_2540;)V", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_8791;<init>(Ljava/lang/String;ILnet/minecraft/class_1659;ZILnet/minecraft/class_1306;ZZLnet/minecraft/class_4066;)V"),
            index = 1)
    private static int quatania$unsignedViewDistance(int viewDistance) {
        // A sign-extended byte such as -6 becomes 250 rather than a negative distance.
        return viewDistance & 0xFF;
    }
}
