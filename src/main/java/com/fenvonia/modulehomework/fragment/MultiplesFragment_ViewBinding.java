/*
 * Finds each of MultiplesFragment's bound views by id in the inflated layout and assigns it to the
 * matching field. Clicks on the analysis image are routed to onIvAnalysisClicked. The findRequired
 * lookups throw if an id is absent or has the wrong type. unbind nulls every field and detaches
 * the click listener; a second call throws IllegalStateException.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class MultiplesFragment_ViewBinding implements Unbinder {
    private MultiplesFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's own field is cleared.
     */
    private View ivAnalysisView;

    public MultiplesFragment_ViewBinding(final MultiplesFragment target, View source) {
        this.target = target;

        target.tvQuestionIndex = Utils.findRequiredViewAsType(source, R.id.tv_question_index, "field 'tvQuestionIndex'", TextView.class);
        target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tv_question_number, "field 'tvQuestionNumber'", TextView.class);
        target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
        target.rvMultiplesOption = Utils.findRequiredViewAsType(source, R.id.rv_multiples_option, "field 'rvMultiplesOption'", RecyclerView.class);
        target.tvTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tv_true_answer, "field 'tvTrueAnswer'", TextView.class);
        target.tvYourAnswer = Utils.findRequiredViewAsType(source, R.id.tv_your_answer, "field 'tvYourAnswer'", TextView.class);
        target.tvAnalysisContent = Utils.findRequiredViewAsType(source, R.id.tv_analysis_content, "field 'tvAnalysisContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_analysis, "field 'ivAnalysis' and method 'onIvAnalysisClicked'");
        target.ivAnalysis = Utils.castView(view, R.id.iv_analysis, "field 'ivAnalysis'", ImageView.class);
        ivAnalysisView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens only one
        // preview dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIvAnalysisClicked();
            }
        });

        target.cvAnalysis = Utils.findRequiredViewAsType(source, R.id.cv_analysis, "field 'cvAnalysis'", CardView.class);
        target.nsvMultiples = Utils.findRequiredViewAsType(source, R.id.nsv_multiples, "field 'nsvMultiples'", NestedScrollView.class);
        target.vpMultiplesImage = Utils.findRequiredViewAsType(source, R.id.vp_multiples_image, "field 'vpMultiplesImage'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MultiplesFragment target = this.target;
        // target is nulled on the first unbind, so a repeated unbind fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvQuestionIndex = null;
        target.tvQuestionNumber = null;
        target.tvQuestionContent = null;
        target.rvMultiplesOption = null;
        target.tvTrueAnswer = null;
        target.tvYourAnswer = null;
        target.tvAnalysisContent = null;
        target.ivAnalysis = null;
        target.cvAnalysis = null;
        target.nsvMultiples = null;
        target.vpMultiplesImage = null;

        // The listener captures target, so it is removed to drop that reference along with the
        // fields.
        ivAnalysisView.setOnClickListener(null);
        ivAnalysisView = null;
    }
}
