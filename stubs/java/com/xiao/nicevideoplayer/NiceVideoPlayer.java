// Stand-in for NiceVideoPlayer's NiceVideoPlayer (the library is not served here): a view that
// plays a URL with android.media.MediaPlayer on a SurfaceView, with a controller on top and a
// full-screen mode that moves the picture over the activity's whole content.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "NiceVideoPlayer";

    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    /** Holds the picture and the controller; moved to the activity's content in full screen. */
    private final FrameLayout container;
    private final SurfaceView surfaceView;

    /** Both types play with MediaPlayer here; the type is only kept. */
    private int playerType = TYPE_NATIVE;
    private String url;
    private Map<String, String> headers;
    private NiceVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private boolean fullScreen;
    private int savedSystemUiVisibility;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts loading and plays once prepared. This becomes the current player; another one that
     * was playing is released.
     */
    public void start() {
        if (mediaPlayer != null) {
            return;
        }
        if (url == null) {
            Log.w(TAG, "start() without a url");
            return;
        }
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrentNiceVideoPlayer() != this) {
            manager.releaseNiceVideoPlayer();
            manager.setCurrentNiceVideoPlayer(this);
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        // In this stub a playback error is only logged and swallowed. The real player also moves
        // to an error state and reports it to its controller, so nothing here tells the controller
        // that playback failed.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra + " for " + url);
            return true;
        });
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.w(TAG, "cannot play " + url, e);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Shows the picture over the activity's whole content with the system bars hidden.
     */
    @SuppressWarnings("deprecation")
    public void enterFullScreen() {
        // In this stub, full screen only moves the picture and hides the system bars. The real
        // player also hides the action bar and turns the activity to landscape, so here the
        // orientation and the action bar stay as they were.
        Activity activity = findActivity(getContext());
        if (fullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        removeView(container);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View decor = activity.getWindow().getDecorView();
        savedSystemUiVisibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fullScreen = true;
    }

    /**
     * @return true if the player was in full screen and has left it
     */
    @SuppressWarnings("deprecation")
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        Activity activity = findActivity(getContext());
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (activity != null) {
            activity.getWindow().getDecorView().setSystemUiVisibility(savedSystemUiVisibility);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullScreen = false;
        return true;
    }

    /**
     * Stops playback and frees the MediaPlayer; start() can load the url again.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        exitFullScreen();
        NiceVideoPlayerManager manager = NiceVideoPlayerManager.instance();
        if (manager.getCurrentNiceVideoPlayer() == this) {
            manager.setCurrentNiceVideoPlayer(null);
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
