/*
 * Resolves message IDs to text through a provider that is chosen by reflection on first use and
 * then cached in a static field; subclasses supply the lookup.
 */
package unnamed;

import org.eclipse.paho.client.mqttv3.internal.ExceptionHelper;

public abstract class MessageCatalog {
    private static MessageCatalog provider = null;

    public static final String getMessage(int aMessageID) {
        // When ResourceBundle exists the class named GD is loaded, otherwise the MIDP catalog; a
        // failed instantiation returns an empty string and leaves the provider null, so the next
        // call tries again.
        if (provider == null) {
            if (ExceptionHelper.isClassAvailable("java.util.ResourceBundle")) {
                try {
                    provider = (MessageCatalog) Class.forName("GD").newInstance();
                } catch (Exception e) {
                    return "";
                }
            } else if (ExceptionHelper.isClassAvailable("org.eclipse.paho.client.mqttv3.internal.MIDPCatalog")) {
                try {
                    provider = (MessageCatalog) Class.forName("org.eclipse.paho.client.mqttv3.internal.MIDPCatalog").newInstance();
                } catch (Exception e) {
                    return "";
                }
            }
        }

        return provider.lookupMessage(aMessageID);
    }

    protected abstract String lookupMessage(int messageId);
}
