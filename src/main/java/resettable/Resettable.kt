package resettable

/** A store whose data can be put back to its defaults. */
interface Resettable {
    suspend fun reset()
}
