// Stand-in for RongCloud IMKit's RongExtensionManager: the list of extension modules the app
// registers; the chat input bar asks them for plugins.
package io.rong.imkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongExtensionManager {
    private static final RongExtensionManager INSTANCE = new RongExtensionManager();
    private final List<IExtensionModule> modules = new CopyOnWriteArrayList<>();
    private String appKey;

    public static RongExtensionManager getInstance() {
        return INSTANCE;
    }

    void init(String appKey) {
        this.appKey = appKey;
        if (modules.isEmpty()) registerExtensionModule(new DefaultExtensionModule());
    }

    public List<IExtensionModule> getExtensionModules() {
        return modules;
    }

    public void registerExtensionModule(IExtensionModule module) {
        if (module == null || modules.contains(module)) return;
        modules.add(module);
        if (appKey != null) module.onInit(appKey);
    }

    public void unregisterExtensionModule(IExtensionModule module) {
        modules.remove(module);
    }
}
