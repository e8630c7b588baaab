/*
 * Gives access to the single FrequencySerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class FrequencyCompanion {
    public final KSerializer serializer() {
        return FrequencySerializer.INSTANCE;
    }
}
