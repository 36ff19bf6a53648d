// Stand-in for NiceVideoPlayer's NiceVideoPlayerManager (the library is not served here): keeps
// the player that is playing so that it can be released from anywhere.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {

    private static NiceVideoPlayerManager sInstance;

    private NiceVideoPlayer mVideoPlayer;

    private NiceVideoPlayerManager() {
    }

    public static synchronized NiceVideoPlayerManager instance() {
        if (sInstance == null) {
            sInstance = new NiceVideoPlayerManager();
        }
        return sInstance;
    }

    public NiceVideoPlayer getCurrentNiceVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentNiceVideoPlayer(NiceVideoPlayer videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    /**
     * Releases the current player, if any, and forgets it.
     */
    public void releaseNiceVideoPlayer() {
        NiceVideoPlayer player = mVideoPlayer;
        mVideoPlayer = null;
        if (player != null) {
            player.release();
        }
    }
}
