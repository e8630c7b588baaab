/*
 * Defers a static call that takes one string. The constructor records the text and a selector, and
 * invoke passes the text to the method the selector names and returns its result. Targets span the
 * in-app message manager, the web view client listener, the background message preparer, the base
 * view companion, the URI utilities, the main SDK class and the user class.
 */
package app.dispatch2;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.braze.ui.inappmessage.views.InAppMessageBaseView;
import com.braze.ui.support.UriUtils;
import functions.Function0;

public final class StringArgSupplier implements Function0
{

    public StringArgSupplier(String text,int kind)
    {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke()
    {
        // Cases are grouped by target class: 0 is the manager, 1 to 3 the web view listener, 4 to
        // 8 the preparer, 9 the view companion, 10 the URI utilities, 11 to 24 the SDK class, and
        // 25 onward the user class.
        switch (kind) {
            case 0:
                return BrazeInAppMessageManager.Y(text);
            case 1:
                return DefaultInAppMessageWebViewClientListener.d(text);
            case 2:
                return DefaultInAppMessageWebViewClientListener.j(text);
            case 3:
                return DefaultInAppMessageWebViewClientListener.b(text);
            case 4:
                return BackgroundInAppMessagePreparer.d(text);
            case 5:
                return BackgroundInAppMessagePreparer.r(text);
            case 6:
                return BackgroundInAppMessagePreparer.i(text);
            case 7:
                return BackgroundInAppMessagePreparer.p(text);
            case 8:
                return BackgroundInAppMessagePreparer.l(text);
            case 9:
                return ((InAppMessageBaseView.Companion) null).a(text);
            case 10:
                return UriUtils.a(text);
            case 11:
                return Braze.x1(text);
            case 12:
                return Braze.o0(text);
            case 13:
                return Braze.N(text);
            case 14:
                return Braze.w0(text);
            case 15:
                return Braze.s1(text);
            case 16:
                return Braze.z1(text);
            case 17:
                return Braze.K0(text);
            case 18:
                return Braze.o(text);
            case 19:
                return Braze.i0(text);
            case 20:
                return Braze.m1(text);
            case 21:
                return Braze.d(text);
            case 22:
                return Braze.w(text);
            case 23:
                return Braze.F(text);
            case 24:
                return Braze.n0(text);
            case 25:
                return BrazeUser.T(text);
            case 26:
                return BrazeUser.f(text);
            case 27:
                return BrazeUser.P(text);
            case 28:
                return BrazeUser.B(text);
            // Every selector above 28 or below 0 reaches this user method.
            default:
                return BrazeUser.q(text);
        }
    }

    public final int kind;
    /**
     * The text is stored without checks, so a null string is handed to whichever method is chosen.
     */
    public final String text;
}
