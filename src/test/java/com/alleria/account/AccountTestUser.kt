package com.alleria.account

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import com.alleria.branch.BranchApplication
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import kotlinx.coroutines.runBlocking
import server.BackendServer
import terms.UnauthenticatedTermsRepository
import terms.UnauthenticatedTermsService

/** A signed-in user for the account jobs' tests, made through the app's own sign-up classes. */
object AccountTestUser {
    const val PHONE = "2145550142"

    fun component(): WalletWidgetComponent =
        ApplicationProvider.getApplicationContext<Application>().let { (it as BranchApplication).generatedComponent() } as WalletWidgetComponent

    /** Signs a new user up at the first Acme location (phone code, pre-user terms) and keeps its session; returns the user id. */
    fun signUp(first: String = "Casey", last: String = "Morgan", email: String = "casey.morgan@acme.test"): String = runBlocking {
        val c = component()
        // The app's stores are process-wide DataStores that outlive one test's application: start signed out.
        c.authHandler.get().logout()
        c.encryptedPreferencesManager.get().logout()
        val terms = UnauthenticatedTermsRepository(c.backend(false).create(UnauthenticatedTermsService::class.java)).getPreUserTerms()
        check(terms is Success) { "pre-user terms: $terms" }
        c.loginRepository.get().sendPhoneNumberCode(PhoneNumberCodeRequest(PHONE)).ok("sign-up code")
        val location = BackendServer.locations().first { it.contains("Dallas Hub") }.substringAfter('/').substringBefore(' ')
        c.signUpUseCase.get().signUp(first, last, PHONE, email, location, null, BackendServer.lastCodeFor(PHONE), null, terms.value, false)
            .ok("sign-up")
        BackendServer.userIdFor(PHONE)!!
    }

    /** Starts identity verification (kyc/uris) through the app's wallet repository and finishes it on the verification page, as the user's browser would. */
    fun verifyIdentity() = runBlocking {
        val uris = component().walletManager.get().getKycUris(false, false, false, "https://fintech.example", null)
        val page = (uris as? Success<*>)?.value as? com.alleria.models.api.wallet.kyc.KycUris ?: error("kyc uris: $uris")
        val http = java.net.URL(page.standardUri).openConnection() as java.net.HttpURLConnection
        http.instanceFollowRedirects = false
        check(http.responseCode in 200..399) { "verification page: ${http.responseCode}" }
    }

    /** Opens the signed-in user's wallet account (virtual card) through the app's account repository. */
    fun openWallet(type: app.wallet4.CardType = app.wallet4.CardType.STANDARD) = runBlocking {
        val address = com.alleria.models.api.profile.Address("1200 Commerce St", null, "Dallas", "TX", "75202", null, null, true, false, false)
        component().walletAccountManager.get().createCardAccount(address, emptyList(), false, false, "1990-04-02",
            type, app.wallet4.BusinessType.SOLE_PROPRIETOR).ok("account creation")
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Either<T, *>.ok(what: String): T = if (this is Success<*>) value as T else error("$what failed: $this")
}
