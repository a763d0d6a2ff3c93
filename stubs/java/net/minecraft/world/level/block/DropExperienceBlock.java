// Stand-in for Minecraft: a block (such as an ore) that drops experience when mined.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;

public class DropExperienceBlock extends Block {
    private final IntProvider xpRange;

    public DropExperienceBlock(IntProvider xpRange, Properties properties) {
        super(properties);
        // Stored only here; Minecraft's version drops this much experience when the block breaks.
        this.xpRange = xpRange;
    }
}
