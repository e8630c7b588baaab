package app.models

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.GenericException

/**
 * The error contract: a response code, dialog content and a conversion to a GenericException.
 */
interface ErrorInfo {
    fun toGenericException(): GenericException

    val dialogContent: DialogContent

    val responseCode: Int
}
