/*
 * Adds byte and string conversion, plus replacement of the whole name-to-handlers event map, on
 * top of string coding and event registration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface EventCodec
  extends StringCodec, EventRegistry
{
  public abstract String bytesToString(byte[] bytes);
  
  public abstract void setEventMap(HashMap<String, ArrayList<EventHandler>> eventMap);
  
  public abstract byte[] stringToBytes(String text);
}
