/*
 * Binds and releases the views of PalistDialog in the form that ButterKnife finds by class name:
 * the constructor writes each view straight into the dialog's fields, and unbind sets them back to
 * null. Because it assigns those fields directly, they must stay non-private, and this class must
 * stay in PalistDialog's package.
 */
package com.fenvonia.modulecourse.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.modulecourse.R;

public class PalistDialog_ViewBinding implements Unbinder {
    private PalistDialog target;

    public PalistDialog_ViewBinding(PalistDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the source or the view has
        // another type, so a layout mismatch surfaces at bind time.
        target.tvItemContent = Utils.findRequiredViewAsType(source, R.id.tv_item_content, "field 'tvItemContent'", TextView.class);
        target.rvPalist = Utils.findRequiredViewAsType(source, R.id.rv_palist, "field 'rvPalist'", RecyclerView.class);
        target.tvItemAnswer = Utils.findRequiredViewAsType(source, R.id.tv_item_answer, "field 'tvItemAnswer'", TextView.class);
        target.tvItemAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_item_analysis, "field 'tvItemAnalysis'", TextView.class);
        target.llAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.btnDismiss = Utils.findRequiredViewAsType(source, R.id.btn_dismiss, "field 'btnDismiss'", Button.class);
        target.llDismiss = Utils.findRequiredViewAsType(source, R.id.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
        target.llItemAnswer = Utils.findRequiredViewAsType(source, R.id.ll_item_answer, "field 'llItemAnswer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PalistDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding drops the dialog. Afterwards the dialog's view fields are
        // null, and any show method would fail.
        this.target = null;

        target.tvItemContent = null;
        target.rvPalist = null;
        target.tvItemAnswer = null;
        target.tvItemAnalysis = null;
        target.llAnalysis = null;
        target.btnCancel = null;
        target.btnSubmit = null;
        target.llBtn = null;
        target.btnDismiss = null;
        target.llDismiss = null;
        target.llItemAnswer = null;
    }
}
