/*
 * Login action that wraps the update phone flow's output, which may be null.
 */
package app.login.flow

import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput

data class HandleUpdatePhoneCoordinatorOutput(
    val output: UpdatePhoneCoordinatorOutput?,
) : LoginAction
