/*
 * Feeds every touch on the list to a gesture detector, which matches taps and long presses to the
 * row under the finger. Subclasses implement the two callbacks. The listener never claims the
 * touch stream, so scrolling and the rows' own views keep working alongside it.
 */
package com.fenvonia.librarycommon.listener;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Taps and long presses on a RecyclerView's rows, handed on with the row's holder.
 */
public abstract class ItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetectorCompat gestureDetector;
    private final RecyclerView recyclerView;

    public ItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A touch between rows finds no child and is dropped without a callback.
                View child = ItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(ItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
                // Returning true only tells the detector the tap was handled; the RecyclerView
                // still gets the event.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = ItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemLongClick(ItemClickListener.this.recyclerView.getChildViewHolder(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Returning false leaves the gesture to the RecyclerView, so every event is seen here
        // while onTouchEvent below is normally not called.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // The RecyclerView calls this only after onInterceptTouchEvent returns true, which this
        // class never does.
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder);
}
