/*
 * One click listener shared by many widgets: a selector fixed at construction decides how the
 * stored target is cast and what happens on a click. Some kinds forward the target and view to a
 * static handler, some run a stored callback, and the clearable and password field kinds change
 * the field directly before asking it to refresh. The target is typed as Object, so its real class
 * must match the selector or the click throws ClassCastException.
 */
package app.dispatch2;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.plaid.internal.P0_2;
import com.plaid.internal.T0_2;

import elveren.ElveRenState;
import dialogs.ActionDialog;
import inputs.ClearableTextField;
import inputs.ClickableTextField;
import inputs.PasswordTextField;
import zendesk.ui.android.common.loadmore.LoadMoreView;
import zendesk.ui.android.conversation.header.ConversationHeaderView;
import functions.Function0;

public final class ViewClickHandler implements View.OnClickListener
{

    public ViewClickHandler(Object target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                DefaultInAppMessageViewWrapper.s((DefaultInAppMessageViewWrapper)target, view);
                break;
            case 1:
                DefaultInAppMessageModalViewFactory.b((DefaultInAppMessageModalViewFactory) target, view);
                break;
            case 2:
                // The static field is read and then discarded; the click itself only runs the
                // target as a callback.
                final int i = ConversationHeaderView.d;
                ((Function0) this.target).invoke();
                break;
            case 3:
                InAppMessageModalView.h((InAppMessageModalView) target, view);
                break;
            case 4:
                P0_2.a((P0_2) target, view);
                break;
            case 5:
                T0_2.a((T0_2) target, view);
                break;
            // Runs the click callback held by the state object; the view is not used.
            case 6:
                ((ElveRenState) this.target).clickListener.invoke();
                break;
            case 7:
                MaterialDatePicker.g((MaterialDatePicker) target, view);
                break;
            case 8:
                // Clearing goes through the field's EditText. When that is null nothing happens,
                // not even a refresh; when only its text is null, the field still refreshes.
                final ClearableTextField based = (ClearableTextField) this.target;
                final EditText input = based.editText;
                if (input != null) {
                    final Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    based.refresh();
                    break;
                }
                break;
            case 9:
                ((ClickableTextField) this.target).handleClick();
                break;
            case 10:
                final PasswordTextField passwordField = (PasswordTextField) this.target;
                // Without a text view there is nothing to toggle, so the click is ignored.
                if (passwordField.textView == null) {
                    break;
                }
                // The cursor position is captured before the transformation changes so that it can
                // be put back afterwards.
                final int selectionEnd = passwordField.textView.getSelectionEnd();
                final TextView f = passwordField.textView;
                // A password transformation means the text is hidden, so removing it shows plain
                // text; any other state, including no transformation, switches to the masked form.
                if (f != null && f.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    passwordField.textView.setTransformationMethod(null);

                }
                else {
                    passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // getSelectionEnd returns -1 when there is no selection, so the position is
                // restored only when one existed.
                if (selectionEnd >= 0) {
                    passwordField.textView.setSelection(selectionEnd);
                }
                passwordField.refresh();
                break;
            case 11:
                ((LoadMoreView)target).e.a.invoke();
                break;
            // Any kind from 12 up runs the dialog's action before dismissing it, so the action
            // runs while the dialog is still open.
            default:
                final ActionDialog dialog = (ActionDialog)target;
                dialog.state.onClick.invoke();

                dialog.dismiss();

        }
    }

    public final int kind;
    public final Object target;
}
