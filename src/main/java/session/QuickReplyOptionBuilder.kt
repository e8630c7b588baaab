package session

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View

/**
 * One class for three small roles, chosen by constructor: (context, marker) answers whether the
 * notification permission should be asked for; (kind) is the builder of a quick-reply option
 * rendering (first: its click handler, state: its data); (view) holds a cell's avatar view and the
 * image request loading into it.
 */
class QuickReplyOptionBuilder {
    @JvmField
    var context: Context? = null

    @JvmField
    var marker: Any? = null

    @JvmField
    var kind: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var state: Any? = null

    @JvmField
    var view: View? = null

    @JvmField
    var disposable: Any? = null

    constructor(context: Context, marker: Any?) {
        this.context = context
        this.marker = marker
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(view: View) {
        this.view = view
    }

    /**
     * True on Android 13 and later while the app may not post notifications yet; older versions
     * grant the permission at install time.
     */
    fun shouldShowNotificationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < 33) return false
        return context!!.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
    }
}
