/*
 * Enum serializer for UnknownEnum, built from every entry, with its UNKNOWN constant handed to
 * FallbackEnumSerializer as the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class UnknownEnumSerializer extends FallbackEnumSerializer {
    public static final UnknownEnumSerializer INSTANCE =
            new UnknownEnumSerializer(
                    (Enum[]) UnknownEnum.getEntries().toArray(new UnknownEnum[0]), UnknownEnum.UNKNOWN);

    public UnknownEnumSerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
