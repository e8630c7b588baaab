/*
 * One-argument function whose behavior is picked by id. It covers small callbacks: empty blocks,
 * navigation-builder setup, one-step walks up context, view and navigation hierarchies, and a few
 * predicates. Ids that need a typed argument cast arg directly and throw ClassCastException on a
 * mismatch. The hierarchy ids return the next element or null, which suits calling them repeatedly
 * until null.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import com.alleria.account.core.impl.coordinator.AccountCoordinatorStateHolder
import com.alleria.branch.onboarding.impl.landing.BranchLandingFragment
import com.alleria.navigation.api.state.NoInput
import java.lang.ref.WeakReference
import navigation.FragmentNavigationBuilder
import navigation.NavigationBuilder

internal class SwitchLambda(
    private val id: Int,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        // Ids past 28 fall to else and return Unit, like the listed no-op ids.
        return when (id) {
            // empty clearAndSetSemantics block
            0 -> Unit
            // empty semantics block
            1 -> Unit
            2 -> {
                val entry = arg as Uo.f_2
                oj.b_2.j(entry.a)
            }
            // Returns true whatever arg is.
            3 -> true
            4 -> AccountCoordinatorFragment.configureInitialFragment(arg as FragmentNavigationBuilder)
            5 -> AccountCoordinatorFragment.configureNextFragment(arg as FragmentNavigationBuilder)
            6 -> AccountCoordinatorFragment.configureReplacementFragment(arg as FragmentNavigationBuilder)
            7 -> AccountCoordinatorFragment.configureNavigation(arg as NavigationBuilder)
            // Builds a fresh state holder with a null argument on every call.
            8 -> AccountCoordinatorStateHolder(null)
            9 -> Unit
            10 -> {
                val context = arg as Context
                // A context that is not a ContextWrapper yields null, which ends a walk down the
                // wrapper chain.
                if (context is ContextWrapper) context.baseContext else null
            }
            11 -> {
                // Same as id 10.
                val context = arg as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            12 -> W2.o_2()
            13 -> {
                val context = arg as Context
                val wrapper = context as? ContextWrapper
                wrapper?.baseContext
            }
            14 -> {
                val context = arg as Context
                // Returns null for any context that is not an Activity.
                context as? Activity
            }
            // Returns null at the root graph, which has no parent.
            15 -> (arg as NavDestination).parent
            16 -> {
                val destination = arg as NavDestination
                var startDestination: Any? = null
                // Non-graph destinations yield null, and graphs yield the result of looking up
                // their own b value.
                if (destination is NavGraph) {
                    val graphImpl = destination.g
                    startDestination = graphImpl.w(graphImpl.b)
                }
                startDestination
            }
            17 -> {
                val view = arg as View
                // Returns null when the parent is not a View, as at the top of the hierarchy.
                view.parent as? View
            }
            18 -> {
                val view = arg as View
                // view tag that holds the NavController, directly or through a WeakReference
                when (val tag = view.getTag(2131362319)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            19 -> Unit
            20 -> Unit
            21 -> (arg as Wn.i_2).iterator()
            // Identity: returns arg unchanged.
            22 -> arg
            // Predicate that is true only for a null argument.
            23 -> arg == null
            24 -> {
                val builder = arg as FragmentNavigationBuilder
                // Makes the branch landing screen a fresh root with no input by clearing the back
                // stack.
                builder.fragmentClass = BranchLandingFragment::class.java
                builder.input = NoInput
                builder.clearBackStack = true
                Unit
            }
            25 -> androidx.compose.foundation.layout.a_2.k(M0.o_2.b, arg as h0.b0_2)
            26 -> Unit
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
