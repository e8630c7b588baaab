/*
 * Packs three callbacks into one Function1. The constructor used fixes kind and the types that
 * invoke casts subject, payload, extra and flag back to. A field read under the wrong kind fails
 * with ClassCastException only when invoke runs. The view-state path returns a new
 * SavingsLandingViewState. The Braze path returns the result of UserJavascriptInterfaceBase.f. The
 * text path writes its accepted value into a MutableState and returns Unit.
 */
package com.alleria.wallet.savings.impl.landing

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import app.text3.CurrencyFormat
import ui.parseCents

// Shared handler; kind 0 updates the view state, 1 forwards a Braze user call, 2 filters amount input.
internal class ValueChangeHandler : Function1<Any?, Any?> {
    /**
     * Set to 0, 1 or 2 by exactly one constructor; invoke treats any value other than 0 or 1 as
     * the text filter.
     */
    private val kind: Int
    private val subject: Any?
    private val payload: Any?
    private val extra: Any?
    private val flag: Boolean

    constructor(
        javascriptInterface: UserJavascriptInterfaceBase,
        key: String,
        value: String,
        flag: Boolean,
    ) {
        kind = 1
        subject = javascriptInterface
        payload = key
        extra = value
        this.flag = flag
    }

    constructor(
        balance: Float?,
        flag: Boolean,
        goal: SavingsGoal,
        balanceText: String,
    ) {
        kind = 0
        subject = balance
        this.flag = flag
        extra = goal
        payload = balanceText
    }

    constructor(
        allowDecimal: Boolean,
        maxCents: Int?,
        hasDecimal: MutableState<Boolean>,
        textState: MutableState<TextFieldValue>,
    ) {
        // subject holds the cap in cents, where null means no cap; extra is the decimal-flag
        // state, and payload is the text state that receives the result.
        kind = 2
        flag = allowDecimal
        subject = maxCents
        extra = hasDecimal
        payload = textState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        input: Any?,
    ): Any? {
        return when (kind) {
            0 -> {
                // previousBalanceInCents is carried over from the current state's balance; every
                // other listed field comes from this handler.
                val state = input as SavingsLandingViewState
                val goal = extra as SavingsGoal
                val availableBalance = goal.availableBalanceInCents
                // cashOutEnabled is true only for a positive balance, so 0 cents disables cash
                // out.
                state.copy(
                    goalProgressPercent = subject as Float?,
                    isGoalMet = flag,
                    cashOutEnabled = availableBalance > 0,
                    availableBalanceInCents = availableBalance,
                    previousBalanceInCents = state.availableBalanceInCents,
                    goalDate = payload as String,
                    goalAmountInCents = goal.goalAmountInCents,
                    autoContribution = goal.autoContribution,
                )
            }

            // The stored key, value and flag are passed along with the BrazeUser received as
            // input.
            1 -> UserJavascriptInterfaceBase.f(
                subject as UserJavascriptInterfaceBase,
                payload as String,
                extra as String,
                flag,
                input as BrazeUser,
            )

            else -> {
                var textInput = input as TextFieldValue
                val allowDecimal = flag
                val text = textInput.annotatedString.text
                // Without decimals only digits pass; with decimals at most one '.' is allowed and
                // the rest must be digits, so "12.5" passes and "1.2.3" is rejected.
                val digitsOnly = if (!allowDecimal) {
                    TextUtils.isDigitsOnly(text)
                } else {
                    when (text.count { it == '.' }) {
                        0 -> TextUtils.isDigitsOnly(text)
                        1 -> TextUtils.isDigitsOnly(text.replace(".", "", false))
                        else -> false
                    }
                }
                // Input that fails the character check skips everything below, so the text state
                // keeps its previous value.
                if (digitsOnly) {
                    val maxCents = subject as Int?
                    if (maxCents != null) {
                        val cents = parseCents(textInput.annotatedString.text, allowDecimal)
                        // Input over the cap is replaced by the cap itself with the cursor at the
                        // end; with decimals off, only the integer part of
                        // centsToDollars(maxCents) is used.
                        if (cents != null && cents > maxCents) {
                            val capped = if (allowDecimal) {
                                CurrencyFormat.centsToDollars(maxCents).toString()
                            } else {
                                CurrencyFormat.centsToDollars(maxCents).toInt().toString()
                            }
                            val length = capped.length
                            textInput = textInput.copy(
                                text = capped,
                                selection = TextRange(length, length),
                            )
                        }
                    }
                    val current = textInput.annotatedString.text
                    val hasDecimal = extra as MutableState<Boolean>
                    // The flag is taken from the possibly capped text and then picks the length
                    // limit: 8 characters with a '.', 5 without.
                    hasDecimal.value = current.contains('.')
                    val maxLength = if (hasDecimal.value) 8 else 5
                    var selection = textInput.selection
                    var result = ""
                    // A lone "." becomes "0." with the cursor moved one place right when decimals
                    // are allowed; otherwise result stays empty and the field is cleared.
                    if (current.startsWith('.') && current.length == 1) {
                        if (allowDecimal) {
                            val cursor = selection.start + 1
                            selection = TextRange(cursor, cursor)
                            result = "0."
                        }
                    } else if (current.startsWith('0') && current.length <= 2) {
                        // With decimals, "05" or "00" is cut to "0", while "0" and "0." are kept;
                        // without decimals result stays empty, so "0" or "05" clears the field.
                        if (allowDecimal && current.length == 2 && current.getOrNull(1) != '.') {
                            result = current.substring(0, current.length - 1)
                        } else if (allowDecimal) {
                            result = current
                        }
                    } else if (current.length > maxLength) {
                        // Over-long text is cut to the limit, e.g. "123456" becomes "12345" when
                        // it has no '.'.
                        result = current.substring(0, maxLength)
                    } else if (current.contains('.') && current.substringAfter('.').length > 2) {
                        // More than two digits after '.' drops only the last character per call,
                        // e.g. "1.234" becomes "1.23".
                        result = current.substring(0, current.length - 1)
                    } else {
                        result = current
                    }
                    (payload as MutableState<TextFieldValue>).value = textInput.copy(
                        text = result,
                        selection = selection,
                    )
                }
                Unit
            }
        }
    }
}
