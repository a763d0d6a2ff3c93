/*
 * A plain item with no behaviour beyond the base item class.
 */
package org.lanlalio.dimensionsintime.item;

import net.minecraft.world.item.Item;

public class TardisKey extends Item {

    public TardisKey(Properties properties) {
        super(properties);
    }
}
