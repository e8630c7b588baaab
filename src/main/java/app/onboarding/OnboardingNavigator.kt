package app.onboarding

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.parcel7.ParcelableString
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.state.NoInput
import com.alleria.onboarding.base.api.entry.email.EmailEntryFragment
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryFragment
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetFragment
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryFragment
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.terms.TermsFragment
import com.alleria.onboarding.base.api.terms.TermsInput
import com.alleria.onboarding.base.api.welcome.WelcomeFragment
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.impl.appintroduction.AppIntroductionFragment
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryFragment
import com.alleria.onboarding.claimaccount.impl.ssn.SsnEntryInput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment

/**
 * Opens the screens of the claim account flow in its coordinator activity ([host]). Each screen
 * replaces the previous one and goes on the back stack under its own name, so the coordinator can
 * pop back to it; results come back under each screen's key.
 */
class OnboardingNavigator {

    /** The key the app introduction screen sends its output under. */
    val appIntroductionKey: String = AppIntroductionFragment.APP_INTRODUCTION_KEY

    /** The activity the screens are shown in. */
    var host: FragmentActivity? = null

    private fun show(fragment: Fragment, input: Parcelable, tag: String) {
        val activity = checkNotNull(host) { "No activity to navigate in" }
        fragment.arguments = bundleOf("input_key" to input)
        activity.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    fun openClaimAccountWelcome() = show(ClaimAccountWelcomeFragment(), NoInput, "ClaimAccountWelcomeFragment")

    fun openAppIntroduction(activity: FragmentActivity) {
        host = activity
        show(AppIntroductionFragment(), NoInput, "AppIntroductionFragment")
    }

    fun openSsnEntry(accountReferenceToken: String) =
        show(SsnEntryFragment(), SsnEntryInput(accountReferenceToken), "SsnEntryFragment")

    fun openAccountAlreadyActive(data: ParcelableString) =
        show(AccountAlreadyActiveFragment(), NoInput, "AccountAlreadyActiveFragment")

    fun openEmailEntry() = show(EmailEntryFragment(), EmailEntryInput.Onboarding, "EmailEntryFragment")

    fun onboardUser() = show(PhoneNumberEntryFragment(), PhoneNumberEntryInput(), "PhoneNumberEntryFragment")

    fun openPhoneCodeEntry(input: PhoneCodeEntryInput) = show(PhoneCodeEntryFragment(), input, "PhoneCodeEntryFragment")

    fun openTerms(input: TermsInput) = show(TermsFragment(), input, "TermsFragment")

    fun openTermsPrimer(input: GenericSimpleInput) = show(GenericSimpleFragment(), input, "GenericSimpleFragment")

    fun openWelcomeClaim(input: WelcomeInput) = show(WelcomeFragment(), input, "WelcomeFragment")

    fun openDuplicateEmailBottomSheet(input: DuplicateEmailBottomSheetInput) {
        val activity = checkNotNull(host) { "No activity to navigate in" }
        DuplicateEmailBottomSheetFragment().apply {
            arguments = bundleOf("input_key" to input)
        }.show(activity.supportFragmentManager, DuplicateEmailBottomSheetFragment.DUPLICATE_EMAIL_BOTTOM_SHEET_KEY)
    }
}
