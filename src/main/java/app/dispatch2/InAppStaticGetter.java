/*
 * Maps a selector fixed at construction to a no-argument static call and returns whatever that
 * call produces. Kinds 0 to 12 go to the in-app message manager, 13 to 26 go to the view wrapper,
 * 27 and 28 go through its companion type, and any other value goes to the animation listener
 * helper. The selector is the only state and is final, so an instance always calls the same
 * method.
 */
package app.dispatch2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;
import functions.Function0;

public final class InAppStaticGetter implements Function0
{
    public final int kind;
    public InAppStaticGetter(int kind)
    {
        this.kind = kind;
    }
    @Override
    public final Object invoke()
    {
        // Each invoke makes the call again and caches nothing, so repeated invocations repeat
        // whatever work the target method does.
        switch (kind) {
            case 0:
                return BrazeInAppMessageManager.n();
            case 1:
                return BrazeInAppMessageManager.Q();
            case 2:
                return BrazeInAppMessageManager.g();
            case 3:
                return BrazeInAppMessageManager.L();
            case 4:
                return BrazeInAppMessageManager.t();
            case 5:
                return BrazeInAppMessageManager.j();
            case 6:
                return BrazeInAppMessageManager.p();
            case 7:
                return BrazeInAppMessageManager.f0();
            case 8:
                return BrazeInAppMessageManager.C();
            case 9:
                return BrazeInAppMessageManager.J();
            case 10:
                return  BrazeInAppMessageManager.Z();
            case 11:
                return BrazeInAppMessageManager.T();
            case 12:
                return BrazeInAppMessageManager.U();
            case 13:
                return DefaultInAppMessageViewWrapper.h();
            case 14:
                return DefaultInAppMessageViewWrapper.n();
            case 15:
                return DefaultInAppMessageViewWrapper.p();
            case 16:
                return DefaultInAppMessageViewWrapper.t();
            case 17:
                return DefaultInAppMessageViewWrapper.f();
            case 18:
                return DefaultInAppMessageViewWrapper.a();
            case 19:
                return DefaultInAppMessageViewWrapper.i();
            case 20:
                return DefaultInAppMessageViewWrapper.g();
            case 21:
                return DefaultInAppMessageViewWrapper.o();
            case 22:
                return DefaultInAppMessageViewWrapper.v();
            case 23:
                return DefaultInAppMessageViewWrapper.c();
            case 24:
                return DefaultInAppMessageViewWrapper.d();
            case 25:
                return DefaultInAppMessageViewWrapper.j();
            case 26:
                return DefaultInAppMessageViewWrapper.u();
            case 27:
                return ((DefaultInAppMessageViewWrapper.Companion) null).b();
            case 28:
                return ((DefaultInAppMessageViewWrapper.Companion) null).a();
            // Selectors above 28 or below 0 all land here instead of raising an error.
            default:
                return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();

        }
    }

}
