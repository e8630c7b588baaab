package com.alleria.account.velvinex.impl.controls

/** The view model's own request to load the notification settings. */
data object LoadSettingsAction
