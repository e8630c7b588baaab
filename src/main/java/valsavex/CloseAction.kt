package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: closes the EBT flow. */
object CloseAction : ValsaVexEffect
