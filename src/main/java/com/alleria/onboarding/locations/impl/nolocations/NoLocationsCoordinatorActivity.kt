/*
 * Hosts the no-locations flow in an activity whose screen is an animated-visibility composable.
 * Content and overlay visibility come from the CoordinatorViewState of NoLocationsViewModel.
 * Effects from the view model finish the activity, open contact support, open the home activity,
 * or show an error dialog. Dismissing that dialog is reported back to the view model as
 * CloseClickedAction. A result under the "generic_simple_key" listener also finishes the activity,
 * while system back presses do nothing.
 */
package com.alleria.onboarding.locations.impl.nolocations

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import support.ContactSupportNavigator as ContactSupportRouter
import dagger.hilt.android.AndroidEntryPoint
import app.home.startup.SessionPlaceholder as HomeNavigator
import app.ui5.openHomeActivity
import javax.inject.Inject
import app.mvi.BaseActivity
import app.passcode4.NavigateBack
import nolocations.NavigateToHome
import app.onboarding.nolocations.NavigateToSupport
import app.onboarding.nolocations.CloseClickedAction
import app.statements.ui.ShowAnimatedVisibility
import app.onboarding.nolocations.NavigationEvent
import app.onboarding.nolocations.NoLocationsViewModel
import app.onboarding.nolocations.ShowErrorDialogEffect
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker

@AndroidEntryPoint
internal class NoLocationsCoordinatorActivity :
    BaseActivity() {
    @Inject
    var contactSupportNavigator: ContactSupportRouter = ContactSupportRouter()

    @Inject
    var homeNavigator: HomeNavigator = HomeNavigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result delivered under this key closes the activity, whatever its payload.
        registerResultListener("generic_simple_key") {
            finish()
        }
        setScreenContent { ShowAnimatedVisibility() }
    }

    override val viewModel: NoLocationsViewModel by viewModels()

    override fun handleEffect(effect: ViewStateMarker) {
        // The NavigateBack effect finishes the activity directly, unlike onBackPressed, which
        // ignores system back.
        when (effect) {
            is NavigateBack -> finish()

            is NavigateToSupport -> contactSupportNavigator.showContactSupport(
                context = this,
                tag = "NoLocationsCoordinatorActivity",
            )

            is NavigateToHome -> openHomeActivity(homeNavigator, this)

            is ShowErrorDialogEffect -> {
                // On dismiss the view model is told the dialog closed (with no result), so it
                // decides what happens next.
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    tag = "NoLocationsCoordinatorActivity",
                    onDismiss = {
                        viewModel.sendEffect(CloseClickedAction(null))
                    },
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun renderViewState(viewState: ViewState) {
        // The cast throws ClassCastException for any other ViewState type, so the view model must
        // emit CoordinatorViewState to this activity.
        viewState as CoordinatorViewState
        // Content and overlay visibility are set independently, so both can be shown, or both
        // hidden, at once.
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }
}
