/*
 * Keeps contact details in a static in-memory map backed by per-account records saved through
 * UserInfoSync. Writes go to both places: addContact first saves the details, then stores or
 * merges them in memory. On a memory miss, getContactFromCache reads the saved record and puts it
 * in the map, so later lookups for that account are answered from memory.
 */
package com.welvefen.nim.cache;

import android.content.Context;

import app.util.UserInfoSync;

import com.welvefen.ddstudy.AppContext;

import java.util.HashMap;
import java.util.Map;

public class ContactsInfoCache {

	private static final HashMap<String, ContactInfo> contacts = new HashMap<>();

	public static synchronized void addContact(String account, ContactInfo contactInfo) {
		// Saves even when the account is already in memory, so the saved record follows every add.
		updateContactCache(contactInfo);
		if (contacts.containsKey(account)) {
			updateContact(account, contactInfo);
		} else {
			contacts.put(account, contactInfo);
		}
	}

	public static synchronized void updateContactCache(ContactInfo contactInfo) {
		Map<String, Object> map = new HashMap<>();
		map.put("avatar", contactInfo.getAvatar());
		map.put("nickname", contactInfo.getNickname());
		// Note and organization are written only when set, and organization is saved under the key
		// company.
		if (contactInfo.getNote() != null) {
			map.put("note", contactInfo.getNote());
		}
		if (contactInfo.getOrganization() != null) {
			map.put("company", contactInfo.getOrganization());
		}
		// The record is keyed by the ContactInfo's own account, not by the account argument passed
		// to addContact.
		UserInfoSync.saveUserInfo(AppContext.getInstance(), contactInfo.getAccount(), map);
	}

	public static synchronized void updateContact(String account, ContactInfo contactInfo) {
		if (contacts.containsKey(account)) {
			ContactInfo userInfo = contacts.get(account);
			if (userInfo != null) {
				userInfo.setNickname(contactInfo.getNickname());
				userInfo.setAvatar(contactInfo.getAvatar());
				// A null note or organization keeps the old value, while nickname and avatar are
				// always overwritten.
				if (contactInfo.getNote() != null) {
					userInfo.setNote(contactInfo.getNote());
				}
				if (contactInfo.getOrganization() != null) {
					userInfo.setOrganization(contactInfo.getOrganization());
				}
			}
		}
	}

	public static synchronized void removeContact(String account) {
		contacts.remove(account);
	}

	public static synchronized void clear() {
		contacts.clear();
		// Also empties the private SharedPreferences file named UserInfo.
		AppContext.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().clear().apply();
	}

	public static synchronized ContactInfo getContactFromCache(String account) {
		if (account == null) return null;
		if (contacts.containsKey(account)) return contacts.get(account);
		//缓存中没有则从本地获取
		Map<String, ?> map = UserInfoSync.loadUserInfo(AppContext.getInstance(), account);
		if (map != null) {
			// Each saved value is turned into text by concatenating it with an empty string.
			ContactInfo contactInfo = new ContactInfo(account, map.get("nickname") + "", map.get("avatar") + "");
			contactInfo.setNote(map.get("note") + "");
			contactInfo.setOrganization(map.get("company") + "");
			contacts.put(account, contactInfo);
			return contactInfo;
		}
		return null;
	}

	/**
	 * Reads memory only, with no fallback to saved records and without taking the class lock.
	 */
	public static ContactInfo getContact(String account) {
		return contacts.get(account);
	}
	
	public static HashMap<String, ContactInfo> getContacts() {
		return contacts;
	}

}
