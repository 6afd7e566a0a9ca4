package concurrent.tasks

import okhttp3.internal.concurrent.TaskQueue

/**
 * A unit of work scheduled on a TaskRunner.
 *
 * @param name the task's name.
 * @param cancelable whether the task may be canceled.
 */
abstract class Task(val name: String, val cancelable: Boolean) {
    /** Current queue holding the task, else null. */
    internal var queue: TaskQueue? = null

    /** Scheduled execution time, in backend nanoseconds. */
    @JvmField internal var nextExecuteNanos: Long = -1L

    /**
     * Runs the task and returns the next execution delay.
     */
    abstract fun runOnce(): Long

    /**
     * The string form is only the name; the cancelable flag and schedule never appear.
     */
    override fun toString() = name
}
