package app.coroutine

import app.localstorage.Blocklist

/**
 * LocalStorageDispatcher calls every registered local storage in turn, one after another.
 */
class LocalStorageDispatcher(val localStorages: Blocklist) {

    /**
     * Each onResult is awaited before the next starts, so storages run in list order, never
     * concurrently.
     */
    suspend fun dispatch() {
        localStorages.forEach { it.onResult() }
    }
}
