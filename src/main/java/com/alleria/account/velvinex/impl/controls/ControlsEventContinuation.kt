package com.alleria.account.velvinex.impl.controls

public suspend fun handleVelviNexAction(
    event: VelviNexAction,
    handler: EditProfileSaveAction
): Unit = when (event) {
    is ControlsRetryAction -> handler.retry()
    is SettingChangeAction -> handler.settingChanged(
        event.key,
        event.enabled
    )
    is ControlsCloseAction -> handler.dispatch(CardEntryEvent)
}
