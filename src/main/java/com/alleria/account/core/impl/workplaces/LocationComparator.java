/*
 * Comparator for Location objects that passes the two name fields to W1_2.c and returns its
 * result. Arguments are cast to Location, so any other element type throws ClassCastException.
 */
package com.alleria.account.core.impl.workplaces;

import com.alleria.models.api.location.Location;
import com.google.android.gms.internal.measurement.W1_2;

import java.util.Comparator;

public final class LocationComparator implements Comparator {
    public final int sortKey;

    public LocationComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Every sortKey value, including ones not listed, reaches the same W1_2.c call on the two
        // names.
        switch (this.sortKey) {
            case 0:
                return W1_2.c(((Location) first).name, ((Location) second).name);
            case 1:
                return W1_2.c(((Location) first).name, ((Location) second).name);
            default:
                return W1_2.c(((Location) first).name, ((Location) second).name);
        }
    }
}
