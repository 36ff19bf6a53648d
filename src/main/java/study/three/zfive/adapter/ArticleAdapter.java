/*
 * Binds each ArticleModel to an item_article row, reading its img and title fields directly rather
 * than through getters.
 */
package study.three.zfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> list) {
        super(R.layout.item_article, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // The load is tied to the adapter's context, and ic_empty fills the image view while the
        // picture loads; a recycled view's earlier request is replaced by this one.
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
    }
}
