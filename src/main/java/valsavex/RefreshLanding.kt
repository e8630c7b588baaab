package valsavex

import app.valsavex.navigation.ValsaVexEffect

/** EBT flow effect: reloads the landing screen when it is the current one. */
object RefreshLanding : ValsaVexEffect
