package com.alleria.wallet.valsavex.impl.landing

import app.dialog.state.ViewStateMarker
import com.alleria.androidextensions.api.util.StringOrResValue

/** One-off effects emitted by the landing screen. */
interface LandingEffect : ViewStateMarker

/** Shows a toast with [text]. */
data class ShowToast(val text: StringOrResValue) : LandingEffect

/** Opens the EBT cash help page in the browser. */
data object OpenUrlEffect : LandingEffect
