/*
 * Implements a plain (Any?) -> Any? function, so one class can replace the list field in any of
 * ten holder types. Each call casts the holder to the type that kind selects, so a holder of
 * another type, or null, makes the cast throw. Most kinds return a copy that keeps the holder's
 * other fields unchanged.
 */
package app.elbebex.ui

import app.common.withTermsType
import app.connectedaccounts.ConnectedAccountsMapper
import app.terms2.TermsType
import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateHolder
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.account.core.impl.workplaces.WorkplacesStateHolder
import com.alleria.galvemex.impl.landing.GalveMexLandingStateHolder
import com.alleria.models.api.location.LocationPreferences
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.citysearch.CitySearchStateHolder
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorStateHolder
import com.alleria.wallet.withdraw.impl.connections.ElbeBexStateHolder

// Puts the captured list into the state holder type selected by kind.
class StateHolderUpdater(
    private val kind: Int,
    private val items: List<*>
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(holder: Any?): Any? {
        // The unchecked cast to List<Nothing> lets one list go into fields of any element type.
        // Nothing checks the elements here, so a wrong element type only fails later, when an
        // element is read as that type.
        val list = items as List<Nothing>
        // Any kind outside 0 to 8, negatives included, falls through to the
        // ClaimAccountCoordinatorStateHolder branch.
        return when (kind) {
            0 -> (holder as ElbeBexStateHolder).copy(connectionViewItems = list)
            1 -> (holder as CitySearchStateHolder).copy(cities = list)
            // Kind 2 and the else branch pass the list through withTermsType with
            // TermsType.ACCOUNT before storing it, while the other kinds store it as given or
            // mapped.
            2 -> (holder as SignUpCoordinatorStateHolder).copy(signUpTerms = list.withTermsType(TermsType.ACCOUNT))
            3 -> {
                // The cast here only checks the type. A new holder is built from the list and
                // false instead of a copy, so none of the old holder's values carry over.
                holder as GalveMexLandingStateHolder
                GalveMexLandingStateHolder(list, false)
            }
            4 -> (holder as WelraVoCoordinatorStateHolder).copy(terms = list)
            // Kind 5 stores the result of ConnectedAccountsMapper.map rather than the list itself.
            5 -> (holder as ConnectedAccountsStateHolder).copy(items = ConnectedAccountsMapper.map(list))
            6 -> (holder as LocationPreferences).copy(locations = list)
            7 -> (holder as AccountMainStateHolder).copy(data = list)
            8 -> (holder as WorkplacesStateHolder).copy(workplaces = list)
            else -> (holder as ClaimAccountCoordinatorStateHolder).copy(terms = list.withTermsType(TermsType.ACCOUNT))
        }
    }
}
