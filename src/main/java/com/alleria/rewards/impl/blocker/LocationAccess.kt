package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs

/** Blocker shown while location access is required. */
@Parcelize
data object LocationAccess : EvvaTia
