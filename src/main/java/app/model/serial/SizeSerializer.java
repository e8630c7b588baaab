/*
 * Enum serializer for Size, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class SizeSerializer extends FallbackEnumSerializer {
    public static final SizeSerializer INSTANCE =
            new SizeSerializer((Enum[]) Size.getEntries().toArray(new Size[0]), Size.UNKNOWN);

    public SizeSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
