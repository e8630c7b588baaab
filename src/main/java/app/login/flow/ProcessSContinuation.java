/*
 * Resume state for LoginViewModel.routeInitialState. invokeSuspend stores the resumed value, sets
 * the top bit of label, and re-enters routeInitialState with the captured viewModel and this
 * continuation.
 */
package app.login.flow;

public final class ProcessSContinuation extends zm.c_2 {

    public final LoginViewModel viewModel;

    public LoginViewModel savedViewModel;

    public Object result;

    public int label;

    public ProcessSContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.routeInitialState(this.viewModel, this);
    }
}
