/*
 * Renders one button per string and marks a single position as selected through the view's
 * selected state.
 */
package study.three.zfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import study.three.zfive.R;

public class ButtonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Selection is stored by position, not by item, so the first button starts out selected.
     */
    private int selectedPosition = 0;

    public ButtonAdapter(List<String> list) {
        super(R.layout.item_btn, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.btn, item);
        holder.getView(R.id.btn).setSelected(holder.getAdapterPosition() == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the new one, so their
        // selected states swap.
        notifyDataSetChanged();
    }
}
