package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: opens the transfer success screen. */
object NavigateToTransferCompletion : ValsaVexEffect
