/*
 * Main screen: a tab bar over a four-page pager, plus a banner ad area, built on top of
 * AdActivity. initViews sets up the tabs first, then the pager, whose fragments are added in the
 * same order as the tabs, so tab i shows page i once setupWithViewPager links them. The banner
 * step runs last and returns early when ads are turned off in AdConfig.
 */
package study.three.zfive;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import study.three.zfive.ad.AdActivity;
import study.three.zfive.ad.AdConfig;
import study.three.zfive.ad.AdManager;
import study.three.zfive.base.BaseFragment;
import study.three.zfive.fragment.ArticleFrament;
import study.three.zfive.fragment.HomeFrament;
import study.three.zfive.fragment.TabFrament;
import study.three.zfive.fragment.TranslateFragment;

public class MainActivity extends AdActivity {

    /**
     * Filled in by MainActivity_ViewBinding from the layout returned by getLayoutId().
     */
    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The same list is handed to FragmentAdapter, so its order sets the page order.
     */
    private ArrayList<BaseFragment> fragments;

    private Map<Integer, String> mPageInfoMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        //淡入淡出的切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        setupTabs();
        setupViewPager();
        setupBannerAd();
    }

    /**
     * 初始化tab
     */
    private void setupTabs() {
        // The same builder makes all four tabs. Each chain sets its own icons and text before
        // build(this) builds the tab.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        // These style settings are applied once and stay on the shared builder, so every tab built
        // below inherits them.
        builder.setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 14), QMUIDisplayHelper.sp2px(this, 14))
                .setDynamicChangeIconColor(false);
        QMUITab tab1 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("英语语法")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("单词翻译")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        QMUITab tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("数学式")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab4 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("经典文章")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);

        // Called after all four tabs are added, so the segment redraws once with the full set.
        tabSegment.notifyDataChanged();

    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new TranslateFragment());
        fragments.add(new TabFrament());
        fragments.add(new ArticleFrament());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Keeps the activity's list by reference and returns the same fragment instances from getItem,
     * so the page count is always the list size, four here.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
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


    //设置banner广告
    private void setupBannerAd(){
        // With ads closed, no ad manager is loaded and showBanner is never called.
        if (AdConfig.closeAd){
            return;
        }

        // Only ad mode 2 also binds the AdManager singleton to this activity and loads it before
        // the banner is shown.
        if (AdConfig.adMode == 2){
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.load(false);
        }
        // Passes both banner containers to AdActivity's showBanner; the second is looked up
        // directly by id and is not bound by the view binding.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }



}
