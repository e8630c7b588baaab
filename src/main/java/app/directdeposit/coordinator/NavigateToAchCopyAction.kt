/*
 * Navigation action that carries an Ach value, a BankPartner and two flags, isLocationlessFlow and
 * showBack, all four required.
 */
package app.directdeposit.coordinator

import com.alleria.models.api.wallet.Ach
import com.alleria.models.api.wallet.BankPartner

data class NavigateToAchCopyAction(
    val cardAccountAch: Ach,
    val bankPartner: BankPartner,
    val isLocationlessFlow: Boolean,
    val showBack: Boolean,
) : NavigationAction {
    /**
     * Prints under the name NavigateToAchCopy.
     */
    override fun toString(): String =
        "NavigateToAchCopy(cardAccountAch=$cardAccountAch, bankPartner=$bankPartner, " +
            "isLocationlessFlow=$isLocationlessFlow, showBack=$showBack)"
}
