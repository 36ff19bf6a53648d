/*
 * Checks DataModelDao against raw SQL on the same database. Book rows of one type map des to
 * getMiaoshu and name to getName, and every row carries that type. The first sanwenmodel touxiang
 * maps to getImg. An unknown type gives an empty list. Md5Util is checked on text and on null.
 */
package study.three.zfive;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import study.three.zfive.entity.DataModel;
import study.three.zfive.util.DataModelDao;
import study.three.zfive.util.Md5Util;

import static org.junit.Assert.*;

public class UtilTest extends AppTest {
    @Test
    public void daoMapsColumnsAndFiltersByType() {
        SQLiteDatabase db = new DataModelDao().openDatabase(RuntimeEnvironment.getApplication());
        Cursor c = db.rawQuery("select des, name from bookmodel where type='历史'", null);
        List<DataModel> books = DataModelDao.loadBookModels("历史");
        // Matching counts show the DAO filters by the same type column the raw query uses.
        assertEquals(c.getCount(), books.size());
        c.moveToFirst();
        assertEquals(c.getString(0), books.get(0).getMiaoshu());
        assertEquals(c.getString(1), books.get(0).getName());
        for (DataModel m : books) assertEquals("历史", m.getType());
        c = db.rawQuery("select touxiang from sanwenmodel", null);
        c.moveToFirst();
        assertEquals(c.getString(0), DataModelDao.loadSanwenModels().get(0).getImg());
        assertTrue(DataModelDao.loadBookModels("无此类").isEmpty());
    }

    @Test
    public void md5OfTextAndNull() {
        // Expects the lowercase 32-character hex MD5 digest; null input gives null instead of
        // throwing.
        assertEquals("5d41402abc4b2a76b9719d911017c592", Md5Util.md5("hello"));
        assertNull(Md5Util.md5(null));
    }
}
