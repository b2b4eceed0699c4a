package unnamed;

import io.agora.rtc.RtcEngine;

/**
 * Version of the voice engine SDK in use.
 */
final class SdkInfo {
    static final String version = RtcEngine.getSdkVersion();

    private SdkInfo() {
    }
}
