/*
 * Binds each DataModel to an item_article2 row: the picture is loaded asynchronously from getImg,
 * and the two text views show the title and the getMiaoshu text.
 */
package study.three.zfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.DataModel;

public class Article2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Article2Adapter(List<DataModel> list) {
        super(R.layout.item_article2, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // Glide is tied to the adapter's context, and ic_empty is shown until the picture arrives;
        // loading into a recycled row's ImageView replaces whatever request that view had before.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.title2, item.getMiaoshu());
    }
}
