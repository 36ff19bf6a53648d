// Stand-in for NiceVideoPlayer's TxVideoPlayerController (the library is not served here): a
// title at the top and a "全屏" button that switches its player in and out of full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

public class TxVideoPlayerController extends NiceVideoPlayerController {

    private final TextView titleView;
    private final Button fullScreenButton;

    public TxVideoPlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullScreenButton = new Button(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setOnClickListener(v -> {
            if (mNiceVideoPlayer == null) {
                return;
            }
            if (mNiceVideoPlayer.isFullScreen()) {
                mNiceVideoPlayer.exitFullScreen();
            } else {
                mNiceVideoPlayer.enterFullScreen();
            }
            fullScreenButton.setText(mNiceVideoPlayer.isFullScreen() ? "退出全屏" : "全屏");
        });
        addView(fullScreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
