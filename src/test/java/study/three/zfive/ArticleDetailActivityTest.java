/*
 * Opens ArticleDetailActivity with a model under a given extra key and returns the HTML the
 * activity hands its WebView through loadDataWithBaseURL. The first test checks the top-bar title
 * and that the content is rewritten: the img loses its style and gains width 100%, and the link
 * keeps its text but loses href. It also checks that back finishes the activity. The second test
 * expects the first ArticleModel's asset text in the page.
 */
package study.three.zfive;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import study.three.zfive.activity.ArticleDetailActivity;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.entity.DataModel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailActivityTest extends AppTest {
    private Activity activity;

    private String open(String key, java.io.Serializable model) {
        Intent in = new Intent().putExtra(key, model);
        activity = Robolectric.buildActivity(ArticleDetailActivity.class, in).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // The page may be loaded after setup returns, so the looper is idled until the shadow
        // records a load.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsCleanedHtmlUnderTitleAndBackCloses() {
        DataModel m = new DataModel();
        m.setTitle("标题");
        m.setContent("<p><img style=\"width:20px\" src=\"a.png\"><a href=\"http://x.cn\">链接</a></p>");
        String html = open("model", m);
        QMUITopBarLayout bar = activity.findViewById(R.id.topbar);
        assertEquals("标题", bar.getTopBar().getTitle().toString());
        // The html is the failure message, so a mismatch prints the whole page.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\""));
        assertFalse(html.contains("style"));
        assertFalse(html.contains("href"));
        assertTrue(html.contains("链接"));
        activity.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void articleShowsItsAssetText() {
        assertTrue(open("articleModel", ArticleModel.getData().get(0)).contains("表示人、事物或概念的名称"));
    }
}
