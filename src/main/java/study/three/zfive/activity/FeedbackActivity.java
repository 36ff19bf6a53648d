/*
 * Collects a contact entry and a feedback text. On submit it checks only that at least one of them
 * is not blank, then shows a success toast and closes; otherwise it shows a toast about empty
 * input. The submit button reaches onViewClick through the binding class's click listener.
 */
package study.three.zfive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;

public class FeedbackActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            String contact = etContent1.getText().toString();
            String content = etContent.getText().toString();
            // Either field alone is enough, and trim makes whitespace-only input count as empty.
            // For example, contact "  " with content "hi" passes, while "  " in both fields fails.
            if (!contact.trim().isEmpty() || !content.trim().isEmpty()) {
                Toast.makeText(activity, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(activity, "未输入内容", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
