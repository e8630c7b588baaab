/*
 * Runs the add-workplace flow as a loop between this activity and its view model. The view model
 * emits effects, and handleEffect turns each one into a child screen, a dialog, an external launch
 * or the end of the flow. Each child screen's result comes back through the listeners set up in
 * onCreate to the view model's matching handler, which then decides the next effect. Child screens
 * are stacked in android.R.id.content with back-stack entries, so back steps through them in
 * order. A successful finish both emits a location change event and sends a Success output to the
 * caller.
 */
package com.alleria.onboarding.locations.impl.addworkplace

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.browser.launcher.BrowserLauncher
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import com.alleria.generic.impl.GenericSimpleFragment
import com.alleria.onboarding.locations.api.addworkplace.AddWorkplaceCoordinatorOutput
import com.alleria.onboarding.locations.impl.R
import dagger.hilt.android.AndroidEntryPoint
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.navigation.events.Close
import app.navigation.events.NavigateToRosterMismatch
import app.navigation.events.OpenHelp
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectFragment
import com.alleria.onboarding.base.api.redirect.SignUpRedirectInput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeFragment
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.citysearch.CitySearchFragment
import com.alleria.onboarding.signup.impl.locationsearch.LocationSearchFragment
import com.alleria.onboarding.signup.impl.orgsearch.OrganizationSearchFragment
import app.theme.CardType
import app.events2.EventEmitter
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import app.navigation.Navigator
import app.mvi.BaseActivity
import app.coordinator2.CoordinatorInjector
import signup.SignUpNavigator
import app.navigation.events.AddWorkplaceCoordinatorViewModel
import app.navigation.events.AddWorkplaceEvent
import app.navigation.events.AddWorkplaceCoordinatorViewState
import app.navigation.events.FinishSuccessfully
import app.navigation.events.LaunchRedirectDeeplink
import app.navigation.events.NavigateToCitySearch
import app.navigation.events.NavigateToLocationPasscode
import app.navigation.events.NavigateToLocationSearch
import app.navigation.events.NavigateToOrganizationSearch
import app.navigation.events.NavigateToSignUpRedirect
import app.navigation.events.PopBackStackEvent
import app.navigation.events.ShowErrorDialog

/**
 * Activity for Add Workplace Coordinator.
 *
 * Hosts the coordinator that orchestrates the location selection flow between
 * Location Search, Organization Search, and SignUp Navigator.
 */
@AndroidEntryPoint
internal class AddWorkplaceCoordinatorActivity : BaseActivity() {

        init {
            // Fills the @Inject fields once a context is available, before onCreate.
            addOnContextAvailableListener(CoordinatorInjector(this, 29))
        }
        /**
         * Created lazily through the activity's view-model factory and kept across configuration
         * changes, so the flow's state outlives a rebuilt activity.
         */
        private val viewModelProvider: AddWorkplaceCoordinatorViewModel by viewModels()

        /**
         * Overrides the base property so the base class works with this flow's view model instead
         * of a generic one.
         */
        override val viewModel: AddWorkplaceCoordinatorViewModel
            get() = viewModelProvider

        // Navigators
        @Inject
        lateinit var intentLauncher: BrowserLauncher

        /**
         * Carries the sticky location change event that is emitted when the flow finishes
         * successfully.
         */
        @Inject
        lateinit var navigator: EventEmitter

        /**
         * Referenced only in the roster mismatch branch, where it is checked before that screen is
         * shown.
         */
        @Inject
        lateinit var genericNavigator: Navigator

        @Inject
        lateinit var signUpNavigator: SignUpNavigator

