// Stand-in for NeoForge: extra data for a block model (none is kept).
package net.neoforged.neoforge.client.model.data;

/**
 * NeoForge's ModelData holds properties; this one holds none.
 */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData();
}
