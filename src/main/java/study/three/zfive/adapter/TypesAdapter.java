/*
 * Shows each ArticleModel's title over a background image that is picked by row position instead
 * of taken from the item.
 */
package study.three.zfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;
import study.three.zfive.entity.ArticleModel;

public class TypesAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public TypesAdapter(List<ArticleModel> list) {
        super(R.layout.item_types, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.title, item.title);

        // Position 0 gets bg01, 1 gets bg02, 2 gets bg03 and 3 gets bg04. Every other position
        // gets bg05; a sixth row at position 5, for example, shows bg05.
        holder.setImageResource(R.id.img, holder.getAdapterPosition() == 0 ? R.mipmap.bg01 :
                holder.getAdapterPosition() == 1 ? R.mipmap.bg02 :
                        holder.getAdapterPosition() == 2 ? R.mipmap.bg03 :
                                holder.getAdapterPosition() == 3 ? R.mipmap.bg04 :
                                        R.mipmap.bg05);

    }
}
