/*
 * Finds SheetFragment's name label, question grid and submit button by id and assigns them to its
 * fields, throwing if any is missing or of the wrong type. Clicks on the button go to
 * onBtSubmitClicked. unbind nulls the fields and detaches the listener, and throws
 * IllegalStateException on a second call.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class SheetFragment_ViewBinding implements Unbinder {
    private SheetFragment target;

    /**
     * Kept so unbind can detach the click listener after btSubmit is nulled.
     */
    private View submitButtonView;

    public SheetFragment_ViewBinding(final SheetFragment target, View source) {
        this.target = target;

        View view;
        target.tvAssessmentName = Utils.findRequiredViewAsType(source, R.id.tv_assessment_name, "field 'tvAssessmentName'", TextView.class);
        target.rvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.rv_question_number, "field 'rvQuestionNumber'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onBtSubmitClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
        submitButtonView = view;
        // Debouncing stops a quick double tap from opening two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtSubmitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SheetFragment target = this.target;
        // A repeated unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAssessmentName = null;
        target.rvQuestionNumber = null;
        target.btSubmit = null;

        submitButtonView.setOnClickListener(null);
        submitButtonView = null;
    }
}
