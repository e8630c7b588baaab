package com.alleria.signature.api

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.signature.impl.SignatureFragment

/**
 * Opens the signature screen inside a flow; the screen sends its SignatureOutput under
 * [signatureKey].
 */
open class SignatureNavigator {

    val signatureKey: String get() = SignatureFragment.SIGNATURE_KEY

    /** Pushes the signature screen with [args] onto [activity]'s flow. */
    fun openSignatureScreen(args: SignatureInput, activity: FragmentActivity) {
        val animation = AnimationType.Push
        activity.supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enterAnim, animation.exitAnim, animation.popEnterAnim, animation.popExitAnim)
            .setReorderingAllowed(true)
            .replace(android.R.id.content, SignatureFragment::class.java, bundleOf("input_key" to args), SignatureFragment::class.java.simpleName)
            .addToBackStack(SignatureFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }
}
