package app.permission.ui

import java.util.LinkedList
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 任意线程执行任务，不用在main线程，
 *
 *     注意：适合执行轻量小任务
 *
 */
object TaskExecutor {
    /**
     * Upper bound on tasks counted in activeCount at once; also the parallel pool's maximum thread
     * count.
     */
    const val MAX_PARALLEL = 8
    /**
     * Tasks beyond this many waiting in queue are dropped silently by execute.
     */
    private const val MAX_QUEUE_SIZE = 40

    /**
     * scheduledAt is compared with System.currentTimeMillis(); 0 means ready immediately.
     */
    class PendingTask(val command: () -> Unit, val scheduledAt: Long)

    /**
     * Not thread-safe by itself; mutations in execute happen under the object's monitor.
     */
    val queue = LinkedList<PendingTask>()

    //    负责调度执行器
    val serial by lazy {
        // 只允许新建一个线程，来管理执行器
        val queue: BlockingQueue<Runnable> = LinkedBlockingQueue()
        /**
         * Single thread, so queued dispatch runnables run strictly one after another.
         */
        ThreadPoolExecutor(1, 1, Long.MAX_VALUE, TimeUnit.MILLISECONDS, queue)
    }

    //    允许并发执行的工作线程
    val parallel by lazy {
        val queue: BlockingQueue<Runnable> = SynchronousQueue()
        // SynchronousQueue holds nothing, so once MAX_PARALLEL threads are busy execute throws
        // RejectedExecutionException.
        ThreadPoolExecutor(0, MAX_PARALLEL, Long.MAX_VALUE, TimeUnit.MILLISECONDS, queue)
    }
    val activeCount = AtomicInteger()
    /**
     * Set once by startWorker; nothing shown here resets it, so DispatchLoop is submitted at most
     * once.
     */
    var started = AtomicBoolean()

    /**
     * Runs action only when activeCount is below limit and returns whether it ran.
     */
    @Synchronized
    fun runIfBelow(limit: Int, action: () -> Unit): Boolean =
        (activeCount.get() < limit).also { if (it) action() }

    @Synchronized
    fun execute(command: () -> Unit) {
        // Counting happens before submission so concurrent callers cannot push past MAX_PARALLEL.
        val ran = runIfBelow(MAX_PARALLEL) {
            activeCount.incrementAndGet()
            try {
                parallel.execute(CommandRunnable(command))
            } catch (e: RejectedExecutionException) {
                // Undo our increment since the pool didn't accept it
                activeCount.decrementAndGet()
                // Re-queue the task
                queue.add(0, PendingTask(command, 0))
                startWorker()
            }
        }
        // When the limit is reached and the queue is full, the command is discarded without
        // notice.
        if (!ran && queue.size < MAX_QUEUE_SIZE) {
            queue.add(PendingTask(command, 0))
            startWorker()
        }
    }

    @Synchronized
    fun startWorker() {
        // compareAndSet makes only the first caller submit the loop.
        if (started.compareAndSet(false, true))
            serial.execute(DispatchLoop)
    }
}

/**
 * A command run on the parallel pool; it frees its slot in activeCount when it ends.
 */
class CommandRunnable(private val command: () -> Unit) : Runnable {
    override fun run() {
        try {
            command()
        } finally {
            TaskExecutor.activeCount.decrementAndGet()
        }
    }
}

/**
 * A queued task run on the parallel pool once DispatchTask takes it; it frees its slot when it ends.
 */
class PendingRunnable(private val task: TaskExecutor.PendingTask) : Runnable {
    override fun run() {
        try {
            task.command()
        } finally {
            TaskExecutor.activeCount.decrementAndGet()
        }
    }
}

/**
 * The serial worker: hands queued tasks to DispatchTask whenever a parallel slot is free, and
 * waits a little while the queue is empty or every slot is busy.
 */
object DispatchLoop : Runnable {
    override fun run() {
        while (true) {
            val dispatched = synchronized(TaskExecutor) {
                if (TaskExecutor.queue.isNotEmpty() && TaskExecutor.activeCount.get() < TaskExecutor.MAX_PARALLEL) {
                    DispatchTask.invoke()
                    true
                } else false
            }
            if (!dispatched) Thread.sleep(5)
        }
    }
}
