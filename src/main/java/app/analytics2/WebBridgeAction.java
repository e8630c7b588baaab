/*
 * Defers a call to one static helper that takes the stored string, and returns whatever that
 * helper returns. The kind value picks the helper: 0–6 go to a_2, 7 to
 * BrazeWebViewActivity$createWebViewClient$1, 8 to BrazeWebViewClient, 9–11 to
 * JavascriptInterfaceBase, 12–21 to UserJavascriptInterfaceBase, 22–27 to
 * BrazeFirebaseMessagingService.Companion, and 28 and every other value to
 * BrazeNotificationActionUtils.
 */
package app.analytics2;

import functions.Function0;

import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.ui.BrazeWebViewActivity$createWebViewClient$1;
import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.JavascriptInterfaceBase;
import com.braze.ui.UserJavascriptInterfaceBase;

/**
 * Passes the stored string to one of several Braze helpers, selected by kind.
 */
public final class WebBridgeAction implements Function0 {
    /**
     * Passed unchanged as the only argument to whichever helper kind selects.
     */
    public final String message;
    /**
     * Not range-checked; only 0 to 28 pick a dedicated case, and anything else, negative or above
     * 28, falls to the default branch.
     */
    public final int kind;

    /**
     * Arguments arrive message first, then kind, while the fields are assigned kind first; the two
     * assignments are independent, so their order has no effect.
     */
    public WebBridgeAction(String message, int kind) {
        this.kind = kind;
        this.message = message;
    }

    @Override
    public Object invoke() {
        // Each case returns at once, so exactly one helper runs per invoke and no case falls
        // through.
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.j(message);
            case 1:
                return com.braze.models.outgoing.event.a_2.n(message);
            case 2:
                return com.braze.models.outgoing.event.a_2.d(message);
            case 3:
                return com.braze.models.outgoing.event.a_2.p(message);
            case 4:
                return com.braze.models.outgoing.event.a_2.l(message);
            case 5:
                return com.braze.models.outgoing.event.a_2.f(message);
            case 6:
                return com.braze.models.outgoing.event.a_2.h(message);
            case 7:
                return BrazeWebViewActivity$createWebViewClient$1.a(message);
            case 8:
                return BrazeWebViewClient.e(message);
            case 9:
                return JavascriptInterfaceBase.b(message);
            case 10:
                return JavascriptInterfaceBase.c(message);
            case 11:
                return JavascriptInterfaceBase.a(message);
            case 12:
                return UserJavascriptInterfaceBase.o(message);
            case 13:
                return UserJavascriptInterfaceBase.t(message);
            case 14:
                return UserJavascriptInterfaceBase.e(message);
            case 15:
                return UserJavascriptInterfaceBase.g(message);
            case 16:
                return UserJavascriptInterfaceBase.E(message);
            case 17:
                return UserJavascriptInterfaceBase.y(message);
            case 18:
                return UserJavascriptInterfaceBase.a(message);
            case 19:
                return UserJavascriptInterfaceBase.H(message);
            case 20:
                return UserJavascriptInterfaceBase.A(message);
            case 21:
                return UserJavascriptInterfaceBase.p(message);
            case 22:
                return BrazeFirebaseMessagingService.Companion.l(message);
            case 23:
                return BrazeFirebaseMessagingService.Companion.f(message);
            case 24:
                return BrazeFirebaseMessagingService.Companion.c(message);
            case 25:
                return BrazeFirebaseMessagingService.Companion.i(message);
            case 26:
                return BrazeFirebaseMessagingService.Companion.e(message);
            case 27:
                return BrazeFirebaseMessagingService.Companion.b(message);
            case 28:
                return BrazeNotificationActionUtils.k(message);
            // Reached for kind 29 and for any value outside 0–28, so an unexpected kind calls
            // BrazeNotificationActionUtils.j rather than throwing.
            default:
                return BrazeNotificationActionUtils.j(message);
        }
    }
}
