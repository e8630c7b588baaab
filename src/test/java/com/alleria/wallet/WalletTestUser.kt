package com.alleria.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import com.alleria.branch.BranchApplication
import com.alleria.models.api.wallet.CardAccount
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import kotlinx.coroutines.runBlocking
import server.BackendServer
import terms.UnauthenticatedTermsRepository
import terms.UnauthenticatedTermsService

/** A signed-in user with a wallet account for the card and savings jobs' tests, made through the app's own sign-up and account classes. */
object WalletTestUser {
    const val PHONE = "2145550177"

    private fun component(): WalletWidgetComponent =
        (ApplicationProvider.getApplicationContext<Application>() as BranchApplication).generatedComponent() as WalletWidgetComponent

    /** Signs a new user up (phone code, pre-user terms) and opens the wallet account; returns that card account. */
    fun withWallet(): CardAccount = runBlocking {
        BackendServer.reset()
        val c = component()
        // The app's stores are process-wide DataStores that outlive one test's application: start signed out.
        c.authHandler.get().logout()
        c.encryptedPreferencesManager.get().logout()
        val terms = UnauthenticatedTermsRepository(c.backend(false).create(UnauthenticatedTermsService::class.java)).getPreUserTerms()
        check(terms is Success) { "pre-user terms: $terms" }
        c.loginRepository.get().sendPhoneNumberCode(PhoneNumberCodeRequest(PHONE)).ok<Any>("sign-up code")
        val location = BackendServer.locations().first { it.contains("Dallas Hub") }.substringAfter('/').substringBefore(' ')
        c.signUpUseCase.get().signUp("Casey", "Morgan", PHONE, "casey.morgan@acme.test", location, null, BackendServer.lastCodeFor(PHONE), null, terms.value, false)
            .ok<Any>("sign-up")
        val address = com.alleria.models.api.profile.Address("1200 Commerce St", null, "Dallas", "TX", "75202", null, null, true, false, false)
        c.walletAccountManager.get().createCardAccount(address, emptyList(), false, false, "1990-04-02",
            app.wallet4.CardType.STANDARD, app.wallet4.BusinessType.SOLE_PROPRIETOR).ok("account creation")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Either<*, *>.ok(what: String): T = if (this is Success<*>) value as T else error("$what failed: $this")
}
