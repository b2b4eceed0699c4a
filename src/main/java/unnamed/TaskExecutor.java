package unnamed;

/**
 * The executor a {@link CallableTask} belongs to.
 */
final class TaskExecutor {
}
