/*
 * Loops on a worker thread, taking tasks from the shared runner under its lock and running each in
 * turn until none remain. When a task throws, this same runnable is handed back to the backend
 * before the throwable propagates, so later tasks keep running on a fresh thread. With FINE
 * logging on, each run's start and elapsed time are logged.
 */
package concurrent.tasks

import util.logging.TaskLog
import java.util.logging.Level

internal class TaskQueueRunner(private val taskRunner: TaskRunner) : Runnable {
    override fun run() {
        while (true) {
            // A null from nextTask ends this worker's loop.
            val task: Task = synchronized(taskRunner) { taskRunner.nextTask() } ?: return

            var completedNormally = false
            val queue = task.queue!!
            val logElapsed = TaskRunner.logger.isLoggable(Level.FINE)
            var startNanos = -1L
            if (logElapsed) {
                startNanos = queue.taskRunner.backend.nanoTime()
                TaskLog.log(task, queue, "starting")
            }

            try {
                try {
                    // Attempt to run a task.
                    taskRunner.runTask(task)
                    completedNormally = true
                } finally {
                    // If the task is crashing start another thread to run future tasks and re-throw.
                    if (!completedNormally) {
                        // Resubmitting this runnable lets a new thread continue the loop while
                        // this one dies.
                        taskRunner.backend.execute(this)
                    }
                }
            } catch (t: Throwable) {
                if (logElapsed) {
                    TaskLog.log(task, queue, "failed a run in " + TaskLog.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos))
                }
                throw t
            }

            if (logElapsed) {
                TaskLog.log(task, queue, "finished run in " + TaskLog.formatDuration(queue.taskRunner.backend.nanoTime() - startNanos))
            }
        }
    }
}
