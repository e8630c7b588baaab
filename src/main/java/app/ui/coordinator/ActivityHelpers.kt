/*
 * Dagger module whose companion object exposes qualified coroutine dispatchers and an activity's
 * support FragmentManager as static providers.
 */
package app.ui.coordinator

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
abstract class ActivityHelpers {
    companion object {
        @Provides
        @IOScheduler
        fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @Provides
        @MainScheduler
        fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

        /**
         * Needs an AppCompatActivity binding in the graph and returns that activity's own manager,
         * not a child manager.
         */
        @Provides
        @FragProvider
        fun supportFragmentManagerOf(activity: AppCompatActivity): FragmentManager = activity.supportFragmentManager
    }
}
