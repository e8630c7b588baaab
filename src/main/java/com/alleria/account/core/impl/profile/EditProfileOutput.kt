package com.alleria.account.core.impl.profile

import app.account.profile.AccountScreenState
import kotlinx.parcelize.Parcelize

/**
 * Results the screen sends to its host, such as the back click.
 */
sealed interface EditProfileOutput : AccountScreenState {
    @Parcelize
    data object BackClicked : EditProfileOutput
}
