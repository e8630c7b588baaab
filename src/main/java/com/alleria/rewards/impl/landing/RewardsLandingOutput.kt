package com.alleria.rewards.impl.landing

import app.map.RewardsOutput

/** The outputs the rewards landing screen sends its coordinator (the classes beside this file). */
sealed interface RewardsLandingOutput : RewardsOutput
