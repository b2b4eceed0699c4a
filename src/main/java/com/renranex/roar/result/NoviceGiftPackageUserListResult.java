/*
 * Keeps a list of user id strings in memory. addUser appends to it and creates the list on first
 * use. isGiftPackCoutDownUsers tests membership by a linear scan and treats a missing list as
 * empty.
 */
package com.renranex.roar.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoviceGiftPackageUserListResult extends BaseResult implements Serializable {
    private static final long serialVersionUID = 2078130930078277283L;

    private List<String> mUsers;

    public NoviceGiftPackageUserListResult() {
    }


    public List<String> getmUsers() {
        return mUsers;
    }

    public void setmUsers(List<String> mUsers) {
        this.mUsers = mUsers;
    }


    /**
     * Duplicates are not filtered, so adding the same id twice stores two entries.
     */
    public void addUser(String userId) {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        mUsers.add(userId);
    }


    /**
     * The scan is linear in the list size. A null userId returns false against non-null entries,
     * because equals(null) is false.
     */
    public boolean isGiftPackCoutDownUsers(String userId) {
        if (mUsers != null) {
            for (String s : mUsers) {
                if (s.equals(userId))
                    return true;
            }
        }
        return false;
    }
}
