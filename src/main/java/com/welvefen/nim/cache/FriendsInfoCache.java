/*
 * Holds friends' contact details in one static map keyed by account. Adding an account that is
 * already present merges its nickname, avatar and note into the stored object instead of replacing
 * it.
 */
package com.welvefen.nim.cache;

import java.util.HashMap;

public class FriendsInfoCache {
    private static HashMap<String, ContactInfo> friends = new HashMap<>();

    public static void addFriend(String account, ContactInfo contactInfo) {
        if (friends.containsKey(account)) {
            updateFriend(account, contactInfo);
        } else {
            friends.put(account, contactInfo);
        }
    }

    public static void updateFriend(String account, ContactInfo contactInfo) {
        if (friends != null && friends.containsKey(account)) {
            friends.get(account).setNickname(contactInfo.getNickname());
            friends.get(account).setAvatar(contactInfo.getAvatar());
            // Note is copied even when it is null, which clears any earlier note, whereas
            // ContactsInfoCache keeps the old note in that case.
            friends.get(account).setNote(contactInfo.getNote());
        }
    }

    public static void removeFriend(String account) {
        friends.remove(account);
    }

    /**
     * Returns the live map, so edits made through it change this cache.
     */
    public static HashMap<String, ContactInfo> getFriends() {
        return friends;
    }

    /**
     * Swaps in a new map, and every later call uses it.
     */
    public static void setFriends(HashMap<String, ContactInfo> friends) {
        FriendsInfoCache.friends = friends;
    }

    public static void clear() {
        if (friends != null && !friends.isEmpty()) {
            friends.clear();
        }
    }

    /**
     * Returns null for an unknown account.
     */
    public static ContactInfo getFriend(String account) {
        if (friends != null && friends.containsKey(account)) {
            return friends.get(account);
        }
        return null;
    }

}
