package com.alleria.wallet.core.impl.coordinator

import app.di.WalletWidgetComponent

/** The component Hilt_WalletCoordinatorFragment casts its component to (app.di.FeatureComponent implements it). */
internal interface WalletCoordinatorComponent {
    fun injectWalletCoordinatorFragment(fragment: WalletCoordinatorFragment)
}

/**
 * Sets the wallet tab coordinator's injected fields (what Hilt's generated member injector does):
 * the app singletons from [component], the stateless navigators built new.
 */
internal object WalletCoordinatorInjector {
    fun inject(component: WalletWidgetComponent, fragment: WalletCoordinatorFragment) {
        fragment.cardActivationNavigator = cardactivation.CardActivationNavigator()
        fragment.contactSupportNavigator = support.ContactSupportNavigator()
        fragment.directDepositNavigator = directdeposit.DirectDepositNavigator()
        fragment.valsaVexNavigator = valsavex.ValsaVexNavigator()
        fragment.eventHandler = component.eventEmitter.get()
        fragment.genericNavigator = app.screen.GenericNavigator()
        fragment.intentLauncher = intents.IntentLauncher()
        fragment.velviNexNavigator = velvinex.VelviNexNavigator()
        fragment.passcodeVerificationArguments = component.passcodeVerificationArgumentsProvider.get()
        fragment.reviewManager = review.AppReviewManager(component.context)
        fragment.savingsNavigator = savings.SavingsNavigator()
        fragment.shortcutsHandler = shortcuts.ShortcutsHandler(component.context)
        fragment.transactionDetailsNavigator = transactiondetails.TransactionDetailsNavigator()
        fragment.walletAtmNavigator = atm.WalletAtmNavigator()
        fragment.walletCardNavigator = walletcard.WalletCardNavigator()
        fragment.walletDepositNavigator = deposit.WalletDepositNavigator()
        fragment.walletGooglePayNavigator = googlepay.WalletGooglePayNavigator()
        fragment.walletManageFundsNavigator = managefunds.WalletManageFundsNavigator()
        fragment.walletOnboardingNavigator = component.walletOnboardingNavigator.get()
        fragment.walletWithdrawNavigator = withdraw.WalletWithdrawNavigator()
    }
}
