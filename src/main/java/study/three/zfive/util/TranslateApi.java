package study.three.zfive.util;

import h.a.a.g.a;

import l.f.i.p;
import l.f.i.r;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateApi {

    public static void translate(androidx.lifecycle.i_2 owner, String words, String fromLang, String toLang, final TranslateCallback translateCallback) {
        // Milliseconds since the epoch, giving each request a fresh salt and signature.
        String salt = String.valueOf(System.currentTimeMillis());
        String APP_ID = "YOUR_APP_ID";
        String SECURITY_KEY = "YOUR_SECURITY_KEY";
        // sign = md5(appid + query + salt + key)
        String src = APP_ID + words + salt + SECURITY_KEY;
        p request = p.o("http://api.fanyi.baidu.com/api/trans/vip/translate");
        // words is sent and signed unchanged; q and the signed text must stay identical.
        request.e("q", words);
        request.e("from", fromLang);
        request.e("to", toLang);
        request.e("appid", APP_ID);
        request.e("salt", salt);
        request.e("sign", Md5Util.md5(src));
        ((com.rxjava.rxlife.f_2) ((r) request).d().g(com.rxjava.rxlife.h_2.c(owner)))
                .a(new a<String>() {
                    @Override
                    public void d(String response) {
                        // With a null callback the response is ignored.
                        if (translateCallback != null) {
                            try {
                                JSONObject jos = new JSONObject(response);

                                // Service errors report through onSuccess(""). A response with
                                // both keys fires onSuccess twice, and a response with neither
                                // fires nothing.
                                if (jos.has("error_code")) {
                                    String errorMsg = jos.getString("error_msg");
                                    System.out.println(errorMsg);
                                    translateCallback.onSuccess("");
                                }

                                if (jos.has("trans_result")) {
                                    JSONArray array = jos.getJSONArray("trans_result");
                                    // Only the first result entry's dst is returned; later entries
                                    // are dropped.
                                    JSONObject jo = array.getJSONObject(0);
                                    translateCallback.onSuccess(jo.getString("dst"));
                                }

                            } catch (Exception e) {
                                // 转换异常
                                e.printStackTrace();
                                // Malformed JSON also ends in onSuccess("").
                                translateCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (translateCallback != null) {
                            // The Throwable is dropped; callers get only this fixed text.
                            translateCallback.onError("request error");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
