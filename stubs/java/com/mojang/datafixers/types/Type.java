// Stand-in for DataFixerUpper: a data type description (block entity types take one; the mod passes null).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
