// Stand-in for RongCloud IMKit's DefaultExtensionModule: the module RongIM.init registers; apps
// replace it with a subclass offering their own plugins. It offers none itself.
package io.rong.imkit;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    private String appKey;
    private String token;
    private RongExtension extension;

    public DefaultExtensionModule() {
    }

    @Override
    public void onInit(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void onConnect(String token) {
        this.token = token;
    }

    @Override
    public void onAttachedToExtension(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onDetachedFromExtension() {
        this.extension = null;
    }

    @Override
    public void onReceivedMessage(Message message) {
    }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }

    @Override
    public void onDisconnect() {
        this.token = null;
    }

    protected RongExtension getExtension() {
        return extension;
    }
}
