// Stand-in for the Forage SDK (com.joinforage:forage-android is not served by Maven Central). Forage's own servers
// take the EBT PIN; here the stand-in server (System property alleria.api.url, POST forage/pin) plays them.
package com.joinforage.forage.android

import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ForageSDK {

    suspend fun checkBalance(params: CheckBalanceParams): ForageApiResponse<String> =
        pin(JSONObject().put("account_ref", params.paymentMethodRef), params.foragePinEditText)

    suspend fun deferPaymentCapture(params: DeferPaymentCaptureParams): ForageApiResponse<String> =
        pin(JSONObject().put("payment_ref", params.paymentRef), params.foragePinEditText)

    private suspend fun pin(body: JSONObject, field: ForagePINEditText): ForageApiResponse<String> {
        body.put("pin", field.text?.toString().orEmpty())
        return withContext(Dispatchers.IO) {
            val c = URL(System.getProperty("alleria.api.url").trimEnd('/') + "/forage/pin").openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
            val status = c.responseCode
            val text = (if (status < 300) c.inputStream else c.errorStream).bufferedReader().use { it.readText() }
            if (status < 300) {
                ForageApiResponse.Success(text)
            } else {
                val e = JSONObject(text)
                ForageApiResponse.Failure(listOf(ForageError(status, e.optString("reason_code"), e.optString("message"))))
            }
        }
    }
}
