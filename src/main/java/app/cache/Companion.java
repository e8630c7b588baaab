/*
 * Gives CardFetchedAction.INSTANCE to callers as the KSerializer.
 */
package app.cache;

import kotlinx.serialization.KSerializer;

public final class Companion {
    public final KSerializer serializer() {
        return CardFetchedAction.INSTANCE;
    }
}
