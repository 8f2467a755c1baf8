package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_3218;
import net.minecraft.class_5455;
import net.minecraft.class_6910;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

class CommandTest {
    private final class_3218 world = Game.world();

    @Test
    void orprobeReportsOneColumn() {
        List<String> out = Game.command("orprobe 0 0", this.world);
        // minY -64 to maxY 319 inclusive gives 319 + 64 + 1 = 384.
        assertEquals("orprobe: dimension minY=-64 maxY=319 (height=384)", out.get(0));
        assertTrue(out.get(1).matches("orprobe: \\(0, 0\\) surfaceY=\\d+ biome=minecraft:\\w+"), out.get(1));
        // The offset line must carry a value, not the NULL it prints when there is none.
        assertTrue(out.get(2).contains(" offHi=") && !out.get(2).contains("offHi=NULL"), out.get(2));
        assertTrue(out.get(3).startsWith("dbgHi: 32=") && out.get(4).startsWith("dbgVan: 32="));
        assertEquals("result 1", out.get(5));
    }

    @Test
    void orprobeSurveysLoadedChunksInTheRadius() {
        List<String> out = Game.command("orprobe 0 0 100", this.world);
        // In the started world every sample in the radius is loaded, so missing is 0.
        assertTrue(out.get(1).startsWith("orprobe r=100 step=64: samples=16 missing=0 surface min="), out.get(1));
        assertTrue(out.get(2).startsWith("orprobe biomes: minecraft:"), out.get(2));
        // The result is the number of samples taken.
        assertEquals("result 16", out.get(3));
    }

    @Test
    void orprobeStatisticsAndBiomeRankingOverShapedChunks() {
        // A fresh world with no chunks loaded, so only the three loaded below can be sampled.
        class_3218 shaped = new class_3218(new class_5455(), 1L);
        // Of the nine samples at offsets -64, 0 and 64, only these three are loaded; the world's formula
        // makes (0, 0) plains and the other two forest.
        int[][] columns = {{0, 0, 200}, {0, 64, 150}, {-64, 0, 100}};
        for (int[] c : columns) {
            // Shifting right by 4 turns block coordinates into chunk coordinates: -64 >> 4 is -4.
            class_2818 chunk = (class_2818) shaped.method_8402(c[0] >> 4, c[1] >> 4, class_2806.field_12803, true);
            // Stone one below the wanted height makes the surface read c[2], so 200, 150 and 100
            // give min 100, max 200 and avg 450 / 3 = 150.0.
            chunk.method_12010(new class_2338(c[0], c[2] - 1, c[1]), class_2680.STONE, 3);
        }
        assertEquals(List.of("orprobe: dimension minY=-64 maxY=319 (height=384)",
                "orprobe r=64 step=64: samples=3 missing=6 surface min=100 max=200 avg=150.0",
                "orprobe biomes: minecraft:forest(2), minecraft:plains(1)", "result 3"), Game.command("orprobe 0 0 64", shaped));
        // No loaded chunk lies within 100 of (5000, 5000), so nothing is sampled and the result is
        // 0.
        assertEquals(List.of("orprobe: dimension minY=-64 maxY=319 (height=384)", "orprobe: no chunks loaded in radius", "result 0"),
                Game.command("orprobe 5000 5000 100", shaped));
    }

    @Test
    void offscanReportsSurfaceAndOffsetStatistics() {
        List<String> out = Game.command("offscan 0 0 2000", this.world);
        // -2000 to 2000 in steps of 50 is 81 points on each axis, and 81 * 81 = 6561.
        assertTrue(out.get(0).startsWith("offscan r=2000 step=50 n=6561 | surf: max="), out.get(0));
        assertTrue(out.get(1).startsWith("offscanHi: maxOffHi="), out.get(1));
    }

    @Test
    void offscanWithoutTheModsFunctionsSaysSo() {
        // A world built from registry(false) lacks the functions offscan reads, so it reports that
        // and returns 0.
        class_3218 vanillaOnly = new class_3218(new class_5455().add(class_7924.field_41240, class_6910.registry(false)), 1L);
        assertEquals(List.of("offscan: functions not found", "result 0"), Game.command("offscan 0 0 100", vanillaOnly));
    }
}
