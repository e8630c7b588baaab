/*
 * Gives access to the single LevelSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class LevelCompanion {
    public final KSerializer serializer() {
        return LevelSerializer.INSTANCE;
    }
}
