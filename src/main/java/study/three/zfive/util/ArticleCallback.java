/*
 * Single-method callback that receives an ArticleModel once it has been loaded.
 */
package study.three.zfive.util;

import study.three.zfive.entity.ArticleModel;

public interface ArticleCallback {
    void onArticleLoaded(ArticleModel model);
}
