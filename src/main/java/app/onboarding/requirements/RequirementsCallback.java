/*
 * Function1 that turns a value into an action and hands it to the coordinator view model, obtained
 * through the activity's viewModelLazy. The id fixed at construction decides both the expected
 * input type and the action built.
 */
package app.onboarding.requirements;

import app.onboarding.passcode.PasscodeEffect;

import com.alleria.wallet.onboarding.impl.signup.walletrequirements.WalletRequirementsInput;
import com.alleria.wallet.onboarding.impl.signup.walletrequirements.coordinator.WalletRequirementsCoordinatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RequirementsCallback implements Function1 {
   public final int id;
   public final WalletRequirementsCoordinatorActivity activity;

   public RequirementsCallback(WalletRequirementsCoordinatorActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      WalletRequirementsCoordinatorActivity activity = this.activity;
      // Id 0 expects a WalletRequirementsInput and wraps it in ValnoDexClickedAction; any other id
      // expects a PasscodeEffect and wraps it in AutoContributionsAction. A value of the wrong
      // type throws ClassCastException.
      switch (this.id) {
         case 0: {
            WalletRequirementsInput input = (WalletRequirementsInput) value;
            int stable = WalletRequirementsCoordinatorActivity.stable;
            ((WalletRequirementsCoordinatorViewModel) activity.viewModelLazy.getValue()).handleAction(new ValnoDexClickedAction(input));
            return unit;
         }
         default: {
            PasscodeEffect effect = (PasscodeEffect) value;
            int stable = WalletRequirementsCoordinatorActivity.stable;
            ((WalletRequirementsCoordinatorViewModel) activity.viewModelLazy.getValue()).handleAction(new AutoContributionsAction(effect));
            return unit;
         }
      }
   }
}
