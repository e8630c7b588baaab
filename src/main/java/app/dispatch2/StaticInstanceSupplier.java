/*
 * Returns an object chosen by a selector fixed at construction, taking no argument. Kinds 2 to 6
 * return the INSTANCE fields of the singleton value classes directly. The other kinds call static
 * no-argument accessors on the dismiss callback, the manager base, the view factories, the
 * lifecycle listener and the web view client listener. Because kind never changes, each instance
 * always maps to the same source, although what a method returns on repeated calls depends on that
 * method.
 */
package app.dispatch2;

import singletons.DefaultValue;
import singletons.EmptyValue;
import singletons.InitialValue;
import singletons.NoValue;
import singletons.PlaceholderValue;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1;
import com.braze.ui.inappmessage.InAppMessageManagerBase;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlFullViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageHtmlViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.braze.ui.inappmessage.factories.DefaultInAppMessageSlideupViewFactory;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageWebViewClientListener;
import functions.Function0;

public final class StaticInstanceSupplier implements Function0
{

    public StaticInstanceSupplier(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        // The selector is not validated: values below 0 or above 28 take the default branch
        // instead of raising an error.
        switch (kind) {
            case 0:
                return DefaultInAppMessageViewWrapper$open$4$dismissInAppMessageCallback$1.a();
            case 1:
                return InAppMessageManagerBase.c();
            // These five cases read a static field rather than call a method, so they do no work
            // and return the same object each time.
            case 2:
                return DefaultValue.INSTANCE;
            case 3:
                return EmptyValue.INSTANCE;
            case 4:
                return InitialValue.INSTANCE;
            case 5:
                return NoValue.INSTANCE;
            case 6:
                return  PlaceholderValue.INSTANCE;
            case 7:
                return DefaultInAppMessageHtmlFullViewFactory.a();
            case 8:
                return DefaultInAppMessageHtmlViewFactory.a();
            case 9:
                return DefaultInAppMessageModalViewFactory.a();
            case 10:
                return DefaultInAppMessageSlideupViewFactory.a();
            // Cases 11 to 22 all target the lifecycle listener, but the kind numbers do not follow
            // the accessor names, so finding which method a kind calls means reading this table
            // case by case.
            case 11:
                return DefaultInAppMessageViewLifecycleListener.a();
            case 12:
                 return DefaultInAppMessageViewLifecycleListener.c();
            case 13:
                return DefaultInAppMessageViewLifecycleListener.b();
            case 14:
                return  DefaultInAppMessageViewLifecycleListener.e();
            case 15:
                return DefaultInAppMessageViewLifecycleListener.h();
            case 16:
                 return DefaultInAppMessageViewLifecycleListener.g();
            case 17:
                 return DefaultInAppMessageViewLifecycleListener.f();
            case 18:
                return DefaultInAppMessageViewLifecycleListener.l();
            case 19:
                return DefaultInAppMessageViewLifecycleListener.i();
            case 20:
                return DefaultInAppMessageViewLifecycleListener.d();
            case 21:
                return DefaultInAppMessageViewLifecycleListener.j();
            case 22:
                 return DefaultInAppMessageViewLifecycleListener.k();
            case 23:
                 return DefaultInAppMessageWebViewClientListener.f();
            case 24:
                return DefaultInAppMessageWebViewClientListener.c();
            case 25:
                return DefaultInAppMessageWebViewClientListener.g();
            case 26:
                return DefaultInAppMessageWebViewClientListener.k();
            case 27:
                return DefaultInAppMessageWebViewClientListener.h();
            case 28:
                return DefaultInAppMessageWebViewClientListener.i();
            // Kinds from 29 up, and negative ones, end here.
            default:
                return DefaultInAppMessageWebViewClientListener.a();
        }
    }

    /**
     * Public and final: callers can read the selector but cannot retarget an existing instance.
     */
    public final int kind;
}
