// Stand-in for NeoForge: the data-generation helper that would check referenced resources exist; the stand-in has no vanilla resources to check against, so it checks nothing.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
