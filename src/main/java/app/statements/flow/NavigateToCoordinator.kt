/*
 * Serves as a function object that fills a NavigationConfig so that it opens
 * StatementsCoordinatorActivity with Present animation. The four constructor flags are passed
 * positionally into StatementsCoordinatorInput in the same order, so reordering either list swaps
 * their meaning.
 */
package app.statements.flow

import app.navigation.sheet.NavigationConfig
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType

class NavigateToCoordinator(
    private val accountId: String,
    private val isCreatable: Boolean,
    private val isFromNotification: Boolean,
    private val isFromCreateFlow: Boolean
) : (NavigationConfig) -> Unit {

    override fun invoke(config: NavigationConfig) {
        config.clazz = StatementsCoordinatorActivity::class.java
        config.input = StatementsCoordinatorInput(
            accountId,
            isCreatable,
            isFromNotification,
            isFromCreateFlow
        )
        config.animationType = AnimationType.Present
    }
}
