package unnamed;

final class Action1Adapter implements VarargCallable<Void> {
    final ActionCallback action;

    Action1Adapter(ActionCallback action) {
        this.action = action;
    }

    @Override
    public Void call(Object... args) {
        // Requires exactly one argument; any other count throws.
        if (args.length != 1) {
            throw new RuntimeException("Action1 expecting 1 argument.");
        } else {
            this.action.call(args[0]);
            return null;
        }
    }
}
