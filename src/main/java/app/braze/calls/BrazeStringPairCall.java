/*
 * Bundles two strings with a kind code and, when invoked, passes them to one of thirty static
 * helpers. These helpers sit across the Braze core, networking, images, in-app messages, outgoing
 * events, the JavaScript interface, push, storage, string and web content classes. Each branch
 * passes first then second in that order and returns the helper's result directly. One class
 * serves many call sites by varying only kind.
 */
package app.braze.calls;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;
import com.braze.ui.UserJavascriptInterfaceBase;

import Im.Function0;

public final class BrazeStringPairCall implements Function0 {

    /**
     * Selects the target helper. Values 0 to 28 are explicit cases and every other value uses the
     * default branch.
     */
    public final int kind;
    public final String first;
    public final String second;

    public BrazeStringPairCall(int kind, String str, String str2) {
        this.kind = kind;
        this.first = str;
        this.second = str2;
    }

    @Override // Im.Function0
    public final Object invoke() {
        // Cases 0 to 3 go to static Braze methods. From case 4 onward, calls route to helper
        // classes grouped by package.
        switch (this.kind) {
            case 0:
                return Braze.U(this.first, this.second);
            case 1:
                return Braze.D(this.first, this.second);
            case 2:
                return Braze.k(this.first, this.second);
            case 3:
                return Braze.r0(this.first, this.second);
            case 4:
                // Cases 4 and 5 share one networking helper class and differ only in the method
                // called.
                return com.braze.communication.dust.h_2.a(this.first, this.second);
            case 5:
                return com.braze.communication.dust.h_2.b(this.first, this.second);
            case 6:
                // Cases 6 to 9 all use the same image helper class, each with a different method.
                return com.braze.images.a_2.a(this.first, this.second);
            case 7:
                return com.braze.images.a_2.d(this.first, this.second);
            case 8:
                return com.braze.images.a_2.b(this.first, this.second);
            case 9:
                return com.braze.images.a_2.c(this.first, this.second);
            case 10:
                // Case 10 is the single branch that reaches the in-app message HTML base class.
                return InAppMessageHtmlBase.m(this.first, this.second);
            case 11:
                // Cases 11 to 18 all target the outgoing event helper class. Its methods share a
                // name pattern, so check the letter carefully when editing.
                return com.braze.models.outgoing.event.a_2.r(this.first, this.second);
            case 12:
                return com.braze.models.outgoing.event.a_2.t(this.first, this.second);
            case 13:
                return com.braze.models.outgoing.event.a_2.f(this.first, this.second);
            case 14:
                return com.braze.models.outgoing.event.a_2.n(this.first, this.second);
            case 15:
                return com.braze.models.outgoing.event.a_2.j(this.first, this.second);
            case 16:
                return com.braze.models.outgoing.event.a_2.l(this.first, this.second);
            case 17:
                return com.braze.models.outgoing.event.a_2.b(this.first, this.second);
            case 18:
                return com.braze.models.outgoing.event.a_2.p(this.first, this.second);
            case 19:
                // Cases 19 and 20 call the user JavaScript interface base class.
                return UserJavascriptInterfaceBase.w(this.first, this.second);
            case 20:
                return UserJavascriptInterfaceBase.q(this.first, this.second);
            case 21:
                // Cases 21 to 23 cover push handling. They go through the companion objects of the
                // messaging service and the receiver, and through notification utilities.
                return BrazeFirebaseMessagingService.Companion.h(this.first, this.second);
            case 22:
                return BrazeNotificationUtils.R(this.first, this.second);
            case 23:
                return BrazePushReceiver.Companion.e(this.first, this.second);
            case 24:
                // Cases 24 and 25 reach two separate storage helper classes.
                return com.braze.storage.p_2.a(this.first, this.second);
            case 25:
                return com.braze.storage.x_2.a(this.first, this.second);
            case 26:
                // Cases 26 to 28 go to the string and web content utilities.
                return StringUtils.b(this.first, this.second);
            case 27:
                return WebContentUtils.e(this.first, this.second);
            case 28:
                return WebContentUtils.c(this.first, this.second);
            // Catches kind 29 and any out-of-range value, so a mistyped kind quietly calls
            // WebContentUtils.a instead of failing.
            default:
                return WebContentUtils.a(this.first, this.second);
        }
    }
}
