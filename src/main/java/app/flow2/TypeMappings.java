/*
 * Builds once, when the class loads, a lookup from enum ordinal to switch branch; ordinal 6 maps
 * to branch 3, and ordinals 2 to 5 move up to branches 4 to 7.
 */
package app.flow2;

import enums.EnumSupport;

public abstract class TypeMappings {
    // Maps each of the nine ordinals to its switch branch number.
    public static final int[] ordinalMap;

    static {
        // Needs at least nine entries. Each store has its own catch, so a NoSuchFieldError at one
        // entry leaves the rest set, and any entry that is never set stays 0.
        int[] mapping = new int[EnumSupport.values(9).length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[6] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[8] = 9;
        } catch (NoSuchFieldError e) {}
        ordinalMap = mapping;
    }
}
