/*
 * A sand-like moon soil block that falls under gravity, with a codec built from its constructor as
 * FallingBlock requires.
 */
package org.lanlalio.dimensionsintime.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.FallingBlock;

public class MoonSoilBlock extends FallingBlock {
    public static final MapCodec<MoonSoilBlock> CODEC = simpleCodec(MoonSoilBlock::new);


    public MoonSoilBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends FallingBlock> codec() {
        return CODEC;
    }
}
