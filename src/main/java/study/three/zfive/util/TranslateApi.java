/*
 * Sends one text to a remote translation service as a signed form POST and reports the outcome
 * through a TranslateCallback. The sign is Md5Util's hex MD5 of app id, query, a millisecond salt
 * and key. The JSON reply is parsed in onNext and routed to onError or onSuccess depending on
 * which keys it holds. With a null callback the request still goes out, but its result is dropped.
 */
package study.three.zfive.util;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import org.json.JSONArray;
import org.json.JSONObject;

public class TranslateApi {

    public static void translate(LifecycleOwner owner, String words, String fromLang, String toLang, final TranslateCallback translateCallback) {
        // The current time in milliseconds serves as the salt; the same value is both folded into
        // the sign and sent as the salt field.
        String salt = String.valueOf(System.currentTimeMillis());
        String APP_ID = "YOUR_APP_ID";
        String SECURITY_KEY = "YOUR_SECURITY_KEY";
        // sign = md5(appid + query + salt + key)
        String src = APP_ID + words + salt + SECURITY_KEY;
        // The endpoint can be replaced through the zfive.translateUrl system property; the
        // built-in address is used when that property is unset.
        RxHttpFormParam request = RxHttp.postForm(System.getProperty("zfive.translateUrl", "http://api.fanyi.baidu.com/api/trans/vip/translate"));
        request.add("q", words);
        request.add("from", fromLang);
        request.add("to", toLang);
        request.add("appid", APP_ID);
        request.add("salt", salt);
        request.add("sign", Md5Util.md5(src));
        // RxLife.toMain delivers the result on the main thread and ties the subscription to
        // owner's lifecycle.
        request.asString().to(RxLife.toMain(owner))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String response) {
                        if (translateCallback != null) {
                            try {
                                JSONObject jos = new JSONObject(response);

                                // Service errors report through onError with their message. A
                                // response with both keys fires onError and onSuccess, and a
                                // response with neither fires nothing.
                                if (jos.has("error_code")) {
                                    String errorMsg = jos.getString("error_msg");
                                    System.out.println(errorMsg);
                                    translateCallback.onError(errorMsg);
                                }

                                if (jos.has("trans_result")) {
                                    JSONArray array = jos.getJSONArray("trans_result");
                                    // Only the first entry's dst is passed on. An empty array
                                    // makes getJSONObject(0) throw, and that lands in the catch
                                    // below.
                                    JSONObject jo = array.getJSONObject(0);
                                    translateCallback.onSuccess(jo.getString("dst"));
                                }

                            } catch (Exception e) {
                                // 转换异常
                                e.printStackTrace();
                                // Reached on any parse failure, such as a non-JSON body,
                                // error_code without error_msg or a missing dst.
                                translateCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (translateCallback != null) {
                            // The Throwable is discarded, so every transport failure reaches the
                            // callback as the same fixed text.
                            translateCallback.onError("request error");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
