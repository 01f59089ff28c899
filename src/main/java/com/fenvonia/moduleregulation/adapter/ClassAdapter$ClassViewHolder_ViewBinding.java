/*
 * Finds the class-name text view in a class list row by id, puts it on the row holder, and clears
 * it again on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class ClassAdapter$ClassViewHolder_ViewBinding implements Unbinder {
    private ClassAdapter.ClassViewHolder target;

    public ClassAdapter$ClassViewHolder_ViewBinding(ClassAdapter.ClassViewHolder target, View source) {
        this.target = target;

        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassAdapter.ClassViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind throw at the check above.
        this.target = null;

        target.tvClassName = null;
    }
}
