/*
 * Wires views from a DepartmentManageActivity layout into the activity's fields and sends clicks
 * on two rows to its handler methods, then undoes that wiring. The constructor looks up each
 * required id in the source view and casts it to the field's type. It keeps the two clickable
 * views in its own fields and gives each a debouncing click listener. unbind must follow
 * construction: it clears the activity's fields and detaches those listeners, and a second call
 * throws because the target was already cleared.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DepartmentManageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value is what marks the bindings
     * as cleared.
     */
    private DepartmentManageActivity target;
    /**
     * Saved so that unbind can still reach both clickable views to detach their listeners after
     * the activity's rlTotal and rlUnfinished fields are nulled.
     */
    private View rlTotalView, rlUnfinishedView;

    public DepartmentManageActivity_ViewBinding(DepartmentManageActivity target, View source) {
        this.target = target;

        target.tbDepartmentManage = Utils.findRequiredViewAsType(source, R.id.tb_department_manage, "field 'tbDepartmentManage'", Toolbar.class);
        target.tvUnitName = Utils.findRequiredViewAsType(source, R.id.tv_unit_name, "field 'tvUnitName'", TextView.class);
        target.tvLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_license_number, "field 'tvLicenseNumber'", TextView.class);
        target.tvUnitType = Utils.findRequiredViewAsType(source, R.id.tv_unit_type, "field 'tvUnitType'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTotalMember = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvTotalMember'", TextView.class);
        target.tvStatsYear = Utils.findRequiredViewAsType(source, R.id.tv_stats_year, "field 'tvStatsYear'", TextView.class);
        target.acsYear = Utils.findRequiredViewAsType(source, R.id.acs_year, "field 'acsYear'", AppCompatSpinner.class);
        target.tvCertMember = Utils.findRequiredViewAsType(source, R.id.tv_cert_member, "field 'tvCertMember'", TextView.class);
        target.tvCountLearning = Utils.findRequiredViewAsType(source, R.id.tv_count_learning, "field 'tvCountLearning'", TextView.class);
        target.tvLearningTimes = Utils.findRequiredViewAsType(source, R.id.tv_learning_times, "field 'tvLearningTimes'", TextView.class);
        // The view is fetched once and then cast, so one lookup feeds both the field and the
        // listener. The description names the field and the handler, so a missing id reports both
        // in its error.
        View viewRlTotal = Utils.findRequiredView(source, R.id.rl_total, "field 'rlTotal' and method 'onRlTotalClicked'");
        target.rlTotal = Utils.castView(viewRlTotal, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
        rlTotalView = viewRlTotal;
        // The listener calls the activity through the constructor's target parameter, not through
        // this.target, so clearing this.target alone would not stop it.
        viewRlTotal.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRlTotalClicked();
            }
        });
        target.tvCountUnfinished = Utils.findRequiredViewAsType(source, R.id.tv_count_unfinished, "field 'tvCountUnfinished'", TextView.class);
        View viewRlUnfinished = Utils.findRequiredView(source, R.id.rl_unfinished, "field 'rlUnfinished' and method 'onRlUnfinished'");
        target.rlUnfinished = Utils.castView(viewRlUnfinished, R.id.rl_unfinished, "field 'rlUnfinished'", RelativeLayout.class);
        rlUnfinishedView = viewRlUnfinished;
        viewRlUnfinished.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRlUnfinished();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be nulled first while the activity's fields are still
        // cleared through the copy.
        DepartmentManageActivity target = this.target;
        // This guard makes a repeated unbind fail fast instead of dereferencing saved views that
        // were already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbDepartmentManage = null;
        target.tvUnitName = null;
        target.tvLicenseNumber = null;
        target.tvUnitType = null;
        target.tvAddress = null;
        target.tvTotalMember = null;
        target.tvStatsYear = null;
        target.acsYear = null;
        target.tvCertMember = null;
        target.tvCountLearning = null;
        target.tvLearningTimes = null;
        target.rlTotal = null;
        target.tvCountUnfinished = null;
        target.rlUnfinished = null;
        // Listeners are detached last, through the saved views, since the matching activity fields
        // are already null at this point.
        rlTotalView.setOnClickListener(null);
        rlTotalView = null;
        rlUnfinishedView.setOnClickListener(null);
        rlUnfinishedView = null;
    }
}
