/*
 * PushCallback in which every callback ignores its return code and arguments and does nothing. It
 * can be passed wherever a push callback is required but no result handling is wanted, or extended
 * to override only the callbacks of interest.
 */
package unnamed;

import java.util.List;

public class NoOpPushCallback implements PushCallback {

    @Override
    public void onRegister(int rtnCode, String registerId) {

    }

    @Override
    public void onUnRegister(int rtnCode) {

    }

    @Override
    public void onSetPushTime(int rtnCode, String s) {

    }

    @Override
    public void onGetPushStatus(int rtnCode, int status) {

    }

    @Override
    public void onGetNotificationStatus(int rtnCode, int status) {

    }

    @Override
    public void onSetTags(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onGetTags(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onSetAliases(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onGetAliases(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onUnsetAliases(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onUnsetTags(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onSetUserAccounts(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onGetUserAccounts(int rtnCode, List<PushTag> list) {

    }

    @Override
    public void onUnsetUserAccounts(int rtnCode, List<PushTag> list) {

    }
}
