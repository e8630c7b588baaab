package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: goes back one screen. */
object BackAction : ValsaVexEffect
