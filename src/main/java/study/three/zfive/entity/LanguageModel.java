/*
 * Immutable pair of a title and a code. The constructor rejects null for either, so both getters
 * never return null.
 */
package study.three.zfive.entity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    private final String title;
    private final String code;

    public final String getCode() {
        return code;
    }

    public final String getTitle() {
        return title;
    }

    public LanguageModel(String title, String code) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(code, "code");
        this.title = title;
        this.code = code;
    }
}
