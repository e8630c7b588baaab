package com.alleria.account.core.impl.main

import app.dialog.state.ParcelableState
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

/**
 * What the account main screen sends to its coordinator (under "account_main_key"): the row or
 * control the user picked.
 */
sealed interface AccountMainOutput : AccountMainState {

    @Parcelize
    data object BackClicked : AccountMainOutput

    @Parcelize
    data object HideFullScreenLoader : AccountMainOutput

    @Parcelize
    data object NavigateToValteTec : AccountMainOutput

    /** Open profile editing; [input] is the screen's input when the main screen already has one. */
    @Parcelize
    data class EditProfileClicked(val input: ParcelableState?) : AccountMainOutput

    @Parcelize
    data class WorkplacesClicked(val locations: List<Location>) : AccountMainOutput

    @Parcelize
    data class StatementsClicked(
        val date: String? = null,
        val isCreateStatementDeepLink: Boolean = false,
        val isBusinessCardActive: Boolean = false,
        val isStatementsListDeepLink: Boolean = false,
    ) : AccountMainOutput

    @Parcelize
    data object PasscodeSettingsClicked : AccountMainOutput

    @Parcelize
    data object AppearanceClicked : AccountMainOutput

    @Parcelize
    data object LegalClicked : AccountMainOutput

    @Parcelize
    data object DisputesClicked : AccountMainOutput

    @Parcelize
    data object SupportClicked : AccountMainOutput

    @Parcelize
    data object VelviNexClicked : AccountMainOutput
}

/** The effect that sends this output to the coordinator. */
internal fun AccountMainOutput.toOutput(): SendOutput = SendOutput(this)
