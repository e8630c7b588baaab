package com.alleria.rewards.impl.blocker

import kotlinx.parcelize.Parcelize
import app.evvatia.EvvaTiaArgs

/** Blocker shown while account setup is required. */
@Parcelize
data object AccountSetup : EvvaTia
