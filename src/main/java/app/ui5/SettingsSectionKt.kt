/*
 * Turns a raw language string into a LanguageTag and renders the direct-deposit account details
 * sheet. normalizeLanguageTag maps two Chinese script tags, lowercases everything else and checks
 * the result against a language or language-region pattern, falling back to "en-us".
 * SettingsSection wraps supportSection in a bottom sheet whose header and footer are built from
 * the same view state and action handler. supportSection shows a headline, a description, copyable
 * account and routing number rows and a caption, and reports each copy tap as a
 * ContentScreenActionId.
 */
package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.directdeposit.achcopy.AchCopyContentValues
import app.directdeposit.ContentScreenActionId
import app.directdeposit.achcopy.DirectDepositAchCopyViewState
import app.locale.LanguageTag
import app.theme.AppTheme
import app.theme.secondaryText
import app.ui.CopyableValueRow
import java.util.Locale
import java.util.regex.Pattern

/**
 * Traces: "zh-Hant" gives "zh-tw"; "EN-GB" gives "en-gb"; "en_US" fails the pattern and gives
 * "en-us". Lowercase "zh-hans" is not mapped, and its four-letter subtag fails the pattern, so it
 * also gives "en-us".
 */
fun normalizeLanguageTag(language: String): LanguageTag {
    // Chinese script subtags are mapped to their region-based tags
    val lang = when (language) {
        "zh-Hans" -> "zh-cn"
        "zh-Hant" -> "zh-tw"
        else -> language.lowercase(Locale.ROOT)
    }

    // Only [language] or [language]-[region] is accepted; anything else falls back to US English
    val pattern = Pattern.compile("[a-z]{2,3}(-[a-z0-9]{2,3})?")
    // matches() must consume the whole string, so any extra subtag such as "en-us-x" fails.
    val match = pattern.matcher(lang)
    val matchedLang = if (!match.matches()) Locale.US.toLanguageTag().lowercase(Locale.ROOT) else lang

    return LanguageTag(matchedLang, 8, false)
}

@Composable
fun supportSection(state: AchCopyContentValues, actionHandler: (ContentScreenActionId) -> Unit) {
    // The context is needed because the description text is resolved with asString(context)
    // instead of stringResource.
    val context = LocalContext.current
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(Modifier.height(24.dp))
        HeadlineText(stringResource(2131952208))
        Spacer(Modifier.height(16.dp))
        BodyText(state.description.asString(context))
        Spacer(Modifier.height(24.dp))
        val accountNumberTitle = stringResource(2131951690)
        // The account type's name is passed as it is and is not looked up from a string resource.
        val accountType = state.accountType.name
        // Each copy row's callback only forwards its own action id to actionHandler. The account
        // and routing rows send CopyAccountNumber and CopyRoutingNumber.
        CopyableValueRow(
            2131231121,
            state.accountNumberValue,
            accountNumberTitle,
            accountType,
            { actionHandler(ContentScreenActionId.CopyAccountNumber) },
        )
        CopyableValueRow(
            2131231015,
            state.routingNumberValue,
            stringResource(2131953241),
            stringResource(2131952133),
            { actionHandler(ContentScreenActionId.CopyRoutingNumber) },
        )
        // The caption is a format string that takes another string resource as its argument.
        CaptionText(
            stringResource(2131952153, stringResource(2131951791)),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.secondaryText,
        )
        Spacer(Modifier.height(24.dp))
    }
}

/**
 * The header and footer receive the full viewState, while the body gets only viewState.values. All
 * three share one actionHandler.
 */
@Composable
fun SettingsSection(viewState: DirectDepositAchCopyViewState, actionHandler: (ContentScreenActionId) -> Unit) {
    AppBottomSheet(
        header = { AchCopyTopBar(viewState, actionHandler) },
        footer = { AchCopyBottomBar(viewState, actionHandler) },
        content = {
            supportSection(viewState.values, actionHandler)
        },
    )
}
