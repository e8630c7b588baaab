package app.dialog.compose

import androidx.lifecycle.withCreated
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import kotlinx.coroutines.CoroutineScope

class NegativeActionJob(private val dialog: SimpleDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs once the dialog has reached at least CREATED, then closes it.
        dialog.lifecycle.withCreated {
            // A missing negative action is skipped, but the dialog is still dismissed below.
            dialog.negativeAction?.invoke()
            dialog.dismiss()
        }
    }
}
