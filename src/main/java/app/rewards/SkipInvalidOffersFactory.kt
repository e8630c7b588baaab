package app.rewards

import com.alleria.networking.impl.manager.rewards.SkipInvalidOffersAdapter
import com.alleria.networking.impl.manager.rewards.model.InStoreOfferResponse
import com.alleria.networking.impl.manager.rewards.model.OnlineOfferResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * JsonAdapter.Factory which produces [SkipInvalidOffersAdapter].
 */
internal object SkipInvalidOffersFactory : JsonAdapter.Factory {

    /**
     * Moshi asks every registered factory for each type it must read. Returning null passes the
     * type on to the next factory. Any annotation on the target, such as a qualifier, makes this
     * factory step aside so that another adapter handles it.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null

        // If the factory encounters a list of InStoreOfferResponse or OnlineOfferResponse
        val rawType = Types.getRawType(type)
        // Only List is matched, so a MutableList or ArrayList target will not get the skipping
        // adapter.
        if (rawType == List::class.java) {
            val elementType = Types.collectionElementType(type, List::class.java)
            // Element types are compared exactly, so subclasses of the two offer responses are not
            // matched.
            if (elementType == InStoreOfferResponse::class.java || elementType == OnlineOfferResponse::class.java) {
                // create an adapter for the list's element type.
                val elementAdapter = moshi.adapter<Any>(elementType)
                // wrap the element adapter in a SkipInvalidOffersAdapter for the list.
                return SkipInvalidOffersAdapter(elementAdapter)
            }
        }

        // Every other type, including lists of other elements, falls through to Moshi's default
        // adapters.
        return null
    }
}
