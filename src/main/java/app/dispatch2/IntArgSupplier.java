/*
 * Captures one int and a selector so that a static call taking that int can be deferred until
 * invoke. The selector picks among the view wrapper, the HTML and immersive views, the month
 * lookup, the message base, the notification, push receiver, logging, permission and validation
 * helpers, the content card adapter and several short-named classes. The int is passed through
 * unchanged, and the callee's result is returned.
 */
package app.dispatch2;

import com.braze.enums.Month;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import functions.Function0;

public final class IntArgSupplier implements Function0
{

    public IntArgSupplier(int value, int kind)
    {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke()
    {
        // No range check is done here, so any validation of the value is left to the chosen
        // method.
        switch (kind) {
            case 0:
                return DefaultInAppMessageViewWrapper.r(value);
            case 1:
                return DefaultInAppMessageViewWrapper.k(value);
            case 2:
                return InAppMessageHtmlBaseView.d(value);
            case 3:
                return InAppMessageImmersiveBaseView.a(value);
            case 4:
                return ((Month.Companion) null).a(value);
            case 5:
                return com.braze.managers.i_2.a(value);
            case 6:
                return com.braze.managers.i_2.b(value);
            case 7:
                return InAppMessageBase.a(value);
            case 8:
                return InAppMessageBase.d(value);
            case 9:
                return BrazeNotificationUtils.b(value);
            case 10:
                return BrazeNotificationUtils.r(value);
            case 11:
                return BrazeNotificationUtils.n0(value);
            case 12:
                return BrazeNotificationUtils.Q(value);
            case 13:
                return BrazePushReceiver.Companion.h(value);
            case 14:
                return BrazeLogger.f(value);
            case 15:
                return PermissionUtils.d(value);
            case 16:
                return PermissionUtils.b(value);
            case 17:
                return PermissionUtils.f(value);
            case 18:
                return ValidationUtils.b(value);
            case 19:
                return ValidationUtils.c(value);
            case 20:
                return com.braze.support.k_2.a(value);
            case 21:
                return com.braze.triggers.managers.c_2.a(value);
            case 22:
                return ContentCardAdapter.i(value);
            // Selectors of 23 and above, and negative ones, reach this adapter call.
            default:
                return ContentCardAdapter.j(value);
        }
    }

    /**
     * Both fields are public and final, so an instance's behaviour is fixed once it is constructed
     * and callers can read it.
     */
    public final int kind;
    public final int value;
}
