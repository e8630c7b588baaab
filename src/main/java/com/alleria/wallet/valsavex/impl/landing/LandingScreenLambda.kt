/*
 * Packs several small composable bodies into one two-argument lambda: caseIndex picks the body,
 * and target supplies the object it reads, which may be a view state, a fragment, an activity or a
 * plain value. Compose passes the Composer and a changed-flags Int. Every branch first checks
 * whether it may skip, then casts target to the type that branch expects, so a target of the wrong
 * type fails with ClassCastException. Branches that take a click callback keep it in the
 * composer's remembered slot, so the same lambda instance is reused across recompositions until
 * its owner changes.
 */
package com.alleria.wallet.valsavex.impl.landing

import app.selmezo.AddressViewState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.ewa.onboarding.impl.adddirectdeposit.EwaAddDirectDepositFragment
import com.alleria.ewa.onboarding.impl.ordercard.EwaOrderCardFragment
import com.alleria.models.api.phonenumber.CountryCode
import com.alleria.onboarding.base.impl.syvivia.emailverificationsent.EmailVerificationSentBottomSheetDialogFragment
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsViewState
import com.alleria.wallet.savings.impl.coordinator.SavingsCoordinatorActivity
import components.AppImage
import components.BodyText
import components.CaptionText
import components.IconButton
import components.LabelText
import components.ListItemText
import components.TopBar
import components.showOverlay
import components.statusLabelRes
import app.terms2.TermsViewState
import app.theme.AppTheme
import theme.secondaryTextColor
import app.compose.lambda.Highlight
import app.wallet4.BusinessType
import widgets.Loader
import app.navigation.events.AddWorkplaceCoordinatorViewState

/**
 * Composable content shared by several screens; [caseIndex] selects the content and [target]
 * holds the state or owner it draws from.
 */
