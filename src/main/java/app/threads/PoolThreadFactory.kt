package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of ScreenUtils.createThreadPool: a task pool's threads and other pools' threads
 * get their own prefix, numbered in creation order.
 */
class PoolThreadFactory(private val taskPool: Boolean) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, (if (taskPool) "task-pool-" else "pool-") + count.incrementAndGet())
}
