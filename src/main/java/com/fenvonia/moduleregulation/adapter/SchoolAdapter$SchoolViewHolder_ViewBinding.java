/*
 * Looks up the school-name label in the given view, assigns it to a
 * SchoolAdapter.SchoolViewHolder, and sets it back to null on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class SchoolAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private SchoolAdapter.SchoolViewHolder target;

  public SchoolAdapter$SchoolViewHolder_ViewBinding(SchoolAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolAdapter.SchoolViewHolder target = this.target;
    // A repeated unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchoolName = null;
  }
}
