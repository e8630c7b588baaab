package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaEffect

/** Try again after an error. */
@Parcelize
data object ErrorTryAgain : EvvaTiaOutput
