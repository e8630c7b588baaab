package app.ui5

import android.net.Uri

/**
 * Reads the redirect the Persona hosted flow ends on: its "inquiry-id" and "status" query
 * parameters. A completed inquiry calls [onSuccess] with the inquiry id; any other status, or a
 * redirect without an id, calls [onError].
 */
suspend fun handleInquiryDeepLink(
    url: String,
    onSuccess: suspend (personaId: String) -> Unit,
    onError: suspend () -> Unit,
) {
    val uri = Uri.parse(url)
    val inquiryId = uri.getQueryParameter("inquiry-id")
    val status = uri.getQueryParameter("status")
    if (!inquiryId.isNullOrBlank() && status == "completed") {
        onSuccess(inquiryId)
    } else {
        onError()
    }
}
