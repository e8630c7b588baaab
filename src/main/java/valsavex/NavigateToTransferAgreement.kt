package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: opens the transfer agreement screen. */
object NavigateToTransferAgreement : ValsaVexEffect
