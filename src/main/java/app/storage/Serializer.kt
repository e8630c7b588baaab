package app.storage

/** Turns stored values into text and back. */
interface Serializer {
    fun <T> serialize(type: Class<T>, obj: T): String

    /** The value [json] holds, or null when it holds none of [type]. */
    fun <T> deserialize(type: Class<T>, json: String): T?
}
