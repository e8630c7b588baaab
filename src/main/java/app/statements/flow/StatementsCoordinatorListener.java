/*
 * Turns the coordinator's screen outputs into view model actions. One listener class serves three
 * screens, and kind decides which output type each call expects and how it is wrapped. The wrapped
 * action is then dispatched to the activity's StatementsViewModel.
 */
package app.statements.flow;

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity;
import com.alleria.account.statements.impl.create.CreateStatementViewState;
import com.alleria.account.statements.impl.list.StatementsListViewState;
import com.alleria.account.statements.impl.view.StatementWebViewOutput;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatementsCoordinatorListener implements Function1 {

    /**
     * 0 means statements list output, 1 means web view output, and any other value means
     * create-statement output. The action passed to invoke must match that type, or the cast
     * throws ClassCastException.
     */
    public final int kind;

    public final StatementsCoordinatorActivity activity;


    public StatementsCoordinatorListener(StatementsCoordinatorActivity statementsCoordinatorActivity, int i) {
        this.kind = i;
        this.activity = statementsCoordinatorActivity;
    }

    @Override
    public final Object invoke(Object action) {
        Unit unit = Unit.INSTANCE;
        StatementsCoordinatorActivity statementsCoordinatorActivity = this.activity;
        // kind selects which output type is wrapped and dispatched to the view model
        switch (this.kind) {
            case 0: {
                // For kind 0, a StatementsListViewState arrives and is sent on as
                // HandleStatementsListOutput.
                StatementsListViewState listOutput = (StatementsListViewState) action;
                int stability = StatementsCoordinatorActivity.stability;
                ((StatementsViewModel) statementsCoordinatorActivity.viewModel.getValue()).dispatchAction(new HandleStatementsListOutput(listOutput));
                return unit;
            }
            case 1: {
                StatementWebViewOutput webviewOutput = (StatementWebViewOutput) action;
                int stability = StatementsCoordinatorActivity.stability;
                ((StatementsViewModel) statementsCoordinatorActivity.viewModel.getValue()).dispatchAction(new HandleStatementWebViewOutput(webviewOutput));
                return unit;
            }
            // The default branch catches every kind other than 0 and 1, so an unexpected kind is
            // treated as create-statement output.
            default: {
                CreateStatementViewState createOutput = (CreateStatementViewState) action;
                int stability = StatementsCoordinatorActivity.stability;
                ((StatementsViewModel) statementsCoordinatorActivity.viewModel.getValue()).dispatchAction(new HandleCreateStatementOutput(createOutput));
                return unit;
            }
        }
    }
}
