package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: resets the slide-to-confirm control of the transfer confirmation screen. */
object ResetConfirmationSliding : ValsaVexEffect
