/*
 * Holds the handlers for the two diagnostic commands, both reading the world of the command source
 * and replying with feedback messages. probe samples surface heights and biomes from chunks
 * through sample, or reports one column and dumps density values through debug. offscan skips
 * chunks altogether: it evaluates registered density functions, rewired by Bind to the world's
 * noise samplers, and locates the surface with the binary search in surfaceOf. Each handler's
 * return value is a count of what it sampled.
 */
package com.quatania.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1959;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5216;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_6910;
import net.minecraft.class_7138;
import net.minecraft.class_7924;

/**
 * Diagnostic commands:
 * <ul>
 *   <li>{@code orprobe} — samples terrain surface height and biomes in a square
 *       around a point, or dumps one column's density values when the radius is 0.</li>
 *   <li>{@code offscan} — reports surface and offset stats across a square,
 *       evaluated from the registered density functions.</li>
 * </ul>
 */
public final class OrProbeCommand {

    private OrProbeCommand() {}

    /**
     * r is the radius in blocks; ctx must carry integer arguments x and z. Returns 1 for a single
     * column, 0 when nothing was sampled, otherwise the number of grid samples.
     */
    public static int probe(CommandContext<class_2168> ctx, int r) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();
        int originX = IntegerArgumentType.getInteger(ctx, "x");
        int originZ = IntegerArgumentType.getInteger(ctx, "z");

        // The dimension's height range is always reported first, before either branch runs.
        src.method_9226(() -> class_2561.method_43470(String.format(
                "orprobe: dimension minY=%d maxY=%d (height=%d)",
                world.method_31607(), world.method_31600(), world.method_31605())), false);

        // A radius of 0 from the short command form lands here, and so does any negative radius
        // typed by the user.
        if (r <= 0) {
            // Single column: report it and dump the density intermediates.
            Sample s = sample(world, originX, originZ, true);
            src.method_9226(() -> class_2561.method_43470(s == null
                    ? String.format("orprobe: (%d, %d) chunk not loaded", originX, originZ)
                    : String.format("orprobe: (%d, %d) surfaceY=%d biome=%s",
                    originX, originZ, s.y, s.biome)), false);
            // debug runs only when the column was sampled; the surface height is passed only to
            // label its first line.
            if (s != null) debug(world, src, originX, originZ, s.y);
            return 1;
        }

        // The grid spacing is at least 64 blocks and is r/8 beyond that. For r=100 the step is 64
        // and dx takes -100, -36, 28, 92, giving 16 samples; for r=1000 the step is 125, giving 17
        // per axis and 289 samples.
        int step = Math.max(64, r / 8);
        // Sentinels that the first sample replaces; the count check below keeps them from ever
        // being printed.
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;
        long sum = 0;
        int count = 0;
        int missing = 0;
        Map<String, Integer> biomes = new HashMap<>();

        // The grid starts exactly at -r but ends at the last multiple of step that does not pass
        // +r, so the far edge may be missed.
        for (int dx = -r; dx <= r; dx += step) {
            for (int dz = -r; dz <= r; dz += step) {
                Sample s = sample(world, originX + dx, originZ + dz, false);
                // Chunks that are not loaded are counted as missing and left out of the height
                // statistics.
                if (s == null) {
                    missing++;
                    continue;
                }
                minY = Math.min(minY, s.y);
                maxY = Math.max(maxY, s.y);
                sum += s.y;
                count++;
                // Counts how many samples fell in each biome id.
                biomes.merge(s.biome, 1, Integer::sum);
            }
        }

        // Every sample was missing, so there is no height to report and the command returns 0.
        if (count == 0) {
            src.method_9226(() -> class_2561.method_43470("orprobe: no chunks loaded in radius"), false);
            return 0;
        }

