package com.alleria.rewards.impl.blocker

import app.evvatia.EvvaTiaArgs

/** The rewards blocker to show (AccountSetup, Error, LocationAccess beside this file). */
sealed interface EvvaTia : EvvaTiaArgs
