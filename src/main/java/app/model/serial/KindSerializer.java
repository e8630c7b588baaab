/*
 * Enum serializer for Kind, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class KindSerializer extends FallbackEnumSerializer {
    public static final KindSerializer INSTANCE =
            new KindSerializer((Enum[]) Kind.getEntries().toArray(new Kind[0]), Kind.UNKNOWN);

    public KindSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
