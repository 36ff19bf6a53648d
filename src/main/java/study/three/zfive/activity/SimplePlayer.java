/*
 * Full-screen video page that plays the URL passed in the "rawId" extra with the "title" extra
 * shown in the top bar and on the player controller. The player is released when the screen stops
 * or is destroyed, and the back key first leaves full screen before closing.
 */
package study.three.zfive.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }


    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // Despite its key, the extra is used as the playback URL handed to setUp.
        String url = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The close action sits on the right side of the top bar and simply finishes the screen.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        // Selects the player's native engine type before setUp and start.
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(url, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }


    private void onBackClick(View view) {
        finish();
    }



    /**
     * Releases the shared player before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    /**
     * Releasing on stop ends playback as soon as the screen is hidden, not only when it is
     * destroyed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * When full screen, back only restores the normal layout; a second back then closes the
     * screen.
     */
    @Override
    protected void doOnBackPressed() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }


}
