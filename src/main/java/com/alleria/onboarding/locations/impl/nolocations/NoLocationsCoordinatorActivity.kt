package com.alleria.onboarding.locations.impl.nolocations

import android.os.Bundle
import androidx.activity.viewModels
import com.alleria.designsystem.api.compose.layout.dialogs.SimpleDialog
import contactsupport.ContactSupportRouter
import dagger.hilt.android.AndroidEntryPoint
import home.HomeNavigator
import javax.inject.Inject
import app.mvi.BaseActivity
import navigation.Navigator
import app.passcode4.NavigateBack
import nolocations.NavigateToHome
import app.onboarding.nolocations.NavigateToSupport
import app.onboarding.nolocations.NavigationComposableCache
import app.onboarding.nolocations.NavigationEvent
import app.onboarding.nolocations.NoLocationsViewModel
import app.onboarding.nolocations.ShowErrorDialogEffect
import app.dialog.state.CoordinatorViewState

@AndroidEntryPoint
internal class NoLocationsCoordinatorActivity :
    BaseActivity<CoordinatorViewState, NavigationEvent>() {
    @Inject
    lateinit var contactSupportNavigator: ContactSupportRouter

    @Inject
    lateinit var homeNavigator: HomeNavigator

    @Inject
    lateinit var genericNavigator: Navigator

    /**
     * The result listener is registered in onCreate so it is in place before any generic dialog
     * can post a result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result on the "generic_simple_key" key closes the whole activity, whatever the
        // result holds.
        genericNavigator.observeResult(this, "generic_simple_key") {
            finish()
        }
        setComposableCache(NavigationComposableCache)
    }

    override val viewModel: NoLocationsViewModel by viewModels()

    override fun handleEffect(effect: NavigationEvent) {
        when (effect) {
            is NavigateBack -> launchNavigation { navigateUp() }

            is NavigateToSupport -> contactSupportNavigator.showContactSupport(
                context = this,
                tag = "NoLocationsCoordinatorActivity",
            )

            is NavigateToHome -> homeNavigator.openHomeActivity(this)

            is ShowErrorDialogEffect -> {
                // On dismiss the dialog's result goes back to the view model as an effect, so it
                // decides what happens next.
                SimpleDialog.showDialogContent(
                    dialogContent = effect.dialogContent,
                    fragmentManager = supportFragmentManager,
                    requestKey = "NoLocationsCoordinatorActivity",
                    onDismiss = {
                        viewModel.sendEffect(it)
                    },
                )
            }
        }
    }

    /**
     * Back is swallowed; the user can leave this screen only through the effects handled above.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    /**
     * Loading and dialog state are rendered on every state emission.
     */
    override fun renderViewState(viewState: CoordinatorViewState) {
        renderLoadingState(viewState.loadingState)
        renderDialogState(viewState.dialogState)
    }
}
