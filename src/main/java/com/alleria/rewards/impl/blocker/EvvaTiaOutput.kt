package com.alleria.rewards.impl.blocker

import app.evvatia.EvvaTiaEffect

/** What the rewards blocker sends its coordinator (ContinueFromLocationAccess, ErrorTryAgain, Finish beside this file). */
sealed interface EvvaTiaOutput : EvvaTiaEffect
