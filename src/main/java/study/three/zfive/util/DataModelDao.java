/*
 * Reads rows from a SQLite file shipped in the app's assets and turns each row into a DataModel.
 * openDatabase copies the asset into the app's databases directory on first use and opens the copy
 * after that. Each static loader opens its own connection and walks every cursor row into a list.
 * It then closes the cursor and the database before returning. Three tables are read, and their
 * differing column names map onto the same DataModel setters. When no database can be produced,
 * the loaders return an empty list rather than null.
 */
package study.three.zfive.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import study.three.zfive.App;
import study.three.zfive.entity.DataModel;

public class DataModelDao {

    /**
     * Reads every row of sanwenmodel, mapping touxiang to setImg and miaoshu to setMiaoshu. For an
     * empty table moveToFirst returns false, so the method returns an empty list.
     */
    public static List<DataModel> loadSanwenModels() {
        DataModelDao dao = new DataModelDao();
        SQLiteDatabase db = dao.openDatabase(App.getInstance());
        // Null when the copy from assets failed; the list is then empty.
        if (db == null) return new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from sanwenmodel", null);
        List<DataModel> models = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel sanwenModel = new DataModel();
                sanwenModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                sanwenModel.setImg(cursor.getString(cursor.getColumnIndex("touxiang")));
                sanwenModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                sanwenModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                models.add(sanwenModel);
            } while (cursor.moveToNext());
        }
        // On the normal path the cursor is closed before the database it came from; the next load
        // opens a fresh connection through openDatabase.
        cursor.close();
        db.close();

        return models;
    }

    /**
     * Returns the bookmodel rows whose type equals typeTitle exactly, with des mapped to
     * setMiaoshu. String.valueOf turns a null typeTitle into the text "null", so that call matches
     * only rows storing that text.
     */
    public static List<DataModel> loadBookModels(String typeTitle) {
        DataModelDao dao = new DataModelDao();
        SQLiteDatabase db = dao.openDatabase(App.getInstance());
        // Null when the copy from assets failed; the list is then empty.
        if (db == null) return new ArrayList<>();

        // The ? placeholder binds typeTitle as an argument instead of splicing it into the SQL
        // text.
        String sql = "select * from bookmodel where type=(?)";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(typeTitle)});
        List<DataModel> models = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel bookModel = new DataModel();
                bookModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                bookModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                bookModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                bookModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                bookModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("des")));
                bookModel.setName(cursor.getString(cursor.getColumnIndex("name")));
                models.add(bookModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return models;
    }

    /**
     * Reads zwmodel, which maps only title, img and content; type, miaoshu and name are not set on
     * these models.
     */
    public static List<DataModel> loadZwModels() {
        DataModelDao dao = new DataModelDao();
        SQLiteDatabase db = dao.openDatabase(App.getInstance());
        // Null when the copy from assets failed; the list is then empty.
        if (db == null) return new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from zwmodel", null);
        List<DataModel> models = new ArrayList<>();

        if (cursor.moveToFirst()) {
            do {
                DataModel zwModel = new DataModel();
                zwModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                zwModel.setImg(cursor.getString(cursor.getColumnIndex("img")));
                zwModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                models.add(zwModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return models;
    }

    /**
     * Returns an open handle to data.db in the app's databases directory, or null when the asset
     * copy throws. On the first call the file is missing, so the asset is streamed in and
     * openDatabase calls itself; that nested call finds the file and takes the exists branch.
     * Later calls open the existing file directly, so a changed asset is never picked up once a
     * copy exists.
     */
    public SQLiteDatabase openDatabase(Context con) {
        String path = "/data/data/" + con.getPackageName() + "/databases";
        String filePath = path + "/data.db";
        File file = new File(filePath);
        SQLiteDatabase database = null;

        if (file.exists()) {
            Log.i("test", "存在数据库");
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathStr = new File(path);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir also returns false when the directory already exists, and the result is only
            // logged; a directory that truly is missing shows up as an IOException from
            // FileOutputStream.
            boolean isDirCreated = pathStr.mkdir();
            Log.i("test", isDirCreated ? "创建成功" : "创建失败");

            // Copy the bundled database from assets, then open it
            try (InputStream is = con.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", is + "");
                byte[] buffer = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the loop, and len limits each write
                // to the bytes actually read. A 2500-byte asset is written as 1024, 1024, then 452
                // bytes.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                // Flushed before the nested openDatabase call, which runs while fos is still open
                // inside the try.
                fos.flush();
                database = openDatabase(con);
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would be opened as the database on the next call.
                file.delete();
            }
        }
        return database;
    }
}
