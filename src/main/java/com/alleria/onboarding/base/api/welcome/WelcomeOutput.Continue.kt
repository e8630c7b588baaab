package com.alleria.onboarding.base.api.welcome

import kotlinx.parcelize.Parcelize
import welcome.WelcomeOutput

/**
 * Stateless output with no payload; the only result this screen sends.
 */
@Parcelize
internal data object Continue : WelcomeOutput
