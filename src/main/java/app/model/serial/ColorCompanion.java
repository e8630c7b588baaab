/*
 * Gives access to the single ColorSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class ColorCompanion {
    public final KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
