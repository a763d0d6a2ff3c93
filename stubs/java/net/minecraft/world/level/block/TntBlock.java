// Stand-in for Minecraft: TNT (primed by whoever lights it; the block itself just sits).
package net.minecraft.world.level.block;

public class TntBlock extends Block {
    public TntBlock(Properties properties) {
        super(properties);
    }
}
