/*
 * A scaffold content function taking scope, composer and change flags, which always returns Unit.
 * When changed and 17 equals 16 and the composer is skipping, it skips to the group end; otherwise
 * it calls u1_2.a with the composer. Example: changed 16 can skip, while 17 cannot.
 */
package app.notificationpermission

import app.coordinator.UiComposer
import app.coordinator.UiComposerImpl
import app.scaffold.ScaffoldContentScope
import com.google.android.gms.internal.measurement.u1_2

class BranchScaffoldContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as ScaffoldContentScope
        val composer = composerArg as UiComposer
        val changed = (changedArg as Number).toInt()
        if (changed and 17 == 16 && (composer as UiComposerImpl).isSkipping()) {
            (composer as UiComposerImpl).skipToGroupEnd()
        } else {
            u1_2.a(composer, 0)
        }
        return Unit
    }
}
