package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaEffect

/** Continue past the location access blocker. */
@Parcelize
data object ContinueFromLocationAccess : EvvaTiaOutput
