package testing

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import com.alleria.models.api.profile.Address
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import server.BackendServer
import androidx.compose.ui.semantics.getOrNull

/**
 * A signed-in user for the jobs behind log-in, made through the app's own classes: the sign-up
 * code and sign-up calls of its log-in repository, the session token stored by its AuthHandler
 * (as the sign-up flow does), and the wallet account opened by its account repository.
 */
object SignedIn {
    fun component(): WalletWidgetComponent =
        (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as WalletWidgetComponent

    /** The stand-in's first workplace. */
    fun location(): String = BackendServer.locations().first().substringAfter("/").substringBefore(" ")

    /**
     * Signs up [phone] at [location] through the sign-up job's use case (which stores the session
     * token) and, with [account], opens its wallet account; returns the server's user id.
     */
    fun user(phone: String = "4155550123", account: Boolean = true, location: String = SignedIn.location()): String = runBlocking {
        val c = component()
        // The encrypted store's DataStore is one per JVM (a preferencesDataStore delegate) while each
        // Robolectric test gets a fresh app and fresh keys: clear an earlier test's values the way log-out does.
        c.encryptedPreferencesManager.get().logout()
        c.loginRepository.get().sendPhoneNumberCode(PhoneNumberCodeRequest(phone)).value()
        val terms = c.backend(jwt = false).create(terms.UnauthenticatedTermsService::class.java).getPreUserTerms().value()
        c.signUpUseCase.get().signUp(
            "Ada", "Lovelace", phone, "ada$phone@example.com", location, null,
            BackendServer.lastCodeFor(phone), null, terms.map { it.toTerm() }, false,
        ).value()
        if (account) {
            c.walletAccountManager.get().createCardAccount(
                Address("1 Main St", null, "Springfield", "IL", "62701", "Ada", "Lovelace", true, false, false),
                emptyList(), false, false, "1990-01-01", app.wallet4.CardType.STANDARD, app.wallet4.BusinessType.SOLE_PROPRIETOR,
            ).value()
        }
        BackendServer.userIdFor(phone)
    }

    fun <S> Either<S, *>.value(): S = when (this) {
        is Success -> value
        is Failure -> throw AssertionError("call failed: $error")
    }
}

/** Clicks the Compose node of [activity]'s screen whose text is [text] (its own or its merged click parent's action). */
fun tapText(activity: android.app.Activity, text: String) {
    fun roots(v: android.view.View): List<androidx.compose.ui.platform.ViewRootForTest> = when (v) {
        is androidx.compose.ui.platform.ViewRootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? {
        val own = n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true
        if (own && n.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick)) return n
        return n.children.firstNotNullOfOrNull { find(it) }
    }
    val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
        ?: throw AssertionError("no clickable '$text' on screen: ${AppHost.texts(activity)}")
    node.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}
