/*
 * Returns the shared BoolValueSerializer instance on every call.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class BoolValueCompanion {
    public final KSerializer serializer() {
        return BoolValueSerializer.INSTANCE;
    }
}
