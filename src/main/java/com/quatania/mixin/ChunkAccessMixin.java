/*
 * Adds a per-chunk touched flag behind the TouchedChunk interface; it starts false, is only ever
 * set to true here, and the disk guard reads it when deciding whether to save a chunk.
 */
package com.quatania.mixin;

import com.quatania.api.TouchedChunk;

import net.minecraft.class_2791;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2791.class)
public abstract class ChunkAccessMixin implements TouchedChunk {
    @Unique
    private boolean quatania$touched;

    @Override
    public void quatania$markTouched() {
        this.quatania$touched = true;
    }

    @Override
    public boolean quatania$isTouched() {
        return this.quatania$touched;
    }
}
