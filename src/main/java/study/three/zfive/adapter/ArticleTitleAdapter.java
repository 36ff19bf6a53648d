/*
 * Shows DataModel items in the same item_article row layout that ArticleAdapter uses, so only a
 * picture and a title are bound.
 */
package study.three.zfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.DataModel;

public class ArticleTitleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleTitleAdapter(List<DataModel> list) {
        super(R.layout.item_article, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // ic_empty is shown while the picture loads; when a row is recycled, the load for its new
        // item replaces the request left over from its previous item.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
    }
}
