/*
 * Wraps a main-screen output so dispatchOutput routes it to handleMainOutput.
 */
package account.main.coordinator

import com.alleria.account.core.impl.main.AccountMainState

internal data class HandleAccountMainOutput(val output: AccountMainState?) : AccountCoordinatorOutput
