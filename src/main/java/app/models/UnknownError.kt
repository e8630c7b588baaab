package app.models

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.GenericException
import app.statements.ui.ErrorMapper

/**
 * Defines the class representation for errors that are mainly unknown to the application.
 *
 * @see ErrorMapper.createGenericException
 */
internal data class UnknownError(
  val error: Throwable,
  override val responseCode: Int,
  override val dialogContent: DialogContent
) : ErrorInfo {

  /**
   * Builds the exception from this wrapper, so the original throwable travels with it.
   */
  override fun toGenericException(): GenericException =
    ErrorMapper.createGenericException(this)

  // Errors are compared by their type, not by the throwable instance.
  override fun equals(other: Any?): Boolean =
    other is UnknownError &&
      responseCode == other.responseCode &&
      dialogContent == other.dialogContent &&
      error.javaClass == other.error.javaClass

  /**
   * Uses the same three fields as equals, keeping equal errors with different throwable instances
   * in one hash bucket.
   */
  override fun hashCode(): Int =
    31 * (31 * responseCode + dialogContent.hashCode()) + error.javaClass.hashCode()
}
