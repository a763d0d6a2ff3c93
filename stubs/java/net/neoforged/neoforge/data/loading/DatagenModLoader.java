// Stand-in for NeoForge: the data main: loads the mod, gathers its providers and runs them into the folder given as the first argument.
package net.neoforged.neoforge.data.loading;

import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataGenerator;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class DatagenModLoader {
    public static void main(String[] args) {
        ModLoader.load(Dist.CLIENT);
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        // Data-driven registries such as enchantments are known by key only.
        CompletableFuture<HolderLookup.Provider> lookupProvider = CompletableFuture.completedFuture(RegistryAccess.EMPTY);
        ModLoader.getModBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), lookupProvider));
        generator.run();
    }
}
