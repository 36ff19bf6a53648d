/*
 * Settings screen with a back button, links to feedback, the user agreement and the privacy
 * policy, and a toggle for personalized recommendations that is shown only on the "vivo" channel.
 * One click handler dispatches on the view id. The toggle keeps its icon in step with the flag
 * held by AdManager2.
 */
package study.three.zfive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.ad.AdManager2;

public class SettingActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // The icon is read from the stored flag when the screen opens, so it matches a setting
        // changed earlier.
        qib_user_notice.setImageResource(AdManager2.isPersonalizedEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }


    private void onBackClick(View view) {
        finish();
    }


    /**
     * One handler serves all four views; the binding class attaches it to each id listed here.
     */
    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case R.id.policy:
                // 1 selects the user agreement and 0 the privacy policy, per
                // PrivacyActivity.start.
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user_notice:
                // Flips the flag and swaps the icon in the same branch, so the image always shows
                // the new state; the toast confirms which way it went.
                if (AdManager2.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager2.setPersonalizedEnabled(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager2.setPersonalizedEnabled(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


}
