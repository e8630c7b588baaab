package com.alleria.onboarding.base.api.upc

import kotlinx.parcelize.Parcelize
import state.UpcActiveVirtualCardOutput

/**
 * Carries no data; emitted as this screen's output when the user continues.
 */
@Parcelize
internal data object ContinueClicked : UpcActiveVirtualCardOutput
