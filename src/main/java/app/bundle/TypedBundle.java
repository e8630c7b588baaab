/*
 * Stores int, float, String and boolean entries keyed by int, each type in a pair of parallel
 * arrays plus a count of slots in use. The add methods append at the count and double both arrays
 * together when full, so insertion order is kept and a repeated key is stored again, not replaced.
 * visit replays ints, then floats, then strings to a BundleVisitor in that order and reads
 * booleans without passing them on. No add method exists for booleans, and toString reports only
 * the four counts.
 */
package app.bundle;

import app.drawing.ParcelListReader;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * Index i of intKeys pairs with intValues[i]; only the first intCount slots hold entries, the
     * rest is spare capacity.
     */
    public int[] intKeys;
    public int[] intValues;
    public int intCount;
    public int[] floatKeys;
    public float[] floatValues;
    public int floatCount;
    public int[] stringKeys;
    public String[] stringValues;
    public int stringCount;
    public int[] booleanKeys;
    public boolean[] booleanValues;
    public int booleanCount;

    /**
     * Starting capacities are 10 ints, 10 floats, 5 strings and 4 booleans; counts start at zero,
     * so a new bundle visits nothing.
     */
    public TypedBundle() {
        intKeys = new int[10];
        intValues = new int[10];
        intCount = 0;
        floatKeys = new int[10];
        floatValues = new float[10];
        floatCount = 0;
        stringKeys = new int[5];
        stringValues = new String[5];
        stringCount = 0;
        booleanKeys = new int[4];
        booleanValues = new boolean[4];
        booleanCount = 0;
    }

    public final void addFloat(int key, float value) {
        // Keys and values grow in the same step so they stay parallel; for example, the 11th float
        // finds floatCount 10 equal to the length and grows both arrays from 10 to 20.
        if (floatCount >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        int i = floatCount;
        floatKeys[i] = key;
        // The post-increment stores into slot i first, then advances floatCount so the next add
        // writes the following slot.
        floatValues[floatCount++] = value;
    }

    public final void addInt(int key, int value) {
        if (intCount >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        int i = intCount;
        intKeys[i] = key;
        intValues[intCount++] = value;
    }

    public final void addString(int key, String value) {
        if (stringCount >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        int i = stringCount;
        stringKeys[i] = key;
        stringValues[stringCount++] = value;
    }

    public final void visit(BundleVisitor visitor) {
        // Return values from the visitor are discarded, so a visitor cannot stop the walk early;
        // every live entry of each type is visited.
        for (int i = 0; i < intCount; i++) {
            int key = intKeys[i];
            int value = intValues[i];
            visitor.visitInt(key, value);
        }
        for (int i = 0; i < floatCount; i++) {
            int key = floatKeys[i];
            float value = floatValues[i];
            visitor.visitFloat(key, value);
        }
        for (int i = 0; i < stringCount; i++) {
            int key = stringKeys[i];
            String value = stringValues[i];
            visitor.visitString(key, value);
        }
        for (int i = 0; i < booleanCount; i++) {
            int key = booleanKeys[i];
            boolean value = booleanValues[i];
            // boolean entries are not passed to the visitor
        }
    }

    @Override
    public final String toString() {
        // Only the four counts appear in the text, never keys or values.
        StringBuilder sb = new StringBuilder("TypedBundle{mCountInt=");
        sb.append(this.intCount);
        sb.append(", mCountFloat=");
        sb.append(this.floatCount);
        sb.append(", mCountString=");
        sb.append(this.stringCount);
        sb.append(", mCountBoolean=");
        return ParcelListReader.appendIntAndClose(sb, this.booleanCount, '}');
    }
}
