// Stand-in for NeoForge: generates item models under models/item/.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, "item", ItemModelBuilder::new, existingFileHelper);
    }

    public ItemModelBuilder basicItem(Item item) {
        return flatItem(BuiltInRegistries.ITEM.getKey(item), "item/generated");
    }

    // Like basicItem, held at the angle of vanilla tools.
    public ItemModelBuilder handheldItem(Item item) {
        return flatItem(BuiltInRegistries.ITEM.getKey(item), "item/handheld");
    }

    private ItemModelBuilder flatItem(ResourceLocation item, String parent) {
        return withExistingParent(item.toString(), mcLoc(parent))
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "item/" + item.getPath()));
    }
}