        // Keeps the five most frequent biomes, highest count first, for example "plains(7),
        // forest(3)"; equal counts come out in HashMap order, and the empty result cannot occur
        // here because count is positive.
        String topBiomes = biomes.entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue())
                .limit(5)
                .map(e -> e.getKey() + "(" + e.getValue() + ")")
                .reduce((a, b) -> a + ", " + b)
                .orElse("");

        // The average divides the long total by count as a double, so 1300 over 20 samples prints
        // 65.0.
        String result = String.format(
                "orprobe r=%d step=%d: samples=%d missing=%d surface min=%d max=%d avg=%.1f",
                r, step, count, missing, minY, maxY, (double) sum / count);
        src.method_9226(() -> class_2561.method_43470(result), false);
        src.method_9226(() -> class_2561.method_43470("orprobe biomes: " + topBiomes), false);
        return count;
    }

    /**
     * Reads x, z and radius from ctx and returns the number of columns evaluated, or 0 when a
     * function is missing.
     */
    public static int offscan(CommandContext<class_2168> ctx) {
        class_2168 src = ctx.getSource();
        class_3218 world = src.method_9225();
        int x0 = IntegerArgumentType.getInteger(ctx, "x");
        int z0 = IntegerArgumentType.getInteger(ctx, "z");
        int r = IntegerArgumentType.getInteger(ctx, "radius");

        // The registry of density functions plus rs, from the world's chunk source, which Bind
        // uses to fetch a noise sampler for each noise key.
        class_2378<class_6910> reg = world.method_30349().method_30530(class_7924.field_41240);
        class_7138 rs = world.method_14178().method_41248();
        Bind binder = new Bind(rs);
        class_6910 offset = bind(reg, binder, "minecraft:overworld/offset");
        class_6910 offsetHi = bind(reg, binder, "quatania:offset_hi");
        class_6910 cheeseHi = bind(reg, binder, "quatania:sloped_cheese_hi");
        // One missing or unparsable id aborts the whole scan.
        if (offset == null || offsetHi == null || cheeseHi == null) {
            src.method_9226(() -> class_2561.method_43470("offscan: functions not found"), false);
            return 0;
        }

        // About 81 samples per axis for large radii, with a floor of 16 blocks; r=2000 gives step
        // 50.
        int step = Math.max(16, r / 40);
        // Min and max start at ±1e9, so the first sample replaces them.
        double maxOff = -1e9, minOff = 1e9, sumOff = 0;
        double maxSurf = -1e9, minSurf = 1e9, sumSurf = 0;
        // Coordinates of each maximum are kept; ties keep the earliest column in scan order, dx
        // outer and dz inner, because the comparisons are strict.
        int maxOffX = 0, maxOffZ = 0, maxSurfX = 0, maxSurfZ = 0;
        int n = 0, over256 = 0, over512 = 0, over1024 = 0;

        for (int dx = -r; dx <= r; dx += step) {
            for (int dz = -r; dz <= r; dz += step) {
                int px = x0 + dx, pz = z0 + dz;
                // Offset is read at a fixed y of 64 for every column.
                class_6910.class_6912 p = new class_6910.class_6914(px, 64, pz);
                double off = offset.method_40464(p);
                offsetHi.method_40464(p);
                if (off > maxOff) { maxOff = off; maxOffX = px; maxOffZ = pz; }
                if (off < minOff) minOff = off;
                sumOff += off;
                // Each column costs up to ten cheese evaluations inside surfaceOf.
                double surf = surfaceOf(cheeseHi, px, pz);
                if (surf > maxSurf) { maxSurf = surf; maxSurfX = px; maxSurfZ = pz; }
                if (surf < minSurf) minSurf = surf;
                sumSurf += surf;
                n++;
                // The thresholds overlap, so a surface at 600 counts toward both >256 and >512.
                if (surf > 256) over256++;
                if (surf > 512) over512++;
                if (surf > 1024) over1024++;
            }
        }

        // Percentages are shares of n: with r=2000 and step 50 there are 81×81=6561 columns, and
        // 656 above 256 prints 10.0%. A negative radius skips the loops, leaving n at 0, and the
        // double divisions then print NaN.
        final String res = String.format(
                "offscan r=%d step=%d n=%d | surf: max=%.0f@(%d,%d) min=%.0f avg=%.1f >256:%.1f%% >512:%.1f%% >1024:%.1f%% | off: max=%.3f@(%d,%d) min=%.3f avg=%.3f",
                r, step, n, maxSurf, maxSurfX, maxSurfZ, minSurf, sumSurf / n,
                100.0 * over256 / n, 100.0 * over512 / n, 100.0 * over1024 / n,
                maxOff, maxOffX, maxOffZ, minOff, sumOff / n);
        // offsetHi is read at the column where plain offset peaked, not at its own maximum.
        final String hiLine = String.format("offscanHi: maxOffHi=%.3f@(%d,%d)",
                maxOffHiValue(offsetHi, maxOffX, maxOffZ), maxOffX, maxOffZ);
        src.method_9226(() -> class_2561.method_43470(res), false);
        src.method_9226(() -> class_2561.method_43470(hiLine), false);
        return n;
    }

    /**
     * Evaluates offsetHi at y=64 in the single column given.
     */
    private static double maxOffHiValue(class_6910 offsetHi, int x, int z) {
        return offsetHi.method_40464(new class_6910.class_6914(x, 64, z));
    }

    // Binary search in [-64, 1792] for the height where the density turns from solid to air, to within 8 blocks.
    private static double surfaceOf(class_6910 cheese, int x, int z) {
        // A positive density is treated as solid and anything else as air.
        double lo = -64, hi = 1792;
        // Solid even at the top of the range, so the surface is reported as 1792.
        if (cheese.method_40464(new class_6910.class_6914(x, (int) hi, z)) > 0) return hi;
        // Air already at the bottom, so the surface is reported as -64.
        if (cheese.method_40464(new class_6910.class_6914(x, (int) lo, z)) < 0) return lo;
        // lo always has non-negative density and hi non-positive. The first midpoint is 864, and
        // about eight halvings bring the 1856-block span to 8 or less, so lo is the highest solid
        // y found, within 8 blocks below the transition.
        while (hi - lo > 8) {
            int mid = (int) ((lo + hi) / 2);
            if (cheese.method_40464(new class_6910.class_6914(x, mid, z)) > 0) {
                lo = mid;
            } else {
                hi = mid;
            }
        }
        return lo;
    }

    // Binds noise holders that have no sampler yet to the world's noise samplers.
    private static final class Bind implements class_6910.class_6915 {
        private final class_7138 rs;
        Bind(class_7138 rs) { this.rs = rs; }
        /**
         * Functions pass through unchanged; only noise holders are rewritten, in method_42358.
         */
        public class_6910 apply(class_6910 df) { return df; }
        public class_6910.class_7270 method_42358(class_6910.class_7270 holder) {
            // A holder that already has a sampler is kept as it is.
            if (holder.comp_663() != null) return holder;
            Optional<class_5321<class_5216.class_5487>> key = holder.comp_662().method_40230();
            // Without a registry key there is nothing to look the noise up by, so the holder is
            // returned unbound.
            if (key.isEmpty()) return holder;
            // Same noise reference, now paired with the sampler that rs gives for its key.
            return new class_6910.class_7270(holder.comp_662(), rs.method_41558(key.get()));
        }
    }

    /**
     * Returns null both for an unparsable id and for an id the registry lacks; otherwise returns
     * the registered function with every noise holder passed through b.
     */
    private static class_6910 bind(class_2378<class_6910> reg, Bind b, String id) {
        class_2960 ident = class_2960.method_12829(id);
        if (ident == null) return null;
        return reg.method_10223(ident).map(class_6880.class_6883::comp_349)
                .map(df -> df.method_40469(b)).orElse(null);
    }

    /**
     * x>>4 and z>>4 floor-divide by 16, so block -1 falls in chunk -1. forceLoad is passed as the
     * last argument of the chunk lookup, and a null chunk yields a null Sample.
     */
    private static Sample sample(class_3218 world, int x, int z, boolean forceLoad) {
        class_2791 chunk = world.method_8402(x >> 4, z >> 4, class_2806.field_12803, forceLoad);
        if (chunk == null) return null;
        // The height comes from the field_13202 heightmap, and the biome is then read at that
        // surface height rather than at a fixed y.
        int y = chunk.method_12005(class_2902.class_2903.field_13202, x, z);
        class_6880<class_1959> biome = world.method_23753(new class_2338(x, y, z));
        String biomeId = biome.method_40230()
                .map(k -> k.method_29177().toString())
                .orElse("unknown");
        return new Sample(y, biomeId);
    }

    /**
     * Sends three lines: nine 2D values taken at y=64, with NULL for any id that cannot be bound,
     * followed by both cheese functions at ten heights.
     */
    private static void debug(class_3218 world, class_2168 src, int x, int z, int surf) {
        class_2378<class_6910> reg = world.method_30349().method_30530(class_7924.field_41240);
        class_7138 rs = world.method_14178().method_41248();
        Bind binder = new Bind(rs);

        // 2D intermediates at y=64 (offset, gain, factor, erosion, continents, ridges, jaggedness)
        String[][] fields = {
            {"off","minecraft:overworld/offset"},
            {"offHi","quatania:offset_hi"},
            {"gJag","quatania:gain_jag"},
            {"gB3d","quatania:gain_b3d"},
            {"fac","minecraft:overworld/factor"},
            {"ero","minecraft:overworld/erosion"},
            {"cont","minecraft:overworld/continents"},
            {"rid","minecraft:overworld/ridges"},
            {"jag","minecraft:overworld/jaggedness"}
        };
        // One evaluation context at y=64 is shared by all nine lookups.
        class_6910.class_6912 ctx = new class_6910.class_6914(x, 64, z);
        StringBuilder sb = new StringBuilder(String.format("dbg2d@(%d,%d) surf=%d: ", x, z, surf));
        for (String[] f : fields) {
            class_6910 fn = bind(reg, binder, f[1]);
            sb.append(f[0]).append('=').append(fn == null ? "NULL" : fmt(fn.method_40464(ctx))).append(' ');
        }
        String line2d = sb.toString();
        src.method_9226(() -> class_2561.method_43470(line2d), false);

        // 3D cheese at a few y: sloped_cheese (vanilla) and sloped_cheese_hi.
        class_6910 cheeseHi = bind(reg, binder, "quatania:sloped_cheese_hi");
        class_6910 cheeseVan = bind(reg, binder, "minecraft:overworld/sloped_cheese");
        int[] ys = {32, 64, 96, 128, 192, 256, 384, 512, 768, 1024};
        StringBuilder hi = new StringBuilder("dbgHi: ");
        StringBuilder van = new StringBuilder("dbgVan: ");
        for (int y : ys) {
            class_6910.class_6912 c = new class_6910.class_6914(x, y, z);
            hi.append(y).append('=').append(fmt(cheeseHi.method_40464(c))).append(' ');
            van.append(y).append('=').append(fmt(cheeseVan.method_40464(c))).append(' ');
        }
        final String hiLine = hi.toString();
        final String vanLine = van.toString();
        src.method_9226(() -> class_2561.method_43470(hiLine), false);
        src.method_9226(() -> class_2561.method_43470(vanLine), false);
    }

    /**
     * Two decimals, formatted in the default locale.
     */
    private static String fmt(double v) { return String.format("%.2f", v); }

    /**
     * y is the heightmap surface; biome is the registry id, or "unknown" when the biome has no
     * key.
     */
    private record Sample(int y, String biome) {}
}
