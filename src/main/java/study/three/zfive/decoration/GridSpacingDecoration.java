/*
 * Adds horizontal gaps between the columns of a grid RecyclerView, plus top spacing on every row
 * after the first. Each side is computed from an item's column so that all cells keep equal width.
 */
package study.three.zfive.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * spanCount must be nonzero, since it is used as a divisor for both the column and the
     * offsets.
     */
    private int spanCount, topSpacing, spacing;

    /**
     * 间隔
     */
    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With spanCount 3 and spacing 30: column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. Each cell gives up 20 pixels, and adjacent gaps add up
        // to 30. The division is integer division, so values that do not divide evenly are
        // truncated.
        int column = parent.getChildAdapterPosition(view) % spanCount;

        // 这里的spacing总的间距，列数为spanCount。
        // (column)*spacing / spanCount,意思是第column列左边的距离。
        outRect.left = column * spacing / spanCount;
        // spacing - (column + 1) * spacing / spanCount,意思是第column列右边的距离。
        //和左边的spacing调换（column + 1）* spacing / spanCount即可得到相反的结果
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // With spanCount 3, positions 0 to 2 get no top offset, and position 3 onward gets
        // topSpacing.
        if (parent.getChildAdapterPosition(view) >= spanCount) {// 第二行后顶部设置一个间距
            outRect.top = topSpacing;
        }
    }
}
