/*
 * Binds each DataModel to an item_book row; it shows the same fields as Book2Adapter, the picture,
 * title and getName, but in a different layout.
 */
package study.three.zfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.DataModel;

public class BookAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public BookAdapter(List<DataModel> list) {
        super(R.layout.item_book, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        // ic_empty stands in while the picture loads, and a recycled row's new load replaces the
        // request for its previous item.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.findView(R.id.img));
        holder.setText(R.id.title, item.getTitle());
        holder.setText(R.id.title2, item.getName());
    }
}
