/*
 * Serves as a function object that fills a ScreenConfig for CreateStatementFragment. It passes
 * both flags on as the screen input, and the screen config ends up disabled exactly when the
 * screen is opened from the coordinator.
 */
package app.statements.flow

import app.navigation.sheet.ScreenConfig
import com.alleria.account.statements.impl.create.CreateStatementFragment
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.navigation.api.configuration.AnimationType

class NavigateToCreateStatement(private val isFromCoordinator: Boolean, private val showCloseButton: Boolean) :
    (ScreenConfig) -> Unit {

    override fun invoke(config: ScreenConfig) {
        config.clazz = CreateStatementFragment::class.java
        config.input = CreateStatementInput(isFromCoordinator, showCloseButton)
        config.coordinator = AnimationType.Present
        config.enabled = !isFromCoordinator
    }
}
