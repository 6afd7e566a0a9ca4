/*
 * Wraps a plain block as a cancelable task that runs once.
 */
package concurrent.tasks

internal class LambdaTask(
    private val block: () -> Unit,
    name: String
) : Task(name, true) {
    override fun runOnce(): Long {
        block()
        return -1
    }
}
