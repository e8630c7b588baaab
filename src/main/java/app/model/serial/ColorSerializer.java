/*
 * Enum serializer for Color, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class ColorSerializer extends FallbackEnumSerializer {
    public static final ColorSerializer INSTANCE =
            new ColorSerializer((Enum[]) Color.getEntries().toArray(new Color[0]), Color.UNKNOWN);

    public ColorSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
