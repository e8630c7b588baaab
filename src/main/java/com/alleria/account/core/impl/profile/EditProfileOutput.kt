package com.alleria.account.core.impl.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Results this screen can return. BackClicked is currently the only one.
 */
sealed interface EditProfileOutput : Parcelable {
    @Parcelize
    data object BackClicked : EditProfileOutput
}
