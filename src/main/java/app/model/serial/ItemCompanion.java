/*
 * Gives access to the single ItemSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class ItemCompanion {
    public final KSerializer serializer() {
        return ItemSerializer.INSTANCE;
    }
}
