// Stand-in for Minecraft's SimpleOption: a value, and for integer sliders a range it must stay in.
package net.minecraft;

public class class_7172<T> {
    private final class_7174 range;
    private T value;

    public class_7172(class_7174 range, T value) {
        this.range = range;
        this.value = value;
    }

    public T method_41753() { return this.value; }

    /** A value outside the range is refused and the old one kept. */
    public void method_41748(T value) {
        if (this.range == null || (Integer) value >= this.range.minInclusive() && (Integer) value <= this.range.maxInclusive()) {
            this.value = value;
        }
    }

    public record class_7174(int minInclusive, int maxInclusive, boolean applyValueImmediately) {}
}
