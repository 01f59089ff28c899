package com.fenvonia.modulecourse.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;

import com.fenvonia.modulecourse.AppResources;

public class PalistDialog_ViewBinding implements Unbinder {
    private PalistDialog target;

    public PalistDialog_ViewBinding(PalistDialog target, View source) {
        this.target = target;

        target.tvItemContent = b.a(source, AppResources.IdRes.tv_item_content, "field 'tvItemContent'", TextView.class);
        target.rvPalist = b.a(source, AppResources.IdRes.rv_palist, "field 'rvPalist'", RecyclerView.class);
        target.tvItemAnswer = b.a(source, AppResources.IdRes.tv_item_answer, "field 'tvItemAnswer'", TextView.class);
        target.tvItemAnalysis = b.a(source, AppResources.IdRes.tv_item_analysis, "field 'tvItemAnalysis'", TextView.class);
        target.llAnalysis = b.a(source, AppResources.IdRes.ll_analysis, "field 'llAnalysis'", LinearLayout.class);
        target.btnCancel = b.a(source, AppResources.IdRes.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnSubmit = b.a(source, AppResources.IdRes.btn_submit, "field 'btnSubmit'", Button.class);
        target.llBtn = b.a(source, AppResources.IdRes.ll_btn, "field 'llBtn'", LinearLayout.class);
        target.btnDismiss = b.a(source, AppResources.IdRes.btn_dismiss, "field 'btnDismiss'", Button.class);
        target.llDismiss = b.a(source, AppResources.IdRes.ll_dismiss, "field 'llDismiss'", LinearLayout.class);
        target.llItemAnswer = b.a(source, AppResources.IdRes.ll_item_answer, "field 'llItemAnswer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PalistDialog target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every view field is null, so any PalistDialog method that touches a view
        // throws NullPointerException.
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
