/*
 * Defers a call that takes one object and one boolean until invoke, choosing the target by kind.
 * Kind 0 calls PasscodeEntryFragment, kind 1 calls BrazeNotificationUtils.q with the object as a
 * String, kind 2 calls StatementWebViewFragment, and any other kind passes the raw object to
 * b_2.b. invoke returns whatever the chosen call returns.
 */
package app.onboarding.passcode;

import com.alleria.account.statements.impl.view.StatementWebViewFragment;
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFragment;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

public final class PasscodeCallback implements Function0 {
    public final int kind;
    /**
     * Cast per kind inside invoke, so its runtime type must fit the kind or invoke throws
     * ClassCastException.
     */
    public final Object arg$0;
    public final boolean arg$1;

    public PasscodeCallback(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.arg$1 = flag;
        this.arg$0 = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The two onFlagCallback calls take their parameters in opposite orders: flag
                // first here, fragment first for kind 2.
                return PasscodeEntryFragment.onFlagCallback(arg$1, (PasscodeEntryFragment) arg$0);
            case 1:
                return BrazeNotificationUtils.q((String) arg$0, arg$1);
            case 2:
                return StatementWebViewFragment.onFlagCallback((StatementWebViewFragment) arg$0, arg$1);
            default:
                return com.braze.storage.b_2.b(arg$0, arg$1);
        }
    }

    /**
     * Shorthand for kind 0 with the flag given first; the result matches
     * PasscodeCallback(fragment, flag, 0).
     */
    public PasscodeCallback(boolean flag, PasscodeEntryFragment passcodeEntryFragment) {
        this.kind = 0;
        this.arg$0 = passcodeEntryFragment;
        this.arg$1 = flag;
    }
}
