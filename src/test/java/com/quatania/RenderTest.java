package com.quatania;

import static org.junit.jupiter.api.Assertions.*;

import com.quatania.config.QuataNiaConfig;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_3999;
import net.minecraft.class_4604;
import net.minecraft.class_702;
import net.minecraft.class_703;
import net.minecraft.class_824;
import net.minecraft.class_898;

import org.junit.jupiter.api.Test;

/** The camera stands at (0, 64, 0); everything is placed along x. */
class RenderTest {
    private final class_310 client = Game.client();
    private final QuataNiaConfig config = QuataNiaConfig.get();

    @Test
    void renderCullCapsTheEffectiveRenderDistance() {
        this.client.field_1690.method_42503().method_41748(40);
        this.config.renderCullDistance = 16;
        // A cull distance of 16 caps the render distance of 40; 0 turns the cap off.
        assertEquals(16, this.client.field_1690.method_38521());
        this.config.renderCullDistance = 0;
        assertEquals(40, this.client.field_1690.method_38521());
    }

    @Test
    void particlesBeyondTheCapAreDroppedExceptNoRender() {
        // With a cap of 64 the particle at 10 is kept and the OPAQUE one at 100 is dropped, while
        // the field_17832 type is kept past the cap.
        this.config.particleRenderCap = 64;
        class_702 particles = new class_702();
        particles.method_3058(new class_703(10, 64, 0, class_3999.OPAQUE));
        particles.method_3058(new class_703(100, 64, 0, class_3999.OPAQUE));
        particles.method_3058(new class_703(100, 64, 0, class_3999.field_17832));
        assertEquals(2, particles.particles.size());
        this.config.particleRenderCap = 0;
        // With the cap off, the far particle is added.
        particles.method_3058(new class_703(100, 64, 0, class_3999.OPAQUE));
        assertEquals(3, particles.particles.size());
    }

    private int blockEntitiesRendered() {
        class_824 dispatcher = new class_824();
        // Block entities at 50, 100 and 200 blocks from the camera.
        for (int x : new int[] {50, 100, 200}) dispatcher.method_74348(new class_2586(new class_2338(x, 64, 0)));
        return dispatcher.rendered.size();
    }

    @Test
    void blockEntitiesRenderUpToTheCapInsteadOfSixtyFour() {
        // A cap of 128 renders the two at 50 and 100; with 0 only the one at 50 is within the
        // 64-block default.
        this.config.blockEntityRenderCap = 128;
        assertEquals(2, blockEntitiesRendered());
        this.config.blockEntityRenderCap = 0;
        assertEquals(1, blockEntitiesRendered());
    }

    @Test
    void entitiesBeyondTheCapAreNotRendered() {
        class_898 dispatcher = new class_898();
        this.config.entityRenderCap = 512;
        // 600 squared is 360000, beyond 512 squared, 262144; 10 is well within.
        assertTrue(dispatcher.method_3950(new class_1297(10, 64, 0), new class_4604(), 0, 64, 0));
        assertFalse(dispatcher.method_3950(new class_1297(600, 64, 0), new class_4604(), 0, 64, 0));
        this.config.entityRenderCap = 0;
        assertTrue(dispatcher.method_3950(new class_1297(600, 64, 0), new class_4604(), 0, 64, 0));
    }
}
