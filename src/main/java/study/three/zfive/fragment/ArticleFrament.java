/*
 * Builds an article browsing screen from three RecyclerViews: a four-column grid of category
 * icons, a horizontal row of book models and a vertical list of prose models. Clicks never open a
 * screen directly. Each click stores a selection in a field and calls schedulePending. Later, the
 * overridden afterInit posts a runnable to the top bar that reads the stored selection, opens
 * either the category list or the detail screen, and clears it. A pending tab takes precedence
 * over a pending model.
 */
package study.three.zfive.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;

import study.three.zfive.R;
import study.three.zfive.activity.ArticleDetailActivity;
import study.three.zfive.activity.MoreArticleActivity;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdFragment;
import study.three.zfive.adapter.Article2Adapter;
import study.three.zfive.adapter.BookAdapter;
import study.three.zfive.adapter.IconAdapter;
import study.three.zfive.decoration.GridSpacingDecoration;
import study.three.zfive.entity.DataModel;
import study.three.zfive.util.DataModelDao;

public class ArticleFrament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.mine)
    QMUIAlphaImageButton mine;

    private BookAdapter list1Adapter;
    private Article2Adapter list2Adapter;
    private IconAdapter tabAdapter;
    /**
     * Model picked from either list and waiting to be opened by afterInit; null means no model is
     * pending.
     */
    private DataModel selectedModel;
    /**
     * Pending category tab position; -1 means no tab is pending, and afterInit resets it to -1 on
     * every run.
     */
    private int selectedTabIndex = -1;
    /**
     * Title sent along with the tab index; it is only assigned inside afterInit's switch and is
     * never reset, so it keeps the last mapped value.
     */
    private String selectedTitle;

    /**
     * One icon per category tab; the order matters because afterInit's switch maps positions 0 to
     * 3 to fixed titles.
     */
    private Integer[] tabIcons = {
            R.mipmap.img01,
            R.mipmap.img02,
            R.mipmap.img03,
            R.mipmap.img04
    };


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }


    @Override
    protected void initView() {
        // 设置 RecyclerView（网格）
        tabList.setLayoutManager(new GridLayoutManager(context, 4));
        // The decoration is given a span count of 4, the same as the grid's column count, so the
        // two should be changed together.
        tabList.addItemDecoration(new GridSpacingDecoration(4, QMUIDisplayHelper.dp2px(context, 0), QMUIDisplayHelper.dp2px(context, 30)));
        tabAdapter = new IconAdapter(Arrays.asList(tabIcons));
        tabList.setAdapter(tabAdapter);
        // Only taps on the item's child view with id img reach onTabClick, because this is a
        // child-click listener rather than an item-click listener.
        tabAdapter.addChildClickViewIds(R.id.img);
        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        List<DataModel> list = DataModelDao.loadBookModels("小说");

        // 设置 RecyclerView1（横向）
        this.list1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list1Adapter = new BookAdapter(list);
        list1.setAdapter(list1Adapter);
        list1Adapter.setOnItemClickListener((adapter, view, position) -> onList1Click(adapter, view, position));

        // This local list1 holds data and shadows the list1 RecyclerView field for the rest of the
        // method, which is why the RecyclerView above is reached through this.list1.
        List<DataModel> list1 = DataModelDao.loadSanwenModels();

        // 设置 RecyclerView2（列表）
        list2.setLayoutManager(new LinearLayoutManager(context));
        list2Adapter = new Article2Adapter(list1);
        list2.setAdapter(list2Adapter);
        list2Adapter.setOnItemClickListener((adapter, view, position) -> onList2Click(adapter, view, position));
        mine.setOnClickListener(this::onSettingClick);
    }

    /**
     * Records the tapped book as the pending model; opening the detail screen is deferred to
     * afterInit.
     */
    private void onList1Click(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedModel = list1Adapter.getItem(position);
        schedulePending();
    }

    /**
     * Records the tapped prose item as the pending model, replacing any earlier pending model.
     */
    private void onList2Click(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedModel = list2Adapter.getItem(position);
        schedulePending();
    }


    private void onSettingClick(View v) {
        startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Stores the tapped tab position; afterInit turns it into a title, so position 1 opens
     * MoreArticleActivity with index 1 and title 历史.
     */
    private void onTabClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        selectedTabIndex = position;
        schedulePending();
    }

    @Override
    protected void afterInit() {
        // The work is posted to the top bar's message queue, so it runs on the UI thread after
        // messages already queued, not inside this call.
        topBar.post(() -> {
            // If both a tab and a model are pending, only MoreArticleActivity is started, and the
            // resets below discard the model.
            if (selectedTabIndex != -1) {
                switch (selectedTabIndex) {
                    case 0:
                        selectedTitle = "文学理论";
                        break;
                    case 1:
                        selectedTitle = "历史";
                        break;
                    case 2:
                        selectedTitle = "社会科学";
                        break;
                    case 3:
                        selectedTitle = "青春文学";
                        break;
                }
                MoreArticleActivity.start(context, selectedTabIndex, selectedTitle);
            } else {
                if (selectedModel != null) {
                    ArticleDetailActivity.startWithData(context, selectedModel);
                }
            }

            // Both selections are cleared on every run, so a later afterInit without a new click
            // opens nothing.
            selectedModel = null;
            selectedTabIndex = -1;
        });
    }
}
