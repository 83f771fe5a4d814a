/*
 * Holds a no-op init for chat rooms; calling it has no effect.
 */
package com.welvefen.nim.chatroom;

/** Chat rooms: the app opens none, so there is no chat-room message type to register. */
public class ChatRoomSessionHelper {

    public static void init() {
    }
}
