/*
 * Holds a channel name together with a map of extra key-value data read with it.
 */
package com.renranex.roar.walle;

import java.util.Map;

public class ChannelInfo {
  private final String channel;
  private final Map<String, String> extraInfo;

  public ChannelInfo(String channel, Map<String, String> extraInfo) {
    this.channel = channel;
    // The map is stored as given, not copied.
    this.extraInfo = extraInfo;
  }

  public String getChannel() {
    return channel;
  }

  public Map<String, String> getExtraInfo() {
    return extraInfo;
  }
}
