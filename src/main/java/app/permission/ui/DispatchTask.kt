/*
 * Moves the head of TaskExecutor's queue onto the parallel pool once it is due, otherwise puts it
 * back. activeCount counts the task only while it is handed off.
 */
package app.permission.ui

import java.util.concurrent.RejectedExecutionException

/**
 *
 * 提供任务。。。。。调度
 */
object DispatchTask : () -> Unit {

    override fun invoke() {
        TaskExecutor.activeCount.incrementAndGet()
        dispatch()
    }

    private fun dispatch() {
        // Throws on an empty queue; DispatchLoop checks for a non-empty queue, under the
        // TaskExecutor lock, before invoking.
        val task = TaskExecutor.queue.removeFirst()

        if (task.scheduledAt > System.currentTimeMillis()) {
            // 暂时未就绪，回滚队列操作
            TaskExecutor.activeCount.decrementAndGet()
            // A task that is not yet due goes to the tail, so due tasks behind it run first.
            TaskExecutor.queue.add(task)
        } else {
            // 已就绪，执行
            try {
                TaskExecutor.parallel.execute(PendingRunnable(task))
            } catch (e: RejectedExecutionException) {
                TaskExecutor.activeCount.decrementAndGet()
                // A rejected task returns to the head so it is retried first.
                TaskExecutor.queue.add(0, task)
            }
        }
    }
}
