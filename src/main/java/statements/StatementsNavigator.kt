package statements

import android.app.Activity
import app.ui5.launchScreen
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorInput
import com.alleria.navigation.api.configuration.AnimationType

/** Opens the statements flow, presented, with the deep-link data it was asked for. */
open class StatementsNavigator {

    fun navigateToStatements(
        activity: Activity,
        date: String?,
        isCreateStatementDeepLink: Boolean,
        isBusinessCardActive: Boolean,
        isStatementsListDeepLink: Boolean,
    ) {
        launchScreen(activity) {
            clazz = StatementsCoordinatorActivity::class.java
            input = StatementsCoordinatorInput(date, isCreateStatementDeepLink, isBusinessCardActive, isStatementsListDeepLink)
            animationType = AnimationType.Present
        }
    }
}
