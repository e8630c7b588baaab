/*
 * Holds a Spring error's response code, dialog content and optional reasonCode; toGenericException
 * hands the whole object to ErrorMapper.createGenericException for conversion.
 */
package app.models

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.GenericException
import app.statements.ui.ErrorMapper

/**
 * Defines the class representation for Spring errors.
 *
 * @see ErrorMapper.createGenericException
 */
internal data class SpringError(

  override val responseCode: Int,

  override val dialogContent: DialogContent.Error,

  val reasonCode: String?

) : ErrorInfo {

  override fun toGenericException(): GenericException =
    ErrorMapper.createGenericException(this)
}
