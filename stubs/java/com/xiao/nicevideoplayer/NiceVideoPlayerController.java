// Stand-in for NiceVideoPlayer's NiceVideoPlayerController (the library is not served here):
// the base of the view laid over the video, given its player by NiceVideoPlayer.setController.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);
}
