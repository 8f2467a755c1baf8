package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3204;
import net.minecraft.class_3898;
import net.minecraft.class_3899;
import net.minecraft.class_8791;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class DistanceTest {
    private final class_310 client = Game.client();
    private final class_3898 chunkMap = Main.server.world.method_14178().field_17254;
    private final class_3204.class_3948 tickets = this.chunkMap.ticketManager.nearbyChunkTicketUpdater;

    @Test
    void renderDistance200ReachesTheServerAndItsTickets() {
        this.client.field_1690.method_42503().method_41748(200);
        assertEquals(200, this.client.field_1690.method_42503().method_41753());
        // The value must survive writing the synced options to a buffer and reading them back.
        assertEquals(200, new class_8791(this.client.field_1690.syncedOptions().write(new class_2540()).flip()).viewDistance());
        // The tick carries the client's view distance to the server's chunk map.
        Main.tick();
        assertEquals(200, this.chunkMap.watchDistance);
        this.tickets.method_15485(7L, 200);
        assertEquals(200, this.tickets.method_15480(7L));
        assertTrue(this.tickets.tickets.contains(7L));
    }

    @Test
    void shrinkingTheViewDistanceDropsTheTicketsBeyondIt() {
        // Raised first so both tickets are added under a view distance that allows them.
        this.chunkMap.method_17214(250);
        this.tickets.method_15485(8L, 180);
        this.tickets.method_15485(9L, 60);
        // Shrinking to 100 must drop the ticket at 180 and keep the one at 60.
        this.chunkMap.method_17214(100);
        assertFalse(this.tickets.tickets.contains(8L));
        assertTrue(this.tickets.tickets.contains(9L));
    }

    @Test
    void otherSlidersKeepTheirRange() {
        this.client.field_1690.method_42510().method_41748(200);
        // 200 is out of range here, so this slider clamps to 12 and the next to 70.
        assertEquals(12, this.client.field_1690.method_42510().method_41753());
        this.client.field_1690.method_41808().method_41748(200);
        assertEquals(70, this.client.field_1690.method_41808().method_41753());
    }

    @Test
    void queueLevelsPastTheTopAreClamped() {
        class_3899 queue = new class_3899();
        Runnable task = () -> {};
        // Level 40 lies past the top and is stored at 34.
        queue.method_17274(task, 5L, 40);
        assertTrue(queue.levels.get(34).get(5L).contains(task));
        // Moving the task to level 99 also clamps it to 34.
        queue.method_17272(5L, 34, 99);
        assertTrue(queue.levels.get(34).get(5L).contains(task));
    }
}
