/*
 * Holds a centered block of icon, bold title and message, plus a parser that turns a JSON object
 * string into a SignalPayload. Title and icon description come from string resources. The message
 * can be a plain string or a resource, resolved with the current context.
 */
package app.ui5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.deposit.SignalPayload
import com.alleria.androidextensions.api.util.StringOrResValue as UiText
import com.google.gson.JsonParser

/**
 * Renders a centered icon with an optional content description, a bold title
 * and a message below it.
 */
@Composable
fun SignalContent(
    iconRes: Int,
    iconDescriptionRes: Int?,
    titleRes: Int,
    message: UiText,
    modifier: Modifier = Modifier
) {
    // The context is needed because the message value is resolved at composition time, not through
    // stringResource.
    val context = LocalContext.current
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        // heightIn(max = 60dp) limits only large images; smaller ones keep their own height. A
        // null description marks the image as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(iconRes),
            modifier = Modifier.heightIn(max = 60.dp),
            contentDescription = iconDescriptionRes?.let { stringResource(it) }
        )

        Spacer(modifier = Modifier.height(16.dp))

        BodyText(
            text = stringResource(titleRes),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(4.dp))

        BodyText(
            text = message.asString(context),
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * The input must be a JSON object that holds all five keys: signal, timestamp, signal_name,
 * message and stacktrace. If a key is missing or null, or the text is not an object, an exception
 * is thrown instead of a partial payload being returned. Gson's primitive accessors also accept
 * numbers written as strings, such as "7" for signal.
 */
fun parseSignal(resolvedContent: String): SignalPayload {

    val signalParts = JsonParser.parseString(resolvedContent).asJsonObject

    val signalId = signalParts.get("signal").asInt
    val signalTimestamp = signalParts.get("timestamp").asLong
    val signalName = signalParts.get("signal_name").asString
    val signalMessage = signalParts.get("message").asString
    val signalStacktrace = signalParts.get("stacktrace").asString

    // The fields are passed by position in this order: id, timestamp, name, message, stacktrace.
    val signalPayload = SignalPayload(signalId, signalTimestamp, signalName, signalMessage, signalStacktrace)

    return signalPayload

}
