/*
 * Finds the footer's progress bar and label in the given view, assigns them to a
 * PersonnelViewAdapter.FootViewHolder, and clears those fields on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class PersonnelViewAdapter$FootViewHolder_ViewBinding implements Unbinder {
  private PersonnelViewAdapter.FootViewHolder target;

  public PersonnelViewAdapter$FootViewHolder_ViewBinding(PersonnelViewAdapter.FootViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing from the view or holds another view type.
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvLoadMore = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tvLoadMore'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonnelViewAdapter.FootViewHolder target = this.target;
    // unbind clears target first, so a repeated call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoadMore = null;
    target.tvLoadMore = null;
  }
}
