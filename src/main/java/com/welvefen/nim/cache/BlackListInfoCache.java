/*
 * Holds contact details for blacklisted accounts in one static map keyed by account and shared by
 * all callers. Adding an account that is already present refreshes the stored object's nickname
 * and avatar instead of replacing it.
 */
package com.welvefen.nim.cache;

import java.util.HashMap;

public class BlackListInfoCache {
    private static HashMap<String, ContactInfo> members = new HashMap<>();

    /**
     * Keeps the first ContactInfo object for an account, so any reference handed out earlier sees
     * the new nickname and avatar.
     */
    public static void addMember(String account, ContactInfo contactInfo) {
        if (members.containsKey(account)) {
            updateMember(account, contactInfo);
        } else {
            members.put(account, contactInfo);
        }
    }

    public static void updateMember(String account, ContactInfo contactInfo) {
        // Does nothing for an unknown account, and leaves fields other than nickname and avatar
        // unchanged.
        if (members != null && members.containsKey(account)) {
            members.get(account).setNickname(contactInfo.getNickname());
            members.get(account).setAvatar(contactInfo.getAvatar());
        }
    }

    public static void removeMember(String account) {
        members.remove(account);
    }

    /**
     * Returns the live map, so edits made through it change this cache.
     */
    public static HashMap<String, ContactInfo> getMembers() {
        return members;
    }

    public static void setMembers(HashMap<String, ContactInfo> members) {
        BlackListInfoCache.members = members;
    }

    public static void clear() {
        if (members != null && !members.isEmpty()) {
            members.clear();
        }
    }

    public static ContactInfo getMember(String account) {
        if (members != null && members.containsKey(account)) {
            return members.get(account);
        }
        return null;
    }
}
