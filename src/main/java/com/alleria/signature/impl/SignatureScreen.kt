package com.alleria.signature.impl

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import pad.PadState

/**
 * The signature screen: the disclaimer (tapping it opens the terms page once its url is known),
 * the signature pad and the cancel/accept buttons. Each change of the pad's emptiness is reported
 * as HandlePadChange, which enables the accept button.
 */
@Composable
internal fun SignatureScreen(
    state: SignatureViewState,
    handleAction: (SignatureEvent) -> Unit,
) {
    val context = LocalContext.current
    val padState = remember { PadState() }
    LaunchedEffect(padState) {
        observeEffectsSuspend(padState) { empty -> handleAction(HandlePadChange(empty)) }
    }
    val url = state.url
    val disclaimer = buildAnnotatedString {
        if (url != null) {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) { append(state.disclaimer.resolveLabel(context)) }
        } else {
            append(state.disclaimer.resolveLabel(context))
        }
    }
    Box(Modifier.fillMaxSize()) {
        SignatureContent(
            disclaimer = disclaimer,
            eventDispatcher = padState,
            viewState = state,
            eventHandler = handleAction,
            onDisclaimerClick = url?.let { { handleAction(HandleTermsClick(it)) } },
        )
    }
}
