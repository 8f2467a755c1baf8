/*
 * Raises the tracker's distance limit to QuataNia.MAX_RENDER_DISTANCE when the constructor
 * receives 32. It replaces the level-change method so that every chunk entry exposed through
 * ChunkLevelAccess is passed to method_17660 before the new level is stored.
 */
package com.quatania.mixin;

import com.quatania.QuataNia;
import com.quatania.api.ChunkLevelAccess;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Widens the player ticket tracker's distance limit from 32 to 250 and
 * re-evaluates every tracked chunk when the distance changes.
 */
@Mixin(targets = "net/minecraft/class_3204$class_3948")
public abstract class PlayerTicketTrackerMixin {

    @Shadow private int field_17464;
    @Shadow private boolean method_17664(int level) { throw new AssertionError(); }
    @Shadow private void method_17660(long pos, int level, boolean add, boolean remove) { throw new AssertionError(); }

    // Replaces a first int constructor argument of 32 with 250.
    @ModifyVariable(
        method = "<init>",
        at = @At("HEAD"),
        argsOnly = true,
        ordinal = 0
    )
    private static int quatania$widenDistanceLimit(int value) {
        // Only an exact 32 is swapped; any other first int argument passes through unchanged.
        return (value == 32) ? QuataNia.MAX_RENDER_DISTANCE : value;
    }

    @Overwrite
    public void method_17658(int level) {
        // The cast only succeeds if this object also implements ChunkLevelAccess; otherwise a
        // ClassCastException is thrown.
        for (Long2ByteMap.Entry entry : ((ChunkLevelAccess) this).quatania$chunkEntries()) {
            // Masking with 0xFF reads the stored byte as unsigned, so a stored -2 becomes 254
            // rather than a negative level.
            int oldLevel = entry.getByteValue() & 0xFF;
            long chunkPos = entry.getLongKey();
            method_17660(chunkPos, oldLevel, this.method_17664(oldLevel), oldLevel <= level);
        }

        // Written only after the loop, so every method_17660 call above runs while field_17464
        // still holds its previous value.
        this.field_17464 = level;
    }
}
