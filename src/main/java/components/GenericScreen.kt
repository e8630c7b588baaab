package components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.confetti.AccountStatusType
import app.ui.appbar.AppBarWithTitle
import app.ui5.AppButton

/**
 * What a [GenericScreen] shows besides its title and message, set by its builder block: a header
 * (composable, or a line of text), the insets it keeps clear of, an icon, a primary button and an
 * optional secondary button.
 */
class GenericScreenScope {
    internal var headerContent: (@Composable () -> Unit)? = null
    internal var headerText: String? = null
    internal var headerCentered: Boolean = true
    internal var insetType: AccountStatusType = AccountStatusType.SystemBars

    /** The icon drawn above the title; none when null. */
    @DrawableRes
    var iconRes: Int? = null

    /** Same as [iconRes]. */
    var imageRes: Int?
        get() = iconRes
        set(value) {
            iconRes = value
        }

    internal var primaryText: String? = null
    internal var primaryEnabled: Boolean = true
    internal var onPrimaryClick: (() -> Unit)? = null
    internal var secondaryText: String? = null
    internal var onSecondaryClick: (() -> Unit)? = null

    /** The screen's header, drawn at the top (e.g. a [ScreenHeader]). */
    fun setHeaderInfo(content: @Composable () -> Unit) {
        headerContent = content
    }

    /** A line of header text under the icon, centred when [centered]. */
    fun header(text: String, centered: Boolean) {
        headerText = text
        headerCentered = centered
    }

    /** Which system insets the screen pads itself against. */
    fun setInsetPadding(insetType: AccountStatusType) {
        this.insetType = insetType
    }

    /**
     * The primary button ([enable] false shows it disabled) and, when [secondaryButtonText] is given,
     * a secondary button under it that takes no action.
     */
    fun setPrimaryButton(text: String, secondaryButtonText: String? = null, enable: Boolean = true, onClick: () -> Unit) {
        primaryText = text
        primaryEnabled = enable
        onPrimaryClick = onClick
        secondaryText = secondaryButtonText
    }

    fun primaryButton(text: String, onClick: () -> Unit) {
        primaryText = text
        onPrimaryClick = onClick
    }

    fun secondaryButton(text: String, onClick: () -> Unit) {
        secondaryText = text
        onSecondaryClick = onClick
    }
}

/**
 * A full screen: the header, the icon, [title] and [message] centred, then the buttons at the
 * bottom; [content] fills in the parts (see [GenericScreenScope]).
 */
@Composable
fun GenericScreen(title: String, message: String, content: GenericScreenScope.() -> Unit) {
    val scope = GenericScreenScope().apply(content)
    val insets = if (scope.insetType == AccountStatusType.StatusBar) Modifier.statusBarsPadding() else Modifier.systemBarsPadding()
    Column(
        modifier = Modifier.fillMaxSize().then(insets),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        scope.headerContent?.invoke()
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            scope.iconRes?.let {
                Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(120.dp))
                Spacer(Modifier.height(24.dp))
            }
            scope.headerText?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = if (scope.headerCentered) TextAlign.Center else TextAlign.Start,
                )
                Spacer(Modifier.height(12.dp))
            }
            Text(text = title, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
            Spacer(Modifier.height(12.dp))
            Text(text = message, modifier = Modifier.fillMaxWidth(), style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
        }
        scope.primaryText?.let { text ->
            AppButton(
                text = text,
                onClick = { scope.onPrimaryClick?.invoke() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                enabled = scope.primaryEnabled,
            )
        }
        scope.secondaryText?.let { text ->
            AppButton(
                text = text,
                onClick = { scope.onSecondaryClick?.invoke() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                isPrimary = false,
            )
        }
        Spacer(Modifier.height(8.dp))
    }
}

/** A screen's header bar showing the string [titleRes]. */
@Composable
fun ScreenHeader(titleRes: Int) {
    AppBarWithTitle(title = stringResource(titleRes))
}
