package app.storage

/** The EBT (ValsaVex) data kept on the device; clear puts it back to its defaults. */
interface ValsaVexLocalStorage {
    suspend fun clear()
}
