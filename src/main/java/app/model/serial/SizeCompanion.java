/*
 * Gives access to the single SizeSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class SizeCompanion {
    public final KSerializer serializer() {
        return SizeSerializer.INSTANCE;
    }
}
