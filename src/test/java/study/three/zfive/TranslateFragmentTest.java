/*
 * Opens MainActivity, selects tab 1 and finds its TranslateFragment, then drives the language
 * pickers and the translate, copy, clear, switch and setting buttons. pick opens a language dialog
 * and clicks a list row by index. The source and target pickers number their rows differently:
 * source row 5 and target row 4 both mean "英语". Results are read from the label texts, the
 * clipboard, toasts, and the "times" count in the "sp" preferences.
 */
package study.three.zfive;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import study.three.zfive.activity.SettingActivity;
import study.three.zfive.fragment.TranslateFragment;
import study.three.zfive.util.PrefsHelper;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class TranslateFragmentTest extends AppTest {
    private TranslateFragment f;

    private void open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.tabSegment.selectTab(1);
        idle();
        // The fragment is found by type among the activity's fragments; if none is there, f keeps
        // its old value and later calls fail.
        for (Object o : a.getSupportFragmentManager().getFragments())
            if (o instanceof TranslateFragment) f = (TranslateFragment) o;
    }

    private TextView v(int id) {
        return (TextView) f.requireView().findViewById(id);
    }

    private void tap(int id) {
        v(id).performClick();
        idle();
    }

    private void pick(int label, int row) {
        tap(label);
        Dialog d = ShadowDialog.getLatestDialog();
        ((ListView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, row, row);
        idle();
    }

    private CharSequence clip() {
        ClipboardManager c = (ClipboardManager) f.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when the clipboard holds nothing.
        return c.hasPrimaryClip() ? c.getPrimaryClip().getItemAt(0).getText() : null;
    }

    @Test
    public void translatesClearsCopiesAndOpensSettings() {
        open();
        pick(R.id.qtv_language1, 5);
        pick(R.id.qtv_language2, 0);
        // After source row 5 and target row 0 the source label reads "英语".
        assertEquals("英语", v(R.id.qtv_language1).getText().toString());
        v(R.id.et_translate).setText("hello world");
        tap(R.id.qib_translate);
        // The translation is written back into the input field, so the test waits for the field to
        // hold "你好世界".
        waitFor(() -> v(R.id.et_translate).getText().toString().equals("你好世界"));
        tap(R.id.qib_copy);
        assertEquals("你好世界", clip().toString());
        tap(R.id.qib_clear);
        assertEquals("", v(R.id.et_translate).getText().toString());
        tap(R.id.qib_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(f.requireActivity()).getComponent().getClassName());
    }

    private String text(int id) {
        return v(id).getText().toString();
    }

    @Test
    public void pickersRefuseTheSameLanguageAndSwapNotFromAuto() {
        open();
        tap(R.id.qib_switch);
        // Swapping while the source is "自动检测" changes nothing.
        assertEquals("自动检测", text(R.id.qtv_language1));
        pick(R.id.qtv_language1, 5);
        pick(R.id.qtv_language2, 4);
        // Target row 4 is the same language as the source, so it is refused with a toast, the
        // dialog stays open and the target stays "中文".
        assertEquals("请选择不同语言进行翻译！", getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("中文", text(R.id.qtv_language2));
        pick(R.id.qtv_language2, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        pick(R.id.qtv_language1, 1);
        // Source row 1 is refused as well: the dialog stays open and the source label keeps "英语".
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("英语", text(R.id.qtv_language1));
        tap(R.id.qib_switch);
        assertEquals("中文", text(R.id.qtv_language1));
        assertEquals("英语", text(R.id.qtv_language2));
    }

    @Test
    public void emptyInputBusyCountAndEmptyCopySendNothing() {
        open();
        PrefsHelper sp = new PrefsHelper(f.requireContext(), "sp");
        // With "times" at 3, an empty input sends nothing and leaves the count at 3.
        sp.putInt("times", 3);
        tap(R.id.qib_translate);
        assertEquals(3, sp.getInt("times", 0));
        App.getInstance().copyToClipboard("x");
        // Copying an empty field leaves the clipboard as it was, still "x".
        tap(R.id.qib_copy);
        assertEquals("x", clip().toString());
        // At a count of 5 the request is refused with the busy toast, and neither the count nor
        // the input text changes.
        sp.putInt("times", 5);
        v(R.id.et_translate).setText("hello");
        tap(R.id.qib_translate);
        assertEquals("网络繁忙，请稍后再试", getTextOfLatestToast());
        assertEquals(5, sp.getInt("times", 0));
        assertEquals("hello", text(R.id.et_translate));
    }
}
