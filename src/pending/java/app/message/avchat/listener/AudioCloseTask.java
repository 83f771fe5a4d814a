package app.message.avchat.listener;

import com.welvefen.nim.avchatkit.ui.AVChatAudioUI$1;

public final class AudioCloseTask implements Runnable {

    public final AVChatAudioUI$1 audioUI;

    /**
     * Closes the session of the audio screen that the wrapped callback belongs to.
     */
    @Override
    public final void run() {
        audioUI.getOuter().closeSession();
    }

    public AudioCloseTask(AVChatAudioUI$1 audioUI) {
        this.audioUI = audioUI;
    }
}
