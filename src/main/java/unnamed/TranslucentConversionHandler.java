/*
 * Proxy handler that treats every call, whatever the method, as a completion event. It unboxes the
 * first argument as a boolean and forwards it to the weakly held listener's
 * onTranslucentConversionComplete. Errors are printed, and null is always returned.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class TranslucentConversionHandler implements InvocationHandler {
  private WeakReference<TranslucentConversionListener> target;

  public TranslucentConversionHandler(WeakReference<TranslucentConversionListener> target) {
    super();
    this.target = target;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    try {
      // A missing or null first argument throws during unboxing; the catch below handles it.
      boolean boole = (Boolean) args[0];
      if (target.get() != null)
        target.get().onTranslucentConversionComplete(boole);
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return null;
  }
}
