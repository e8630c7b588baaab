/*
 * Builds the card-entry bottom sheet and holds shared helpers for text-field end icons and
 * relative-time labels. PaymentCardForm sorts the incoming view state into remembered field
 * holders and derives validity-tagged form entries from them. It passes both the holders and the
 * entries into an AppBottomSheet. The icon helpers tint and configure a CheckableImageButton
 * against its TextInputLayout's drawable state. formatRelativeTime picks the coarsest fitting unit
 * for the gap between an instant and now.
 */
package app.ui5

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.icu.text.DisplayContext
import android.icu.text.RelativeDateTimeFormatter
import android.icu.util.ULocale
import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import app.account.selmezo.BaseState
import app.account.selmezo.CardNumberInvalid
import app.account.selmezo.CardNumberValid
import app.account.selmezo.ExpDateInvalid
import app.account.selmezo.ExpDateState
import app.account.selmezo.ExpDateValid
import app.cardentry.CardEntryFormContent
import app.cardentry.CardEntryViewState
import app.compose.screens.ScreenContentLambda
import com.alleria.wallet.card.impl.welravo.PaymentCardFormEntry
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Arrays

const val DEFAULT_VALUE = 0

@Composable
fun PaymentCardForm(
    viewState: CardEntryViewState,
    actionHandler: (CardEntryAction) -> Unit,
) {
    // Taken from the current composition and passed to both the form content and the bottom bar,
    // so they share one focus manager.
    val focusRequester = LocalFocusManager.current
    // remember has no keys here, so the viewState is classified only on first composition. Later
    // viewState changes do not reset the holder. A card number counts as valid only at exactly 16
    // characters.
    val cardNumberState =
        remember {
            mutableStateOf<BaseState>(
                if (viewState.cardNumber.isBlank() || viewState.cardNumber.length != 16) {
                    CardNumberInvalid
                } else
                    CardNumberValid(viewState.cardNumber),
            )
        }

    // Same one-time classification as the card number, with the expiration date valid only at
    // exactly 4 characters.
    val expirationDateState =
        remember {
            mutableStateOf<ExpDateState>(
                if (viewState.expirationDate.isBlank() || viewState.expirationDate.length != 4) {
                    ExpDateInvalid
                } else
                    ExpDateValid(viewState.expirationDate),
            )
        }

    // The remaining fields hold raw strings and are checked only when formEntries is built below.
    val securityCodeState =
        remember {
            mutableStateOf(
                viewState.securityCode,
            )
        }

    val addressState =
        remember {
            mutableStateOf(
                viewState.address,
            )
        }
    val cityState = remember { mutableStateOf(viewState.city) }
    val stateState = remember { mutableStateOf(viewState.state) }
    val zipCodeState = remember { mutableStateOf(viewState.zipCode) }

    // Derive the form entries from the current field states
    val formEntries =
        remember(
            cardNumberState.value,
            expirationDateState.value,
            securityCodeState.value,
            addressState.value,
            cityState.value,
            stateState.value,
            zipCodeState.value,
        ) {
            mutableStateOf(
                listOf(
                    PaymentCardFormEntry(
                        "card_number",
                        cardNumberState.value is CardNumberValid,
                        (cardNumberState.value as? CardNumberValid)?.cardNumber ?: "",
                    ),
                    PaymentCardFormEntry(
                        "exp_date",
                        expirationDateState.value is ExpDateValid,
                        (expirationDateState.value as? ExpDateValid)?.expDate ?: "",
                    ),
                    PaymentCardFormEntry(
                        "security_code",
                        securityCodeState.value.isNotBlank() && securityCodeState.value.length >= 3,
                        securityCodeState.value,
                    ),
                    PaymentCardFormEntry(
                        "address",
                        addressState.value.isNotBlank(),
                        addressState.value,
                    ),
                    PaymentCardFormEntry(
                        "city",
                        cityState.value.isNotBlank(),
                        cityState.value,
                    ),
                    PaymentCardFormEntry(
                        "state",
                        stateState.value.isNotBlank(),
                        stateState.value,
                    ),
                    PaymentCardFormEntry(
                        "zip",
                        zipCodeState.value.isNotBlank() && zipCodeState.value.length == 5,
                        zipCodeState.value,
                    ),
                ),
            )
        }

    // The same mutable holders go to CardEntryFormContent, while the bottom bar gets the derived
    // entries. The entries change whenever a holder is written.
    AppBottomSheet(
        content = {
            CardEntryFormContent(
                viewState, actionHandler,
                addressState = addressState,
                cityState = cityState,
                focusRequester = focusRequester,
                cardNumberState,
                securityCodeState,
                expirationDateState = expirationDateState,
                zipCodeState,
                stateState,
            )
        },
        sheetContent = {
            CardEntryFormContentContainer(viewState, actionHandler)
        },
        bottomBar = {
            ScreenContentLambda(formEntries, viewState, focusRequester, actionHandler, 1)
        },
    )
}

