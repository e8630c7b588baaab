/*
 * Gives access to the single OptionSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class OptionCompanion {
    public final KSerializer serializer() {
        return OptionSerializer.INSTANCE;
    }
}
