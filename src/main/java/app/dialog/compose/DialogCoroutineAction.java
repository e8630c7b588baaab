/*
 * When invoked, hands the dialog's lifecycle scope and a newly built job bound to the dialog to
 * y_2.w, then returns Unit. Kind 0 builds a PrimaryDialogJob and any other kind builds a
 * SecondaryDialogJob.
 */
package app.dialog.compose;

import androidx.lifecycle.LifecycleOwnerKt;

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog;

import eo.y_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogCoroutineAction implements Function0 {
    public final int kind;
    public final SimpleDialog dialog;

    public DialogCoroutineAction(SimpleDialog simpleDialog, int kind) {
        this.kind = kind;
        this.dialog = simpleDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                SimpleDialog dialog = this.dialog;
                // Each call builds a fresh job with a null continuation, so repeated invocations
                // produce separate jobs.
                y_2.w(LifecycleOwnerKt.getLifecycleScope(dialog), null, new PrimaryDialogJob(dialog, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                SimpleDialog dialog = this.dialog;
                y_2.w(LifecycleOwnerKt.getLifecycleScope(dialog), null, new SecondaryDialogJob(dialog, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
