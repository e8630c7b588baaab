/*
 * Describes the three passcode steps the entry screen can run, which are adding, confirming and
 * verifying. Each step carries its title and subtitle string resources and its analytics event
 * names. Because the class is sealed and Parcelable, a step can travel inside screen input and be
 * matched exhaustively.
 */
package com.alleria.onboarding.base.api.entry.passcode

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * A null subtitleRes, pageName or backTapName means the step has no subtitle or no such event
 * name.
 */
public sealed class PasscodeEntryFlow(
    @StringRes public open val titleRes: Int,
    @StringRes public open val subtitleRes: Int?,
    public val pageName: String?,
    public val continueTapName: String?,
    public val backTapName: String?,
) : Parcelable {

    @Parcelize
    internal data class Add(
        @StringRes public override val titleRes: Int = 2131952993,
        @StringRes public override val subtitleRes: Int? = 2131952992,
        @StringRes public val appDriverRes: Int? = null,
        public val forReset: Boolean = false,
    ) : PasscodeEntryFlow(
            titleRes = titleRes,
            subtitleRes = subtitleRes,
            pageName = "onboardingV2:security|passcodeEstablish:pageview",
            continueTapName = "onboardingV2:security|passcodeEstablish:passcodeEntry.tap",
            backTapName = "onboardingV2:security|passcodeEstablish:back.tap",
        )

    @Parcelize
    internal data class Confirm(
        internal val enteredPasscode: String,
        public val forReset: Boolean,
        public val forLogin: Boolean,
    ) : PasscodeEntryFlow(
            titleRes = 2131952996,
            subtitleRes = 2131952995,
            pageName = "onboardingV2:security|passcodeConfirm:pageview",
            continueTapName = "onboardingV2:security|passcodeConfirm:passcodeEntered.tap",
            backTapName = "onboardingV2:security|passcodeConfirm:back.tap",
        )

    /**
     * The only public step. It has no subtitle, page view or back tap name, and it reuses the
     * passcodeConfirm prefix for its continue event.
     */
    @Parcelize
    public data class Verify(
        public val forLogin: Boolean,
        public val forFindAccount: Boolean,
    ) : PasscodeEntryFlow(
            titleRes = 2131952998,
            subtitleRes = null,
            pageName = null,
            continueTapName = "onboardingV2:security|passcodeConfirm:passcodeConfirmed.tap",
            backTapName = null,
        )
}
