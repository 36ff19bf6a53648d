/*
 * Opens MoreArticleActivity with a "pos" and a "type" extra and checks which list it shows.
 * Positions 5 to 8 show the four ArticleModel lists, 9 the "作文" rows from DataModelDao, 0 to 3 a
 * three-column grid of books of the given type, and 4 no adapter at all. open stores the built
 * activity in the activity field, and tap reads the next started intent from it, so tap always
 * refers to the latest open.
 */
package study.three.zfive;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

import study.three.zfive.activity.ArticleDetailActivity;
import study.three.zfive.activity.MoreArticleActivity;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.entity.DataModel;
import study.three.zfive.util.DataModelDao;

import static org.junit.Assert.*;

public class MoreArticleActivityTest extends AppTest {
    private MoreArticleActivity activity;

    private RecyclerView open(int pos, String type) {
        Intent in = new Intent().putExtra("pos", pos).putExtra("type", type);
        activity = Robolectric.buildActivity(MoreArticleActivity.class, in).setup().get();
        RecyclerView r = activity.findViewById(R.id.list1);
        // Measuring and laying out into a 1000 by 5000 box creates view holders, so
        // findViewHolderForAdapterPosition returns non-null for the first rows.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 5000);
        return r;
    }

    private Intent tap(RecyclerView r, int i) {
        r.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
        Intent in = nextStarted(activity);
        assertEquals(ArticleDetailActivity.class.getName(), in.getComponent().getClassName());
        return in;
    }

    @Test
    public void eachPositionListsItsRowsAndOpensTheTappedOne() {
        List<?>[] articles = {ArticleModel.getData(), ArticleModel.getData2(), ArticleModel.getData3(), ArticleModel.getData4()};
        for (int p = 5; p <= 8; p++) {
            // Position p maps to articles[p - 5]: p = 5 uses getData and p = 8 uses getData4.
            List<?> data = articles[p - 5];
            RecyclerView r = open(p, "t");
            assertEquals(data.size(), r.getAdapter().getItemCount());
            TextView title = r.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title);
            assertEquals(((ArticleModel) data.get(1)).title, title.getText().toString());
            // The tapped row's ArticleModel reaches the detail activity as the "articleModel"
            // extra; a matching filePath shows that row 1, and not another row, was sent.
            assertEquals(((ArticleModel) data.get(1)).filePath, ((ArticleModel) tap(r, 1).getSerializableExtra("articleModel")).filePath);
        }
        List<DataModel> zw = DataModelDao.loadZwModels();
        RecyclerView r = open(9, "作文");
        assertEquals(zw.size(), r.getAdapter().getItemCount());
        assertEquals(zw.get(1).getTitle(), ((DataModel) tap(r, 1).getSerializableExtra("model")).getTitle());
        String[] types = {"文学理论", "历史", "社会科学", "青春文学"};
        for (int p = 0; p < 4; p++) {
            List<DataModel> books = DataModelDao.loadBookModels(types[p]);
            r = open(p, types[p]);
            // For positions 0 to 3 the type extra also becomes the top bar title.
            assertEquals(types[p], ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
            assertEquals(3, ((GridLayoutManager) r.getLayoutManager()).getSpanCount());
            assertEquals(books.size(), r.getAdapter().getItemCount());
            DataModel m = (DataModel) tap(r, 1).getSerializableExtra("model");
            assertEquals(types[p], m.getType());
            assertEquals(books.get(1).getTitle(), m.getTitle());
        }
        // Position 4 falls in no listed case, so no adapter is ever set.
        assertNull(open(4, "x").getAdapter());
    }

    @Test
    public void failedDatabaseCopyListsNothingAndIsTriedAgain() throws Exception {
        // Everything in the app's databases directory is deleted, so the next open has to copy the
        // database again.
        File dir = new File("/data/data/study.three.zfive/databases");
        File[] left = dir.listFiles();
        for (File f : left == null ? new File[0] : left) f.delete();
        dir.delete();
        // a file where the databases folder belongs makes the copy fail
        assertTrue(dir.createNewFile());
        try {
            assertEquals(0, open(9, "作文").getAdapter().getItemCount());
        } finally {
            dir.delete();
        }
        // Once the blocking file is removed, a fresh open copies the database and lists rows, so
        // one failed copy does not stick.
        assertTrue(open(9, "作文").getAdapter().getItemCount() > 0);
    }

    @Test
    public void gridSpacingByColumnAndFromSecondRow() {
        RecyclerView r = open(0, "文学理论");
        // the data holds two books of a type; two more give the grid a second row
        ((BaseQuickAdapter<DataModel, ?>) r.getAdapter()).addData(DataModelDao.loadBookModels("历史"));
        // Measuring and laying out again after addData creates holders for the added rows as well.
        r.measure(0, 0);
        r.layout(0, 0, 1000, 5000);
        RecyclerView.ItemDecoration d = r.getItemDecorationAt(0);
        // Expected {left, right, top} offsets for positions 0 to 3. Column 0 gets 0/8, column 1
        // gets 4/4 and column 2 gets 8/0, so every gap between columns totals 8. Only position 3,
        // the first item of the second row, gets a top offset of 15.
        int[][] expected = {{0, 8, 0}, {4, 4, 0}, {8, 0, 0}, {0, 8, 15}};
        for (int i = 0; i < 4; i++) {
            Rect out = new Rect();
            d.getItemOffsets(out, r.findViewHolderForAdapterPosition(i).itemView, r, new RecyclerView.State());
            assertArrayEquals(expected[i], new int[]{out.left, out.right, out.top});
        }
    }
}
