/*
 * Keeps the layout tracker and executor together, with a job and listener that start as null until
 * callers assign them.
 */
package app.windowlayout

import androidx.core.app.g_2
import androidx.window.layout.t_2
import app.coroutines.LayoutJob
import java.util.concurrent.Executor

class WindowLayoutHolder(
	val tracker: t_2,
	val executor: Executor,
) {
	var job: LayoutJob? = null

	var listener: g_2? = null
}
