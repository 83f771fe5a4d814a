/*
 * Listener for playback events; each callback gets the media source string and an int position.
 */
package app.playback;

public interface PlaybackCallback {
    void onPlay(String src, int position);

    void onPause(String src, int position);

    void onResume(String src, int position);

    void onStop(String src, int position);

    void onSeek(String src, int position);

    void onError(String src, int position);
}
