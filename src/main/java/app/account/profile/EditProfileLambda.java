/*
 * Routes the results of child flows back to an EditProfileFragment. invoke receives an output
 * object and a boxed Integer. The selector decides which result type the first argument is cast to
 * and which static handler on the fragment receives it. The handler's return value is passed back
 * unchanged.
 */
package app.account.profile;

import app.address.CoordinatorOutput;
import app.contributions.AutoContributionsAction;
import app.phone.UpdatePhoneCoordinatorOutput;
import com.alleria.account.core.impl.profile.EditProfileFragment;
import kotlin.jvm.functions.Function2;

public final class EditProfileLambda implements Function2 {
    public final int switching_field;
    public final EditProfileFragment fragment;

    public EditProfileLambda(final EditProfileFragment fragment, final int switching_field) {
        this.switching_field = switching_field;
        this.fragment = fragment;
    }

    public final Object invoke(final Object o, final Object o2) {
        // If the selector does not match the actual output type, the cast throws
        // ClassCastException. A null second argument fails when it is unboxed.
        switch (this.switching_field) {
            case 0: {
                final UpdatePhoneCoordinatorOutput output = (UpdatePhoneCoordinatorOutput) o;
                final int intValue = (Integer) o2;
                return EditProfileFragment.onUpdatePhoneResult(this.fragment, output, intValue);
            }
            case 1: {
                final CoordinatorOutput output = (CoordinatorOutput) o;
                final int intValue = (Integer) o2;
                return EditProfileFragment.onUpdateAddressResult(this.fragment, output, intValue);
            }
            default: {
                final AutoContributionsAction output = (AutoContributionsAction) o;
                final int intValue = (Integer) o2;
                return EditProfileFragment.onUpdateEmailResult(this.fragment, output, intValue);
            }
        }
    }
}
