/*
 * Holds one altar's XP level as an integer kept between 0 and 100. The level is saved to and
 * loaded from the block entity's NBT under the key xpLevel. Whenever it changes while the entity
 * is in a world, it is mirrored into the block state's AltarBlock.XP_LEVEL property. addXp goes
 * through setXpLevel, so every change is clamped. The update packet and the initial chunk data
 * carry the full NBT, so clients see the same value.
 */
package alnerio.main.block;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class AltarBlockEntity extends class_2586 {
    private int xpLevel = 0;
    private static final String XP_LEVEL_KEY = "xpLevel";

    public AltarBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.ALTAR, pos, state);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569(XP_LEVEL_KEY, xpLevel);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // A tag without the key reads as 0.
        xpLevel = nbt.method_10550(XP_LEVEL_KEY);
    }

    public int getXpLevel() {
        return xpLevel;
    }

    public void setXpLevel(int level) {
        // Clamps before storing: 120 becomes 100 and -5 becomes 0.
        this.xpLevel = Math.max(0, Math.min(100, level));
        // Without a world, only the field changes and the block state is left as it is.
        if (method_11002()) {
            class_2680 state = method_11010();
            // Mirror the level into the block state
            method_10997().method_8501(method_11016(), state.method_11657(AltarBlock.XP_LEVEL, this.xpLevel));
        }
    }

    public void addXp(int amount) {
        // Negative amounts lower the level; from 95, addXp(10) stops at 100.
        setXpLevel(xpLevel + amount);
    }

    @Nullable
    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }
}
