package app.handlers

import app.deeplink.DeepLinkHandler
import app.deeplink2.HomeTabDeepLinkHandler
import app.deeplink3.DeepLinkAction
import app.deeplink4.ScreenDeepLinkHandler
import app.di.WalletWidgetComponent
import claimaccount.ClaimAccountNavigator
import signup.SignUpNavigator

/**
 * Every deep-link handler of the app, in the order DeepLinkProcessor asks them: the home tabs
 * (benefits, rewards, account, then the wallet, so the account tab's "screens/wallet/statement"
 * wins), the screen links (events, then account claims), the pay / review / login links, and the
 * sign-up links (instant card activation, organization search).
 */
fun deepLinkHandlers(component: WalletWidgetComponent): DeepLinkHandlerSet = linkedSetOf(
    HomeTabDeepLinkHandler(component.sessionPlaceholder.get(), 0),
    HomeTabDeepLinkHandler(component.sessionPlaceholder.get(), 1),
    HomeTabDeepLinkHandler(component.sessionPlaceholder.get(), 2),
    HomeTabDeepLinkHandler(component.sessionPlaceholder.get(), 3),
    ScreenDeepLinkHandler(component.eventEmitter.get()),
    ScreenDeepLinkHandler(ClaimAccountNavigator()),
    DeepLinkAction(component.locationRepository.get(), component.sessionPlaceholder.get()),
    DeepLinkAction(component.appConfiguration.get(), component.createUserAnalyticsTracker()),
    DeepLinkAction(component.appConfiguration.get(), component.xaHelper.get()),
    DeepLinkHandler(SignUpNavigator(), 0),
    DeepLinkHandler(SignUpNavigator(), 1),
)
