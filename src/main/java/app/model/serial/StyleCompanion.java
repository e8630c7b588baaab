/*
 * Gives access to the single StyleSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class StyleCompanion {
    public final KSerializer serializer() {
        return StyleSerializer.INSTANCE;
    }
}
