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
import events.ChangeLocationEvent
import app.events2.EventEmitter
import extensions.signUpNavigatorKey
import fragments.currentFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import navigation.Navigator
import app.mvi.BaseActivity
import screens.FragmentResult
import app.helpers.ForageHelpers
import workplace.AddWorkplaceAction
import app.navigation.events.AddWorkplaceCoordinatorViewModel
import app.navigation.events.AddWorkplaceCoordinatorViewState
import app.navigation.events.AddWorkplaceEvent
import workplace.FinishActivityEvent
import app.navigation.events.FinishSuccessfully
import app.navigation.events.LaunchRedirectDeeplink
import app.navigation.events.NavigateToCitySearch
import workplace.NavigateToGenericSimple
import app.navigation.events.NavigateToLocationPasscode
import app.navigation.events.NavigateToLocationSearch
import app.navigation.events.NavigateToOrganizationSearch
import app.navigation.events.NavigateToSignUpRedirect
import workplace.OpenExternalHelp
import app.navigation.events.PopBackStackEvent
import app.navigation.events.ShowErrorDialog

/**
 * Activity for Add Workplace Coordinator.
 *
 * Hosts the coordinator that orchestrates the location selection flow between
 * Location Search, Organization Search, and SignUp Navigator.
 */
@AndroidEntryPoint
internal class AddWorkplaceCoordinatorActivity :
    BaseActivity<AddWorkplaceCoordinatorViewState, AddWorkplaceEvent, AddWorkplaceCoordinatorViewModel>() {
        /**
         * The view model is scoped to this activity through viewModels(), so it survives
         * configuration changes and is shared by the state rendering and effect handling below.
         */
        private val viewModelProvider: AddWorkplaceCoordinatorViewModel by viewModels()

        override val viewModel: AddWorkplaceCoordinatorViewModel
            get() = viewModelProvider

        // Navigators
        @Inject
        lateinit var intentLauncher: BrowserLauncher

        @Inject
        lateinit var navigator: EventEmitter

        @Inject
        lateinit var genericNavigator: Navigator

        @Inject
        lateinit var signUpNavigator: ForageHelpers

        override fun handleEffect(effect: AddWorkplaceEvent) {
            when (effect) {
                // Deeplink launch
                is LaunchRedirectDeeplink -> {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the deeplink; that case is logged and shown as a dialog instead of crashing.
                    // The message falls back to a default organization name when selectedOrgName
                    // is null.
                    try {
                        val intent =
                            Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(effect.deeplink)
                                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task,
                                // separate from this onboarding flow.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ErrorLogger.log(e)
                        SimpleDialog.showCustomDialog(
                            title = getString(R.string.add_workplace_no_app_error_title),
                            message = getString(
                                R.string.add_workplace_no_app_error_message,
                                effect.selectedOrgName ?: getString(R.string.base_default_organization),
                            ),
                            fragmentManager = supportFragmentManager,
                            negativeButtonText = getString(R.string.common_ok),
                            dialogTag = "AddWorkplaceCoordinatorActivity",
                        )
                    }
                }

                // Exit flow (navigate back)
                is FinishActivityEvent -> finish()

                // Navigate to external help
                is OpenExternalHelp -> {
                    intentLauncher.openUrl(
                        this@AddWorkplaceCoordinatorActivity,
                        getString(R.string.add_workplace_contact_link),
                        false,
                    )
                }

                // Handle back stack navigation
                is PopBackStackEvent -> {
                    // Order matters: when cancel is allowed the whole flow ends even if fragments
                    // remain on the stack. Otherwise a pop happens only with more than one entry,
                    // so the root fragment is never popped and the activity is left as is.
                    when {
                        effect.allowCancel -> finishFlow()
                        supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
                    }
                }

                // Show Location Passcode
                is NavigateToLocationPasscode ->
                    navigateTo { LocationPasscodeFragment.newInstance(effect.input) }

                // Navigate to Location Search
                is NavigateToLocationSearch ->
                    navigateTo { signUpNavigator.locationSearchFragment(effect.input) }

                // Navigate to Organization Search
                is NavigateToOrganizationSearch ->
                    navigateTo { signUpNavigator.organizationSearchFragment(effect.input) }

                // Navigate to SignUp Redirect
                is NavigateToSignUpRedirect ->
                    navigateTo { SignUpRedirectFragment.newInstance(effect.input) }

                // Navigate to City Search
                is NavigateToCitySearch ->
                    navigateTo { signUpNavigator.citySearchFragment(effect.input) }

                // Navigate to Generic Simple
                is NavigateToGenericSimple -> {
                    // Fails fast when the generic navigator was not injected
                    checkNotNull(genericNavigator)
                    // Only pushes a generic simple screen when one is not already on top, so
                    // repeated NavigateToGenericSimple effects do not stack duplicate copies of
                    // the same fragment.
                    val currentFragment = supportFragmentManager.currentFragment
                    if (currentFragment !is GenericSimpleFragment) {
                        navigateTo { genericNavigator.simpleFragment() }
                    }
                }

                // Show error dialog
                is ShowErrorDialog -> {
                    // The error dialog is tied to signUpNavigatorKey as its selected fragment tag.
                    SimpleDialog.showErrorDialog(
                        isError = effect.dialogContent,
                        fragmentManager = supportFragmentManager,
                        selectedFragmentTag = signUpNavigatorKey,
                    )
                }

                is FinishSuccessfully -> {
                    // The location change is emitted on lifecycleScope, so the coroutine is
                    // cancelled if the activity is destroyed before emit runs. setResultOutput
                    // below does not wait for that emit.
                    lifecycleScope.launch {
                        navigator.emit(ChangeLocationEvent(effect.locationName, effect.showEmployerAssumptionDialog))
                    }
                    // Success carries only the location name; showEmployerAssumptionDialog goes
                    // out through the emitted event, not through the activity result.
                    setResultOutput(
                        AddWorkplaceCoordinatorOutput.Success(
                            locationName = effect.locationName,
                        ),
                    )
                }
            }
        }

        /**
         * Result listeners are registered on every create, including recreation, so child
         * fragments restored from saved state still deliver results. Only FragmentResult.Success
         * is forwarded; any other result is dropped here and the view model never sees it.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Handle result from SignUp Redirect (using listenForResult)
            listenForResult("sign_up_redirect_key") { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.SignUpRedirectResultReceived(result))
                }
            }

            // Handle result from Organization Search (using listenForResult)
            listenForResult(signUpNavigator.organizationSearchKey) { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.OrganizationSearchResultReceived(result))
                }
            }

            // Handle result from Location Search (using listenForResult)
            listenForResult(signUpNavigator.locationSearchKey) { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.LocationSearchResultReceived(result))
                }
            }

            // Handle result from Generic Simple (using listenForResult)
            listenForResult(genericNavigator.simpleResultKey) { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.SimpleResultReceived(result))
                }
            }

            // Handle result from Location Passcode (using listenForResult)
            listenForResult("location_passcode_key") { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.LocationPasscodeResultReceived(result))
                }
            }

            // Handle result from City Search (using listenForResult)
            listenForResult(signUpNavigator.citySearchKey) { result ->
                if (result is FragmentResult.Success) {
                    viewModel.submitAction(AddWorkplaceAction.CityResultReceived(result))
                }
            }
        }

        /**
         * Visibility flags are applied before the compose content is set, and both run again on
         * every new view state.
         */
        override fun renderViewState(viewState: AddWorkplaceCoordinatorViewState) {
            setContentVisible(viewState.isContentVisible)
            setOverlayVisible(viewState.isOverlayVisible)

            // Render compose content
            setComposeContent {
                AddWorkplaceCoordinatorContent(
                    viewState = viewState,
                )
            }
        }
    }
