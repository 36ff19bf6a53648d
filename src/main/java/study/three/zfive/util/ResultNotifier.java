/*
 * Static notify takes a TranslateCallback and a result string; its body is empty, so a call has no
 * effect.
 */
package study.three.zfive.util;

public final class ResultNotifier {

    public static void notify(TranslateCallback translateCallback, String result) {
    }
}
