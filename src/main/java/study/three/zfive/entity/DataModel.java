/*
 * Holds one row's text fields, with a plain getter and setter for each and no checks. Every field
 * is null until its setter fills it. All fields are Strings, which are serializable, so the whole
 * object serializes with no extra code. Tests compare the content and title read back from an
 * intent extra against the rows loaded from the database.
 */
package study.three.zfive.entity;

import java.io.Serializable;

/**
 * One row of data.db (bookmodel, sanwenmodel or zwmodel). Serializable, since it travels to
 * ArticleDetailActivity as an intent extra.
 */
public class DataModel implements Serializable {
    private String title;
    private String img;
    private String content;
    private String type;
    private String miaoshu;
    private String name;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
