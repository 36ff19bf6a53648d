/*
 * Shows a titled tab for each string. The icon comes from the row's position, not from the item.
 */
package study.three.zfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;

public class TabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TabAdapter(List<String> list) {
        super(R.layout.item_tab, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item);
        // Positions 0 to 3 map to icon_fun01 through icon_fun04. Any later position, such as 5,
        // falls to the default and reuses icon_fun01. So does NO_POSITION (-1), which
        // getAdapterPosition returns while a layout is pending.
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.setImageResource(R.id.img, R.mipmap.icon_fun01);
                break;
            case 1:
                holder.setImageResource(R.id.img, R.mipmap.icon_fun02);
                break;
            case 2:
                holder.setImageResource(R.id.img, R.mipmap.icon_fun03);
                break;
            case 3:
                holder.setImageResource(R.id.img, R.mipmap.icon_fun04);
                break;
            default:
                holder.setImageResource(R.id.img, R.mipmap.icon_fun01);

                break;
        }
    }
}
