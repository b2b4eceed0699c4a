/*
 * Immutable pair of a value and a timestamp with its TimeUnit. The value may be null, but the unit
 * may not. equals and hashCode use all three parts, and time(TimeUnit) converts the stored time
 * into another unit on request.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.TimeUnit;

public final class Timed<T> {
  final T value;
  
  final TimeUnit unit;
  
  final long time;
  
  public Timed(T value, long time, TimeUnit unit) {
    this.value = value;
    this.time = time;
    // Only the unit is checked. A null value is allowed and handled by equals, hashCode and
    // toString.
    ObjectHelper.requireNonNull(unit, "unit is null");
    this.unit = unit;
  }
  
  @Override
  public boolean equals(Object other) {
    boolean result;
    boolean isTimed = other instanceof Timed;
    boolean defaultResult = false;
    // result starts false and turns true only when value, time and unit all match. Any non-Timed
    // object or a mismatch in any part returns false.
    if (isTimed) {
      other = (Timed)other;
      result = defaultResult;
      if (ObjectHelper.equals(this.value, ((Timed)other).value)) {
        result = defaultResult;
        if (this.time == ((Timed)other).time) {
          result = defaultResult;
          if (ObjectHelper.equals(this.unit, ((Timed)other).unit))
            result = true; 
        } 
      } 
      return result;
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    int valueHash;
    T currentValue = this.value;
    if (currentValue != null) {
      valueHash = currentValue.hashCode();
    } else {
      valueHash = 0;
    } 
    long currentTime = this.time;
    // A null value hashes as 0. The value hash, the folded time and the unit hash are combined
    // with multiplier 31, so equal objects give equal hashes.
    return (valueHash * 31 + (int)(currentTime ^ currentTime >>> 31L)) * 31 + this.unit.hashCode();
  }
  
  public long time() {
    return this.time;
  }
  
  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("Timed[time=");
    stringBuilder.append(this.time);
    stringBuilder.append(", unit=");
    stringBuilder.append(this.unit);
    stringBuilder.append(", value=");
    stringBuilder.append(this.value);
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
  
  public TimeUnit unit() {
    return this.unit;
  }
  
  public T value() {
    return this.value;
  }
  
  public long time(TimeUnit targetUnit) {
    // TimeUnit.convert truncates toward zero and saturates on overflow. For example, 1500
    // MILLISECONDS becomes 1 in SECONDS.
    return targetUnit.convert(this.time, this.unit);
  }
}
