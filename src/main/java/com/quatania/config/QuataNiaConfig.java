/*
 * Loads the mod's settings from quatania.json in the Fabric config directory, clamps them, and
 * writes them back as pretty-printed JSON. get builds one shared instance on first use through
 * load, which falls back to defaults when the file is missing or unreadable, then sanitize clamps
 * every numeric field. Callers change the public fields directly and call save to persist them.
 */
package com.quatania.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.logging.LogUtils;
import com.quatania.QuataNia;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;

/**
 * Lightweight persistent configuration stored in the config directory.
 * Holds the render caps, zoom settings and toggles.
 */
public final class QuataNiaConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Created by the first get call and reused afterwards, so all callers share and edit the same
     * object.
     */
    private static QuataNiaConfig instance;

    /** Master switch for the chunk save guard (disk protection). */
    public boolean diskGuardEnabled = true;

    /** Cap for entity rendering (0 = off). */
    public int entityRenderCap = 512;

    /** Maximum distance in blocks at which block entities are rendered (0 = no cap). */
    public int blockEntityRenderCap = 128;

    /** Cap for particles (0 = off). */
    public int particleRenderCap = 64;

    /** Zoom behaviour. */
    public int zoomSensitivityPercent = 18;
    public int zoomMax = 8;

    /** Distance cap (blocks) used for render culling. 0 = no cap. */
    public int renderCullDistance = 96;

    /**
     * Transient, so Gson neither writes nor reads it; only load sets it.
     */
    private transient Path path;

    private QuataNiaConfig() {
    }

    public static QuataNiaConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static QuataNiaConfig load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("quatania.json");
        QuataNiaConfig config = null;
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                // Fields absent from the file keep their initializer values, since Gson builds the
                // object through the no-argument constructor.
                config = GSON.fromJson(reader, QuataNiaConfig.class);
            } catch (Exception exception) {
                LOGGER.error("Failed to read quatania.json, using defaults", exception);
            }
        }
        // Covers a missing file, a read or parse failure, and an empty file, for which Gson
        // returns null.
        if (config == null) {
            config = new QuataNiaConfig();
        }
        config.path = path;
        // Runs on loaded and default values alike, so a hand-edited zoomMax of 40 becomes 16
        // before any caller sees it.
        config.sanitize();
        return config;
    }

    private void sanitize() {
        this.entityRenderCap = clamp(this.entityRenderCap, 0, 4096);
        this.blockEntityRenderCap = clamp(this.blockEntityRenderCap, 0, 2048);
        this.particleRenderCap = clamp(this.particleRenderCap, 0, 1024);
        this.zoomSensitivityPercent = clamp(this.zoomSensitivityPercent, 1, 50);
        this.zoomMax = clamp(this.zoomMax, 2, 16);
        this.renderCullDistance = clamp(this.renderCullDistance, 0, QuataNia.MAX_RENDER_DISTANCE);
    }

    public void save() {
        // Only load assigns path, so an instance without one is never written.
        if (this.path == null) {
            return;
        }
        try {
            Files.createDirectories(this.path.getParent());
            Files.writeString(this.path, GSON.toJson(this), StandardCharsets.UTF_8);
        } catch (IOException exception) {
            LOGGER.error("Failed to write quatania.json", exception);
        }
    }

    private static int clamp(int value, int min, int max) {
        // Example: clamp(5000, 0, 4096) gives 4096, and clamp(-3, 0, 4096) gives 0.
        return Math.max(min, Math.min(max, value));
    }
}