internal class LandingScreenLambda(
    private val target: Any,
    private val caseIndex: Int,
) : (Any?, Any?) -> Unit {
    /**
     * p1 is the Composer and p2 the changed flags. Every branch opens with the same test: a masked
     * value of 2 (bit 1 set, bit 0 clear) lets a skipping composer jump to the group end. For
     * example, 2 skips, while 0 or 3 redraws.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (caseIndex) {
            0 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Loader is always called here, and isLoading is passed on as its visibility
                    // rather than deciding whether to call it.
                    Loader(isVisible = (target as LandingViewState).isLoading)
                }
            }

            1 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Unlike case 0, the loader is called only when the flag is true, with no
                    // visibility argument, and nothing is drawn otherwise.
                    if ((target as AutoContributionsViewState).showDashboardAutoContributionButton) {
                        Loader()
                    }
                }
            }

            2 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    with(target as TermsViewState) {
                        // The string resource is formatted with position and then termsSize as its
                        // two arguments, in that order.
                        CaptionText(
                            text = stringResource(
                                2131953395,
                                position,
                                termsSize,
                            ),
                            fontStyle = A1.q_2(1),
                        )
                    }
                }
            }

            // Draws a fixed confirmation layout; the only value read from the target is
            // fragment.input.email.
            3 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed2 =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed2) {
                    composable.skipToGroupEnd()
                } else {
                    val fragment = target as EmailVerificationSentBottomSheetDialogFragment
                    // The column is centred and padded 16 dp at the sides. From the top it holds a
                    // 36 dp gap, a 100 dp image with no content description, 40 dp, text formatted
                    // with the email, 16 dp, a second text, and a closing 40 dp gap.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(Modifier.height(36.dp))
                        AppImage(
                            painterResource(2131231089),
                            null,
                            Modifier.size(100.dp),
                        )
                        Spacer(Modifier.height(40.dp))
                        BodyText(
                            text = stringResource(2131951892, fragment.input.email),
                            color = AppTheme.secondaryTextColor,
                            textAlign = H1.k_2(3),
                        )
                        Spacer(Modifier.height(16.dp))
                        BodyText(
                            text = stringResource(2131951891),
                            color = AppTheme.secondaryTextColor,
                            textAlign = H1.k_2(3),
                            fontWeight = A1.u_2.i,
                        )
                        Spacer(Modifier.height(40.dp))
                    }
                }
            }

            4 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Same shape as case 0, but visibility comes from the address state's
                    // isLoading.
                    Loader(isVisible = (target as AddressViewState).isLoading)
                }
            }

            5 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    val fragment = target as EwaAddDirectDepositFragment
                    // The help callback is stored under this group. It is recreated only when
                    // composer.changed reports a different fragment or the slot still holds Empty,
                    // so IconButton receives a stable instance between recompositions.
                    composable.startReplaceableGroup(-1911402694)
                    val changed2 = composable.changed(fragment)
                    var rememberedValue = composable.rememberedValue()
                    if (changed2 || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = { fragment.onHelpIconClick() }
                        composable.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onHelpIconClick = rememberedValue as () -> Unit
                    composable.endReplaceableGroup()
                    IconButton(null, onHelpIconClick)
                }
            }

            6 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed2 =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed2) {
                    composable.skipToGroupEnd()
                } else {
                    // The label text is the resource id that statusLabelRes returns for this
                    // business type.
                    LabelText(text = stringResource((target as BusinessType).statusLabelRes()))
                }
            }

            7 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Shows the name followed by the dial code in parentheses; for example, name
                    // Canada with dial code +1 gives Canada (+1).
                    ListItemText(
                        text = (target as CountryCode).run { "$name ($dialCode)" }
                    )
                }
            }

            8 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    (target as EwaOrderCardFragment)
                        .apply {
                            // Inside apply, this is the fragment, so both the change check and the
                            // captured onHelpIconClick refer to it. The caching rule is the same
                            // as in case 5.
                            composable.startReplaceableGroup(1801365232)
                            val changed2 = composable.changed(this)
                            var rememberedValue2 = composable.rememberedValue()
                            if (changed2 || rememberedValue2 === Composer.Companion.Empty) {
                                rememberedValue2 = { onHelpIconClick() }
                                composable.updateRememberedValue(rememberedValue2)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val orderCardAction = rememberedValue2 as () -> Unit
                            composable.endReplaceableGroup()
                            IconButton(null, orderCardAction)
                        }
                }
            }

            9 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    // Each branch has its own group key, so switching between loader and overlay
                    // replaces the whole group instead of reusing the other branch's slots.
                    if ((target as AddWorkplaceCoordinatorViewState).showInterimLoader) {
                        composable.startReplaceableGroup(-336635212)
                        Loader()
                        composable.endReplaceableGroup()
                    } else {
                        composable.startReplaceableGroup(-336582419)
                        showOverlay()
                        composable.endReplaceableGroup()
                    }
                }
            }

            // Hands all drawing to the Highlight target's tourContent.
            10 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    (target as Highlight).tourContent()
                }
            }

            // Draws a top bar whose close action calls closeWithResult on the activity.
            11 -> {
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    val activity = target as SavingsCoordinatorActivity
                    composable.startReplaceableGroup(-971012940)
                    // changedInstance compares by reference, so only a different activity object,
                    // not merely an equal one, rebuilds the cached close callback.
                    val changed2 = composable.changedInstance(activity)
                    var rememberedValue = composable.rememberedValue()
                    if (changed2 || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = { activity.closeWithResult() }
                        composable.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCloseClick = rememberedValue as () -> Unit
                    composable.endReplaceableGroup()
                    TopBar(onCloseClick)
                }
            }

            else -> {
                // Reached for every caseIndex outside 0 to 11, including negative values, and
                // target must then be an UpdatePhoneCoordinatorActivity.
                val composable = p1 as Composer
                val changedInt = p2 as Int

                val changed =
                    (changedInt and 0b11) == 2 && composable.skipping
                if (changed) {
                    composable.skipToGroupEnd()
                } else {
                    val activity = target as UpdatePhoneCoordinatorActivity
                    composable.startReplaceableGroup(-275723578)
                    val changed2 = composable.changedInstance(activity)
                    var rememberedValue = composable.rememberedValue()
                    if (changed2 || rememberedValue === Composer.Companion.Empty) {
                        // Dismissing the overlay calls finishWithResult on the activity. The
                        // callback is cached by activity identity, as in case 11.
                        rememberedValue = { activity.run { finishWithResult() } }
                        composable.updateRememberedValue(rememberedValue)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onCloseClick = rememberedValue as () -> Unit
                    composable.endReplaceableGroup()
                    showOverlay(onDismiss = onCloseClick)
                }
            }
        }
    }
}
