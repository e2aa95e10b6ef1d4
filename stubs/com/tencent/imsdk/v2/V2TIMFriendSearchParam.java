// Part of the stand-in for the IM SDK (see V2TIMManager): what searchFriends looks for.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendSearchParam {
    private List<String> keywordList;
    private boolean searchUserID = true;
    private boolean searchNickName = true;
    private boolean searchRemark = true;

    public List<String> getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    public boolean isSearchUserID() {
        return searchUserID;
    }

    public void setSearchUserID(boolean value) {
        searchUserID = value;
    }

    public boolean isSearchNickName() {
        return searchNickName;
    }

    public void setSearchNickName(boolean value) {
        searchNickName = value;
    }

    /** Kept for callers; friends have no remark here. */
    public boolean isSearchRemark() {
        return searchRemark;
    }

    public void setSearchRemark(boolean value) {
        searchRemark = value;
    }
}
