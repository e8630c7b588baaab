/*
 * Zero-argument action whose kind picks what it does with the stored int and the stored object:
 * reading a view, updating state, scrolling a message list or calling a library helper. The two
 * constructors take the same values in opposite order and store them the same way.
 */
package app.directdeposit.share;

import androidx.compose.runtime.MutableState;
import androidx.recyclerview.widget.e_2;

import android.app.Activity;
import android.view.View;

import com.braze.enums.inappmessage.Orientation;
import com.braze.support.BrazeImageUtils;
import com.braze.support.JsonUtils;
import com.braze.ui.support.ViewUtils;

import h3.I_2;

import java.net.URL;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;

public final class ViewActionLambda implements Function0 {
    public final int kind;
    /**
     * A view id for kind 4 and the new state value for kind 5; every other kind hands it on as an
     * argument.
     */
    public final int $earlyReturnFlag;
    /**
     * Cast per kind to a Function1, Activity, Orientation, MessageLogView, View, MutableState, URL
     * or JSONArray.
     */
    public final Object activity;

    public ViewActionLambda(int earlyReturnFlag, Object activity, int kind) {
        this.kind = kind;
        this.$earlyReturnFlag = earlyReturnFlag;
        this.activity = activity;
    }

    public ViewActionLambda(Object activity, int earlyReturnFlag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.$earlyReturnFlag = earlyReturnFlag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Wraps the int in a CardFetchedAction and passes it to the Function1 held in
                // activity.
                CardFetchedAction cardFetchedAction = new CardFetchedAction(this.$earlyReturnFlag);
                ((Function1) this.activity).invoke(cardFetchedAction);
                return Unit.INSTANCE;
            case 1:
                return ViewUtils.b(this.$earlyReturnFlag, (Activity) this.activity);
            case 2:
                return ViewUtils.a(this.$earlyReturnFlag, (Orientation) this.activity);
            case 3:
                // The view's q object receives a scroller built from the l context that carries
                // the int in field a. t becomes true even when q is null.
                e_2 layoutManager = ((MessageLogView) this.activity).q;
                if (layoutManager == null) {
                    layoutManager = null;
                }
                I_2 scroller = new Kq.k_2(((MessageLogView) this.activity).l.getContext(), 0);
                scroller.a = this.$earlyReturnFlag;
                if (layoutManager != null) {
                    layoutManager.F0(scroller);
                }
                ((MessageLogView) this.activity).t = true;
                return Unit.INSTANCE;
            case 4:
                // Android returns null when no view with this id exists in the hierarchy.
                return ((View) this.activity).findViewById(this.$earlyReturnFlag);
            case 5:
                // The int is boxed, so the MutableState receives an Integer.
                Integer num = this.$earlyReturnFlag;
                ((MutableState) this.activity).setValue(num);
                return Unit.INSTANCE;
            case 6:
                return BrazeImageUtils.d(this.$earlyReturnFlag, (URL) this.activity);
            // Any kind above 6, and any negative kind, calls JsonUtils.c with the stored
            // JSONArray.
            default:
                return JsonUtils.c(this.$earlyReturnFlag, (JSONArray) this.activity);
        }
    }
}
