/*
 * Binds the fragment's annotated fields to the views with the same IDs in the inflated layout, and
 * routes clicks on the exam state and the two tabs to the fragment's handlers. The constructor
 * does the binding, and unbind undoes it by nulling the fields and detaching the three listeners.
 */
package com.fenvonia.modulehomework.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulehomework.R;

public class HomeworkFragment_ViewBinding implements Unbinder {
    private HomeworkFragment target;

    /**
     * Holds the three clickable views so that unbind can remove their listeners after the fragment
     * fields are cleared.
     */
    private View view;
    private View view2;
    private View view3;

    /**
     * Each lookup throws if the ID is missing from the layout or has another view type. The text
     * names the field or method in that error.
     */
    public HomeworkFragment_ViewBinding(final HomeworkFragment target, View source) {
        this.target = target;

        target.ivAssessment = Utils.findRequiredViewAsType(source, R.id.iv_assessment, "field 'ivAssessment'", ImageView.class);
        target.tvAssessmentName = Utils.findRequiredViewAsType(source, R.id.tv_assessment_name, "field 'tvAssessmentName'", TextView.class);
        target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
        target.tvInvalidTime = Utils.findRequiredViewAsType(source, R.id.tv_invalid_time, "field 'tvInvalidTime'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_assessment_state, "field 'tvAssessmentState' and method 'onTvAssessmentStateClicked'");
        target.tvAssessmentState = Utils.castView(view, R.id.tv_assessment_state, "field 'tvAssessmentState'", TextView.class);
        this.view = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvAssessmentStateClicked();
            }
        });
        target.rlAssessment = Utils.findRequiredViewAsType(source, R.id.rl_assessment, "field 'rlAssessment'", RelativeLayout.class);
        target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_homework_new, "field 'tvHomeworkNew' and method 'onTvHomeworkNewClicked'");
        target.tvHomeworkNew = Utils.castView(view2, R.id.tv_homework_new, "field 'tvHomeworkNew'", TextView.class);
        this.view2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvHomeworkNewClicked();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_homework_old, "field 'tvHomeworkOld' and method 'onTvHomeworkOldClicked'");
        target.tvHomeworkOld = Utils.castView(view3, R.id.tv_homework_old, "field 'tvHomeworkOld'", TextView.class);
        this.view3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvHomeworkOldClicked();
            }
        });
        target.rvFragmentHomework = Utils.findRequiredViewAsType(source, R.id.rv_fragment_homework, "field 'rvFragmentHomework'", RecyclerView.class);
        target.llFragmentHomeworkNoData = Utils.findRequiredViewAsType(source, R.id.ll_fragment_homework_no_data, "field 'llFragmentHomeworkNoData'", LinearLayout.class);
        target.srlFragmentHomework = Utils.findRequiredViewAsType(source, R.id.srl_fragment_homework, "field 'srlFragmentHomework'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeworkFragment target = this.target;
        // A second call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field leaves the fragment holding no views after onDestroyView.
        target.ivAssessment = null;
        target.tvAssessmentName = null;
        target.tvReleaseTime = null;
        target.tvInvalidTime = null;
        target.tvAssessmentState = null;
        target.rlAssessment = null;
        target.rlTab = null;
        target.tvHomeworkNew = null;
        target.tvHomeworkOld = null;
        target.rvFragmentHomework = null;
        target.llFragmentHomeworkNoData = null;
        target.srlFragmentHomework = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
    }
}
