/*
 * Reads the schedule from the view model's state holder and dispatches a view state built from it.
 * It is a suspend function of a CoroutineScope, but it never uses the scope.
 */
package app.support

import com.alleria.support.impl.torredor.TorreDorStateHolder
import kotlinx.coroutines.CoroutineScope

internal class ScheduleLoader(
  private val store: TorreDorViewModel
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Throws ClassCastException if the state holder is not a TorreDorStateHolder.
    val torreDorStateHolder = store.buildStateHolder() as TorreDorStateHolder
    val schedule = torreDorStateHolder.schedule
    store.dispatch { store.buildViewState(schedule) }
  }
}
