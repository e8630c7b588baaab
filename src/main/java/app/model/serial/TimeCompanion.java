/*
 * Gives access to the single TimeSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class TimeCompanion {
    public final KSerializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
