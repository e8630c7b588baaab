/*
 * Feeds the fragment's view model events into a CoordinatorStateCollector, suspending while that
 * flow stays active.
 */
package app.mvi

import com.alleria.navigation.api.base.CoordinatorFragment

class ViewModelEventCollector(private val fragment: CoordinatorFragment<*, *, *, *, *, *, *>) {
    suspend fun collect() {
        fragment.viewModel.events.collect(CoordinatorStateCollector(fragment, 1))
    }
}
