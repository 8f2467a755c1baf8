package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.config.QuataNiaConfig;

import java.util.Set;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_3898;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class DiskGuardTest {
    @Test
    void onlyChunksGeneratedOrChangedInMemoryAreWritten() {
        QuataNiaConfig.get().diskGuardEnabled = true;
        class_3218 world = Game.world();
        class_3898 chunkMap = world.method_14178().field_17254;
        // The first tick writes what other tests left. Then saved chunks at the start's edge, which no
        // other test changes, and one generated now.
        Main.tick();
        // Cleared after the first tick so only this tick's writes are compared.
        chunkMap.written.clear();
        class_2791 placed = world.method_8402(-8, -8, class_2806.field_12803, false);
        class_2791 dirtied = world.method_8402(-7, -8, class_2806.field_12803, false);
        class_2791 untouched = world.method_8402(-6, -8, class_2806.field_12803, false);
        class_2791 generated = world.method_8402(40, 0, class_2806.field_12803, true);
        ((class_2818) placed).method_12010(new class_2338(-128, 70, -128), class_2680.STONE, 3);
        // Block -112 lies in chunk -7, the dirtied chunk.
        world.method_8524(new class_2338(-112, 70, -128));
        // Flagged for saving but left unchanged, so the guard must skip the write and clear the
        // flag.
        untouched.markNeedsSaving();
        Main.tick();
        assertEquals(Set.of(placed, dirtied, generated), Set.copyOf(chunkMap.written));
        assertFalse(untouched.needsSaving());

        QuataNiaConfig.get().diskGuardEnabled = false;
        untouched.markNeedsSaving();
        // With the guard off, a flagged chunk is saved again.
        assertTrue(chunkMap.method_17228(untouched));
        // Restored so other tests run with the guard on.
        QuataNiaConfig.get().diskGuardEnabled = true;
    }
}
