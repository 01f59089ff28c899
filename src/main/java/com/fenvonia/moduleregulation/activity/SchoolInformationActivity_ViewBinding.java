/*
 * Wires the activity's bound fields and click handlers to its inflated layout when
 * ButterKnife.bind(this) runs in the activity. The constructor looks up each id in source, casts
 * the view to the field's type and stores it on the target. The title row, school list row and
 * personnel row also get click listeners that call the activity's handler methods. unbind reverses
 * this by clearing every field and listener, and it may run only once.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class SchoolInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private SchoolInformationActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View rlTitleView;
    private View rlSchoolListView;
    private View rlPersonnelViewView;

    public SchoolInformationActivity_ViewBinding(SchoolInformationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error naming the quoted field when the id is missing from
        // source or its view has another type, so layout ids and field declarations must stay in
        // step.
        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.ivSchool = Utils.findRequiredViewAsType(source, R.id.iv_school, "field 'ivSchool'", ImageView.class);
        target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
        target.rlLearningSituation = Utils.findRequiredViewAsType(source, R.id.rl_learning_situation, "field 'rlLearningSituation'", RelativeLayout.class);
        target.rvPosition = Utils.findRequiredViewAsType(source, R.id.rv_position, "field 'rvPosition'", RecyclerView.class);
        target.rlPosition = Utils.findRequiredViewAsType(source, R.id.rl_position, "field 'rlPosition'", RelativeLayout.class);
        // The title row is both a field and the trigger for the drop-down menu handler. So the raw
        // view is found once, then cast for the field and given the listener.
        view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onIvDropDownClicked'");
        target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        rlTitleView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap does not open two bottom sheets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvDropDownClicked();
            }
        });
        target.tvTotalHeadcount = Utils.findRequiredViewAsType(source, R.id.tv_total_headcount, "field 'tvTotalHeadcount'", TextView.class);
        target.tvAverageLearningClass = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_class, "field 'tvAverageLearningClass'", TextView.class);
        target.tvTotalLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_total_learning_time, "field 'tvTotalLearningTime'", TextView.class);
        target.tvAverageLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_average_learning_time, "field 'tvAverageLearningTime'", TextView.class);
        target.tvAverageAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
        target.cvStatisticalLearning = Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
        target.tvDiningRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_dining_room_number, "field 'tvDiningRoomNumber'", TextView.class);
        // The school list and personnel rows follow the same find, cast and listen pattern as the
        // title row.
        view = Utils.findRequiredView(source, R.id.rl_school_list, "field 'rlSchoolList' and method 'onRlSchoolListClicked'");
        target.rlSchoolList = Utils.castView(view, R.id.rl_school_list, "field 'rlSchoolList'", RelativeLayout.class);
        rlSchoolListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlSchoolListClicked();
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_drop_down, "field 'ivDropDown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_personnel_view, "field 'rlPersonnelView' and method 'onRlPersonnelViewClicked'");
        target.rlPersonnelView = Utils.castView(view, R.id.rl_personnel_view, "field 'rlPersonnelView'", RelativeLayout.class);
        rlPersonnelViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlPersonnelViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolInformationActivity target = this.target;
        // A second unbind throws here instead of failing on the already nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views of the released layout.
        target.tbLearningSituation = null;
        target.ivSchool = null;
        target.tvSchoolName = null;
        target.rlLearningSituation = null;
        target.rvPosition = null;
        target.rlPosition = null;
        target.rlTitle = null;
        target.tvTotalHeadcount = null;
        target.tvAverageLearningClass = null;
        target.tvTotalLearningTime = null;
        target.tvAverageLearningTime = null;
        target.tvAverageAccuracy = null;
        target.cvStatisticalLearning = null;
        target.tvDiningRoomNumber = null;
        target.rlSchoolList = null;
        target.tvTitleName = null;
        target.ivDropDown = null;
        target.rlPersonnelView = null;

        // The listeners capture the activity, so removing them cuts the views' path back to it.
        rlTitleView.setOnClickListener(null);
        rlTitleView = null;
        rlSchoolListView.setOnClickListener(null);
        rlSchoolListView = null;
        rlPersonnelViewView.setOnClickListener(null);
        rlPersonnelViewView = null;
    }
}
