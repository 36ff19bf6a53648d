/*
 * Calls TranslateApi.translate for "hello" from English to Chinese and checks how each kind of
 * server answer reaches the callback. A good answer gives the text and a wrong key gives the
 * server's message. A page that is not a translation gives an empty string, and a missing path
 * gives "request error". call stores either callback's value in a one-element array, prefixing
 * errors with "error:" so the two callbacks can be told apart, and waits until the value is set.
 */
package study.three.zfive;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import study.three.zfive.entity.ApiConfig;
import study.three.zfive.util.TranslateApi;
import study.three.zfive.util.TranslateCallback;

import static org.junit.Assert.*;

public class TranslateApiTest extends AppTest {
    private AppCompatActivity owner;

    private String call() {
        // A one-element array lets the anonymous callback write a result that the enclosing method
        // can then read.
        String[] out = new String[1];
        TranslateApi.translate(owner, "hello", "en", "zh", new TranslateCallback() {
            public void onError(String r) { out[0] = "error:" + r; }
            public void onSuccess(String t) { out[0] = t; }
        });
        waitFor(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void answersBecomeTextEmptyOrError() {
        owner = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals("你好", call());
        // Changing the key makes the signature check fail on the server side.
        System.setProperty("stubs.translateKey", "other");
        assertEquals("error:Invalid Sign", call());
        String url = System.getProperty("zfive.translateUrl");
        try {
            System.setProperty("zfive.translateUrl", ApiConfig.baseUrl + "policy/9.html");
            // An HTML page that parses as no translation gives success with empty text, not an
            // error.
            assertEquals("", call());
            System.setProperty("zfive.translateUrl", ApiConfig.baseUrl + "nothing");
            assertEquals("error:request error", call());
        } finally {
            // The URL property is restored so later calls use the normal endpoint.
            System.setProperty("zfive.translateUrl", url);
        }
    }
}
