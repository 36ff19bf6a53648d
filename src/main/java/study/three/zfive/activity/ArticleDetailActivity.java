/*
 * Shows one article's HTML in a web view under a top bar that has a back button. Callers launch it
 * through one of two static starters, which put either a DataModel or an ArticleModel in the
 * intent. initViews reads both extras and, for each one present, sets the title and passes the
 * HTML to loadContent. That HTML comes from the model itself or from a file the model points to.
 * loadContent rewrites the HTML on a background thread and posts the result to the main thread for
 * display.
 */
package study.three.zfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import study.three.zfive.R;
import study.three.zfive.ad.AdActivity;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.entity.DataModel;
import study.three.zfive.util.LanguageList;
import study.three.zfive.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private DataModel dataModel;
    private ArticleModel articleModel;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Stores the model under "articleModel", the key initViews reads back with
     * getSerializableExtra. Renaming one side breaks the screen silently.
     */
    public static void startWithArticle(Context context, ArticleModel articleModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleModel", articleModel);
        context.startActivity(intent);
    }

    /**
     * Uses the "model" key, which differs from startWithArticle's key, so initViews can tell which
     * kind of content it was given.
     */
    public static void startWithData(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    // Strips image styles and link targets off the HTML on a worker thread, then shows it in the web view
    private void loadContent(final String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(content);
                    Elements imgs = doc.getElementsByTag("img");
                    for (Element img : imgs) {
                        img.removeAttr("style");
                        // Removing inline styles and forcing width 100% with automatic height lets
                        // each image scale to the web view's width and keep its aspect ratio.
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements urls = doc.getElementsByTag("a");
                    for (Element url : urls) {
                        // Without href the link text still shows, but tapping it no longer
                        // navigates the web view away from the article.
                        url.removeAttr("href");
                    }
                    // doc.toString() serialises the whole parsed document. Because Jsoup.parse
                    // wraps a fragment in html and body elements, the web view always receives a
                    // complete page.
                    final String content = doc.toString();
                    // Views may only be touched on the main thread. Posting through topBar queues
                    // the display step on the UI thread's message queue.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            // With a null base URL, relative image or link paths in the HTML have
                            // nothing to resolve against.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The two extras are checked independently. If both were present, both loads would start,
        // and the article model's title would be the one left showing.
        dataModel = (DataModel) getIntent().getSerializableExtra("model");
        if (dataModel != null) {
            topBar.setTitle(dataModel.getTitle());
            loadContent(dataModel.getContent());
        }
        articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            // The article model carries a file path rather than the HTML, so the content is read
            // through LanguageList.readAssetFile before it is cleaned.
            loadContent(LanguageList.readAssetFile(articleModel.filePath));
        }
    }
}
