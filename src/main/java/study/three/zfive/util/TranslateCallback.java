package study.three.zfive.util;

/**
 * In TranslateApi, bad responses arrive as onSuccess(""); onError follows a service error or a
 * failed request.
 */
public interface TranslateCallback {
    void onError(String reason);

    void onSuccess(String translatedText);
}
