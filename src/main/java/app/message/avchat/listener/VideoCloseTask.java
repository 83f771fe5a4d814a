package app.message.avchat.listener;

import com.welvefen.nim.avchatkit.ui.AVChatVideoUI;

public final class VideoCloseTask implements Runnable {

    public final AVChatVideoUI videoUI;

    /**
     * Closes the session of the video screen this task was posted by.
     */
    @Override
    public final void run() {
        videoUI.closeSession();
    }

    public VideoCloseTask(AVChatVideoUI videoUI) {
        this.videoUI = videoUI;
    }
}
