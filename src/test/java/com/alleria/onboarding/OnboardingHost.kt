package com.alleria.onboarding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Parcelable
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.di.WalletWidgetComponent
import app.dialog.state.ParcelableEvent
import com.alleria.branch.BranchApplication
import com.alleria.navigation.api.base.BaseFragment
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import server.BackendServer
import testing.AppHost

/** What the onboarding jobs' tests share: the DI root, a signed-up user, the app's own intents and screens. */
object OnboardingHost {
    const val PHONE = "2145550177"

    fun app(): Application = ApplicationProvider.getApplicationContext()

    fun component(): WalletWidgetComponent = (app() as BranchApplication).generatedComponent() as WalletWidgetComponent

    /** Signs a new user up at Acme's Dallas Hub through the sign-up job's use case (pre-user terms, phone code); returns the user id. */
    fun signUp(phone: String = PHONE, first: String = "Riley", email: String = "riley.park@acme.test", last: String = "Park"): String = runBlocking {
        val c = component()
        val terms = c.unauthenticatedTermsRepository.get().unauthenticatedTermsManager.getTerms().ok("terms")
        c.unauthenticatedV2Manager.get().sendPhoneCode(PhoneNumberCodeRequest(phone)).ok("sign-up code")
        val location = BackendServer.locations().first { "Dallas Hub" in it }.substringAfter('/').substringBefore(' ')
        c.signUpUseCase.get().signUp(first, last, phone, email, location, null, BackendServer.lastCodeFor(phone), null, terms, false)
            .ok("sign-up")
        BackendServer.userIdFor(phone)!!
    }

    /**
     * A fresh stand-in, and none of the last test's app data: the app's preferencesDataStore files are process singletons
     * that outlive Robolectric's per-test Application (the encrypted store's values then meet new keys: BAD_DECRYPT).
     */
    fun reset() {
        // The terms screen's spinner runs until its WebView reports the page loaded, which Robolectric never does; an infinite
        // Compose animation keeps the looper's idle from returning: animations off, as on a device with animations disabled.
        Settings.Global.putFloat(app().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        BackendServer.reset()
        runBlocking {
            component().encryptedPreferencesManager.get().logout()
            component().authHandler.get().logout()
        }
    }

    fun signedIn(): Boolean = runBlocking { component().authHandler.get().isAuthenticated() }

    fun signOut() = runBlocking { component().authHandler.get().logout() }

    /** The intent [start] makes the app start from a plain host activity (a navigator's own call). */
    fun intentOf(start: (FragmentActivity) -> Unit): Intent {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        start(host)
        return awaitStarted() ?: error("nothing was started")
    }

    /** Starts the activity [intent] names (the start classes are internal to their module). */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): FragmentActivity =
        AppHost.launch(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)

    /** The screen on top of [activity]'s content. */
    fun screen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.lastOrNull { it.isAdded }

    /** Waits until a screen of class [name] is on top; returns it. */
    fun awaitScreen(activity: FragmentActivity, name: String, after: Fragment? = null, timeoutMs: Long = 8000): Fragment {
        AppHost.idle(timeoutMs) { screen(activity).let { it !== after && it?.javaClass?.simpleName == name && it.isResumed } }
        val top = screen(activity)
        check(top?.javaClass?.simpleName == name) {
            "expected $name, on screen: ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }} " +
                activity.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>()
                    .map { d -> d.dialog?.window?.decorView?.let { AppHost.texts(it) } ?: d.view?.let { AppHost.texts(it) } }
        }
        return top!!
    }

    /** The screen sends [output] the way its own buttons do (BaseFragment.sendOutput). */
    @Suppress("UNCHECKED_CAST")
    fun send(screen: Fragment, output: ParcelableEvent) {
        (screen as BaseFragment<*, ParcelableEvent>).sendOutput(output)
        AppHost.idle()
    }

    /** An output of a screen whose classes are internal to their module, by class name and constructor arguments. */
    fun output(className: String, vararg args: String): ParcelableEvent =
        Class.forName(className).constructors.first { it.parameterCount == args.size }.newInstance(*args) as ParcelableEvent

    fun awaitStarted(timeoutMs: Long = 8000): Intent? {
        var next: Intent? = null
        AppHost.idle(timeoutMs) { next = AppHost.nextStarted(); next != null }
        return next
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> Either<T, *>.ok(what: String): T = if (this is Success<*>) value as T else error("$what failed: $this")

    fun finished(activity: Activity) = activity.isFinishing
}
