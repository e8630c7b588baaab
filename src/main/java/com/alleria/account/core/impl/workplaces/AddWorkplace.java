/*
 * Immutable view state carrying two flags, disableBackNav and noCurrentEmployer, with value
 * equality: two instances built from the same pair of flags are equal and hash alike, and toString
 * prints both flags.
 */
package com.alleria.account.core.impl.workplaces;

public final class AddWorkplace implements AddWorkplaceViewState {
    public final boolean disableBackNav;
    public final boolean noCurrentEmployer;

    public AddWorkplace(boolean disableBackNav, boolean noCurrentEmployer) {
        this.disableBackNav = disableBackNav;
        this.noCurrentEmployer = noCurrentEmployer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also returns false for a null argument, so equals never throws.
        if (!(other instanceof AddWorkplace)) {
            return false;
        }
        AddWorkplace addWorkplace = (AddWorkplace) other;
        if (this.disableBackNav != addWorkplace.disableBackNav) {
            return false;
        }
        return this.noCurrentEmployer == addWorkplace.noCurrentEmployer;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 * hash(disableBackNav) + hash(noCurrentEmployer), built from the same two
        // fields equals compares, so equal objects always share a hash.
        return Boolean.hashCode(this.noCurrentEmployer) + (Boolean.hashCode(this.disableBackNav) * 31);
    }

    @Override
    public final String toString() {
        return "AddWorkplace(disableBackNav=" + this.disableBackNav + ", noCurrentEmployer=" + this.noCurrentEmployer + ")";
    }
}
