/*
 * Account coordinator effect with all fields defaulted, so NavigateToStatements() carries a null
 * date and three false flags.
 */
package account.main.coordinator

internal data class NavigateToStatements(
    val date: String? = null,
    val isCreateStatementDeepLink: Boolean = false,
    val isBusinessCardActive: Boolean = false,
    val isStatementsListDeepLink: Boolean = false,
) : AccountCoordinatorEffect
