package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import com.alleria.wallet.managefunds.impl.R

/**
 * Puts [text] on the clipboard under [labelText] and reports the "copied" message through
 * [showToastOnCopy]; a clipboard that can't be reached calls [showGeneralErrorDialog] instead.
 */
fun Fragment.copyTextToClipboard(
    text: String,
    labelText: String,
    showToastOnCopy: (String) -> Unit,
    showGeneralErrorDialog: () -> Unit,
) {
    val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    try {
        if (clipboard == null) {
            showGeneralErrorDialog()
            return
        }
        clipboard.setPrimaryClip(ClipData.newPlainText(labelText, text))
        showToastOnCopy(getString(R.string.clipboard_copied, labelText))
    } catch (e: Exception) {
        // Some devices refuse clipboard access (a security exception): the copy is reported as failed.
        showGeneralErrorDialog()
    }
}

/** Same as [copyTextToClipboard], under the names the bill-pay guide uses. */
fun Fragment.copyToClipboard(
    textToBeCopied: String,
    clipboardLabel: String,
    onCopiedToClipboard: (String) -> Unit,
    errorAction: () -> Unit,
) = copyTextToClipboard(textToBeCopied, clipboardLabel, onCopiedToClipboard, errorAction)
