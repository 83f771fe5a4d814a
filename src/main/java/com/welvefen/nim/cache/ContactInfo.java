/*
 * Plain holder of one contact, read by the kit through UserInfo, where getName gives the nickname.
 */
package com.welvefen.nim.cache;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * A contact as the app's server describes it: account, nickname and avatar, plus the remark the
 * user gave it (note) and its organization. The IM kit reads it as the user's info.
 */
public class ContactInfo implements UserInfo {
    /**
     * Set only by the constructor; no setter changes it.
     */
    private String account;
    private String nickname;
    private String avatar;
    /**
     * Null until setNote; MyContactProvider returns it as the alias.
     */
    private String note;
    /**
     * Null until setOrganization; the constructor leaves it unset.
     */
    private String organization;

    public ContactInfo(String account, String nickname, String avatar) {
        this.account = account;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        // The kit's display name is the nickname, the same value getNickname returns.
        return nickname;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }
}
