/*
 * Binds each DataModel to an item_book2 row: the picture comes from getImg, the main text from the
 * title, and the second text from getName.
 */
package study.three.zfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.DataModel;

public class Book2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public Book2Adapter(List<DataModel> list) {
        super(R.layout.item_book2, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // The image view is looked up with findView. Glide, tied to the adapter's context, shows
        // ic_empty until the picture is ready.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.title2, item.getName());
    }
}
