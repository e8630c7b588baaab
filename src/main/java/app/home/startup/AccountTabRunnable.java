/*
 * Runnable bound to a HomeActivity that asks it to update the icon of the Account bottom
 * navigation tab.
 */
package app.home.startup;

import com.alleria.home.impl.HomeActivity;
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab;

public final class AccountTabRunnable implements Runnable {
    public final int id;
    public final HomeActivity viewModel;

    public AccountTabRunnable(HomeActivity accountActionHandler, int i) {
        this.id = i;
        this.viewModel = accountActionHandler;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so id 0 and any other id pass
        // BottomNavigationTab.Account.INSTANCE to updateTabIcon.
        switch (this.id) {
            case 0:
                {
                    BottomNavigationTab.Account account = BottomNavigationTab.Account.INSTANCE;
                    this.viewModel.updateTabIcon(account);
                    return;
                }
            default:
                {
                    BottomNavigationTab.Account account = BottomNavigationTab.Account.INSTANCE;
                    this.viewModel.updateTabIcon(account);
                    return;
                }
        }
    }
}
