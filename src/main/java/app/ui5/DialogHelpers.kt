/*
 * Builds confirmation and error-dialog text and adds small okio file helpers and an array null
 * check. The dialog functions map each DialogContent kind to a title or body string, resolving
 * resource ids through the given Context and falling back to generic error strings.
 * deleteRecursively walks directories depth first, and createFile only creates a file that is not
 * yet there.
 */
package app.ui5

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.R
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import okio.FileSystem as FileStore
import okio.Path as StoragePath
import app.theme.AppTheme
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue

@Composable
internal fun ConfirmationScreen(
    emailAddress: String,
    lastFourPhone: String,
    onSendOutputAndDismiss: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier,
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = AppTheme.currentSurface),
    ) {
        // The string is formatted with the email address first and the last phone digits second,
        // so its placeholders must follow that order; a tap always passes true.
        Text(
            text = stringResource(R.string.confirm_card_output_method_button_message, emailAddress, lastFourPhone),
            modifier = Modifier.clickable { onSendOutputAndDismiss(true) },
            color = AppTheme.currentOnBackground,
            textAlign = TextAlign.Center,
        )
    }
}

/** Deletes everything inside [path], reporting the first failure after trying all children. */
fun FileStore.deleteRecursively(path: StoragePath) {
  // A missing directory ends the call quietly; other listing errors propagate.
  val canFail = try {
    list(path)
  } catch (fileNotFoundException: java.io.FileNotFoundException) {
    return
  }
  var mayFail: java.io.IOException? = null
  // Every child is tried even after a failure; only the first IOException is kept and thrown after
  // the loop.
  canFail.forEach { it ->
    try {
      val fmd = metadata(it)
      // Directories are emptied first because a non-empty directory cannot be deleted.
      if (fmd.isDirectory) {
        deleteRecursively(it)
      }
      delete(it)
    } catch (ioException: java.io.IOException) {
      if (mayFail == null) {
        mayFail = ioException
      }
    }
  }
  mayFail?.let { throw it }
}

/** Creates an empty file at [path] unless it already exists. */
fun FileStore.createFile(path: StoragePath) {
  // An existing file is left untouched; otherwise a sink is opened and closed at once, leaving an
  // empty file.
  if (!exists(path)) {
    val sink = sink(path, false)
    try {
      sink.close()
    } catch (main: RuntimeException) {
      throw main
    } catch (c: Exception) {
      // Failures while closing the new file are ignored.
    }
  }
}

/** Returns the dialog title for the content provided. */
internal fun getDialogTitle(dialogContent: DialogContent?, context: Context) =
    when (dialogContent) {
      is DialogContent.Error ->
          when (val title = dialogContent.title) {
            is StringOrResValue.ResValue -> context.getString(title.value)
            else ->
                title?.resolveLabel(context)
                    ?: run {
                      // Reached when the title is null or resolves to null. A response code of 500
                      // gives the general error text followed by the error-code string filled with
                      // 500, and no code gives the general error text alone.
                      val dialogTitle = context.getString(R.string.general_error)
                      val code = dialogContent.responseCode
                      val errorCode =
                          if (code != null && dialogContent.title?.resolveLabel(context).isNullOrBlank()) {
                            context.getString(R.string.dialog_error_code, code)
                          } else {
                            ""
                          }
                      dialogTitle + errorCode
                    }
          }
      is DialogContent.NoInternet -> context.getString(dialogContent.title.value)
      is DialogContent.Custom -> dialogContent.title.resolveLabel(context)
      is DialogContent.GenericError -> dialogContent.title.resolveLabel(context)
      null -> context.getString(R.string.general_error)
    }

/** Returns the dialog body for the content provided. */
internal fun getDialogMessage(dialogContent: DialogContent?, context: Context) =
    when (dialogContent) {
      is DialogContent.Error ->
          when (val body = dialogContent.message) {
            is StringOrResValue.ResValue -> context.getString(body.value)
            is StringOrResValue.StringValue -> body.value
            else -> null
          } ?: context.getString(R.string.generic_error_body)
      is DialogContent.NoInternet -> context.getString(dialogContent.message.value)
      is DialogContent.Custom -> dialogContent.message.resolveLabel(context)
      is DialogContent.GenericError -> dialogContent.message.resolveLabel(context)
      // Like an Error whose message is missing or of another kind, null content gets the generic
      // body.
      null -> context.getString(R.string.generic_error_body)
    }

/** Throws a [NullPointerException] for the first null among the first [count] elements of [array]. */
fun checkNotNullElements(count: Int, array: Array<out Any?>) {
  // A count of 0 checks nothing, and a count above the array size throws
  // ArrayIndexOutOfBoundsException unless a null comes first. For example, count 3 on [a, null, c]
  // throws "at index 1".
  for (i in 0 until count) {
    if (array[i] == null) {
      throw NullPointerException("at index $i")
    }
  }
}
