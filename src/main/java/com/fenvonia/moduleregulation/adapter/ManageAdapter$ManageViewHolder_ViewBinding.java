/*
 * Looks up the icon, admin-name and manager views of an admin row by resource id, puts them on the
 * holder, and nulls them on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class ManageAdapter$ManageViewHolder_ViewBinding implements Unbinder {
    private ManageAdapter.ManageViewHolder target;

    public ManageAdapter$ManageViewHolder_ViewBinding(ManageAdapter.ManageViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view is of another type; the quoted
        // field name is used in the message.
        target.ivAdminIcon = Utils.findRequiredViewAsType(source, R.id.iv_admin_icon, "field 'ivAdminIcon'", ImageView.class);
        target.tvAdmin = Utils.findRequiredViewAsType(source, R.id.tv_admin, "field 'tvAdmin'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'tvManager'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageAdapter.ManageViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any later unbind call throws at the check above.
        this.target = null;

        target.ivAdminIcon = null;
        target.tvAdmin = null;
        target.tvManager = null;
    }
}
