/*
 * Shows a vertical list of five study topics, each a Chinese label and an English label joined by
 * a newline. A tap stores the topic's title and an offset index, then calls schedulePending.
 * Later, afterInit posts openMoreArticles to the top bar, which starts MoreArticleActivity with
 * that index and title and then clears the index. The settings button opens SettingActivity
 * directly.
 */
package study.three.zfive.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;

import study.three.zfive.R;
import study.three.zfive.activity.MoreArticleActivity;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdFragment;
import study.three.zfive.adapter.TabAdapter;

public class HomeFrament extends AdFragment {
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.mine)
    QMUIAlphaImageButton mine;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private String[] tabTitles = {
            "单词\nWord",
            "句型\nSentence Pattern",
            "时态\nTense ",
            "阅读\nRead",
            "作文\nWriting"};

    private TabAdapter tabAdapter;

    /**
     * Pending index for MoreArticleActivity; -1 means nothing is pending.
     */
    private int selectedIndex = -1;

    private String selectedTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


    @Override
    protected void initView() {
        mine.setOnClickListener(this::onSettingClick);
        // 设置 RecyclerView（列表）
        tabList.setLayoutManager(new LinearLayoutManager(context));
        // 构建数据列表
        tabAdapter = new TabAdapter(Arrays.asList(tabTitles));
        tabList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));
    }

    @Override
    protected void afterInit() {
        topBar.post(this::openMoreArticles);
    }

    /**
     * Does nothing when no index is pending; the index is reset either way, while selectedTitle
     * keeps its last value.
     */
    private void openMoreArticles() {
        if (selectedIndex != -1) {
            MoreArticleActivity.start(context, selectedIndex, selectedTitle);
        }

        selectedIndex = -1;
    }

    private void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
    }

    private void onTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedTitle = tabAdapter.getItem(position);
        // The index is shifted by 5, so position 0 is sent as 5 and position 4 as 9; these values
        // do not overlap the 0 to 3 that ArticleFrament passes to the same activity.
        selectedIndex = position + 5;
        schedulePending();
    }

}
