/*
 * Declares one callback that starts an audio or video call.
 */
package com.welvefen.nim.business.session.activity

interface AVCallback {
    fun startAudioVideoCall()
}
