// Stand-in for RongCloud IMLib's IMLibExtensionModuleManager: tells whether a device resource (camera,
// microphone) is held by an IM module such as a call; modules take and release resources here.
package io.rong.imlib;

import io.rong.imlib.model.HardwareResource;

import java.util.EnumSet;
import java.util.Set;

public class IMLibExtensionModuleManager {
    private static final IMLibExtensionModuleManager INSTANCE = new IMLibExtensionModuleManager();
    private final Set<HardwareResource.ResourceType> held = EnumSet.noneOf(HardwareResource.ResourceType.class);

    public static IMLibExtensionModuleManager getInstance() {
        return INSTANCE;
    }

    /** True when the resource is already in use by a module, so the caller must not take it. */
    public synchronized boolean onRequestHardwareResource(HardwareResource.ResourceType type) {
        return held.contains(type);
    }
}