/**
 * Tints an end-icon button's drawable and swaps the drawable back into the button only if mutate
 * returned a different object.
 */
fun applyIconTint(
    layout: TextInputLayout,
    button: CheckableImageButton,
    list: ColorStateList?,
    mode: PorterDuff.Mode?,
) {
    var drawable: Drawable? = button.drawable
    if (drawable != null) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // sharing the same resource.
        drawable = drawable.mutate()
        if (list != null && list.isStateful) {
            // Resolve the tint against the merged layout and button drawable states
            val drawableState = layout.drawableState
            val buttonDrawableState = button.drawableState
            val length = drawableState.size
            // The layout's states come first, followed by the button's. For example, layout
            // [focused] and button [pressed] become [focused, pressed]. The list's default color
            // is used if nothing matches.
            val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonDrawableState.size)
            System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.size)
            // A fixed single-color tint is set, so it reflects only the states merged at this
            // moment. refreshIconDrawableState repeats the same resolution.
            drawable.setTintList(ColorStateList.valueOf(list.getColorForState(mergedState, list.defaultColor)))
        } else {
            // A non-stateful or null list is applied as-is.
            drawable.setTintList(list)
        }
        if (mode != null) {
            drawable.setTintMode(mode)
        }
    }
    if (button.drawable !== drawable) {
        button.setImageDrawable(drawable)
    }
}

// Maps a scale type attribute value to an ImageView.ScaleType, CENTER for unknown values
fun convertScaleType(type: Int): ImageView.ScaleType =
    when (type) {
        0 -> ImageView.ScaleType.FIT_XY
        1 -> ImageView.ScaleType.FIT_START
        2 -> ImageView.ScaleType.FIT_CENTER
        3 -> ImageView.ScaleType.FIT_END
        5 -> ImageView.ScaleType.CENTER_CROP
        6 -> ImageView.ScaleType.CENTER_INSIDE
        else -> ImageView.ScaleType.CENTER
    }

/**
 * Re-resolves a stateful tint from the merged layout and button states and sets the mutated
 * drawable back. It does nothing when the drawable or list is null or the list is not stateful.
 */
fun refreshIconDrawableState(layout: TextInputLayout, button: CheckableImageButton, list: ColorStateList?) {
    val drawable = button.drawable
    if (button.drawable != null && list != null && list.isStateful) {
        val drawableState = layout.drawableState
        val buttonDrawableState = button.drawableState
        val length = drawableState.size
        val mergedState = Arrays.copyOf(drawableState, drawableState.size + buttonDrawableState.size)
        System.arraycopy(buttonDrawableState, 0, mergedState, length, buttonDrawableState.size)
        val colorForState = list.getColorForState(mergedState, list.defaultColor)
        val mutated = drawable.mutate()
        mutated.setTintList(ColorStateList.valueOf(colorForState))
        button.setImageDrawable(mutated)
    }
}

/**
 * Click handling is read from listeners already on the button. The long-click listener is only
 * tested for presence. The icon is focusable and announced to accessibility if either kind of
 * click is enabled.
 */
