package app.account

import javax.inject.Inject

/**
 * The account tab's entry point, handed to the home shell with the other tab navigators; the home
 * tab graph opens the account tab's coordinator for it.
 */
class AccountNavigator @Inject constructor()
