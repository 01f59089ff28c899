/*
 * Splits horizontal gaps evenly among five fixed-width items per row, keeping the outer edges
 * flush.
 */
package com.fenvonia.modulehomework.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvonia.extra.util.SizeUtil;

//每行5个条目时，均分条目之间的间距
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once per instance: screen width minus 40dp and five 36dp items, over 5. With 3px
     * per dp on a 1080px screen: (1080-120-540)/5 = 84.
     */
    private int spacing = (SizeUtil.getScreenWidth() - SizeUtil.dp2px(40) - SizeUtil.dp2px(36) * 5) / 5;

    public GridSpacingDecoration(Context context) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Left insets run 0, s/4, s/2, 3s/4, s, so each neighbour gap is 5s/4 (84 gives 105px). A
        // position of -1 gives -1, matching no branch.
        int column = position % 5;
        if (column == 0) {
            outRect.set(0, 0, spacing, 0);
        } else if (column == 1) {
            outRect.set(spacing / 4, 0, spacing / 4 * 3, 0);
        } else if (column == 2) {
            outRect.set(spacing / 2, 0, spacing / 2, 0);
        } else if (column == 3) {
            outRect.set(spacing / 4 * 3, 0, spacing / 4, 0);
        } else if (column == 4) {
            outRect.set(spacing, 0, 0, 0);
        }

    }
}
