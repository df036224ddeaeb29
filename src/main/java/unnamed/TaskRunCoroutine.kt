/*
 * Runs the given task once and returns when its run call does.
 */
package unnamed

suspend fun TaskRunCoroutine(task: TaskRunner) {
    task.run()
}
