/*
 * Resume state for LoginViewModel.handleResendCodeResult, keeping an int and three objects between
 * steps. invokeSuspend stores the result, sets the sign bit of label, and re-enters the method
 * with null and this continuation.
 */
package app.login.flow;

public final class ProcessWContinuation extends zm.c_2 {

    public int savedInt;

    public final LoginViewModel viewModel;

    public Object savedFirst;

    public Object savedSecond;

    public Object savedThird;

    public Object result;

    public int label;

    public ProcessWContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.handleResendCodeResult(this.viewModel, null, this);
    }
}
