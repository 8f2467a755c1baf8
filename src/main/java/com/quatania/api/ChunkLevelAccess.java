/*
 * Declares one accessor that returns a set of long-to-byte map entries.
 */
package com.quatania.api;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;

import java.util.Set;

public interface ChunkLevelAccess {
    Set<Long2ByteMap.Entry> quatania$chunkEntries();
}
