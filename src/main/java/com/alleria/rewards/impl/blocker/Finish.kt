package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaEffect

/** Leave the rewards blocker. */
@Parcelize
data object Finish : EvvaTiaOutput
