package org.lanlalio.dimensionsintime.item;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

/**
 * The cybersteel helmet; a plain armor item for now.
 */
public class CyberSteelHelmet extends ArmorItem {
    /**
     * Material, slot type and properties go to ArmorItem unchanged.
     */
    public CyberSteelHelmet(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
