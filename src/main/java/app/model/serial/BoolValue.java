/*
 * Serializable Setting that holds one boolean. One constructor serves deserialization and checks
 * the presence bitmask, and the other builds a value directly.
 */
package app.model.serial;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@SerialName("BoolValue")
@Serializable
public final class BoolValue extends Setting {
    public static final BoolValueCompanion Companion = new BoolValueCompanion();
    public final boolean value;

    public BoolValue(int arg1, boolean arg2) {
        // Bit 0 marks the value as present. For example, mask 0 throws a missing-field error and
        // mask 1 goes on to store the value.
        if(1 != (arg1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(arg1, 1, BoolValueSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        super();
        this.value = arg2;
    }

    public BoolValue(boolean arg1) {
        this.value = arg1;
    }
}
