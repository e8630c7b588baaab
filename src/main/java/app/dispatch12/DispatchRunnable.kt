/*
 * Gathers eleven deferred actions behind one Runnable. The caller chooses the action with kind and
 * must pass a target of the matching type, or the cast throws ClassCastException. Kinds 0 to 9
 * each have their own branch, and any other value treats target as a Holder and refreshes it.
 */
package app.dispatch12

import android.hardware.camera2.CameraDevice
import android.os.Trace
import androidx.lifecycle.h0_2
import app.events.EventDispatcher
import app.forwarddeposit.CameraHolder
import app.forwarddeposit.CameraListener
import app.forwarddeposit.CameraOwner
import app.forwarddeposit.CameraSession
import app.forwarddeposit.CameraStates
import app.tasks.FlushTask
import app.tasks.TaskRunner
import app.ui5.Preconditions
import app.viewmodel.Holder
import zendesk.ui.android.conversation.articleviewer.articlecontent.ArticleContentView
import java.util.LinkedHashSet

/**
 * Runs one of several deferred actions on [target]; [kind] selects the action.
 */
class DispatchRunnable(
	val target: Any?,
	val kind: Int,
) : Runnable {
	@Suppress("UNCHECKED_CAST")
	override fun run() {
		when (kind) {
			// Each step is wrapped in its own trace section, and finally keeps the sections
			// balanced if measure or the semantics check throws.
			0 -> {
				val pass = target as LayoutPass
				Trace.beginSection("measureAndLayout")
				try {
					pass.root.measure(true)
				} finally {
					Trace.endSection()
				}
				Trace.beginSection("checkForSemanticsChanges")
				try {
					pass.checkForSemanticsChanges()
				} finally {
					Trace.endSection()
				}
				// pending is cleared only after both steps return, so an exception leaves it true.
				pass.pending = false
			}

			1 -> (target as ArticleContentView).p.smoothScrollTo(0, 0)

			2 -> EventDispatcher.dispatch(target as EventDispatcher)

			3 -> {
				val session = target as CameraSession
				session.pendingOpen = false
				session.pendingClose = false
				session.log("OpenCameraConfigAndClose is done, state: ${CameraStates.name(session.state)}", null)
				// Code 6 goes to the error handler when errorCode is nonzero and otherwise closes
				// the session with false. Codes 1 and 4 require an empty pendingQueue before
				// finishing, and any other code is only logged.
				when (CameraStates.code(session.state)) {
					6 -> {
						val errorCode = session.errorCode
						if (errorCode != 0) {
							session.log("OpenCameraConfigAndClose in error: ${CameraSession.errorName(errorCode)}", null)
							session.errorHandler
								.onError()
						} else {
							session.closeSession(false)
						}
					}
					1, 4 -> {
						Preconditions.checkState(null, session.pendingQueue.isEmpty())
						session.finish()
					}
					else -> {
						session.log("OpenCameraConfigAndClose finished while in state: ${CameraStates.name(session.state)}", null)
					}
				}
			}

			4 -> (target as CameraDevice).close()

			// Does nothing when callback.b is true. Otherwise the session must be in state 7 or 6,
			// and it is reopened if the owner is ready and closed if not.
			5 -> {
				val callback = target as h0_2
				if (!callback.b) {
					val owner = callback.d as CameraOwner
					Preconditions.checkState(null, owner.session.state == 7 || owner.session.state == 6)
					if (owner.isReady()) {
						owner.session.reopenSession(true)
					} else {
						owner.session.closeSession(true)
					}
				}
			}

			6 -> {
				val holder = target as CameraHolder
				// The flush runs under holder.lock, and finally empties pending even when flush
				// throws, so a failed batch is not retried.
				synchronized(holder.lock) {
					if (holder.pending.isNotEmpty()) {
						try {
							holder.flush(
								holder.pending
							)
						} finally {
							holder.pending.clear()
						}
					}
				}
			}

			7 ->
				for (listener in target as LinkedHashSet<CameraListener>) {
					// Each listener is passed itself as the event argument.
					listener.onEvent(listener)
				}

			// Nothing happens without a handler. The read and the handling run after a semaphore
			// permit is taken, and an interruption ends the task without rethrowing.
			8 -> {
				val task = target as FlushTask
				val semaphore = task.semaphore
				val handler = task.handler
				if (handler != null) {
					try {
						semaphore.acquire()
						handler.handle(task.source.read())
					} catch (e: InterruptedException) {
					} finally {
						semaphore.release()
					}
				}
			}

			9 -> (target as TaskRunner).execute()

			else -> (target as Holder).refresh()
		}
	}
}
