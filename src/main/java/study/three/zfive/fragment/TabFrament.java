/*
 * Hosts five TypeFragment pages in a ViewPager and switches pages only through a horizontal row of
 * five title buttons, because swiping is turned off. Each page is given this fragment as its
 * ArticleCallback. When an article arrives through onArticleLoaded, it is held in pendingArticle
 * and schedulePending is called. Later, afterInit posts a runnable to the button row that opens
 * the article's detail screen and clears the field. The settings button opens SettingActivity
 * directly.
 */
package study.three.zfive.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import study.three.zfive.R;
import study.three.zfive.activity.ArticleDetailActivity;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdFragment;
import study.three.zfive.adapter.ButtonAdapter;
import study.three.zfive.base.BaseFragment;
import study.three.zfive.util.ArticleCallback;
import study.three.zfive.entity.ArticleModel;

/**
 * ViewPager 页面，通过顶部 5 个按钮切换模块（禁止手势滑动）
 */
public class TabFrament extends AdFragment implements ArticleCallback {
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.mine)
    QMUIAlphaImageButton mine;

    /**
     * Page fragments in pager order; the page at index i is the TypeFragment created with type i +
     * 1.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Button labels; their order must match the fragments list, because a button's position is
     * used directly as the page index.
     */
    private String[] tabTitles = {"代数", "三角函数", "向量运算", "解析几何", "立体几何"};
    /**
     * Article waiting to be opened by afterInit; null means no article is pending.
     */
    private ArticleModel pendingArticle;
    private ButtonAdapter buttonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initView() {
        // 初始化 5 个模块 Fragment
        initFragments();

        // 设置顶部按钮
        buttonAdapter = new ButtonAdapter(Arrays.asList(tabTitles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        btnList.setAdapter(buttonAdapter);
        buttonAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        mine.setOnClickListener(this::onSettingClick);
    }

    /**
     * 初始化 5 个模块 Fragment
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(TypeFragment.newInstance(1,this)); // 代数
        fragments.add(TypeFragment.newInstance(2,this)); // 三角函数
        fragments.add(TypeFragment.newInstance(3,this)); // 向量运算
        fragments.add(TypeFragment.newInstance(4,this)); // 解析几何
        fragments.add(TypeFragment.newInstance(5,this)); // 立体几何

        // The child fragment manager is used because the pages are nested inside this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragments);
        pager.setAdapter(adapter);
        pager.setSwipeable(false); // 关闭页面自滑
    }


    /**
     * Highlights the tapped button and jumps to the page at the same position without scrolling;
     * for example, tapping 向量运算 at position 2 shows the page built with type 3.
     */
    private void onTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        buttonAdapter.setSelectedPosition(position);
        pager.setCurrentItem(position,false);
    }

    private void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
    }


    @Override
    protected void afterInit() {
        // Runs on the UI thread after work already queued on the button row. The field is cleared
        // even when nothing was pending, so each article is opened at most once.
        btnList.post(new Runnable() {
            @Override
            public void run() {
                if (pendingArticle != null){
                    ArticleDetailActivity.startWithArticle(context,pendingArticle);
                }
                pendingArticle =null;
            }
        });
    }

    @Override
    public void onArticleLoaded(ArticleModel article) {
        pendingArticle = article;
        schedulePending();
    }

    /**
     * Pager adapter over a fixed fragment list; it stores the list passed in, so getItem returns
     * the instances built in initFragments, and getCount is always that list's size.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter{
        private List<BaseFragment> fragments;
        public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
