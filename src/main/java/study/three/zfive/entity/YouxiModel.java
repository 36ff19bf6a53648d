/*
 * LitePal persisted record where each public String field maps to a column, so even score is
 * stored as text.
 */
package study.three.zfive.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String type;
    public String title;
    public String biaoqian;
    public String yunyingshang;
    public String renqi;
    public String score;
    public String huamian;
    public String image;
}
