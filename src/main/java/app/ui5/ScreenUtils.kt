/*
 * Groups four unrelated helpers: a composable that wraps check-deposit content in an AppButton, a
 * fixed-size thread pool factory, a screen-view logger that writes to the app Logger and to
 * Firebase Analytics, and a mapper from a 1-based int to a PorterDuff.Mode. They share no state,
 * and none needs to be called before another.
 */
package app.ui5

import android.graphics.PorterDuff
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.logging.Logger
import app.threads.PoolThreadFactory
import checkdeposit.impl.CheckDepositContent
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ScreenUtils {

    @Composable
    fun showOverlay(variant: Int, onClick: () -> Unit) {
        AppButton {
            CheckDepositContent(variant, onClick)
        }
    }

    fun createThreadPool(taskPool: Boolean): ExecutorService {
        val factory = PoolThreadFactory(taskPool)
        // The pool size is processors minus one, clamped to the range 2 to 4. For example, 8 cores
        // give min(7, 4) = 4, and 2 cores give min(1, 4) = 1, which is raised to 2.
        return Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory)
    }

    /**
     * Does nothing when the fragment has no activity. Any exception inside is passed to
     * Logger.error and is not rethrown to the caller.
     */
    fun logScreenView(fragment: Fragment) {
        try {
            val activity = fragment.activity
            if (activity != null) {
                var simpleName = fragment::class.java.simpleName

                // Keep only the part of the class name after the dot
                if (!TextUtils.isEmpty(simpleName) && simpleName.contains(".")) {
                    val checkIndex = simpleName.lastIndexOf('.') + 1
                    // This guards against a trailing dot. For "Foo.", the index equals the length,
                    // so the name is kept as is.
                    if (checkIndex < simpleName.length) {
                        simpleName = simpleName.substring(checkIndex)
                    }
                }

                // The parent fragment is printed in its string form, or as "NULL" when there is
                // none.
                Logger.info(
                    "Current fragment: " +
                        simpleName + ", within activity: " + activity::class.java.simpleName + ", with parent fragment of " + (
                        fragment.parentFragment ?: "NULL"
                        )
                )
                val bundle = bundleOf(Pair("screen_name", simpleName))
                FirebaseAnalytics.getInstance(fragment.requireContext()).logEvent("screen_view", bundle)
            }
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    /**
     * Returns null for 0 and for any value outside 1 to 18. For example, 18 maps to LIGHTEN and 19
     * returns null.
     */
    fun toPorterDuffMode(mode: Int): PorterDuff.Mode? {
        if (mode != 0) {
            // mode is the 1-based int form of the enum, so its ordinal is mode - 1 (10 -> SRC_ATOP).
            return when (mode - 1) {
                0 -> PorterDuff.Mode.CLEAR
                1 -> PorterDuff.Mode.SRC
                2 -> PorterDuff.Mode.DST
                3 -> PorterDuff.Mode.SRC_OVER
                4 -> PorterDuff.Mode.DST_OVER
                5 -> PorterDuff.Mode.SRC_IN
                6 -> PorterDuff.Mode.DST_IN
                7 -> PorterDuff.Mode.SRC_OUT
                8 -> PorterDuff.Mode.DST_OUT
                9 -> PorterDuff.Mode.SRC_ATOP
                10 -> PorterDuff.Mode.DST_ATOP
                11 -> PorterDuff.Mode.XOR
                12 -> PorterDuff.Mode.ADD
                13 -> PorterDuff.Mode.MULTIPLY
                14 -> PorterDuff.Mode.SCREEN
                15 -> PorterDuff.Mode.OVERLAY
                16 -> PorterDuff.Mode.DARKEN
                17 -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }
        return null
    }
}
