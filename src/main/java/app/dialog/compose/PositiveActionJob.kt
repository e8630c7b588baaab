package app.dialog.compose

import androidx.lifecycle.withCreated
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import kotlinx.coroutines.CoroutineScope

class PositiveActionJob(private val dialog: SimpleDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs once the dialog has reached at least CREATED, then closes it.
        dialog.lifecycle.withCreated {
            // A missing positive action is skipped, but the dialog is still dismissed below.
            dialog.positiveAction?.invoke()
            dialog.dismiss()
        }
    }
}
