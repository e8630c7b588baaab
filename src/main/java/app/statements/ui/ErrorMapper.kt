package app.statements.ui

import app.models.ErrorInfo
import app.models.LegacyError
import app.models.SpringError
import app.models.UnknownError
import com.alleria.networking.api.models.GenericException

/**
 * Turns the app's error models into the [GenericException] thrown to callers that work with
 * exceptions: the message is the server's reason code or the dialog's text, the cause the original
 * throwable when there is one.
 */
object ErrorMapper {

    @JvmStatic
    fun createGenericException(error: ErrorInfo): GenericException = when (error) {
        is SpringError -> GenericException(error.reasonCode ?: messageOf(error))
        is LegacyError -> GenericException(messageOf(error))
        is UnknownError -> GenericException(error.error.message ?: messageOf(error), error.error)
        else -> GenericException(messageOf(error))
    }

    @JvmStatic
    fun toGenericException(error: ErrorInfo): GenericException = createGenericException(error)

    private fun messageOf(error: ErrorInfo): String =
        error.dialogContent.subtitle ?: "${error.dialogContent.name} (${error.responseCode})"
}
