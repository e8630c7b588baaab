package app.metadata

import kotlinx.serialization.json.JsonElement

/** The metadata sent with a conversation the user starts; null when the host app set none. */
class MetadataProvider(private val metadata: Map<String, JsonElement>? = null) {
    suspend fun loadMetadata(): Map<String, JsonElement>? = metadata
}
