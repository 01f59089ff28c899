/*
 * Binds WorkersInspectActivity's annotated view fields. The constructor looks up each view by id
 * under the given root, checks its type, stores it in the activity, and wires the
 * compulsory-course header to the activity's click handler. unbind reverses all of this by
 * clearing every field and the listener, and may succeed only once per binding object.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

/**
 * An instance of this class is the Unbinder that ButterKnife.bind(this) returns in the activity's
 * onCreate.
 */
public class WorkersInspectActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private WorkersInspectActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's rlCompulsoryTitle
     * field has been cleared.
     */
    private View compulsoryTitleView;


    /**
     * source is the root view to search. Every lookup is required, so a layout missing any of
     * these ids, or holding a view of another type, fails here with an exception whose message
     * names the field.
     */
    public WorkersInspectActivity_ViewBinding(WorkersInspectActivity target, View source) {

        this.target = target;


        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDiningRoomName = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_name, "field 'tvDiningRoomName'", TextView.class);
        target.rlWorkersInspect = Utils.findRequiredViewAsType(source, R.id.rl_workers_inspect, "field 'rlWorkersInspect'", RelativeLayout.class);
        target.tvCompulsoryTitleName = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_title_name, "field 'tvCompulsoryTitleName'", TextView.class);
        target.ivCompulsoryDropDown = Utils.findRequiredViewAsType(source, R.id.iv_compulsory_drop_down, "field 'ivCompulsoryDropDown'", ImageView.class);

        View view;

        // Fetched untyped first because one view serves both the rlCompulsoryTitle field and the
        // click method; the description names both for the error message.
        view = Utils.findRequiredView(source, R.id.rl_compulsory_title, "field 'rlCompulsoryTitle' and method 'onRlCompulsoryTitleClicked'");

        target.rlCompulsoryTitle = Utils.castView(view, R.id.rl_compulsory_title, "field 'rlCompulsoryTitle'", RelativeLayout.class);

        compulsoryTitleView = view;

        // A DebouncingOnClickListener collapses rapid repeat taps, so a quick double tap starts
        // CompulsoryCourseActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View v) {

                target.onRlCompulsoryTitleClicked();

            }

        });

        // The remaining lookups follow the same pattern: required, type-checked and stored in the
        // activity.
        target.tvTotalClassTime = Utils.findRequiredViewAsType(source, R.id.tv_total_class_time, "field 'tvTotalClassTime'", TextView.class);
        target.tvIssuedClass = Utils.findRequiredViewAsType(source, R.id.tv_issued_class, "field 'tvIssuedClass'", TextView.class);
        target.tvHoursLearned = Utils.findRequiredViewAsType(source, R.id.tv_hours_learned, "field 'tvHoursLearned'", TextView.class);
        target.cvCompulsoryStudy = Utils.findRequiredViewAsType(source, R.id.cv_compulsory_study, "field 'cvCompulsoryStudy'", CardView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvLearningClass = Utils.findRequiredViewAsType(source, R.id.tv_learning_class, "field 'tvLearningClass'", TextView.class);
        target.tvLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_learning_time, "field 'tvLearningTime'", TextView.class);
        target.tvAverageAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
        target.cvStatisticalLearning = Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
        // CirclePercentView and CanvasView are classes from the activity's package; the views in
        // the layout must be instances of them for the type check to pass.
        target.superview = Utils.findRequiredViewAsType(source, R.id.superview, "field 'superview'", CirclePercentView.class);
        target.tvLearningClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_learning_class_number, "field 'tvLearningClassNumber'", TextView.class);
        target.tvTotalClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_class_number, "field 'tvTotalClassNumber'", TextView.class);
        target.cvLearningClass = Utils.findRequiredViewAsType(source, R.id.cv_learning_class, "field 'cvLearningClass'", CanvasView.class);
        target.tvLearningClassNumbers = Utils.findRequiredViewAsType(source, R.id.tv_learning_class_numbers, "field 'tvLearningClassNumbers'", TextView.class);
        target.tvTotalClassNumbers = Utils.findRequiredViewAsType(source, R.id.tv_total_class_numbers, "field 'tvTotalClassNumbers'", TextView.class);
    }


    @Override

    public void unbind() {

        WorkersInspectActivity target = this.target;

        // A second call finds target null and throws instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields are reset so that the guard above trips on any later call.
        this.target = null;


        // Drops the activity's reference to every bound view so the views can be released along
        // with the layout.
        target.tbLearningSituation = null;

        target.tvSchool = null;

        target.tvName = null;

        target.tvDiningRoomName = null;

        target.rlWorkersInspect = null;

        target.tvCompulsoryTitleName = null;

        target.ivCompulsoryDropDown = null;

        target.rlCompulsoryTitle = null;

        target.tvTotalClassTime = null;

        target.tvIssuedClass = null;

        target.tvHoursLearned = null;

        target.cvCompulsoryStudy = null;

        target.tvTitleName = null;

        target.rlTitle = null;

        target.tvLearningClass = null;

        target.tvLearningTime = null;

        target.tvAverageAccuracy = null;

        target.cvStatisticalLearning = null;

        target.superview = null;

        target.tvLearningClassNumber = null;

        target.tvTotalClassNumber = null;

        target.cvLearningClass = null;

        target.tvLearningClassNumbers = null;

        target.tvTotalClassNumbers = null;


        // Detaches the listener so the header no longer calls into the activity, then releases the
        // header view itself.
        compulsoryTitleView.setOnClickListener(null);

        compulsoryTitleView = null;


    }

}
