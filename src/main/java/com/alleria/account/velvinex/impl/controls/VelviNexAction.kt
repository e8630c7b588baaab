package com.alleria.account.velvinex.impl.controls

/** What the notification controls screen sends to its view model. */
sealed interface VelviNexAction

/** Load the settings again after a failed load. */
data object ControlsRetryAction : VelviNexAction

/** Close the screen. */
data object ControlsCloseAction : VelviNexAction
