/*
 * A sword in three stages that grants status effects depending on its surroundings and evolves by
 * a kill count. Each tick it checks whether the player is in water or in a biome warmer than 1.0
 * and applies the stage's effects through applyEffects. It applies the same set again while the
 * stack is selected or in the off hand. Using it on the server swaps in the next stage's item once
 * the count under GuardianKills reaches the threshold, and the tooltip shows progress.
 */
package net.renritra.realmcoremod.item.custom;

import java.util.List;

import net.renritra.realmcoremod.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

public class SeaSerpentClawItem extends class_1829 {
    private static final String KILLS_KEY = "GuardianKills";
    /**
     * The count carries over on evolving, so 60 is a total, not 60 more after reaching stage 2.
     */
    private static final int STAGE_ONE_KILLS = 20;
    private static final int STAGE_TWO_KILLS = 60;

    /**
     * Stages 1 to 3 select the effect tables. Any other value gets only the fallback effect
     * outside water and hot biomes, and never evolves or shows progress.
     */
    private final int stage;

    public SeaSerpentClawItem(class_1832 toolMaterial, int attackDamage, float attackSpeed, class_1792.class_1793 settings, int stage) {
        super(toolMaterial, attackDamage, attackSpeed, settings);
        this.stage = stage;
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        if (entity instanceof class_1657 player) {
            class_2338 pos = player.method_24515();
            class_1959 biome = world.method_23753(pos).comp_349();
            boolean inWater = player.method_5799();
            // A temperature of exactly 1.0 is not hot. Water is checked first and wins when both
            // hold.
            boolean inHotBiome = biome.method_8712() > 1.0F;

            applyEffects(player, inWater, inHotBiome);

            if (selected || player.method_6079().equals(stack)) {
                if (stage == 1) {
                    if (inWater) {
                        // Effects last 200 ticks and are re-added each tick, so they fade 200
                        // ticks after the condition ends. The last two arguments mark them ambient
                        // and hide particles.
                        player.method_6092(new class_1293(class_1294.field_5900, 200, 0, true, false));
                    } else if (inHotBiome) {
                        player.method_6092(new class_1293(class_1294.field_5918, 200, 0, true, false));
                    }
                } else if (stage == 2) {
                    if (inWater) {
                        player.method_6092(new class_1293(class_1294.field_5900, 200, 0, true, false));
                        player.method_6092(new class_1293(class_1294.field_5923, 200, 0, true, false));
                    } else if (inHotBiome) {
                        player.method_6092(new class_1293(class_1294.field_5918, 200, 1, true, false));
                    }
                } else if (stage == 3) {
                    if (inWater) {
                        player.method_6092(new class_1293(class_1294.field_5900, 200, 1, true, false));
                        player.method_6092(new class_1293(class_1294.field_5923, 200, 1, true, false));
                        player.method_6092(new class_1293(class_1294.field_5927, 200, 2, true, false));
                    } else if (inHotBiome) {
                        player.method_6092(new class_1293(class_1294.field_5918, 200, 2, true, false));
                    }
                }
            }
        }
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Amplifiers count from 0. In water, stage 2 adds field_5923, and stage 3 raises both to 1 and
     * adds field_5927 at 2. In a hot biome, field_5918 goes 0, 1, 2 by stage.
     */
    private void applyEffects(class_1657 player, boolean inWater, boolean inHotBiome) {
        if (stage == 1) {
            if (inWater) {
                player.method_6092(new class_1293(class_1294.field_5900, 200, 0, true, false));
            } else if (inHotBiome) {
                player.method_6092(new class_1293(class_1294.field_5918, 200, 0, true, false));
            }
        } else if (stage == 2) {
            if (inWater) {
                player.method_6092(new class_1293(class_1294.field_5900, 200, 0, true, false));
                player.method_6092(new class_1293(class_1294.field_5923, 200, 0, true, false));
            } else if (inHotBiome) {
                player.method_6092(new class_1293(class_1294.field_5918, 200, 1, true, false));
            }
        } else if (stage == 3) {
            if (inWater) {
                player.method_6092(new class_1293(class_1294.field_5900, 200, 1, true, false));
                player.method_6092(new class_1293(class_1294.field_5923, 200, 1, true, false));
                player.method_6092(new class_1293(class_1294.field_5927, 200, 2, true, false));
            } else if (inHotBiome) {
                player.method_6092(new class_1293(class_1294.field_5918, 200, 2, true, false));
            }
        }

        // Applies at every stage whenever neither condition holds.
        if (!inHotBiome && !inWater) {
            player.method_6092(new class_1293(class_1294.field_5918, 200, 0, true, false));
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        class_2487 nbt = stack.method_7948();

        // Only the server evolves the claw, and only when the kill entry exists; otherwise the
        // unchanged stack comes back as a pass.
        if (!world.field_9236 && nbt.method_10545(KILLS_KEY)) {
            int kills = nbt.method_10550(KILLS_KEY);
            if (kills >= STAGE_ONE_KILLS && stage == 1) {
                // A fresh stack is built, so only the kill count is copied and any other data on
                // the old stack is left behind.
                stack = new class_1799(ModItems.SEA_SERPENTS_CLAW_STAGE_2);
                stack.method_7948().method_10569(KILLS_KEY, kills);
                user.method_6122(hand, stack);
                // The true flag shows the message above the hotbar instead of in chat.
                user.method_7353(class_2561.method_30163("Your Sea Serpent's Claw has evolved to stage 2!"), true);
                // For example, stage 1 with 25 kills becomes stage 2 holding 25 and needs 60 in
                // total for stage 3. Stage 3 matches neither branch.
                return class_1271.method_22427(stack);
            } else if (kills >= STAGE_TWO_KILLS && stage == 2) {
                stack = new class_1799(ModItems.SEA_SERPENTS_CLAW_STAGE_3);
                stack.method_7948().method_10569(KILLS_KEY, kills);
                user.method_6122(hand, stack);
                user.method_7353(class_2561.method_30163("Your Sea Serpent's Claw has evolved to stage 3!"), true);
                return class_1271.method_22427(stack);
            }
        }
        return class_1271.method_22430(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
        // method_7969 may return null and adds no tag, so a stack with no kill entry shows no
        // progress.
        class_2487 nbt = stack.method_7969();
        if (nbt != null && nbt.method_10545(KILLS_KEY)) {
            int kills = nbt.method_10550(KILLS_KEY);
            // For example, stage 2 with 25 kills shows "Evo: 25/60"; stage 3 maps to 0 and shows
            // nothing.
            int requiredKills = (stage == 1) ? STAGE_ONE_KILLS : (stage == 2) ? STAGE_TWO_KILLS : 0;
            if (requiredKills > 0) {
                tooltip.add(class_2561.method_30163("Evo: " + kills + "/" + requiredKills));
            }
        }
        super.method_7851(stack, world, tooltip, context);
    }

    public int getStage() {
        return stage;
    }
}
