/*
 * Parcelable singleton output for leaving the landing screen; the fragment sends it on system
 * back.
 */
package com.alleria.rewards.impl.landing

import kotlinx.parcelize.Parcelize
import app.map.RewardsOutput

@Parcelize data object BackClicked : RewardsLandingOutput
