// Stand-in for Minecraft's ChunkTicketManager: distances from the player by chunk, and the chunks they give a ticket.
package net.minecraft;

import it.unimi.dsi.fastutil.longs.Long2ByteMap;
import it.unimi.dsi.fastutil.longs.Long2ByteOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

public class class_3204 {
    public final class_3948 nearbyChunkTicketUpdater = new class_3948(32);

    public static class class_3205 {
        protected final Long2ByteMap field_13896 = new Long2ByteOpenHashMap();
        protected final int maxDistance;

        public class_3205(int maxDistance) {
            this.maxDistance = maxDistance;
            this.field_13896.defaultReturnValue((byte) (maxDistance + 2));
        }

        public int method_15480(long pos) { return this.field_13896.get(pos); }

        public void method_15485(long pos, int level) {
            byte old = level > this.maxDistance ? this.field_13896.remove(pos) : this.field_13896.put(pos, (byte) level);
            method_17657(pos, old, level);
        }

        protected void method_17657(long pos, int oldLevel, int level) {}
    }

    public static class class_3948 extends class_3205 {
        public final LongSet tickets = new LongOpenHashSet();
        private int field_17464;

        public class_3948(int maxDistance) { super(maxDistance); }

        @Override
        protected void method_17657(long pos, int oldLevel, int level) { method_17660(pos, level, method_17664(oldLevel), method_17664(level)); }

        private boolean method_17664(int level) { return level <= this.field_17464; }

        private void method_17660(long pos, int level, boolean wasWithin, boolean isWithin) {
            if (wasWithin == isWithin) return;
            if (isWithin) this.tickets.add(pos);
            else this.tickets.remove(pos);
        }

        /**
         * Existing positions keep their tickets here, whereas Minecraft re-checks every tracked
         * distance against the new level.
         */
        public void method_17658(int level) { this.field_17464 = level; }
    }
}
