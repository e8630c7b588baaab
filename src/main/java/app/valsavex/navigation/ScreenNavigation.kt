package app.valsavex.navigation

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.alleria.navigation.api.configuration.AnimationType
import kotlinx.coroutines.launch

/**
 * Shows the screen [clazz] with [input] under "input_key", tagged with its simple name (the tag the
 * coordinators pop back to and look screens up by). A dialog fragment (bottom sheet) is shown as a
 * dialog; any other screen goes into the content view, on the back stack unless it is the first.
 */
fun FragmentActivity.showScreen(clazz: Class<out Fragment>, input: Parcelable?, animationType: AnimationType? = null) {
    val fragmentManager = supportFragmentManager
    val tag = clazz.simpleName
    val fragment = fragmentManager.fragmentFactory.instantiate(clazz.classLoader!!, clazz.name)
    fragment.arguments = bundleOf("input_key" to input)
    if (fragment is DialogFragment) {
        fragment.show(fragmentManager, tag)
        return
    }
    fragmentManager.beginTransaction().apply {
        animationType?.let { setCustomAnimations(it.enterAnim, it.exitAnim, it.popEnterAnim, it.popExitAnim) }
        setReorderingAllowed(true)
        replace(android.R.id.content, fragment, tag)
        if (fragmentManager.fragments.isNotEmpty()) addToBackStack(tag)
    }.commitAllowingStateLoss()
}

/** Runs the navigation step [block] once the activity is resumed (at once when it already is). */
fun FragmentActivity.navigateToWhenResumed(block: () -> Unit) {
    lifecycleScope.launch { withResumed { block() } }
}

/** Runs the navigation step [block] now. */
fun FragmentActivity.navigateTo(block: () -> Unit) {
    block()
}

/**
 * Goes back one screen, as the system back button does once the screens' own back callbacks are
 * passed by (going through them again would turn each back step into another back event).
 */
fun FragmentActivity.navigateBack() {
    if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
}

/** The screen on top of the content view, if any. */
fun FragmentManager.currentFragment(): Fragment? = findFragmentById(android.R.id.content)
