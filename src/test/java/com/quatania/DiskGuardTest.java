package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.config.QuataNiaConfig;

import java.util.Set;
import java.util.stream.Collectors;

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
    void onlyChunksChangedInMemoryAreWritten() {
        QuataNiaConfig.get().diskGuardEnabled = true;
        class_3218 world = Game.world();
        class_3898 chunkMap = world.method_14178().field_17254;
        // Chunks far from the start's, so no other test has touched them.
        class_2791 placed = world.method_8402(40, 0, class_2806.field_12803, true);
        class_2791 dirtied = world.method_8402(41, 0, class_2806.field_12803, true);
        class_2791 untouched = world.method_8402(42, 0, class_2806.field_12803, true);
        ((class_2818) placed).method_12010(new class_2338(640, 70, 0), class_2680.STONE, 3);
        world.method_8524(new class_2338(660, 70, 0));
        chunkMap.written.clear();
        Main.tick();
        assertEquals(Set.of(placed, dirtied), chunkMap.written.stream().filter(c -> c.x >= 40).collect(Collectors.toSet()));
        assertFalse(untouched.needsSaving());

        QuataNiaConfig.get().diskGuardEnabled = false;
        untouched.markNeedsSaving();
        assertTrue(chunkMap.method_17228(untouched));
        QuataNiaConfig.get().diskGuardEnabled = true;
    }
}
