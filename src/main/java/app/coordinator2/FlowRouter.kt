package app.coordinator2

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.mvi.BaseActivity
import com.alleria.navigation.api.configuration.AnimationType

/**
 * Shows the screens of an activity-hosted flow in the activity's content view: the first screen
 * is added alone, each later one is pushed on the back stack under its class name.
 */
class FlowRouter(private val activity: FragmentActivity) {

    /** Shows [fragmentClass] with [input] under "input_key". */
    fun open(fragmentClass: Class<out Fragment>, input: Parcelable?, animation: AnimationType? = AnimationType.Push) {
        val fragmentManager = activity.supportFragmentManager
        val isFirst = fragmentManager.findFragmentById(android.R.id.content) == null
        fragmentManager.beginTransaction().apply {
            if (!isFirst && animation != null) {
                setCustomAnimations(animation.enterAnim, animation.exitAnim, animation.popEnterAnim, animation.popExitAnim)
            }
            setReorderingAllowed(true)
            replace(android.R.id.content, fragmentClass, bundleOf("input_key" to input), fragmentClass.simpleName)
            if (!isFirst) addToBackStack(fragmentClass.simpleName)
        }.commitAllowingStateLoss()
    }
}

/** Runs a navigation step of this activity's flow with its [FlowRouter]. */
fun BaseActivity.navigate(step: (FlowRouter) -> Unit) = handleNavigate { step(FlowRouter(this)) }
