package unnamed;

/**
 * A command a layout binding runs on a view event: either without a value ({@link VoidCallback})
 * or with the event's value ({@link ValueCallback}).
 */
public class ScrollCommand<T> {
    private VoidCallback execute;
    private ValueCallback<T> consumer;

    public ScrollCommand(VoidCallback execute) {
        this.execute = execute;
    }

    public ScrollCommand(ValueCallback<T> consumer) {
        this.consumer = consumer;
    }

    /** Runs the value-less callback, if this command has one. */
    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }

    /** Hands the value to the callback; a value-less command just runs. */
    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        } else {
            execute();
        }
    }
}
