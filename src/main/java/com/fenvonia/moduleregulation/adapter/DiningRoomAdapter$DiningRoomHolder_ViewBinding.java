/*
 * Finds the icon and name views of a canteen row by id, stores them on the row holder, and nulls
 * them on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DiningRoomAdapter$DiningRoomHolder_ViewBinding implements Unbinder {
    private DiningRoomAdapter.DiningRoomHolder target;

    public DiningRoomAdapter$DiningRoomHolder_ViewBinding(DiningRoomAdapter.DiningRoomHolder target, View source) {
        this.target = target;

        // Either lookup throws if the layout lacks the id or the view is of another class.
        target.ivDiningRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_dining_room_icon, "field 'ivDiningRoomIcon'", ImageView.class);
        target.tvDiningRoomName = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_name, "field 'tvDiningRoomName'", TextView.class);
    }

    @Override
    public void unbind() {
        DiningRoomAdapter.DiningRoomHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw at the check above instead of clearing
        // twice.
        this.target = null;

        target.ivDiningRoomIcon = null;
        target.tvDiningRoomName = null;
    }
}
