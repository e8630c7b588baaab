/*
 * Routes the output of each savings screen to the coordinator's view model. The kind fixed at
 * construction decides which output type invoke expects. invoke casts its argument to that type,
 * wraps it in the matching event and passes it to onEvent on the activity's current view model,
 * then returns Unit. One activity can therefore hold several instances, one for each screen
 * callback.
 */
package app.savings.coordinator;

import com.alleria.confettisuccess.api.ConfettiSuccessOutput.ContinueClicked;

import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState2;

import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity;

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustArgs;

import com.alleria.wallet.savings.impl.adjust.SavingsAdjustOutput;

import com.alleria.wallet.savings.impl.edit.SavingsEditViewState;

import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsViewState;

import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput;

import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class SavingsCoordinatorDispatcher implements Function1 {
    /**
     * Selects the branch: 0 landing, 1 edit, 2 goal details, 3 auto contributions, 4 adjust input,
     * 5 confirmation, 6 confetti continue. Any other value, negative ones included, is treated as
     * intro.
     */
    public final int kind;
    public final SavingsCoordinatorActivity activity;

    public SavingsCoordinatorDispatcher(SavingsCoordinatorActivity savingsCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = savingsCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SavingsCoordinatorActivity savingsCoordinatorActivity = this.activity;
        // The argument has to match the type for this kind; a mismatch, for example a
        // SavingsEditViewState given to kind 0, throws ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                SavingsLandingOutput savingsLandingOutput = (SavingsLandingOutput) obj;
                int i = SavingsCoordinatorActivity.initialFlags;
                // The view model is looked up on every call rather than kept, so each event goes
                // to whatever getViewModel returns at that moment.
                SavingsCoordinatorViewModel viewModel = savingsCoordinatorActivity.getViewModel();
                viewModel.onEvent(new HandleSavingsLandingOutput(savingsLandingOutput));
                return unit;
            case 1:
                SavingsEditViewState savingsEditViewState = (SavingsEditViewState) obj;
                int i2 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel2 = savingsCoordinatorActivity.getViewModel();
                viewModel2.onEvent(new HandleSavingsEditOutput(savingsEditViewState));
                return unit;
            case 2:
                GoalDetailsViewState goalDetailsViewState = (GoalDetailsViewState) obj;
                int i3 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel3 = savingsCoordinatorActivity.getViewModel();
                viewModel3.onEvent(new HandleGoalDetailsOutput(goalDetailsViewState));
                return unit;
            case 3:
                AutoContributionsViewState2 autoContributionsViewState2 = (AutoContributionsViewState2) obj;
                int i4 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel4 = savingsCoordinatorActivity.getViewModel();
                viewModel4.onEvent(new HandleAutoContributionsOutput(autoContributionsViewState2));
                return unit;
            case 4:
                SavingsAdjustOutput savingsAdjustOutput = (SavingsAdjustOutput) obj;
                int i5 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel5 = savingsCoordinatorActivity.getViewModel();
                // The adjust screen's output is wrapped as an input event, not an adjust event.
                viewModel5.onEvent(new HandleSavingsInputOutput(savingsAdjustOutput));
                return unit;
            case 5:
                SavingsAdjustArgs savingsAdjustArgs = (SavingsAdjustArgs) obj;
                int i6 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel6 = savingsCoordinatorActivity.getViewModel();
                // Here the payload is the adjust arguments themselves, sent as a confirmation
                // event.
                viewModel6.onEvent(new HandleSavingsConfirmationOutput(savingsAdjustArgs));
                return unit;
            case 6:
                ContinueClicked confettiSuccessOutput$ContinueClicked = (ContinueClicked) obj;
                int i7 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel7 = savingsCoordinatorActivity.getViewModel();
                // Only the continue-clicked output of the success screen is accepted by this
                // branch.
                viewModel7.onEvent(new ConfettiOutputEvent(confettiSuccessOutput$ContinueClicked));
                return unit;
            default:
                // The default branch catches every kind outside 0 to 6, so any unmatched value is
                // handled as intro output.
                SavingsIntroOutput savingsIntroOutput = (SavingsIntroOutput) obj;
                int i8 = SavingsCoordinatorActivity.initialFlags;
                SavingsCoordinatorViewModel viewModel8 = savingsCoordinatorActivity.getViewModel();
                viewModel8.onEvent(new HandleSavingsIntroOutput(savingsIntroOutput));
                return unit;
        }
    }
}
