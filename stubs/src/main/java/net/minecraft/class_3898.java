// Stand-in for Minecraft's ServerChunkLoadingManager: the view distance, its tickets, and chunk saving.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3898 {
    public final class_3204 ticketManager = new class_3204();
    /** The chunks written, in order. */
    public final List<class_2791> written = new ArrayList<>();
    public int watchDistance;

    public void method_17214(int watchDistance) {
        int distance = class_3532.method_15340(watchDistance, 2, 32);
        if (distance != this.watchDistance) {
            this.watchDistance = distance;
            this.ticketManager.nearbyChunkTicketUpdater.method_17658(distance);
        }
    }

    public boolean method_17228(class_2791 chunk) {
        if (!chunk.method_65064()) return false;
        this.written.add(chunk);
        return true;
    }
}
