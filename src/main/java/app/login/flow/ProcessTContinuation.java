/*
 * Resume state for LoginViewModel.handlePhoneCodeOutput, with slots for an int, two flags and
 * three objects. invokeSuspend saves the result, sets the sign bit of label and re-enters the
 * method with a null input and itself.
 */
package app.login.flow;

public final class ProcessTContinuation extends zm.c_2 {

    public int savedInt;

    public boolean savedFlag;

    public boolean savedSecondFlag;

    public Object result;

    public int label;

    public final LoginViewModel viewModel;

    public Object savedFirst;

    public Object savedSecond;

    public Object savedThird;

    public ProcessTContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.handlePhoneCodeOutput(this.viewModel, null, this);
    }
}
