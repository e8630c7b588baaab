/*
 * Renders a Compose screen from the fragment's input and turns user actions into outputs.
 * ScreenContent resolves labels with the fragment context and builds AlreadyActiveScreen, adding
 * the input text, primary button and header icon only when the matching input value is non-null.
 * Every output carries input.a, whether it comes from the top bar, the system back key or the
 * primary button.
 */
package com.alleria.generic.impl

import androidx.compose.runtime.Composable
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import dagger.hilt.android.AndroidEntryPoint
import app.ui5.AlreadyActiveScreen

@AndroidEntryPoint
internal class GenericSimpleFragment : Hilt_GenericSimpleFragment<GenericSimpleInput, GenericSimpleOutput>(
    GENERIC_SIMPLE_KEY
) {
    companion object {
        const val GENERIC_SIMPLE_KEY = "generic_simple_key"
    }

@Composable
override fun ScreenContent() {
    val input = input
    val title = input.b.resolveLabel(requireContext())
    val description = input.d.resolveLabel(requireContext())

    // The top bar gets a start action only when h is true and an end action only when i is true;
    // otherwise each receives null.
    AlreadyActiveScreen(
        title = title,
        description = description,
        content = {
            input.e?.let {
                setInputText(it.resolveLabel(requireContext()), input.f)
            }

            input.g?.let {
                setPrimaryButton(
                    text = it.resolveLabel(requireContext()),
                    onClick = {
                        sendPrimaryButtonClicked()
                    },
                )
            }

            input.c?.let { headerIcon = it.toInt() }

            setTopBar(
                startAction = takeIf { input.h }?.let { { sendBackButtonClicked() } },
                endAction = takeIf { input.i }?.let { { sendCloseButtonClicked() } },
            )

            setInsetPadding(input.j)
        },
    )
}

    override fun onSystemBackClick() {
        with(input) {
            when {
                // If both h and i are true, system back sends only the back event; if neither is,
                // system back sends nothing.
                h -> sendBackButtonClicked()
                i -> sendCloseButtonClicked()
            }
        }
    }

    private fun sendCloseButtonClicked() {
        sendOutput(GenericSimpleOutput.CloseButtonClicked(input.a))
    }

    private fun sendBackButtonClicked() {
        sendOutput(GenericSimpleOutput.BackButtonClicked(input.a))
    }

    private fun sendPrimaryButtonClicked() {
        sendOutput(GenericSimpleOutput.PrimaryButtonClicked(input.a))
    }
}
