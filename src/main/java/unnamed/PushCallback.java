/*
 * Declares one callback per push-service request, each receiving that request's result code. The
 * list callbacks also receive the affected tags, aliases or accounts as PushTag values. An
 * implementer supplies every method, as none has a default body.
 */
package unnamed;

import java.util.List;

/**
 * Results of push-service requests (registration, push time, tags, aliases, accounts); rtnCode 0
 * means success.
 */
public interface PushCallback {
    void onRegister(int rtnCode, String registerId);

    void onUnRegister(int rtnCode);

    void onSetPushTime(int rtnCode, String s);

    void onGetPushStatus(int rtnCode, int status);

    void onGetNotificationStatus(int rtnCode, int status);

    void onSetTags(int rtnCode, List<PushTag> list);

    void onGetTags(int rtnCode, List<PushTag> list);

    void onSetAliases(int rtnCode, List<PushTag> list);

    void onGetAliases(int rtnCode, List<PushTag> list);

    void onUnsetAliases(int rtnCode, List<PushTag> list);

    void onUnsetTags(int rtnCode, List<PushTag> list);

    void onSetUserAccounts(int rtnCode, List<PushTag> list);

    void onGetUserAccounts(int rtnCode, List<PushTag> list);

    void onUnsetUserAccounts(int rtnCode, List<PushTag> list);
}
