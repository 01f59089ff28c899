/*
 * Gives each RecyclerView item a left and bottom gap of the given size, dropping the left gap for
 * adapter positions divisible by 3, so the first column of a three-column grid sits flush.
 */
package com.fenvonia.moduleregulation.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = spacing;
        outRect.bottom = spacing;

        // 每行第一列不留左边距
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            // Positions 0, 3 and 6 land here; the column count of three is fixed here, not read
            // from the layout manager.
            outRect.left = 0;
        }
    }
}
