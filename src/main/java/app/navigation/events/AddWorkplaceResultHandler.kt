/*
 * Callbacks that turn results from other screens into view model actions on
 * AddWorkplaceCoordinatorActivity. The six numbered handlers each cast the untyped result to one
 * expected type, wrap it in a matching action and pass it to activity.viewModel.onAction. The
 * unnumbered handler instead fills in the ScreenConfig it receives. Each cast uses as, so a null
 * or differently typed result throws before the view model sees anything. Whoever registers these
 * must pair each handler with the result type it expects.
 */
package app.navigation.events

import app.contract.SharedContract
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import app.navigation.sheet.ScreenConfig
import app.ports.Sink
import app.screen.ScreenResult
import app.ui.searchrow.RedirectEffect
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.locations.impl.R
import com.alleria.onboarding.locations.impl.addworkplace.AddWorkplaceCoordinatorActivity
import workplace.effects.EffectContract

internal class AddWorkplaceResultHandler0(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    /**
     * The RedirectEffect is wrapped in OpenValnoDexAction, which HandleActionCoroutine routes to
     * handleSignUpRedirectOutput.
     */
    override fun invoke(result: Any?) {
        val redirectEffect = result as RedirectEffect
        activity.viewModel.onAction(OpenValnoDexAction(redirectEffect))
    }
}

internal class AddWorkplaceResultHandler1(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val effectContract = result as EffectContract
        activity.viewModel.onAction(CardLockStateAction(effectContract))
    }
}

internal class AddWorkplaceResultHandler2(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val sharedContract = result as SharedContract
        activity.viewModel.onAction(RetryAction(sharedContract))
    }
}

internal class AddWorkplaceResultHandler3(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val screenResult = result as ScreenResult
        activity.viewModel.onAction(CardEntryEvent(screenResult))
    }
}

internal class AddWorkplaceResultHandler4(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        val locationPasscodeOutput = result as LocationPasscodeOutput
        activity.viewModel.onAction(HandleLocationPasscodeOutput(locationPasscodeOutput))
    }
}

internal class AddWorkplaceResultHandler5(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // HandleCitySearchOutput accepts a null Sink, but this cast never lets null through.
        val sink = result as Sink
        activity.viewModel.onAction(HandleCitySearchOutput(sink))
    }
}

internal class AddWorkplaceResultHandler(val activity: AddWorkplaceCoordinatorActivity) :
    Function1<Any?, Unit> {

    override fun invoke(result: Any?) {
        // The given ScreenConfig is changed in place and nothing is returned, so the caller reads
        // the chosen fragment, input and animation back from it.
        val screenConfig = result as ScreenConfig
        // Fails when the generic navigator has not been injected yet.
        activity.genericNavigator
        screenConfig.clazz = GenericSimpleFragment::class.java
        // The simple fragment shows a warning icon, a title and body from the atm_limits_error
        // strings, and a retry button.
        screenConfig.input = GenericSimpleInput(
            toolbarTitle = StringOrResValue.ResValue(R.string.atm_limits_error_title),
            buttonDrawable = R.drawable.icon_warning_24dp,
            details = StringOrResValue.ResValue(R.string.atm_limits_error_body),
            buttonText = StringOrResValue.ResValue(R.string.onboarding_home__retry)
        )
        screenConfig.coordinator = AnimationType.Push
    }
}
