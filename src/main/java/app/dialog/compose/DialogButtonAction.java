/*
 * Supplies the dialog's button handlers and its type lookup as Function0 values, selected by kind.
 * Kind 0 runs the dialog's positiveAction and kind 1 its negativeAction, each only if it is set,
 * and both then dismiss the dialog. Any other kind returns the DialogType stored under the
 * dialog-type key. When that value is absent or of another type, it throws
 * IllegalArgumentException with the key.
 */
package app.dialog.compose;

import android.os.BaseBundle;

import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DialogButtonAction implements Function0 {
    public final int kind;
    public final SimpleDialog dialog;

    public DialogButtonAction(final SimpleDialog simpleDialog, final int kind) {
        this.kind = kind;
        this.dialog = simpleDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final SimpleDialog dialog = this.dialog;
                final Function0 positiveAction = dialog.positiveAction;
                if (positiveAction != null) {
                    positiveAction.invoke();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing. A null callback still dismisses.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            case 1: {
                final SimpleDialog dialog2 = this.dialog;
                final Function0 negativeAction = dialog2.negativeAction;
                if (negativeAction != null) {
                    negativeAction.invoke();
                }
                dialog2.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                final BaseBundle arguments = this.dialog.getArguments();
                final String key = "extra_dialog_type";
                Object value;
                if (arguments != null) {
                    value = arguments.get(key);
                }
                else {
                    value = null;
                }
                Object dialogType = value;
                // Unlike the string arguments there is no fallback here, so a missing or mistyped
                // DialogType always throws.
                if (!(value instanceof DialogType)) {
                    dialogType = null;
                }
                if (dialogType != null) {
                    return dialogType;
                }
                throw new IllegalArgumentException(key);
            }
        }
    }
}
