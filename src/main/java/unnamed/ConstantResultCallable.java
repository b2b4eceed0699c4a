package unnamed;

final class ConstantResultCallable implements FourArgFunction2 {
  final FourArgAction delegate;
  
  final Object result;
  
  ConstantResultCallable(FourArgAction delegate, Object result) {
    this.delegate = delegate;
    this.result = result;
  }
  
  @Override
  public Object call(Object first, Object second, Object third, Object fourth) {
    // Runs the action first; if it throws, the result is never returned.
    this.delegate.call(first, second, third, fourth);
    return this.result;
  }
}
