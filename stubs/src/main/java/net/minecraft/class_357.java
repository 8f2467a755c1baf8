// Stand-in for Minecraft's SliderWidget: a value in 0..1 set from where it is clicked.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    /** Private in the game; the mod's access widener opens it. */
    public void method_25347(double value) {
        double old = this.field_22753;
        this.field_22753 = class_3532.method_15350(value, 0.0, 1.0);
        if (old != this.field_22753) method_25344();
        method_25346();
    }

    @Override public void method_25348(double mouseX, double mouseY) { method_25347((mouseX - (this.x + 4)) / (this.width - 8)); }

    protected abstract void method_25346();

    protected abstract void method_25344();
}
