/*
 * Value type wrapping a required name. Equality and hashing use only the name, and toString
 * renders it quoted inside Encoding{...}.
 */
package app.billing;

import app.drawing.ParcelListReader;

public final class Encoding {
    public final String name;

    public Encoding(String str) {
        // Rejecting null here lets equals and hashCode dereference name without checks.
        if (str == null) {
            throw new NullPointerException("name is null");
        }
        this.name = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String str = ((Encoding) obj).name;
        return this.name.equals(str);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, as equals requires.
        return this.name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return ParcelListReader.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}
