/*
 * Gives access to the single SpeedSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class SpeedCompanion {
    public final KSerializer serializer() {
        return SpeedSerializer.INSTANCE;
    }
}