fun setIconClickable(button: CheckableImageButton, listener: View.OnLongClickListener?) {
    val clickable = button.hasOnClickListeners()
    val longClickable = listener != null
    val focusable = clickable || longClickable
    button.isFocusable = focusable
    button.isClickable = clickable
    button.setPressable(clickable)
    button.isLongClickable = longClickable
    button.importantForAccessibility =
        if (focusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
}

/**
 * Builds a past-tense label through a cascade of thresholds. Each step returns as soon as its unit
 * fits. Negative counts tell ICU the time lies in the past.
 */
fun formatRelativeTime(instant: Instant, context: Context): String {
    val now = Instant.now()
    // Uses the first locale in the configuration's list. Passing null as the number format lets
    // ICU use the locale's default.
    val locale = ULocale.forLocale(context.resources.configuration.locales.get(0))
    val capitalization = DisplayContext.CAPITALIZATION_NONE
    val longFormatter =
        RelativeDateTimeFormatter.getInstance(locale, null, RelativeDateTimeFormatter.Style.LONG, capitalization)
    val shortFormatter =
        RelativeDateTimeFormatter.getInstance(locale, null, RelativeDateTimeFormatter.Style.SHORT, capitalization)
    val duration = Duration.between(instant, now)
    // Negative or sub-minute durations use the plain NOW unit
    if (duration.isNegative || duration.toSeconds() < 60L) {
        return longFormatter.format(
            RelativeDateTimeFormatter.Direction.PLAIN,
            RelativeDateTimeFormatter.AbsoluteUnit.NOW,
        )
    }
    val minutes = duration.toMinutes()
    if (minutes < 60L) {
        // Only minutes use the SHORT style. For example, 90 seconds gives minutes = 1 and formats
        // as one minute ago.
        return shortFormatter.format(-minutes.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.MINUTE)
    }
    val hours = duration.toHours()
    if (hours < 24L) {
        return longFormatter.format(-hours.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.HOUR)
    }
    // Days, months and years are counted on calendar date-times in the system zone, not from the
    // raw duration.
    val zone = ZoneId.systemDefault()
    val then = instant.atZone(zone)
    val current = now.atZone(zone)
    val days = ChronoUnit.DAYS.between(then, current)
    // Integer division: days 7–20 give weeks 1–2, and days 21–34 give weeks 3–4.
    val weeks = days / 7
    val months = ChronoUnit.MONTHS.between(then, current)
    val years = ChronoUnit.YEARS.between(then, current)
    // One calendar day back is shown as the named "last day" form rather than a count.
    if (days == 1L) {
        return longFormatter.format(
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.AbsoluteUnit.DAY,
        )
    }
    if (days < 7L) {
        return longFormatter.format(-days.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.DAY)
    }
    if (weeks < 3L) {
        return longFormatter.format(-weeks.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.WEEK)
    }
    // Example: 25 days back gives weeks = 3. If both instants fall in the same month and year, it
    // shows 3 weeks; otherwise it shows last month.
    if (weeks in 3L until 5L) {
        // Stay in weeks while still in the same calendar month
        if (then.month == current.month && then.year == current.year) {
            return longFormatter.format(-weeks.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.WEEK)
        }
        return longFormatter.format(
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.AbsoluteUnit.MONTH,
        )
    }
    // Reached once weeks is 5 or more, meaning at least 35 days.
    if (months == 1L) {
        return longFormatter.format(
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.AbsoluteUnit.MONTH,
        )
    }
    if (months < 12L) {
        return longFormatter.format(-months.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.MONTH)
    }
    if (years == 1L) {
        return longFormatter.format(
            RelativeDateTimeFormatter.Direction.LAST,
            RelativeDateTimeFormatter.AbsoluteUnit.YEAR,
        )
    }
    // Example: instant 3 years and 2 months back gives years = 3.
    return longFormatter.format(-years.toDouble(), RelativeDateTimeFormatter.RelativeDateTimeUnit.YEAR)
}
