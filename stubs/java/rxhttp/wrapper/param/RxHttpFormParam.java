// Stand-in for RxHttp's generated RxHttpFormParam (RxHttp is not served here): a form POST
// whose fields are added with add(key, value).
package rxhttp.wrapper.param;

import okhttp3.FormBody;
import okhttp3.Request;

public class RxHttpFormParam extends RxHttp {

    RxHttpFormParam(String url) {
        super(url);
    }

    /**
     * Adds a form field; a null value is sent as an empty string.
     */
    public RxHttpFormParam add(String key, Object value) {
        params.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (String[] pair : params) {
            body.add(pair[0], pair[1]);
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
