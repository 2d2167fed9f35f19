// Stand-in for Minecraft's CropBlock (class_2302): a crop with an age, 0 when planted.
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 AGE = class_2758.method_11867("age", 0, 7);

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(AGE);
    }
}
