/*
 * Sends each controls-screen action to the view model: a retry, a setting key with its new value,
 * or a close effect.
 */
package com.alleria.account.velvinex.impl.controls

internal suspend fun handleVelviNexAction(
    event: VelviNexAction,
    handler: VelviNexViewModel
): Unit = when (event) {
    is ControlsRetryAction -> handler.retry()
    is SettingChangeAction -> handler.settingChanged(
        event.key,
        event.enabled
    )
    is ControlsCloseAction -> handler.dispatch(CloseEffect)
}
