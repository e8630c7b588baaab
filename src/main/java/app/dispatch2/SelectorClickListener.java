/*
 * Click listener whose only state is a selector. Kind 0 forwards the clicked view to the in-app
 * message wrapper's static handler, and every other value forwards it to the input component's
 * handler.
 */
package app.dispatch2;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.plaid.internal.core.ui_components.PlaidInput;

public final class SelectorClickListener implements View.OnClickListener
{

    public final int kind;

    public SelectorClickListener(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                DefaultInAppMessageViewWrapper.l(view);
                break;
            default:
                PlaidInput.a(view);
                break;
        }
    }
}
