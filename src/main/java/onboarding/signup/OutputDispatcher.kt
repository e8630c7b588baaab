/*
 * Turns output callbacks from the sign-up screens into navigation events on the coordinator
 * activity's view model. Each instance is fixed to one output type by kind. invoke casts the
 * untyped output to that type, wraps it in the matching event class and passes it to
 * emitNavigation. The wrapper classes are the same ones handleSignUpEvent matches to pick a
 * handler. Kind 10 is the exception: instead of emitting an event, it fills in the ScreenConfig it
 * is given so that it describes an error screen.
 */
package onboarding.signup

import cache.Cacheable
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorActivity
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput
import workplace.effects.EffectContract
import app.contract.SharedContract
import app.ports.Sink
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import app.account.details.NameEntryEvent
import app.onboarding.passcode.PasscodeEffect
import app.dispatch9.PhoneCodeHost
import app.ui.searchrow.RedirectEffect
import app.screen.ScreenEvent
import com.alleria.onboarding.base.api.terms.TermsOutput
import app.navigation.sheet.ScreenConfig
import app.parcel.creators.CardPromptScope
import app.onboarding.phonenumber.PhoneNumberOutput
import orgsearch.OrgSearchOutput

/**
 * Forwards a sign-up screen's output to the activity's view model as the matching event.
 * kind: 0=Cacheable,1=EffectContract,2=SharedContract,3=OrgSearchOutput,4=RedirectEffect,5=NameEntryEvent,6=EmailEntryOutput,7=TermsOutput,8=WelcomeOutput,9=ScreenEvent,10=ScreenConfig,11=LocationPasscodeOutput,12=Sink,13=SsoWebViewOutput,14=PasscodeEffect,15=PhoneCodeHost,16=DuplicateEmailBottomSheetOutput,17=PhoneNumberOutput,else=CardPromptScope.
 */
internal class OutputDispatcher(
  private val activity: SignUpCoordinatorActivity,
  private val kind: Int,
) : Function1<Any?, Unit> {
  /**
   * A value that is not of the kind's type fails its cast with ClassCastException. A null output
   * fails with NullPointerException, because every cast here is to a non-null type. No branch has
   * a fallback for a mismatched value.
   */
  override fun invoke(output: Any?) {
    when (kind) {
      // Example: kind 0 wraps a Cacheable in HandleAppIntroductionOutput, which handleSignUpEvent
      // hands to handleIntroductionOutput.
      0 -> {
        val appIntroductionOutput = output as Cacheable
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(HandleAppIntroductionOutput(appIntroductionOutput))
      }
      // Events are matched by wrapper type, not by name: CardReorderHolder carrying an
      // EffectContract is routed to handleOrgSearchOutput.
      1 -> {
        val effect = output as EffectContract
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(CardReorderHolder(effect))
      }
      // Kind 2 wraps a SharedContract in BackAction, which the handler passes to
      // handleLocationSearchOutput.
      2 -> {
        val input = output as SharedContract
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(BackAction(input))
      }
      3 -> {
        val orgSearchOutput = output as OrgSearchOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(CardEntryViewState(orgSearchOutput))
      }
      // Kind 4 wraps a RedirectEffect in CardOrderInfo, which the handler passes to
      // onSignUpRedirectOutput.
      4 -> {
        val redirectEffect = output as RedirectEffect
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(CardOrderInfo(redirectEffect))
      }
      5 -> {
        val nameEntryEvent = output as NameEntryEvent
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(CardEntryViewModel(nameEntryEvent))
      }
      6 -> {
        val emailEntryOutput = output as EmailEntryOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(ShowCardLockedEffect(emailEntryOutput))
      }
      7 -> {
        val termsOutput = output as TermsOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(GetOrganizationByLocationId(termsOutput))
      }
      // Kind 8 wraps a WelcomeOutput in NavigationDestination; the handler acts only on
      // WelcomeOutput.Continue and treats any other output as unexpected.
      8 -> {
        val welcomeOutput = output as WelcomeOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(NavigationDestination(welcomeOutput))
      }
      9 -> {
        val screenEvent = output as ScreenEvent
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(EditProfileSaveAction(screenEvent))
      }
      // Kind 10 emits nothing and mutates the passed ScreenConfig in place, so it has an effect
      // only if the caller reads clazz, input and coordinator after invoke returns.
      10 -> {
        val screenConfig = output as ScreenConfig
        SignUpCoordinatorActivity.defaultIndex
        activity.genericNavigator
        screenConfig.run {
          clazz = GenericSimpleFragment::class.java
          // Arguments are positional: a fixed string key, a title and a message from the
          // could-not-verify-employment string resources, a 32dp warning drawable, null in the
          // fifth slot, the ok string, and false last.
          input = GenericSimpleInput(
            "could_not_verify_employment_key",
            StringOrResValue.ResValue(R.string.could_not_verify_employment_title),
            R.drawable.ic_warning_icon_32dp,
            StringOrResValue.ResValue(R.string.could_not_verify_employment_message),
            null,
            StringOrResValue.ResValue(R.string.ok),
            false
          )
          coordinator = AnimationType.Push
        }
      }
      11 -> {
        val locationPasscodeOutput = output as LocationPasscodeOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(BackClickedAction(locationPasscodeOutput))
      }
      // Kind 12 wraps a Sink in BlockerEffect, which the handler passes to handleCitySearchOutput.
      12 -> {
        val sink = output as Sink
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(BlockerEffect(sink))
      }
      // Kind 13 wraps an SsoWebViewOutput; the handler navigates back only for CloseClicked and
      // treats any other output as unexpected.
      13 -> {
        val ssoWebViewOutput = output as SsoWebViewOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(BlockerViewState(ssoWebViewOutput))
      }
      14 -> {
        val passcodeEffect = output as PasscodeEffect
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(LoadSettingsContinuation(passcodeEffect))
      }
      15 -> {
        val host = output as PhoneCodeHost
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(ConversationsListScreenState(host))
      }
      // Kind 16 wraps a duplicate-email sheet output; the handler maps each of three clicks to a
      // destination and treats any other output as unexpected.
      16 -> {
        val duplicateEmailOutput = output as DuplicateEmailBottomSheetOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(GalriViaAction(duplicateEmailOutput))
      }
      17 -> {
        val phoneNumberOutput = output as PhoneNumberOutput
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(GetCardAccountAndDisputeBalance(phoneNumberOutput))
      }
      else -> {
        val cardPromptScope = output as CardPromptScope
        SignUpCoordinatorActivity.defaultIndex
        activity.getViewModel().emitNavigation(AutoContributionsViewState(cardPromptScope))
      }
    }
  }
}
