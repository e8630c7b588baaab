/*
 * Gives access to the single UnknownEnumSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class UnknownEnumCompanion {
    public final KSerializer serializer() {
        return UnknownEnumSerializer.INSTANCE;
    }
}
