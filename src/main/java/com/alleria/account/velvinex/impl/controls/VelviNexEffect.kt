package com.alleria.account.velvinex.impl.controls

import app.dialog.state.ViewStateMarker

/** One-off events of the notification controls screen. */
sealed interface VelviNexEffect : ViewStateMarker

/** The screen closes and reports CloseClicked. */
data object CloseEffect : VelviNexEffect
