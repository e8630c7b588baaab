/*
 * Routes a click to one of two static handlers, passing the stored target, model and extra object
 * along with the clicked view. The stored objects are loosely typed, so their real types must
 * match the selector: kind 0 expects a message wrapper, a button and an immersive message; any
 * other kind expects a content card view, a card and a URI action.
 */
package app.dispatch2;

import android.view.View;

import com.braze.models.IPutIntoJson;
import com.braze.models.cards.Card;
import com.braze.models.inappmessage.IInAppMessageImmersive;
import com.braze.models.inappmessage.MessageButton;
import com.braze.ui.actions.UriAction;
import com.braze.ui.contentcards.view.BaseContentCardView;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class ButtonClickHandler implements View.OnClickListener
{

    public ButtonClickHandler(Object target, IPutIntoJson json, Object extra, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.json = json;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind) {
            case 0:
                DefaultInAppMessageViewWrapper.e((DefaultInAppMessageViewWrapper) target, (MessageButton) json, (IInAppMessageImmersive) extra,view);
                break;
            // The casts happen at click time, so a wrong pairing surfaces as ClassCastException on
            // the first click, not at construction.
            default:
                var card = (Card) this.json;
                var action = (UriAction) this.extra;
                BaseContentCardView.g((BaseContentCardView)this.target,card,action,view);
        }
    }

    public final int kind;
    public final Object target;
    public final IPutIntoJson json;
    public final Object extra;
}
