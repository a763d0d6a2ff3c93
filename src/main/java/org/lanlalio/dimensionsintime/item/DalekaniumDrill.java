package org.lanlalio.dimensionsintime.item;

import net.minecraft.world.item.Item;

/**
 * Plain item for now; nothing asks more of it.
 */
public class DalekaniumDrill extends Item {
    /**
     * Only the properties are passed on.
     */
    public DalekaniumDrill(Properties properties) {
        super(properties);
    }
}
