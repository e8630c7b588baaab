/*
 * Enum serializer for Frequency, built from every entry, with UNKNOWN handed to
 * FallbackEnumSerializer as the default value.
 */
package app.model.serial;

import app.serialization.FallbackEnumSerializer;

public final class FrequencySerializer extends FallbackEnumSerializer {
    public static final FrequencySerializer INSTANCE =
            new FrequencySerializer(
                    (Enum[]) Frequency.getEntries().toArray(new Frequency[0]), Frequency.UNKNOWN);

    public FrequencySerializer(Enum[] values, Enum defaultValue) {
        super(values, defaultValue);
    }
}
