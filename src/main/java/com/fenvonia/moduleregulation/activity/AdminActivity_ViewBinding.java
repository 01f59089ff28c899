/*
 * Connects AdminActivity's annotated fields to its layout. The constructor looks up the toolbar
 * and the recycler view by id with required lookups and assigns them to the activity. unbind
 * clears those fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class AdminActivity_ViewBinding
    implements Unbinder {

    private AdminActivity target;

    public AdminActivity_ViewBinding(AdminActivity target, View source) {
        this.target = target;
        target.tbAdmin = Utils.findRequiredViewAsType(source, R.id.tb_admin, "field 'tbAdmin'",
                Toolbar.class);
        target.rvAdmin = Utils.findRequiredViewAsType(source, R.id.rv_admin, "field 'rvAdmin'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        AdminActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tbAdmin = null;
        target.rvAdmin = null;
    }
}
