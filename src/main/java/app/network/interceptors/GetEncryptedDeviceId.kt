package app.network.interceptors

/**
 * Supplies the encrypted device id that DeviceIdInterceptor sends as the Device-ID header.
 */
fun interface GetEncryptedDeviceId {
    suspend fun fetch(): String
}
