/*
 * Gives access to the single ModeSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class ModeCompanion {
    public final KSerializer serializer() {
        return ModeSerializer.INSTANCE;
    }
}
