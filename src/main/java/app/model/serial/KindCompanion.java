/*
 * Gives access to the single KindSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class KindCompanion {
    public final KSerializer serializer() {
        return KindSerializer.INSTANCE;
    }
}
