/*
 * Resume state for LoginViewModel.fetchAccountAndSettings, with fields for settings, a card
 * account, an int, a view model and an object kept between steps. invokeSuspend records the
 * result, sets the sign bit of label and calls that method again with itself.
 */
package app.login.flow;

import com.alleria.models.api.ewa.OrganizationSettings;
import com.alleria.models.api.wallet.CardAccount;

public final class ProcessRContinuation extends zm.c_2 {

    public OrganizationSettings savedSettings;

    public CardAccount savedCardAccount;

    public int savedInt;

    public Object result;

    public int label;

    public final LoginViewModel viewModel;

    public LoginViewModel savedViewModel;

    public Object savedObject;

    public ProcessRContinuation(LoginViewModel loginViewModel, zm.c_2 continuation2) {
        super(continuation2);
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return LoginViewModel.fetchAccountAndSettings(this.viewModel, this);
    }
}
