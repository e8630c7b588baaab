/*
 * Key that pairs a Class with an optional name. Its hash is computed once from the class name and
 * the name, equality compares the class by reference and the names by value, and toString prints
 * both for diagnostics.
 */
package app.serialization;

import app.hashing.HashUtil;

import app.drawing.ParcelListReader;

import java.io.Serializable;
import java.util.Objects;

public final class NamedTypeKey implements Serializable {
    public final int hash;
    public final String name;
    public final Class type;

    public NamedTypeKey(Class cls, String str) {
        this.type = cls;
        int hashCode = cls.getName().hashCode();
        // Example: with name "a", the hash is the class-name hash plus "a".hashCode(); with a null
        // name, it is the class-name hash alone.
        this.hash = str == null ? hashCode : hashCode + str.hashCode();
        // An empty name is stored as null, so equals treats it the same as a missing name.
        this.name = (str == null || str.isEmpty()) ? null : str;
    }

    public final boolean hasName() {
        return this.name != null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // getClass must match exactly, and type is compared by reference, so identically named
        // classes from different class loaders give unequal keys.
        if (o.getClass() != NamedTypeKey.class) {
            return false;
        }
        NamedTypeKey namedTypeKey = (NamedTypeKey) o;
        return namedTypeKey.type == this.type && Objects.equals(namedTypeKey.name, this.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[NamedType, class ");
        HashUtil.appendClassName(this.type, builder, ", name: ");
        // A null name is written as the bare word null, and a non-null name is placed between
        // single quotes.
        return ParcelListReader.appendAndBuild(builder, this.name == null ? "null" : ParcelListReader.appendAndBuild(new StringBuilder("'"), this.name, "'"), "]");
    }
}
