/*
 * Runs the contact-support flow as an activity that the view model drives. onCreate puts a
 * UrlLoadInterceptor in the shared ActivityCallbackHolder slot, listens for fragment results and
 * sets the Compose content. After that, the view model sends persistent state to renderViewState,
 * which sets content and overlay visibility, and one-off effects to handleEffect. Each effect
 * either shows a destination while this activity stays open, or leaves the flow and finishes.
 * onDestroy clears the shared callback slot, so the interceptor lives only as long as this
 * activity.
 */
package com.alleria.support.impl.coordinator

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import app.browser.launcher.BrowserLauncher
import app.callbacks.ActivityCallbackHolder
import app.config.ConfigHolder
import app.destinations.DestinationFactory
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewState
import app.dialog.state.ViewStateMarker
import app.home.startup.HomeActivityHolder
import app.mvi.BaseActivity
import app.support.nav.ChatScreenContent
import app.support.nav.ContactSupportCoordinatorViewModel
import com.alleria.support.impl.bottomsheet.ContactSupportBottomSheetOutput
import app.support.nav.DismissAction
import app.support.nav.LaunchChatAndFinish
import app.support.nav.LaunchHelpCenterAndFinish
import app.support.nav.NavigateToContactSupportBottomSheet
import app.support.nav.NavigateToTorreDor
import app.support.nav.SupportAction
import app.support.nav.UrlLoadInterceptor
import com.alleria.navigation.api.bottomnavigation.BottomNavigationTab
import com.alleria.navigation.api.configuration.AnimationType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactSupportCoordinatorActivity : BaseActivity() {

    init {
        // Fills the @Inject fields once a context is available, before onCreate.
        addOnContextAvailableListener(app.coordinator2.CoordinatorInjector(this, 31))
    }

    @Inject
    lateinit var intentLauncher: BrowserLauncher

    @Inject
    lateinit var homeActivityContextProvider: HomeActivityHolder

    override val viewModel: ContactSupportCoordinatorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ActivityCallbackHolder.callback is one static slot, so this overwrites whatever an
        // earlier activity put there.
        ActivityCallbackHolder.callback = UrlLoadInterceptor(
            activity = this,
        )

        // A phone support result closes the flow; the bottom sheet's result goes to the view model.
        registerResultListener(
            requestKey = "phone_support_key",
            listener = { finish() },
        )
        // The cast throws ClassCastException if a result of any other type arrives under this key.
        registerResultListener(
            requestKey = "contact_support_bottom_sheet_key",
            listener = { viewModel.onBottomSheetOutput(it as ContactSupportBottomSheetOutput) },
        )

        setScreenContent { ChatScreenContent.INSTANCE.invoke(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This sets the slot to null whatever it holds at this point, so it does not keep a
        // reference to this destroyed activity.
        ActivityCallbackHolder.callback = null
    }

    override fun renderViewState(viewState: ViewState) {
        // Only CoordinatorViewState is expected here, and any other ViewState fails this cast.
        viewState as CoordinatorViewState
        setContentVisible(viewState.isContentVisible)
        setOverlayVisible(viewState.isOverlayVisible)
    }

    override fun handleEffect(effect: ViewStateMarker) {
        // An effect that is not a SupportAction throws here, and each branch handles one
        // SupportAction subtype.
        when (val action = effect as SupportAction) {
            is DismissAction -> {
                finish()
            }
            is LaunchChatAndFinish -> {
                // The Account tab is enabled only while the email is unverified, so
                // isEmailVerified=false gives enabled=true. The ?. call then refreshes that tab's
                // icon in the held home activity, and it skips this when none is held.
                BottomNavigationTab.Account.enabled = !action.isEmailVerified

                homeActivityContextProvider.activity?.updateTabIcon(
                    tab = BottomNavigationTab.Account,
                )

                ConfigHolder.get().homeNavigator.navigate(this)
                // This comes right after the navigation call so that the Present enter and exit
                // animations apply to that transition.
                overridePendingTransition(AnimationType.Present.enterAnim, AnimationType.Present.exitAnim)
                finish()
            }
            is NavigateToContactSupportBottomSheet -> {
                // The activity stays open behind the shown destination, and the bottom sheet's
                // result returns through the listener registered in onCreate.
                DestinationFactory(action.input, 2).show(this)
            }
            is LaunchHelpCenterAndFinish -> {
                // The help-center label is resolved to a URL string with this activity as context,
                // and the flow finishes right after the launch.
                intentLauncher.openUrl(
                    activity = this,
                    dataString = action.helpCenterUrl.resolveLabel(this),
                    skipCustomTabs = true,
                )
                finish()
            }
            is NavigateToTorreDor -> {
                DestinationFactory(action.input, 1).show(this)
            }
        }
    }
}
