/*
 * Hosts the name entry screen and turns its callbacks into NameEntryOutput events sent through
 * sendOutput. Both the on-screen back button and the system back gesture send the same BackClicked
 * event, so callers handle only one back path.
 */
package com.alleria.onboarding.base.api.entry.name

import androidx.compose.runtime.Composable
import com.alleria.navigation.api.state.NoInput
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.NameEntryScreen

@AndroidEntryPoint
internal class NameEntryFragment : Hilt_NameEntryFragment<NoInput, NameEntryOutput>(NAME_ENTRY_KEY) {

    @Composable
    override fun ScreenContent() {
        NameEntryScreen(
            onBackClicked = { sendOutput(NameEntryOutput.BackClicked) },
            onContinueClicked = { firstName, lastName ->
                sendOutput(
                    NameEntryOutput.ContinueClicked(
                        firstName = firstName,
                        lastName = lastName,
                    ),
                )
            },
        )
    }

    override fun onSystemBackClick() {
        sendOutput(NameEntryOutput.BackClicked)
    }

    companion object {
        /**
         * Key passed to the base fragment constructor that identifies this screen.
         */
        const val NAME_ENTRY_KEY = "name_entry_key"
    }
}
