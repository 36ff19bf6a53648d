package study.three.zfive;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import app.ui.insets.DensityUtil;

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

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    private Map<Integer, String> mPageInfoMap = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        //淡入淡出的切换动画
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are added first. Their order must match the fragment order built in setupViewPager.
        setupTabs();
        setupViewPager();
        setupBannerAd();
    }

    /**
     * 初始化tab
     */
    private void setupTabs() {
        // The same builder makes all four tabs. Each chain sets its own icons and text before
        // a(this) builds the tab.
        com.qmuiteam.qmui.widget.tab.c builder = tabSegment.G();
        builder.j(null, Typeface.DEFAULT_BOLD)
                .g(1f)
                .i(DensityUtil.spToPx(this, 14), DensityUtil.spToPx(this, 14))
                .b(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder
                .e(ContextCompat.d(this, R.mipmap.tab1_nor))
                .f(ContextCompat.d(this, R.mipmap.tab1_sel))
                .h("英语语法")
                .b(false)
                .k(false)
                .a(this);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder
                .e(ContextCompat.d(this, R.mipmap.tab2_nor))
                .f(ContextCompat.d(this, R.mipmap.tab2_sel))
                .h("单词翻译")
                .b(false)
                .k(false)
                .a(this);
        com.qmuiteam.qmui.widget.tab.a tab3 = builder
                .e(ContextCompat.d(this, R.mipmap.tab3_nor))
                .f(ContextCompat.d(this, R.mipmap.tab3_sel))
                .h("数学式")
                .b(false)
                .k(false)
                .a(this);

        com.qmuiteam.qmui.widget.tab.a tab4 = builder
                .e(ContextCompat.d(this, R.mipmap.tab4_nor))
                .f(ContextCompat.d(this, R.mipmap.tab4_sel))
                .h("经典文章")
                .b(false)
                .k(false)
                .a(this);
        // Tab index i pairs with fragments.get(i). Reordering one list without the other
        // mismatches labels and pages.
        tabSegment.p(tab1);
        tabSegment.p(tab2);
        tabSegment.p(tab3);
        tabSegment.p(tab4);

        tabSegment.A();

    }

    private void setupViewPager() {
        // List order is page order. Four fragments match the four tabs.
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new TranslateFragment());
        fragments.add(new TabFrament());
        fragments.add(new ArticleFrament());
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Swiping is off, so pages change only through the tab segment.
        viewPager.setSwipeable(false);
        tabSegment.M(viewPager, false);
    }

    private class FragmentAdapter extends FragmentPagerAdapter {

        private List<BaseFragment> fragments;

        /**
         * Keeps the same list instance it was given, not a copy.
         */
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
        // Early return leaves both banner containers untouched.
        if (AdConfig.adsDisabled){
            return;
        }

        // Mode 2 additionally loads through AdManager. The banner is requested in every mode while
        // ads are enabled.
        if (AdConfig.adMode == 2){
            AdManager adManager = AdManager.getInstance();
            adManager.setActivity(this);
            adManager.load(false);
        }
        // bannerView2 is looked up by id rather than bound, so it is null if the layout lacks it.
        showBanner(bannerView,(ViewGroup)this.findViewById(R.id.bannerView2));
    }



}
