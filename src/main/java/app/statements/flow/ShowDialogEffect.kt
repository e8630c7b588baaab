/*
 * Opens the statement web view for a NavigateToStatementWebView effect. When the effect carries
 * generated html, the activity must first confirm that statements are available, or nothing opens.
 * Entries without html skip that check, and the web view input marks an entry as generated only
 * when html is present.
 */
package app.statements.flow

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity
import com.alleria.account.statements.impl.view.StatementWebViewFragment
import com.alleria.account.statements.impl.view.StatementWebViewInput

class ShowDialogEffect(
    private val effect: NavigateToStatementWebView,
    private val activity: StatementsCoordinatorActivity
) {
    suspend fun invoke() {
        effect.generatedHtml?.let {
            if (!activity.checkStatementsAvailable(it)) return
        }
        activity.navigateToFragment {
            clazz = StatementWebViewFragment::class.java
            input = StatementWebViewInput(
                statement = effect.statementItem,
                isGenerated = effect.generatedHtml != null,
                isFromDeepLink = effect.isFromDeepLink,
                isBusiness = effect.isBusiness,
            )
        }
    }
}
