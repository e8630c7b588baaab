/*
 * Sends exactly one action through sendOutput for each ControlOutput or notification-permission
 * output, switching on the type of the wrapped inner output.
 */
package app.velvinex.viewmodel

import app.logging.Logger
import com.alleria.account.velvinex.impl.controls.VelviNexOutput
import com.alleria.account.velvinex.impl.permission.NotificationPermissionOutput

/**
 * Routes an output of the controls or permission screen to the matching coordinator output;
 * anything unexpected is logged and treated as a close.
 */
@Suppress("CyclomaticComplexMethod")
suspend fun handleControlsOutputCoroutine(
    output: HandleOut,
    viewModel: VelviNexViewModel,
) {
    when (output) {
        is HandleVelviNexOutput -> {
            // A null velviNexOutput matches no type check, so it takes the else branch.
            when (output.velviNexOutput) {
                is VelviNexOutput.CloseClicked -> viewModel.sendOutput(CloseConfirmationAction)
                else -> {
                    Logger.ErrorLogger.d(IllegalStateException("Unexpected output"))
                    // Because the close confirmation is sent after logging, an unexpected output
                    // ends with the same action as CloseClicked.
                    viewModel.sendOutput(CloseConfirmationAction)
                }
            }
        }
        is ValnoDexClickedAction -> {
            // Only a granted permission leads to CardLockStateAction. A close, or any other
            // output, leads to CloseConfirmationAction.
            when (output.notificationPermissionOutput) {
                is NotificationPermissionOutput.CloseClicked -> viewModel.sendOutput(CloseConfirmationAction)
                is NotificationPermissionOutput.NotificationPermissionGranted -> viewModel.sendOutput(
                    CardLockStateAction
                )

                else -> {
                    Logger.ErrorLogger.d(
                        IllegalStateException("Unexpected output")
                    )
                    viewModel.sendOutput(CloseConfirmationAction)
                }
            }
        }
    }
}
