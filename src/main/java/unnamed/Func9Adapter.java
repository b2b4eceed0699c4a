/*
 * Lets a nine-argument Func9 be called through the varargs FuncN interface by spreading args[0]
 * through args[8] into it.
 */
package unnamed;

import rx.functions.Func9;
import rx.functions.FuncN;

final class Func9Adapter implements FuncN {
    final Func9 func;

    Func9Adapter(Func9 func) {
        this.func = func;
    }

    @Override
    public Object call(Object... args) {
        // Any other count, zero included, throws before func is called.
        if (args.length != 9) {
            throw new RuntimeException("Func9 expecting 9 arguments.");
        }
        return func.call(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7], args[8]);
    }
}
