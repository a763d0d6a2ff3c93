/*
 * A plain item that implements Equipable with the head slot, so it can be worn as a helmet.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;

public class SpaceSuitHelmet extends Item implements Equipable {
    public SpaceSuitHelmet(Properties properties) {
        super(properties);
    }

    @Override
    public EquipmentSlot getEquipmentSlot() {
        return EquipmentSlot.HEAD;
    }
}
