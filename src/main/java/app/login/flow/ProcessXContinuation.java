/*
 * Resume state for LoginViewModel.checkLoginStatus. invokeSuspend stores the resumed value, sets
 * the top bit of label and calls checkLoginStatus on viewModel again with itself.
 */
package app.login.flow;

public final class ProcessXContinuation extends zm.c_2 {

    public LoginViewModel savedViewModel;

    public final LoginViewModel viewModel;

    public Object result;

    public int label;

    public ProcessXContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.checkLoginStatus(this);
    }
}
