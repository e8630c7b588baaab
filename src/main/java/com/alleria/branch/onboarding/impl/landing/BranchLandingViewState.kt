/*
 * Wraps the landing carousel pages in the shared swipe-page model, passing a fixed false flag and
 * fixed padding of 50, 72, 50 and 24 dp.
 */
package com.alleria.branch.onboarding.impl.landing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.onboarding.swipe.SwipePageContent
import app.onboarding.swipe.SwipePageModel
import kotlinx.collections.immutable.ImmutableList

data class BranchLandingViewState(
    override val swipePageContents: ImmutableList<SwipePageContent>
) : SwipePageModel(
    swipePageContents, false, PaddingValues(50.dp, 72.dp, 50.dp, 24.dp)
)
