/*
 * Gives access to the single PayloadSerializer instance.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class PayloadCompanion {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
