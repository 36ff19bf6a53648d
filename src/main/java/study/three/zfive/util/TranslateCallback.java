package study.three.zfive.util;

/**
 * In TranslateApi, service errors and bad responses arrive as onSuccess(""); onError follows a
 * failed request.
 */
public interface TranslateCallback {
    void onError(String reason);

    void onSuccess(String translatedText);
}
