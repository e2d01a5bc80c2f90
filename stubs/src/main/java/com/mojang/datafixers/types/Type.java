// Stand-in for DataFixerUpper (com.mojang.datafixers), written from this mod's calls.
package com.mojang.datafixers.types;

/** A data-fixer type description (block entity types are built with none here). */
public abstract class Type<A> {
}
