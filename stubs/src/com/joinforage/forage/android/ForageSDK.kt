// Stand-in for the Forage SDK (com.joinforage:forage-android is not served by Maven Central). Forage's own servers
// take the EBT PIN; this build has none to reach, so every call answers with an "unavailable" failure.
package com.joinforage.forage.android

class ForageSDK {

    suspend fun checkBalance(params: CheckBalanceParams): ForageApiResponse<String> = unavailable()

    suspend fun deferPaymentCapture(params: DeferPaymentCaptureParams): ForageApiResponse<String> = unavailable()

    private fun unavailable(): ForageApiResponse<String> =
        ForageApiResponse.Failure(listOf(ForageError(503, "unavailable", "The EBT PIN service is not available in this build.")))
}
