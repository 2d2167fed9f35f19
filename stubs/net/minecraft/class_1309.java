// Stand-in for Minecraft's LivingEntity (class_1309): health, damage and attribute values.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health;
    private float maxHealth;
    private final Map<class_6880<class_1320>, Double> attributes = new HashMap<>();

    public class_1309(class_1937 world, float maxHealth) {
        super(world);
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    /** getHealth() */
    public float method_6032() {
        return health;
    }

    /** getMaxHealth() */
    public float method_6063() {
        return maxHealth;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, maxHealth));
    }

    /** heal(amount) */
    public void method_6025(float amount) {
        if (health > 0) setHealth(health + amount);
    }

    /** damage(source, amount): lowers health; AFTER_DAMAGE fires unless the entity died. */
    public boolean method_5643(class_1282 source, float amount) {
        if (isDead()) return false;
        setHealth(health - amount);
        // Gives the amount as both base and taken damage and never reports a block, because no
        // armour or shield reduces it here.
        if (!isDead()) ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        return true;
    }

    public boolean isDead() {
        return health <= 0;
    }

    /** getAttributeValue(attribute) */
    public double method_45325(class_6880<class_1320> attribute) {
        return attributes.getOrDefault(attribute, attribute.value().defaultValue());
    }

    public void setAttributeValue(class_6880<class_1320> attribute, double value) {
        attributes.put(attribute, value);
    }
}
