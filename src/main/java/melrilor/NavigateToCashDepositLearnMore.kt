package melrilor

import com.alleria.navigation.api.configuration.AnimationType

/**
 * An action that navigates to the Cash Deposit Learn More screen.
 * @param animationType The transition animation, or `null`.
 */
data class NavigateToCashDepositLearnMore(val animationType: AnimationType.Present?) : DepositAction
