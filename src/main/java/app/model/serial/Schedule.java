/*
 * Serializable value that holds a Frequency. Its equality, hashing and text form are all based on
 * that one field.
 */
package app.model.serial;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Schedule {
    public static final ScheduleCompanion Companion = new ScheduleCompanion();
    public final Frequency frequency;

    public Schedule(int arg1, Frequency arg2) {
        // Deserialization constructor: bit 0 of the mask must be set, otherwise a missing-field
        // exception is thrown. So mask 0 fails, and mask 1 stores the frequency.
        if(1 != (arg1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(arg1, 1, ScheduleSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        else {
            this.frequency = arg2;
        }
    }

    @Override
    public final boolean equals(Object arg3) {
        if(this == arg3) {
            return true;
        }
        if(!(arg3 instanceof Schedule)) {
            return false;
        }
        return this.frequency == ((Schedule)arg3).frequency;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on the frequency, so a null frequency throws here.
        return this.frequency.hashCode();
    }

    @Override
    public final String toString() {
        return "Schedule(frequency=" + this.frequency + ")";
    }
}
