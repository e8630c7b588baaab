/*
 * Wraps one callable object whose integer kind picks a branch; each branch casts the argument to
 * the type it expects and applies the first and second strings to it. Kinds 1, 2, 3, 5 and 10 set
 * a semantics content description, kind 4 also marks the node as a button, and kind 0 returns
 * renamed preferences. The rest pass both strings on with the cast argument. Any kind outside 0 to
 * 10 falls to the last branch.
 */
package app.auth

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.alleria.models.api.user.UserPreferences
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.AddToCustomAttributeArrayStep

/** Shared one-argument lambda; [kind] selects the body that runs with [first] and [second]. */
class LabeledAction(
    val kind: Int,
    val first: String,
    val second: String
) : (Any?) -> Any? {

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the argument does not match the kind's
                // expected type; every branch works this way.
                val preferences = argument as UserPreferences
                // With first "Ada" and second "Lovelace", the copy's name is "Ada Lovelace"; all
                // other fields keep their values.
                return preferences.copy(name = "$first $second")
            }
            1 -> {
                val receiver = argument as SemanticsPropertyReceiver
                // Semantics branches return Unit, while the preferences and Braze branches return
                // a value.
                receiver.contentDescription = "$first $second"
                return Unit
            }
            2 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = "$first $second"
                return Unit
            }
            3 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = "$first $second"
                return Unit
            }
            4 -> {
                val receiver = argument as SemanticsPropertyReceiver
                // Only this branch sets a role; the description text is the same as in the other
                // semantics branches.
                receiver.role = Role.Button
                receiver.contentDescription = "$first $second"
                return Unit
            }
            5 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = "$first $second"
                return Unit
            }
            6 -> {
                val updatedView = argument as Cl.a_2
                updatedView.setForageConfig(ll.b_2(first, second))
                return Unit
            }
            7 -> {
                val user = argument as BrazeUser
                // The call's result is returned unchanged as the lambda's result.
                return UserJavascriptInterfaceBase.i(first, second, user)
            }
            8 -> {
                val user = argument as BrazeUser
                return UserJavascriptInterfaceBase.h(first, second, user)
            }
            9 -> {
                val user = argument as BrazeUser
                return UserJavascriptInterfaceBase.d(first, second, user)
            }
            10 -> {
                val receiver = argument as SemanticsPropertyReceiver
                receiver.contentDescription = "$first $second"
                return Unit
            }
            else -> {
                // Negative kinds and kinds above 10 also land here, so they need a BrazeUser
                // argument.
                val user = argument as BrazeUser
                return AddToCustomAttributeArrayStep.a(first, second, user)
            }
        }
    }
}
