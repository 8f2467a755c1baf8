// Stand-in for Minecraft's LevelPrioritizedQueue: tasks by chunk, one map per level.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3899 {
    public static final int field_17241 = 35;
    public final List<Map<Long, List<Runnable>>> levels = new ArrayList<>();

    public class_3899() {
        for (int i = 0; i < field_17241; i++) this.levels.add(new HashMap<>());
    }

    public void method_17274(Runnable task, long pos, int level) {
        this.levels.get(level).computeIfAbsent(pos, p -> new ArrayList<>()).add(task);
    }

    public void method_17272(long pos, int fromLevel, int toLevel) {
        List<Runnable> tasks = this.levels.get(fromLevel).remove(pos);
        if (tasks != null) this.levels.get(toLevel).computeIfAbsent(pos, p -> new ArrayList<>()).addAll(tasks);
    }
}
