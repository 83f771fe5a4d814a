package app.message.avchat.listener;

import com.welvefen.nim.avchatkit.ui.AVChatVideoUI$3;

public final class VideoCloseTask implements Runnable {

    public final AVChatVideoUI$3 videoUI;

    /**
     * Closes the session of the video screen that the wrapped callback belongs to.
     */
    @Override
    public final void run() {
        videoUI.getOuter().closeSession();
    }

    public VideoCloseTask(AVChatVideoUI$3 videoUI) {
        this.videoUI = videoUI;
    }
}
