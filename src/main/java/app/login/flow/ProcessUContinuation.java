/*
 * Resume state for LoginViewModel.handlePhoneNumberOutput. invokeSuspend saves the resumed value,
 * sets the sign bit of label, and calls the method again with a null second argument and itself.
 */
package app.login.flow;

public final class ProcessUContinuation extends zm.c_2 {

    public final LoginViewModel viewModel;

    public LoginViewModel savedViewModel;

    public Object result;

    public int label;

    public ProcessUContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.handlePhoneNumberOutput(this.viewModel, null, this);
    }
}
