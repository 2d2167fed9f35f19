/*
 * Hooks server-side attack, kill, damage-taken, block-break and tick events and turns each into a
 * named trigger ("on_hit", "on_kill", "on_damage_taken", "on_mine", "tick") for the style stored
 * in the main-hand tool's custom data. Every trigger ends in the seven-argument trigger. That
 * method returns early unless the tool is revived, names a registered style and meets the style's
 * conditions. It then applies the style's JSON modifiers for that trigger, scaled by the stored
 * style level, and calls every registered addon handler. Block breaks also run durability loss,
 * crop replanting and area mining directly, and the sync methods send the whole style registry to
 * clients as JSON strings.
 */
package alnerio.main.style;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import alnerio.main.networking.ModMessages;
import alnerio.main.util.StaminaManager;
import alnerio.main.util.ToolLevelManager;

public class StyleEvents {

    /**
     * Shared by both sync methods; one instance serves every serialization.
     */
    private static final Gson GSON = new Gson();

    /**
     * Each call adds another set of listeners to the Fabric events, so calling it twice would fire
     * every trigger twice.
     */
    public static void register() {
        // ON HIT
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Effects apply only on the server and only for main-hand attacks.
            if (!world.field_9236 && hand == class_1268.field_5808) {
                if (entity instanceof class_1309 target) {
                    // Uses the player's attack damage attribute, not the damage this hit ends up
                    // dealing, so damage-based modifiers such as lifesteal scale from the
                    // attribute value.
                    float damage = (float)player.method_45325(class_5134.field_23721);
                    trigger(player, player.method_5998(hand), "on_hit", target, damage);
                }
            }
            // Passing lets the attack go on normally; this callback never cancels or replaces it.
            return class_1269.field_5811;
        });

        // ON KILL
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (entity instanceof class_3222 player) {
                // The killed entity becomes the target; kills made by anything other than a player
                // are ignored.
                trigger(player, player.method_5998(class_1268.field_5808), "on_kill", killedEntity);
            }
        });

        // ON DAMAGE TAKEN
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
            if (entity instanceof class_3222 player) {
                // Damage with no living attacker, such as environmental damage, passes a null
                // target, which effects and addons must accept.
                class_1309 attacker = source.method_5529() instanceof class_1309 living ? living : null;
                // Passes damageTaken, the amount after reductions, rather than the base amount.
                trigger(player, player.method_5998(class_1268.field_5808), "on_damage_taken", attacker, damageTaken);
            }
        });

        // ON MINE & AUTO REPLANT & AOE
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (!world.field_9236) {
                class_1799 stack = player.method_5998(class_1268.field_5808);
                // Runs before the block-break features below, so on_mine effects see the state
                // that was broken while the position itself is now air.
                trigger(player, stack, "on_mine", null, pos, state);

                // Repeats the revived check and style lookup that trigger does, because trigger
                // returns nothing these features could reuse.
                if (ToolLevelManager.isRevived(stack)) {
                    class_2487 nbt = stack.method_57824(class_9334.field_49628).method_57461();
                    // A missing key reads as an empty string, which skips durability loss,
                    // replanting and area mining.
                    String styleIdStr = nbt.method_10558("artisantools_style");
                    class_2960 styleId;
                    if (!styleIdStr.isEmpty()) {
                        styleId = class_2960.method_12829(styleIdStr);
                        ToolStyle style = ToolStyle.get(styleId);
                        if (style != null) {
                            // --- Durability Loss Modifier ---
                            if (style.getModifiers().containsKey("base")) {
                                Map<String, ToolStyle.ModifierData> baseMods = style.getModifiers().get("base");
                                // A missing level, or one of zero or less, counts as level 1.
                                int styleLevel = Math.max(1, nbt.method_10550("artisantools_style_level"));
                                if (baseMods.containsKey("durability_loss")) {
                                    ToolStyle.ModifierData mod = baseMods.get("durability_loss");
                                    // The modifier is a fraction of maximum durability per style
                                    // level: value 0.01 at level 2 on a 250-durability tool adds
                                    // 0.02 × 250 = 5 damage, truncated to an int.
                                    double extraDamage = mod.getValue() * styleLevel;
                                    
                                    // Apply extra durability damage
                                    if (stack.method_7963()) {
                                        int currentDamage = stack.method_7919();
                                        int maxDamage = stack.method_7936();
                                        int newDamage = (int)(currentDamage + (extraDamage * maxDamage));
                                        // Capped at maximum damage so the stored damage never goes
                                        // past the tool's durability.
                                        stack.method_7974(Math.min(newDamage, maxDamage));
                                    }
                                }
                            }

                            // --- Auto Replant ---
                            if (style.getCustomData() != null) {
                                if (style.getCustomData().has("auto_replant") && style.getCustomData().get("auto_replant").getAsBoolean()) {
                                    class_2248 brokenBlock = state.method_26204();
                                    class_2960 blockId = class_7923.field_41175.method_10221(brokenBlock);

                                    class_2248 replantBlock = null;
                                    class_1792 seedItem = null;
                                    
                                    // Matches the registry path only, so any namespace's block
                                    // named wheat, carrots, potatoes or beetroots is replanted the
                                    // same way.
                                    if (blockId.method_12832().equals("wheat")) {
                                        replantBlock = class_2246.field_10293;
                                        seedItem = class_1802.field_8317;
                                    } else if (blockId.method_12832().equals("carrots")) {
                                        // Carrots and potatoes leave seedItem null, so they
                                        // replant without taking anything from the inventory.
                                        replantBlock = class_2246.field_10609;
                                    } else if (blockId.method_12832().equals("potatoes")) {
                                        replantBlock = class_2246.field_10247;
                                    } else if (blockId.method_12832().equals("beetroots")) {
                                        replantBlock = class_2246.field_10341;
                                        seedItem = class_1802.field_8309;
                                    }

                                    if (replantBlock != null) {
                                        // A null seedItem counts as having seeds; otherwise the
                                        // inventory must hold the seed item.
                                        boolean hasSeeds = seedItem == null || player.method_31548().method_7379(new class_1799(seedItem));
                                        if (hasSeeds) {
                                            class_2680 newState = replantBlock.method_9564();
                                            // The default state is the crop at its youngest age;
                                            // flag 3 updates neighbours and notifies clients.
                                            world.method_8652(pos, newState, 3);
                                            if (seedItem != null) {
                                                // Copied into an effectively final local because the
                                                // lambda below cannot capture the reassigned
                                                // seedItem.
                                                class_1792 finalSeedItem = seedItem;
                                                // Removes exactly one matching seed from the
                                                // inventory.
                                                player.method_31548().method_29280(s -> s.method_7909() == finalSeedItem, 1, player.method_31548());
                                            }
                                        }
                                    }
                                }

                                // --- AoE Mining ---
                                if (style.getCustomData().has("aoe_mining") && style.getCustomData().get("aoe_mining").getAsBoolean()) {
                                    class_3218 serverWorld = (class_3218) world;
                                    // Without "aoe_radius" the radius is 1, a 3×3×3 cube of 27
                                    // positions; radius 2 gives 5×5×5 = 125.
                                    int radius = style.getCustomData().has("aoe_radius") ? style.getCustomData().get("aoe_radius").getAsInt() : 1;
                                    
                                    // Stays true when no tool-type list applies, and then every
                                    // breakable block of the area is taken.
                                    boolean blockAllowed = true;
                                    // The allowed tags, or null when the style sets none for this tool.
                                    List<class_6862<class_1792>> allowedTags = null;
                                    if (style.getCustomData().has("aoe_allowed_blocks")) {
                                        JsonObject allowedBlocksObj = style.getCustomData().getAsJsonObject("aoe_allowed_blocks");
                                        class_2248 brokenBlock = state.method_26204();
                                        // The listed tags are item tags, so the block is checked
                                        // through its item form.
                                        class_1799 blockItem = brokenBlock.method_8389().method_7854();
                                        
                                        class_1792 toolItem = stack.method_7909();
                                        class_2960 toolId = class_7923.field_41178.method_10221(toolItem);
                                        String toolType = null;
                                        // "pickaxe" is tested before "axe" because every pickaxe
                                        // path also contains "axe"; a tool matching none leaves
                                        // toolType null and the area unrestricted.
                                        if (toolId.method_12832().contains("pickaxe")) toolType = "pickaxe";
                                        else if (toolId.method_12832().contains("shovel")) toolType = "shovel";
                                        else if (toolId.method_12832().contains("axe")) toolType = "axe";
                                        
                                        // Once a tool type has an entry, only blocks whose item is
                                        // in one of the listed "#"-prefixed item tags are allowed,
                                        // the broken block and each block of the area alike.
                                        // Entries without "#" never match.
                                        if (toolType != null && allowedBlocksObj.has(toolType)) {
                                            // Starts false so that an empty list, or one with no
                                            // matching tag, turns area mining off for this break.
                                            blockAllowed = false;
                                            allowedTags = new ArrayList<>();
                                            JsonArray allowedArray = allowedBlocksObj.getAsJsonArray(toolType);
                                            for (JsonElement element : allowedArray) {
                                                String tagStr = element.getAsString();
                                                if (tagStr.startsWith("#")) {
                                                    // A malformed identifier parses to null and is
                                                    // skipped.
                                                    class_2960 tagId = class_2960.method_12829(tagStr.substring(1));
                                                    if (tagId != null) {
                                                        class_6862<class_1792> tagKey = class_6862.method_40092(class_7923.field_41178.method_30517(), tagId);
                                                        allowedTags.add(tagKey);
                                                        if (blockItem.method_31573(tagKey)) {
                                                            blockAllowed = true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // The originally broken block must also pass the tag filter,
                                    // not only the blocks around it.
                                    if (blockAllowed) {
                                        // Determine 3D orientation based on player looking angle
                                        class_2350 horizontalFacing = player.method_5735();
                                        // A pitch above 45 means looking down and below -45 means
                                        // looking up in Minecraft.
                                        boolean lookingDown = player.method_36455() > 45f;
                                        // Between -45 and 45 the horizontal facing decides where
                                        // the cube sits.
                                        boolean lookingUp = player.method_36455() < -45f;

                                        for (int y = -radius; y <= radius; y++) {
                                            for (int x = -radius; x <= radius; x++) {
                                                for (int z = -radius; z <= radius; z++) {
                                                    class_2338 targetPos;
                                                    // Whether looking up or down, the cube is the same,
                                                    // centred on the broken block.
                                                    if (lookingUp || lookingDown) {
                                                        // Cube centred on the broken block
                                                        targetPos = pos.method_10069(x, z, y);
                                                    } else {
                                                        // Cube shifted one block along the facing direction
                                                        switch (horizontalFacing) {
                                                            // North is negative z, so the cube's centre sits one
                                                            // block past the broken block in the direction the
                                                            // player faces; the other three cases shift the same
                                                            // way along their axis.
                                                            case field_11043: targetPos = pos.method_10069(x, y, z - 1); break;
                                                            case field_11035: targetPos = pos.method_10069(x, y, z + 1); break;
                                                            case field_11034: targetPos = pos.method_10069(x + 1, y, z); break;
                                                            case field_11039: targetPos = pos.method_10069(x - 1, y, z); break;
                                                            default: targetPos = pos.method_10069(x, y, z); break;
                                                        }
                                                    }

                                                    // serverWorld is the same world cast, which is valid
                                                    // because this whole branch runs only off the
                                                    // client.
                                                    class_2680 targetState = serverWorld.method_8320(targetPos);
                                                    // Break block if it's not air, hardness >= 0 and its item is in an allowed tag;
                                                    // the broken block's own position is left, where a crop may have been replanted
                                                    if (!targetPos.equals(pos) && !targetState.method_26215() && targetState.method_26214(serverWorld, targetPos) >= 0
                                                            && (allowedTags == null || allowedTags.stream().anyMatch(targetState.method_26204().method_8389().method_7854()::method_31573))) {
                                                        // Passing true drops each block's loot, with the
                                                        // player as the breaking entity.
                                                        serverWorld.method_8651(targetPos, true, player);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });

        // TICK
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Visits every online player once per server tick.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (StaminaManager.hasStaminaSystem(player)) {
                    // 0.1 per tick is 2 stamina per second at the normal 20 ticks per second.
                    StaminaManager.addStamina(player, 0.1f); // Natural regeneration
                }

                // Fires "tick" for every player on every tick; players whose tool is not revived
                // return at the first guard in trigger.
                trigger(player, player.method_5998(class_1268.field_5808), "tick", null);
            }
        });
    }

    /**
     * Sends the complete registry to one player, each style serialized through its toJson to a
     * JSON string.
     */
    public static void syncStyles(class_3222 player) {
        List<String> stylesJson = new ArrayList<>();
        for (ToolStyle style : ToolStyle.REGISTRY.values()) {
            stylesJson.add(GSON.toJson(style.toJson()));
        }
        ServerPlayNetworking.send(player, new ModMessages.SyncStylesPayload(stylesJson));
    }

    /**
     * Builds the payload once and sends the same object to every online player.
     */
    public static void syncStylesToAll(MinecraftServer server) {
        List<String> stylesJson = new ArrayList<>();
        for (ToolStyle style : ToolStyle.REGISTRY.values()) {
            stylesJson.add(GSON.toJson(style.toJson()));
        }
        ModMessages.SyncStylesPayload payload = new ModMessages.SyncStylesPayload(stylesJson);
        for (class_3222 player : server.method_3760().method_14571()) {
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Passes null position and state to the block overload, which supplies zero damage.
     */
    public static void trigger(class_1657 player, class_1799 stack, String triggerName, class_1309 target) {
        trigger(player, stack, triggerName, target, null, null);
    }

    /**
     * Used by hit and damage-taken triggers; it carries damage but no block context.
     */
    public static void trigger(class_1657 player, class_1799 stack, String triggerName, class_1309 target, float damageAmount) {
        trigger(player, stack, triggerName, target, damageAmount, null, null);
    }

    public static void trigger(class_1657 player, class_1799 stack, String triggerName, class_1309 target, class_2338 blockPos, class_2680 blockState) {
        // Used by on_mine; damage is zero, so a damage-based effect heals nothing when mining.
        trigger(player, stack, triggerName, target, 0f, blockPos, blockState);
    }

    public static void trigger(class_1657 player, class_1799 stack, String triggerName, class_1309 target, float damageAmount, class_2338 blockPos, class_2680 blockState) {
        // Guard order: revived tool, non-empty style key, registered style, then conditions; any
        // failure skips both the JSON effects and the addons.
        if (!ToolLevelManager.isRevived(stack)) return;

        class_2487 nbt = stack.method_57824(class_9334.field_49628).method_57461();
        String styleIdStr = nbt.method_10558("artisantools_style");
        if (styleIdStr.isEmpty()) return;

        class_2960 styleId = class_2960.method_12829(styleIdStr);
        ToolStyle style = ToolStyle.get(styleId);
        if (style == null) return;

        if (!checkConditions(player, style.getConditions())) {
            return;
        }

        // One level, read once, scales every effect below.
        int styleLevel = Math.max(1, nbt.method_10550("artisantools_style_level"));

        // Execute Core Effects defined in JSON
        if (style.getModifiers().containsKey(triggerName)) {
            // Each key of this map is an effect name; the "base" group used for durability loss is
            // not a trigger name, so it is never applied here.
            Map<String, ToolStyle.ModifierData> effects = style.getModifiers().get(triggerName);
            for (Map.Entry<String, ToolStyle.ModifierData> entry : effects.entrySet()) {
                applyEffect(player, entry.getKey(), entry.getValue(), target, damageAmount, blockPos, blockState, styleLevel);
            }
        }

        // Execute Special Addon Handlers
        for (IStyleAddonHandler addon : StyleAddonRegistry.REGISTRY.values()) {
            // Trigger names outside these five call no addon method.
            switch (triggerName) {
                case "on_hit" -> addon.onHit(player, stack, style, target, damageAmount);
                case "on_kill" -> addon.onKill(player, stack, style, target);
                case "on_mine" -> addon.onMine(player, stack, style);
                case "on_damage_taken" -> addon.onDamageTaken(player, stack, style, target, damageAmount);
                case "tick" -> addon.onTick(player, stack, style);
            }
        }
    }

    /**
     * Null conditions pass. Only "health_below" is checked and other keys are ignored; it passes
     * when health divided by max health is below the value, so with 0.5 a player at 8 of 20 (0.4)
     * passes and one at 10 of 20 (0.5) does not.
     */
    private static boolean checkConditions(class_1657 player, Map<String, Double> conditions) {
        if (conditions == null) return true;
        for (Map.Entry<String, Double> entry : conditions.entrySet()) {
            String cond = entry.getKey();
            double val = entry.getValue();
            if (cond.equals("health_below")) {
                if ((player.method_6032() / player.method_6063()) >= val) return false;
            }
        }
        return true;
    }

    private static void applyEffect(class_1657 player, String effect, ToolStyle.ModifierData data, class_1309 target, float damageAmount, class_2338 blockPos, class_2680 blockState, int styleLevel) {
        // The value scales linearly with level: 0.5 at level 3 gives 1.5. Unknown effect names or
        // operations do nothing.
        double value = data.getValue() * styleLevel;
        String op = data.getOperation();

        if (effect.equals("stamina")) {
            if (op.equals("add")) {
                // A player without a stamina system is given one at 50 max and full stamina before
                // the add, so the first stamina effect turns it on.
                if (!StaminaManager.hasStaminaSystem(player)) {
                    StaminaManager.setMaxStamina(player, 50.0F);
                    StaminaManager.setStamina(player, 50.0F);
                }
                StaminaManager.addStamina(player, (float) value);
            }
        } 
        else if (effect.equals("lifesteal")) {
            if (op.equals("percent_damage")) {
                // Heals a fraction of the damage: damage 6 with value 0.1 at level 2 heals 6 × 0.2
                // = 1.2.
                float healAmount = damageAmount * (float) value;
                player.method_6025(healAmount);
            }
        }
        else if (effect.equals("heal")) {
            if (op.equals("add")) {
                player.method_6025((float) value);
            }
        }
        else if (effect.equals("extra_drops")) {
            // Needs block context, so only on_mine applies it.
            if (blockPos != null && blockState != null && op.equals("multiply")) {
                class_3218 serverWorld = (class_3218) player.method_37908();
                // Drops are recomputed from the broken state with no block entity; they come on
                // top of what the break itself dropped.
                List<class_1799> drops = class_2248.method_9562(blockState, serverWorld, blockPos, null);
                for (class_1799 drop : drops) {
                    int originalCount = drop.method_7947();
                    // Rounding down means one drop with value 0.5 adds nothing, while two drops
                    // with value 1.5 add 3.
                    int extraCount = (int) Math.floor(originalCount * value); // Extra drops on top of the original (e.g. 1.5 = 150% extra)
                    if (extraCount > 0) {
                        class_1799 extra = drop.method_7972();
                        extra.method_7939(extraCount);
                        // A stack that does not fit in the inventory is dropped by the player
                        // instead.
                        if (!player.method_31548().method_7394(extra)) {
                            player.method_7328(extra, false);
                        }
                    }
                }
            }
        }
    }
}
