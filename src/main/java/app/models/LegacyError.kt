package app.models

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.GenericException
import app.statements.ui.ErrorMapper

/**
 * Defines the class representation for legacy errors which contain additional
 * support phone number metadata.
 *
 * @see ErrorMapper.createGenericException
 */
internal data class LegacyError(
  override val responseCode: Int,
  override val dialogContent: DialogContent.Error,
  val phoneLastFour: String?
) : ErrorInfo {

  /**
   * Delegates so the phone-number metadata is handled in ErrorMapper alongside the other error
   * kinds.
   */
  override fun toGenericException(): GenericException =
    ErrorMapper.createGenericException(this)
}
