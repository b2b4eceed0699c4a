package unnamed;

/**
 * Sends the events collected so far; {@link ReportHandler} calls it on its thread.
 */
abstract class Reporter {
    abstract void reportEvents();
}
