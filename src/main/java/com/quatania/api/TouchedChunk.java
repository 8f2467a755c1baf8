package com.quatania.api;

/**
 * Duck interface that lets a chunk be marked as touched and queried for that mark.
 */
public interface TouchedChunk {
    /**
     * Marks this chunk; checked through quatania$isTouched.
     */
    void quatania$markTouched();

    boolean quatania$isTouched();
}
