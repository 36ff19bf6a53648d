/*
 * Builds MainActivity and checks its four tab pages. page builds the activity, switches the
 * ViewPager without animation and returns the attached page fragment of the given class. row lays
 * a RecyclerView out at 2000 by 2000 so the holder at a position exists, and tap clicks a view and
 * returns the next started intent. The tests cover tab switching, the banner, the grammar topics'
 * targets and extras, and the classic-article lists and category icons checked against
 * DataModelDao. They also cover the maths buttons, which drive an inner pager.
 */
package study.three.zfive;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import study.three.zfive.activity.ArticleDetailActivity;
import study.three.zfive.activity.MoreArticleActivity;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdConfig;
import study.three.zfive.entity.ArticleModel;
import study.three.zfive.entity.DataModel;
import study.three.zfive.fragment.ArticleFrament;
import study.three.zfive.fragment.HomeFrament;
import study.three.zfive.fragment.TabFrament;
import study.three.zfive.util.DataModelDao;

import static org.junit.Assert.*;

public class MainActivityTest extends AppTest {
    private MainActivity main;

    /**
     * Throws an AssertionError naming the class when no attached fragment is of that class.
     */
    private Fragment page(int i, Class<?> c) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(i, false);
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (c.isInstance(f)) return f;
        throw new AssertionError(c);
    }

    private static View row(RecyclerView r, int i) {
        // measure(0, 0) uses unspecified specs. The fixed layout afterwards gives the rows under
        // test room to be bound, or findViewHolderForAdapterPosition would return null.
        r.measure(0, 0);
        r.layout(0, 0, 2000, 2000);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private Intent tap(View v) {
        v.performClick();
        idle();
        return nextStarted(main);
    }

    /**
     * A touch at (5, 5) with no meta state. Sending down and then up on a tab makes a tap.
     */
    private static MotionEvent ev(int action) {
        return MotionEvent.obtain(0, 0, action, 5, 5, 0);
    }

    private void assertOpens(Class<?> c, Intent i) {
        assertEquals(c.getName(), i.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchPagesWithoutSwipingAndNoBannerWithAdsOff() {
        page(0, HomeFrament.class);
        String[] names = {"英语语法", "单词翻译", "数学式", "经典文章"};
        assertEquals(4, main.tabSegment.getTabCount());
        ViewGroup tabs = (ViewGroup) main.tabSegment.getChildAt(0);
        // Tabs are tapped from last to first, so every tap moves the pager, including the last tap
        // back to 0, where page() started.
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], main.tabSegment.getTab(i).getText().toString());
            tabs.getChildAt(i).dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN));
            tabs.getChildAt(i).dispatchTouchEvent(ev(MotionEvent.ACTION_UP));
            idle();
            assertEquals(i, main.viewPager.getCurrentItem());
        }
        // The pager refuses touch, so pages change only through the tabs.
        assertFalse(main.viewPager.onTouchEvent(ev(MotionEvent.ACTION_DOWN)));
        // With ads off, as resetDevice leaves them, showBanner returns at once and the container
        // keeps its visibility. Only a failed load hides it, as the next test shows.
        assertEquals(View.VISIBLE, main.bannerView.getVisibility());
    }

    @Test
    public void bannerHiddenWhenAdsOnAndNoAd() {
        AdConfig.closeAd = false;
        page(0, HomeFrament.class);
        assertEquals(View.GONE, main.bannerView.getVisibility());
    }

    @Test
    public void grammarTopicsOpenTheirListsAndGearOpensSettings() {
        View v = page(0, HomeFrament.class).requireView();
        RecyclerView r = v.findViewById(R.id.tabList);
        assertEquals(5, r.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            Intent in = tap(row(r, i));
            assertOpens(MoreArticleActivity.class, in);
            // Topic i carries pos i + 5, so the five rows map to 5 through 9, and the type extra
            // equals the row's title text.
            assertEquals(i + 5, in.getIntExtra("pos", -1));
            assertEquals(text(row(r, i), R.id.title), in.getStringExtra("type"));
        }
        assertOpens(SettingActivity.class, tap(v.findViewById(R.id.mine)));
    }

    @Test
    public void grammarTopicOpensAfterNoAdWhenAdsOn() {
        View v = page(0, HomeFrament.class).requireView();
        AdConfig.closeAd = false;
        // With ads on, the fourth topic still opens with pos 8 when no ad arrives.
        assertEquals(8, tap(row(v.findViewById(R.id.tabList), 3)).getIntExtra("pos", -1));
    }

    @Test
    public void classicArticlesListsOpenContentAndIconsOpenCategories() {
        View v = page(3, ArticleFrament.class).requireView();
        RecyclerView l1 = v.findViewById(R.id.list1), l2 = v.findViewById(R.id.list2), tabs = v.findViewById(R.id.tabList);
        // The expected rows come straight from the DAO, so the test follows whatever data.db
        // holds.
        List<DataModel> books = DataModelDao.loadBookModels("小说"), sanwen = DataModelDao.loadSanwenModels();
        assertEquals(books.size(), l1.getAdapter().getItemCount());
        assertEquals(sanwen.size(), l2.getAdapter().getItemCount());
        assertEquals(books.get(1).getTitle(), text(row(l1, 1), R.id.title));
        assertEquals(sanwen.get(1).getTitle(), text(row(l2, 1), R.id.title));
        Intent in = tap(row(l1, 1));
        assertOpens(ArticleDetailActivity.class, in);
        // Only the content is compared, not the object itself.
        assertEquals(books.get(1).getContent(), ((DataModel) in.getSerializableExtra("model")).getContent());
        assertEquals(sanwen.get(1).getContent(), ((DataModel) tap(row(l2, 1)).getSerializableExtra("model")).getContent());
        String[] titles = {"文学理论", "历史", "社会科学", "青春文学"};
        for (int i = 0; i < 4; i++) {
            in = tap(row(tabs, i).findViewById(R.id.img));
            assertOpens(MoreArticleActivity.class, in);
            // Category icon i opens pos i, 0 to 3, unlike the grammar topics' 5 to 9.
            assertEquals(i, in.getIntExtra("pos", -1));
            assertEquals(titles[i], in.getStringExtra("type"));
        }
        assertOpens(SettingActivity.class, tap(v.findViewById(R.id.mine)));
    }

    @Test
    public void mathsButtonsSwitchPagesAndArticlesOpen() {
        Fragment tab = page(2, TabFrament.class);
        View v = tab.requireView();
        RecyclerView btns = v.findViewById(R.id.btnList);
        assertEquals(5, btns.getAdapter().getItemCount());
        ViewPager pager = v.findViewById(R.id.pager);
        List<ArticleModel> f6 = ArticleModel.getData6();
        // Buttons are tapped from last to first so each tap changes the inner pager, and only the
        // tapped button ends up selected.
        for (int i = 4; i >= 0; i--) {
            tap(row(btns, i));
            assertEquals(i, pager.getCurrentItem());
            for (int j = 0; j < 5; j++) assertEquals(i == j, row(btns, j).findViewById(R.id.btn).isSelected());
            // Inner pages carry type i + 1 in their arguments, so button 0 pairs with type 1.
            int type = i + 1;
            Fragment f = tab.getChildFragmentManager().getFragments().stream()
                    .filter(x -> x.requireArguments().getInt("type") == type).findFirst().get();
            RecyclerView l = f.requireView().findViewById(R.id.list1);
            assertEquals(5, l.getAdapter().getItemCount());
            // Page i lists items 5i to 5i + 4 of getData6. For example, page 2 shows items 10 to
            // 14.
            for (int j = 0; j < 5; j++) assertEquals(f6.get(5 * i + j).title, text(row(l, j), R.id.title));
            Intent in = tap(row(l, i));
            assertOpens(ArticleDetailActivity.class, in);
            // Row i of page i is item 5i + i = 6i. For example, page 2, row 2 opens item 12.
            assertEquals(f6.get(6 * i).filePath, ((ArticleModel) in.getSerializableExtra("articleModel")).filePath);
        }
    }
}
