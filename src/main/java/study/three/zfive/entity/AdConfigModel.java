/*
 * Holds one status response, with an int code, a message, two int flags and a string map, plus
 * constants for code values. Unset ints read 0, and msg and obj read null.
 */
package study.three.zfive.entity;

import java.util.Map;

public class AdConfigModel {
    public static final int SUCCESSCODE = 200;//成功状态码
    public static final int USEREXISTCODE = 1;//用户已存在
    public static final int ERRORCODE = 0;//失败

    private int code;
    private int closeAd;
    private int vacation;
    private String msg;
    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored map itself, so any change a caller makes to it shows up in this object.
     */
    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}
