/*
 * Each branch first casts the argument to the type it expects, so a mismatched argument throws
 * ClassCastException. Branches without an explicit return fall through to return Unit, which
 * discards anything they compute, such as ConstantsHolder.VALUE or the result of appendChar.
 */
package app.onboarding.state

import android.content.Context
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.datastore.core.CorruptionException
import app.actions.ActionButtonState
import app.articles.ArticleHeaderState
import app.constants.ConstantsHolder
import app.datastore.PreferenceStore
import app.preferences.PreferencesLoader
import app.printing.PrinterBuilder
import app.replies.QuickReplyOption
import app.requests.RequestState
import app.support.CharPrinting
import app.support.CorruptionDefaults
import app.support.DefaultPrinting
import app.util.TermsDataUtils
import com.alleria.models.api.auth.AuthPreferences
import com.alleria.onboarding.claimaccount.impl.coordinator.ClaimAccountCoordinatorStateHolder
import kotlinx.serialization.json.JsonBuilder
import java.io.File

// Several single-argument functions in one class; functionType selects which one runs
class DispatchFunction(val functionType: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (functionType) {
            // Type 0 copies the holder with updated TermsData and leaves a null TermsData as null.
            // Every other field of the holder is kept unchanged.
            0 -> {
                val holder = value as ClaimAccountCoordinatorStateHolder
                val termsData = holder.termsData
                return holder.copy(termsData = if (termsData != null) TermsDataUtils.update(termsData) else null)
            }
            // Types 1, 2, 3, 10 to 18 and 21 only check the argument's type and then return Unit.
            1 -> value as SemanticsPropertyReceiver
            2 -> value as Int
            3 -> value as SemanticsPropertyReceiver
            4 -> return value as ActionButtonState
            // Types 5 and 6 behave the same way: they ignore the exception's contents and return
            // CorruptionDefaults.defaultValue().
            5 -> {
                value as CorruptionException
                return CorruptionDefaults.defaultValue()
            }
            6 -> {
                value as CorruptionException
                return CorruptionDefaults.defaultValue()
            }
            7 -> return com.braze.triggers.managers.a_2.a(value as File)
            8 -> (value as JsonBuilder).c = true
            9 -> {
                val receiver = value as SemanticsPropertyReceiver
                t1.t_2.j(receiver)
            }
            10 -> value as SemanticsPropertyReceiver
            11 -> value as SemanticsPropertyReceiver
            12 -> value as SemanticsPropertyReceiver
            13 -> value as SemanticsPropertyReceiver
            14 -> value as SemanticsPropertyReceiver
            15 -> value as SemanticsPropertyReceiver
            16 -> value as SemanticsPropertyReceiver
            17 -> value as SemanticsPropertyReceiver
            18 -> value as SemanticsPropertyReceiver
            19 -> {
                value as CorruptionException
                // Type 19 also ignores the exception and returns a fresh AuthPreferences instead.
                return AuthPreferences()
            }
            20 -> {
                val context = value as Context
                // Returns a one-element list holding a PreferenceStore for the given context with
                // that single key.
                return listOf(
                    PreferenceStore(context, setOf("LAUNCH_REQUIRES_PASSCODE_VALIDATION"), PreferencesLoader(3, 3, null))
                )
            }
            21 -> value as SemanticsPropertyReceiver
            22 -> {
                value as QuickReplyOption
                ConstantsHolder.VALUE
            }
            23 -> {
                value as ArticleHeaderState
                ConstantsHolder.VALUE
            }
            24 -> {
                // The argument may be null, and the branch always returns false.
                value as String?
                ConstantsHolder.VALUE
                return false
            }
            25 -> {
                value as RequestState
                ConstantsHolder.VALUE
            }
            // Types 26 to 28 append a comma, a hyphen or a space to the builder. Every other type,
            // including negative ones, configures it through DefaultPrinting.
            26 -> CharPrinting.appendChar(value as PrinterBuilder, ',')
            27 -> CharPrinting.appendChar(value as PrinterBuilder, '-')
            28 -> CharPrinting.appendChar(value as PrinterBuilder, ' ')
            else -> DefaultPrinting.configure(value as PrinterBuilder)
        }
        return Unit
    }
}
