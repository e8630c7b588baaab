/*
 * Suspends for 150 ms, then sets the shared toast-visibility state to true.
 */
package com.alleria.branch.onboarding.impl.landing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun showDelayedToast(toastVisible: MutableState<Boolean>) {
    delay(150)
    toastVisible.value = true
}