        /**
         * Casts every effect to AddWorkplaceEvent, so a marker of any other type throws
         * ClassCastException before any branch runs.
         */
        override fun handleEffect(viewEffect: ViewStateMarker) {
            when (val effect = viewEffect as AddWorkplaceEvent) {
                // Deeplink launch
                is LaunchRedirectDeeplink -> {
                    // Catches only ActivityNotFoundException, which startActivity throws when no
                    // installed app can handle the deeplink URI. In that case the user sees a
                    // dialog instead of the activity crashing, and the flow stays open.
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(effect.deeplink)
                                // NEW_TASK opens the handling app in its own task rather than on
                                // top of this flow's task.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ErrorLogger.log(e)
                        // The message names the selected organization and falls back to a default
                        // organization string when selectedOrgName is null. The dialog uses the
                        // same fixed tag as the error dialog below.
                        SimpleDialog.showCustomDialog(
                            title = getString(R.string.add_workplace_no_app_error_title),
                            message = getString(
                                R.string.add_workplace_no_app_error_message,
                                effect.selectedOrgName ?: getString(R.string.base_default_organization),
                            ),
                            positiveButtonText = getString(R.string.common_ok),
                            fragmentManager = supportFragmentManager,
                            tag = "AddWorkplaceCoordinatorActivity",
                        )
                    }
                }

                // Exit flow (navigate back)
                is Close -> finish()

                // Navigate to external help
                is OpenHelp -> {
                    intentLauncher.openUrl(
                        this@AddWorkplaceCoordinatorActivity,
                        getString(R.string.add_workplace_contact_link),
                        false,
                    )
                }

                // Handle back stack navigation
                is PopBackStackEvent -> {
                    // Checks the conditions in order. For example, allowCancel true finishes the
                    // whole flow even with three screens stacked. With allowCancel false and two
                    // entries, such as location search then passcode, one pop returns to location
                    // search.
                    when {
                        effect.allowCancel -> finish()
                        // With one entry or none and allowCancel false, no branch matches and the
                        // event does nothing, so the first screen of the flow is never popped off
                        // to leave an empty container.
                        supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
                    }
                }

                // Show Location Passcode
                is NavigateToLocationPasscode ->
                    showScreen(LocationPasscodeFragment(), effect.input)

                // Navigate to Location Search
                is NavigateToLocationSearch ->
                    showScreen(LocationSearchFragment(), effect.input)

                // Navigate to Organization Search
                is NavigateToOrganizationSearch ->
                    showScreen(OrganizationSearchFragment(), effect.input)

                // Navigate to SignUp Redirect
                is NavigateToSignUpRedirect ->
                    showScreen(
                        SignUpRedirectFragment(),
                        SignUpRedirectInput(
                            imageRes = null,
                            orgName = effect.organizationName,
                            headerText = effect.organizationName,
                            bulletTexts = emptyList(),
                            redirectButtonText = getString(R.string.continue_caps),
                            logoUrl = effect.logoUrl,
                            showGetHelpButton = true,
                        ),
                    )

                // Navigate to City Search
                is NavigateToCitySearch ->
                    showScreen(CitySearchFragment(), effect.input)

                // Navigate to Generic Simple
                is NavigateToRosterMismatch -> {
                    // Fails fast when the generic navigator was not injected
                    checkNotNull(genericNavigator)
                    // Only pushes a generic simple screen when one is not already on top, so
                    // repeated roster mismatch effects do not stack duplicate copies of the same
                    // fragment. Its primary button retries the passcode and roster check.
                    val currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
                    if (currentFragment !is GenericSimpleFragment) {
                        // Its result comes back through the GENERIC_SIMPLE_KEY listener registered
                        // in onCreate, like every other child screen.
                        showScreen(
                            GenericSimpleFragment(),
                            GenericSimpleInput(
                                a = "could_not_verify_employment_key",
                                b = StringOrResValue.ResValue(R.string.could_not_verify_employment_title),
                                c = R.drawable.ic_warning_icon_32dp,
                                d = StringOrResValue.ResValue(R.string.could_not_verify_employment_message),
                                g = StringOrResValue.ResValue(R.string.ok),
                            ),
                        )
                    }
                }

                // Show error dialog
                is ShowErrorDialog -> {
                    // The dialog content arrives ready-made in the effect, so this branch only
                    // chooses where and under which tag it is shown.
                    SimpleDialog.showDialogContent(
                        effect.dialogContent,
                        supportFragmentManager,
                        "AddWorkplaceCoordinatorActivity",
                    )
                }

                is FinishSuccessfully -> {
                    // Launched on lifecycleScope, so emitting does not block: sendOutput below
                    // runs right away without waiting for the event to be emitted.
                    lifecycleScope.launch {
                        navigator.emitEvent(StickyEvent.ChangeLocation(effect.locationId))
                    }
                    // Success carries only the location name; the location id goes out through
                    // the emitted event, not through the activity result.
                    sendOutput(
                        AddWorkplaceCoordinatorOutput.Success(
                            locationName = effect.locationName,
                        ),
                    )
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            // The listeners are registered after super.onCreate on every creation, including a
            // recreation, so a rebuilt activity registers them again for its child screens.
            super.onCreate(savedInstanceState)
            // Each child screen's output goes to the view model's handler for that screen.
            registerResultListener(SignUpRedirectFragment.SIGN_UP_REDIRECT_KEY) { result ->
                lifecycleScope.launch { viewModel.handleSignUpRedirectOutput(result as SignUpRedirectOutput) }
            }
            // Each listener casts the result to the output type of the screen under that key, so a
            // result of another type throws inside the listener instead of reaching the view
            // model.
            registerResultListener(OrganizationSearchFragment.ORGANIZATION_SEARCH_KEY) { result ->
                lifecycleScope.launch { viewModel.handleOrganizationSearchOutput(result as OrganizationSearchOutput) }
            }
            registerResultListener(LocationSearchFragment.LOCATION_SEARCH_KEY) { result ->
                lifecycleScope.launch { viewModel.handleLocationSearchOutput(result as LocationSearchOutput) }
            }
            registerResultListener(GenericSimpleFragment.GENERIC_SIMPLE_KEY) { result ->
                lifecycleScope.launch { viewModel.handleGenericSimpleOutput(result as GenericSimpleOutput) }
            }
            registerResultListener(LocationPasscodeFragment.LOCATION_PASSCODE_KEY) { result ->
                lifecycleScope.launch { viewModel.handleLocationPasscodeOutput(result as LocationPasscodeOutput) }
            }
            registerResultListener(CitySearchFragment.CITY_SEARCH_KEY) { result ->
                lifecycleScope.launch { viewModel.handleCitySearchOutput(result as CitySearchOutput) }
            }
        }

        // Shows a screen of the flow over the previous one; back returns to it.
        private fun showScreen(fragment: Fragment, input: Parcelable) {
            // The input travels in the fragment arguments, which the fragment manager restores
            // when the fragment is recreated, so the screen keeps its input across process or
            // configuration changes.
            fragment.arguments = bundleOf("input_key" to input)
            // Replace removes the previous fragment's view, but addToBackStack keeps the
            // transaction, so popBackStack restores the earlier screen. Commit is asynchronous, so
            // the new fragment becomes current only when the transaction runs.
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).addToBackStack(null).commit()
        }

        override fun renderViewState(viewState: ViewState) {
            // Casts to this flow's state, so any other ViewState type throws ClassCastException.
            viewState as AddWorkplaceCoordinatorViewState
            // Content and overlay visibility come from two separate flags and are set
            // independently, so both can be visible at the same time.
            setContentVisible(viewState.isContentVisible)
            setOverlayVisible(viewState.isOverlayVisible)
        }
    }
