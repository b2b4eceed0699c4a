/*
 * Adapts an Action4 to Func4: each call runs the wrapped action on the four arguments, then
 * returns the fixed result given at construction.
 */
package unnamed;

import rx.functions.Action4;
import rx.functions.Func4;

final class ConstantResultCallable implements Func4 {
  final Action4 delegate;
  
  final Object result;
  
  ConstantResultCallable(Action4 delegate, Object result) {
    this.delegate = delegate;
    this.result = result;
  }
  
  @Override
  public Object call(Object first, Object second, Object third, Object fourth) {
    this.delegate.call(first, second, third, fourth);
    return this.result;
  }
}
