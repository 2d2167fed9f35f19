/*
 * The loot function type is registered under "artisantools:set_random_style" when this class
 * initialises, so calling register() only forces that class loading.
 */
package alnerio.main.style;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5339;
import net.minecraft.class_7923;

public class ModLootFunctions {
    public static final class_5339<SetRandomStyleLootFunction> SET_RANDOM_STYLE =
        class_2378.method_10230(class_7923.field_41134, class_2960.method_60655("artisantools", "set_random_style"), new class_5339<>(SetRandomStyleLootFunction.CODEC));

    public static void register() {
        // Registration happens on static init
    }
}
