/*
 * Adapts an RxJava Action1 to the FuncN interface by passing on exactly one argument and returning
 * null; any other argument count throws a RuntimeException.
 */
package unnamed;

import rx.functions.Action1;
import rx.functions.FuncN;

final class Action1Adapter implements FuncN<Void> {
    final Action1 action;

    Action1Adapter(Action1 action) {
        this.action = action;
    }

    @Override
    public Void call(Object... args) {
        if (args.length != 1) {
            throw new RuntimeException("Action1 expecting 1 argument.");
        } else {
            this.action.call(args[0]);
            return null;
        }
    }
}
