/*
 * Opens SettingActivity and checks its rows: feedback, the agreement (PrivacyActivity type 1) and
 * the privacy policy (type 0). It also checks the personalised-recommendation switch, whose icon,
 * toast and AdManager2 state flip together and survive reopening the activity. tap clicks a view
 * and returns the next started intent. icon reads the resource id that the switch drawable was
 * created from.
 */
package study.three.zfive;

import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import study.three.zfive.activity.FeedbackActivity;
import study.three.zfive.activity.PrivacyActivity;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdManager2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class SettingActivityTest extends AppTest {

    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent tap(SettingActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
        return nextStarted(a);
    }

    private int icon(SettingActivity a) {
        // Comparing resource ids is how the test tells the open and closed mipmaps apart.
        return shadowOf(((ImageView) a.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsOpenFeedbackAgreementAndPolicy() {
        SettingActivity a = open();
        assertEquals(FeedbackActivity.class.getName(), tap(a, R.id.feedback).getComponent().getClassName());
        Intent i = tap(a, R.id.policy);
        assertEquals(PrivacyActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("type", -1));
        assertEquals(0, tap(a, R.id.layoutPrivacy).getIntExtra("type", -1));
    }

    @Test
    public void personalisedSwitchFlipsToastsAndIsRemembered() {
        SettingActivity a = open();
        assertTrue(a.findViewById(R.id.qib_user_notice).isShown());
        assertEquals(R.mipmap.icon_set_notice_open, icon(a));
        // The intent that tap returns is ignored here, because this click only toggles the
        // setting.
        tap(a, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(a));
        assertEquals("个性化推荐已关闭", getTextOfLatestToast());
        assertFalse(AdManager2.isPersonalizedEnabled());
        // A freshly opened activity still shows the closed icon, so the choice is stored outside
        // the activity.
        a = open();
        assertEquals(R.mipmap.icon_set_notice_close, icon(a));
        tap(a, R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, icon(a));
        assertEquals("个性化推荐已开启", getTextOfLatestToast());
        assertTrue(AdManager2.isPersonalizedEnabled());
    }
}
