/*
 * Hosts three tab fragments and checks the title each one shows; title reads the title view text
 * of the QMUI top bar with id topbar.
 */
package study.three.zfive;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;

import study.three.zfive.fragment.Tab2Frament;
import study.three.zfive.fragment.Tab3Frament;
import study.three.zfive.fragment.Tab4Fragment;

import static org.junit.Assert.*;

public class OtherTabsTest extends AppTest {

    private static String title(Fragment f) {
        QMUITopBarLayout bar = host(f).requireView().findViewById(R.id.topbar);
        return bar.getTopBar().getTitleView().getText().toString();
    }

    @Test
    public void tabPagesShowTheirTitles() {
        assertEquals("明星", title(new Tab2Frament()));
        assertEquals("壁纸", title(new Tab3Frament()));
        assertEquals("语录", title(new Tab4Fragment()));
    }
}
