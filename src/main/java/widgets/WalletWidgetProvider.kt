package widgets

import android.appwidget.AppWidgetProvider
import android.content.Context

/**
 * Base of the small, medium and large wallet widgets: each one injects its own fields from the
 * application's component before the framework dispatches to it.
 */
abstract class WalletWidgetProvider : AppWidgetProvider() {
    abstract fun inject(context: Context)
}
