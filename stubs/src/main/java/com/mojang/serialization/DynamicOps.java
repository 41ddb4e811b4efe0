// Stand-in for DataFixerUpper (Mojang's serialization library): the format a codec reads and writes.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
