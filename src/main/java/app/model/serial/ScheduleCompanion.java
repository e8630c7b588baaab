/*
 * Gives access to the single ScheduleSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class ScheduleCompanion {
    public final KSerializer serializer() {
        return ScheduleSerializer.INSTANCE;
    }
}
