/*
 * Lists the items of one category and opens ArticleDetailActivity for the tapped item. start puts
 * a position and a type string in the intent, and initViews uses the type as the title and the
 * position to choose the list. Positions 0–3 and 9 build a list from DataModelDao; 5–8 build one
 * from ArticleModel's static data sets. Any other position, including the -1 default, leaves the
 * list without a layout manager or adapter. The banner is requested in every case.
 */
package study.three.zfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.adapter.ArticleAdapter;
import study.three.zfive.adapter.ArticleTitleAdapter;
import study.three.zfive.adapter.Book2Adapter;
import study.three.zfive.decoration.GridSpacingDecoration;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.entity.DataModel;
import study.three.zfive.util.DataModelDao;

public class MoreArticleActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private String type;
    private int position;
    private List<DataModel> dataList;
    /**
     * dataModel and articleModel only hold the item most recently tapped, just before it is passed
     * to the detail screen.
     */
    private DataModel dataModel;
    private ArticleModel articleModel;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds a single-column list for positions 5–8, using the article set chosen by the position
     * field.
     */
    private void setupArticleList() {
        list1.setLayoutManager(new LinearLayoutManager(activity));
        List<ArticleModel> articleList = getArticles(position);
        ArticleAdapter adapter = new ArticleAdapter(articleList);
        list1.setAdapter(adapter);
        // The lambda's position parameter is the tapped row and hides the field of the same name.
        // The handler takes the item from the ArticleAdapter captured here.
        adapter.setOnItemClickListener(((adapter1, view, position) -> onArticleClick(adapter, adapter1, view, position)));
    }

    private void onArticleClick(ArticleAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        articleModel = adapter.getItem(position);
        ArticleDetailActivity.startWithArticle(activity, articleModel);
    }

    /**
     * Maps positions 5, 6, 7 and 8 onto ArticleModel.getData through getData4, in that order.
     * initViews only calls this for those values; any other value returns the empty list created
     * first.
     */
    private List<ArticleModel> getArticles(int position) {
        List<ArticleModel> list = new ArrayList<>();
        switch (position) {
            case 5:
                list = ArticleModel.getData();
                break;
            case 6:
                list = ArticleModel.getData2();
                break;
            case 7:
                list = ArticleModel.getData3();
                break;
            case 8:
                list = ArticleModel.getData4();
                break;
        }
        return list;
    }

    // Position 9 shows a plain title list, the others a three-column grid
    private void setupDataList() {
        BaseQuickAdapter adapter;
        OnItemClickListener listener;
        // The grid branch shows three columns with spacing of 15 dp and 12 dp, converted to
        // pixels. Its items are loaded with the type string as the loadBookModels argument.
        if (position != 9) {
            list1.setLayoutManager(new GridLayoutManager(activity, 3));
            list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 12)));
            dataList = DataModelDao.loadBookModels(type);
            Book2Adapter adapter1 = new Book2Adapter(dataList);
            adapter = adapter1;
            listener = (adapter2, view, position1) -> onDataGridClick(adapter1, adapter2, view, position1);
        } else {
            list1.setLayoutManager(new LinearLayoutManager(activity));
            // Position 9 does not use type for loading and takes its entries from loadZwModels.
            dataList = DataModelDao.loadZwModels();
            ArticleTitleAdapter adapter1 = new ArticleTitleAdapter(dataList);
            adapter = adapter1;
            listener = (adapter2, view, position1) -> onDataClick(adapter1, adapter2, view, position1);
        }
        // Each listener captures its own concrete adapter, so the click handlers get a typed item
        // without casting the BaseQuickAdapter argument.
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(listener);
    }

    /**
     * The title list and the grid (onDataGridClick below) both open the detail screen through
     * startWithData with the tapped DataModel.
     */
    private void onDataClick(ArticleTitleAdapter adapter, BaseQuickAdapter adapter1, View view, int position1) {
        dataModel = adapter.getItem(position1);
        ArticleDetailActivity.startWithData(activity, dataModel);
    }

    private void onDataGridClick(Book2Adapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        dataModel = adapter.getItem(position);
        ArticleDetailActivity.startWithData(activity, dataModel);
    }

    /**
     * pos picks the layout and data source in initViews, and type becomes both the title and the
     * loadBookModels key. For example, pos 9 gives the title list and pos 5 the first article set.
     */
    public static void start(Context context, int pos, String type) {
        Intent intent = new Intent(context, MoreArticleActivity.class);
        intent.putExtra("pos", pos);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_article;
    }

    @Override
    protected void initViews() {
        // -1 is the fallback when the intent has no pos extra; it matches no case below, so only
        // the title and banner are set up.
        position = getIntent().getIntExtra("pos", -1);
        type = getIntent().getStringExtra("type");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topBar.setTitle(type);
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 9:
                setupDataList();
                break;
            case 5:
            case 6:
            case 7:
            case 8:
                setupArticleList();
                break;
        }
        // showBanner gets both banner containers. The second one has no bound field, so it is
        // looked up here by id.
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }
}
