/*
 * Resume state for LoginViewModel.buildWelcomeInput. invokeSuspend saves the result, ORs
 * Integer.MIN_VALUE into label and re-enters buildWelcomeInput with this continuation.
 */
package app.login.flow;

public final class ProcessYContinuation extends zm.c_2 {

    public final LoginViewModel viewModel;

    public Object result;

    public int label;

    public ProcessYContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.buildWelcomeInput(this);
    }
}
