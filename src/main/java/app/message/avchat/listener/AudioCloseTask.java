package app.message.avchat.listener;

import com.welvefen.nim.avchatkit.ui.AVChatAudioUI;

public final class AudioCloseTask implements Runnable {

    public final AVChatAudioUI audioUI;

    /**
     * Closes the session of the audio screen this task was posted by.
     */
    @Override
    public final void run() {
        audioUI.closeSession();
    }

    public AudioCloseTask(AVChatAudioUI audioUI) {
        this.audioUI = audioUI;
    }
}
