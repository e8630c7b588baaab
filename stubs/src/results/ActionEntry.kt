// Stand-in for an obfuscated Google Play services safe-parcelable (1: flags, 2: actions.PendingAction, 3: parcelables.ActionContext) that app.screen.ParcelCreator kind 19 builds.
package results

import actions.PendingAction
import parcelables.ActionContext

class ActionEntry(val flags: Int, val context: PendingAction?, val actionContext: ActionContext?)
