/*
 * Gives access to the single DurationSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class DurationCompanion {
    public final KSerializer serializer() {
        return DurationSerializer.INSTANCE;
    }
}
