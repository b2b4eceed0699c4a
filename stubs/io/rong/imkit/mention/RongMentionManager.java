// Stand-in for RongCloud IMKit's RongMentionManager: the @-mentions typed in the input box, handed
// over (and cleared) when the send button is pressed.
package io.rong.imkit.mention;

import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongMentionManager {
    private static final RongMentionManager INSTANCE = new RongMentionManager();
    private final List<UserInfo> pending = new ArrayList<>();
    private boolean mentionAll;

    public static RongMentionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void mentionAll() {
        mentionAll = true;
    }

    /** The pending mentions as a MentionedInfo, or null when there are none; clears them. */
    public synchronized MentionedInfo onSendButtonClick() {
        if (!mentionAll && pending.isEmpty()) return null;
        List<String> ids = new ArrayList<>();
        for (UserInfo u : pending) ids.add(u.getUserId());
        MentionedInfo info = new MentionedInfo(
                mentionAll ? MentionedInfo.MentionedType.ALL : MentionedInfo.MentionedType.PART, ids, null);
        pending.clear();
        mentionAll = false;
        return info;
    }
}
