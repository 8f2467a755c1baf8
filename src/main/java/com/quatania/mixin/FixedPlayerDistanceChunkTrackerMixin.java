package com.quatania.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.quatania.api.ChunkLevelAccess;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;

import java.util.Set;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(targets = "net/minecraft/class_3204$class_3205")
public abstract class FixedPlayerDistanceChunkTrackerMixin implements ChunkLevelAccess {
    @Shadow @Final protected Long2ByteMap field_13896;

    /**
     * Levels are stored as bytes; read them as unsigned so values above 127
     * do not become negative.
     */
    @ModifyReturnValue(method = "method_15480", at = @At("RETURN"))
    private int quatania$unsignedLevel(int level) {
        // E.g. a stored byte of -126 is read as 130.
        return level & 0xFF;
    }

    /** Same unsigned reading for the old level passed on to method_17657. */
    @ModifyArg(method = "method_15485", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_3204$class_3205;method_17657(JII)V"),
            index = 1)
    private int quatania$unsignedOldLevel(int oldLevel) {
        // Keeps the old level consistent with the unsigned reading above, so old and new levels
        // can be compared.
        return oldLevel & 0xFF;
    }

    @Override
    public Set<Long2ByteMap.Entry> quatania$chunkEntries() {
        // Returns the live entry set of the map, not a copy.
        return this.field_13896.long2ByteEntrySet();
    }
}
