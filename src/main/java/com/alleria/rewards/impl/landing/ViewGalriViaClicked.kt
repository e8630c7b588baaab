/*
 * Parcelable singleton output sent when the GalriVia entry is tapped.
 */
package com.alleria.rewards.impl.landing

import kotlinx.parcelize.Parcelize
import app.map.RewardsOutput

@Parcelize data object ViewGalriViaClicked : RewardsLandingOutput
