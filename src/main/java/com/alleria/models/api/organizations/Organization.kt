/*
 * Parcelable description of an organization: identity, logo and sign-in URLs, onboarding deep
 * link, default location, and flags for auto-join and roster matching before KYC.
 */
package com.alleria.models.api.organizations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.rewards.model.RewardItem

@Parcelize
data class Organization(
    val id: String,
    val name: String,
    val autoJoinDefaultLocation: Boolean,
    val logoUrl: String?,
    val ssoUrl: String?,
    val onboardingRedirectDeeplink: String?,
    val defaultLocationId: String?,
    val requireRosterMatchBeforeKyc: Boolean,
) : Parcelable, RewardItem
