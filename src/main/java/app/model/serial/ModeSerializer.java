/*
 * Enum serializer for Mode, built from all its entries, with UNKNOWN passed to the base class as
 * the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class ModeSerializer extends FallbackEnumSerializer {
    public static final ModeSerializer INSTANCE =
            new ModeSerializer((Enum[]) Mode.getEntries().toArray(new Mode[0]), Mode.UNKNOWN);

    public ModeSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
