/*
 * A no-argument callback. When invoked, it uses classId and the success flag to choose what to
 * send to the stored Function1, makes one or two calls to it, and returns the same Unit constant
 * every time. All dispatch happens in invoke; the fields are fixed at construction.
 */
package app.events3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class LocationActionLambda implements Function0 {

    public final int classId;
    public final Function1 callback;
    public final boolean success;

    /**
     * Both constructors store the same three fields and differ only in argument order, so callers
     * may pass the flag before or after the callback.
     */
    public LocationActionLambda(Function1 function1, boolean z, int i) {
        this.classId = i;
        this.callback = function1;
        this.success = z;
    }

    public LocationActionLambda(boolean z, Function1 function1, int i) {
        this.classId = i;
        this.callback = function1;
        this.success = z;
    }

    @Override // Im.Function0
    public final Object invoke() {
        int i = this.classId;
        Object obj = this.callback;
        boolean z = this.success;
        // Worked example: classId 7 with success false sends RemoveDialogAction, and with true
        // sends TertiaryTapAction. classId 8 with success true sends Boolean false.
        switch (i) {
            // Cases 5 and 6 fire on one side only. Case 5 calls back only when success is true,
            // case 6 only when it is false; otherwise the callback is not called.
            case 5:
                if (z) {
                    ((Function1) obj).invoke(com.alleria.wallet.valsavex.impl.landing.CloseAction.a);
                }
                return Unit.a;
            case 6:
                if (!z) {
                    ((Function1) obj).invoke(com.alleria.wallet.valsavex.impl.landing.BlockerEffect.a);
                }
                return Unit.a;
            case 7:
                if (z) {
                    ((Function1) obj).invoke(com.alleria.wallet.savings.impl.goaldetails.TertiaryTapAction.a);
                } else {
                    ((Function1) obj).invoke(com.alleria.wallet.savings.impl.goaldetails.RemoveDialogAction.a);
                }
                return Unit.a;
            // Cases 3 and 4 forward the flag unchanged as a Boolean, while case 8 and the default
            // forward its negation.
            case 4:
                ((Function1) obj).invoke(Boolean.valueOf(z));
                return Unit.a;
            case 8:
                ((Function1) obj).invoke(Boolean.valueOf(!z));
                return Unit.a;
            case 3:
                ((Function1) obj).invoke(Boolean.valueOf(z));
                return Unit.a;
            // Sends BalanceLoadedEvent only when success is false; on success the callback is not
            // called.
            case 0:
                if (!z) {
                    ((Function1) obj).invoke(BalanceLoadedEvent.a);
                }
                return Unit.a;
            // Cases 1 and 2 each make two calls in fixed order: first a BackAction built with
            // null, then an action chosen by the flag.
            case 2:
                ((Function1) obj).invoke(new com.alleria.account.connectedaccounts.impl.connectedaccounts.BackAction(null));
                ((Function1) obj).invoke(z ? com.alleria.account.connectedaccounts.impl.connectedaccounts.EditProfileSaveAction.a
                        : com.alleria.account.connectedaccounts.impl.connectedaccounts.EditProfileCancelAction.a);
                return Unit.a;
            case 1:
                ((Function1) obj).invoke(new com.alleria.account.connectedaccounts.impl.connectedaccounts.BackAction(null));
                ((Function1) obj).invoke(z ? com.alleria.account.connectedaccounts.impl.connectedaccounts.CloseValnoDexAction.a
                        : com.alleria.account.connectedaccounts.impl.connectedaccounts.OpenValnoDexAction.a);
                return Unit.a;
            // Any other classId, including negative values, ends up here and sends the negated
            // flag, the same as case 8.
            default:
                ((Function1) obj).invoke(Boolean.valueOf(!z));
                return Unit.a;
        }
    }
}
