/*
 * Screen outputs; BackClicked is also a workplaces view effect.
 */
package com.alleria.account.core.impl.workplaces

import kotlinx.parcelize.Parcelize

sealed interface WorkplacesOutput : WorkplacesViewEffect {
    @Parcelize
    data object BackClicked : WorkplacesOutput
}
