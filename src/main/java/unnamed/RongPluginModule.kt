package unnamed

import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.plugin.IPluginModule
import io.rong.imlib.model.Conversation

/**
 * Takes the place of the default extension module: the chat input's plus panel offers pictures,
 * gifts and common words. Only private chats get the gift and common-words entries.
 */
class RongPluginModule : DefaultExtensionModule() {

    override fun getPluginModules(conversationType: Conversation.ConversationType?): MutableList<IPluginModule> {
        val modules: MutableList<IPluginModule> = ArrayList()
        modules.add(ImagePluginModule())
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            modules.add(GiftPluginModule())
            modules.add(CommonWordsPluginModule())
        }
        return modules
    }
}
