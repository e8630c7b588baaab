package app.ui.format;

import android.content.DialogInterface;
import dialogs.ButtonAction;

/**
 * Adapts a dialog button click to a ButtonAction and ignores which button was pressed.
 */
public final class DialogClickAction implements DialogInterface.OnClickListener {
    public final ButtonAction action;

    public DialogClickAction(ButtonAction buttonAction) {
        this.action = buttonAction;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.action.invoke();
    }
}
