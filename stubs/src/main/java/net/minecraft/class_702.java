// Stand-in for Minecraft's ParticleManager: the particles added.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_702 {
    public final List<class_703> particles = new ArrayList<>();

    public void method_3058(class_703 particle) { this.particles.add(particle); }
}
