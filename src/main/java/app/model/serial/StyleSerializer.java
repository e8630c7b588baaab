/*
 * Enum serializer for Style, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class StyleSerializer extends FallbackEnumSerializer {
    public static final StyleSerializer INSTANCE =
            new StyleSerializer((Enum[]) Style.getEntries().toArray(new Style[0]), Style.UNKNOWN);

    public StyleSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
