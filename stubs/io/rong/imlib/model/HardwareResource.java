// Stand-in for RongCloud IMLib's HardwareResource: the device resources IM modules may hold.
package io.rong.imlib.model;

public class HardwareResource {
    public enum ResourceType { VIDEO, AUDIO }
}
