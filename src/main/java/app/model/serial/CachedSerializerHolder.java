/*
 * Returns the value held by the cached serializer delegate in LazySerializers, cast to
 * KSerializer.
 */
package app.model.serial;

import kotlinx.serialization.KSerializer;

public final class CachedSerializerHolder {
    public final KSerializer serializer() {
        return((KSerializer)LazySerializers.$cachedSerializer$delegate.getValue());
    }
}
