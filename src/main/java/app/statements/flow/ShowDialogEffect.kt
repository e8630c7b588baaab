package app.statements.flow

import com.alleria.account.statements.impl.coordinator.StatementsCoordinatorActivity

class ShowDialogEffect(
    private val effect: NavigateToStatementWebView,
    private val activity: StatementsCoordinatorActivity
) {
    suspend fun invoke() {
        // When HTML was generated, stops unless the activity reports statements available for it.
        // With no HTML, always navigates.
        effect.generatedHtml?.let {
            if (!activity.checkStatementsAvailable(it)) return
        }
        activity.navigateToFragment {
            clazz = StatementsDetailsFragment::class.java
            input = StatementsDetailsInput(
                statementDate = effect.item.date,
                isBusiness = effect.isBusiness,
                generatedHtml = effect.generatedHtml,
                showCloseButton = effect.fromDeepLink
            )
        }
    }
}
