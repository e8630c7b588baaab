package com.alleria.account.core.impl.main

import androidx.annotation.StringRes
import com.alleria.models.api.location.Location

/** One block of the account main screen, top to bottom. */
sealed interface AccountMainPresentationElement {

    /** The user's name and email; tapping opens the profile. */
    data class Header(val name: String, val email: String) : AccountMainPresentationElement

    /** A workplace the user can switch to; [isSelected] for the current one. */
    data class Workplace(val location: Location, val isSelected: Boolean) : AccountMainPresentationElement

    /** A row that sends [event] when tapped; [showBadge] marks unread news. */
    data class Row(@StringRes val titleRes: Int, val event: MainViewEvent, val showBadge: Boolean = false) : AccountMainPresentationElement
}
