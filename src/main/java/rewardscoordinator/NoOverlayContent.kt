package rewardscoordinator

import androidx.compose.runtime.Composable

/** The rewards coordinator's overlay: it draws nothing (renderViewState only toggles its visibility). */
val NoOverlayContent: @Composable () -> Unit = {}
