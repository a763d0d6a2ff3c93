// Stand-in for Minecraft: a sword.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem {
    /**
     * Unlike Minecraft's sword, no tool component is set, so cobwebs mine no faster.
     */
    public SwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }

    public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(List.of(
                new ItemAttributeModifiers.Entry(BASE_ATTACK_DAMAGE_ID, attackDamage + tier.getAttackDamageBonus()),
                new ItemAttributeModifiers.Entry(BASE_ATTACK_SPEED_ID, attackSpeed)));
    }
}
