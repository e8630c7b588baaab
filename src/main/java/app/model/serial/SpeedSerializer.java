/*
 * Enum serializer for Speed, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class SpeedSerializer extends FallbackEnumSerializer {
    public static final SpeedSerializer INSTANCE =
            new SpeedSerializer((Enum[]) Speed.getEntries().toArray(new Speed[0]), Speed.UNKNOWN);

    public SpeedSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
