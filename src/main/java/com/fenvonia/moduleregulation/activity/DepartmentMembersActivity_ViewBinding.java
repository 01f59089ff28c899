/*
 * Binds the DepartmentMembersActivity layout: a toolbar, search input and button, hint and
 * empty-state containers, two recycler views, a member count label and four numbered text views,
 * each assigned to the matching activity field. Five of these views, tv0 to tv3 and the search
 * button, also get a debouncing click listener that calls one handler on the activity. The binding
 * keeps its own reference to each of those five views so unbind can remove the listeners later.
 * unbind clears the fields and listeners, and calling it a second time throws.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DepartmentMembersActivity_ViewBinding implements Unbinder {
    private DepartmentMembersActivity target;
    /**
     * One saved view per click listener, matching the five handlers wired in the constructor;
     * unbind relies on all five being non-null.
     */
    private View tv0View, tv1View, tv2View, tv3View, tvSearchBtnView;

    /**
     * The field target holds the activity until unbind. Every id
     * must exist in source with the declared type, or binding throws with the fields assigned
     * before that point still set.
     */
    public DepartmentMembersActivity_ViewBinding(DepartmentMembersActivity target, View source) {
        this.target = target;
        target.tbDepartmentMembers = Utils.findRequiredViewAsType(source, R.id.tb_department_members, "field 'tbDepartmentMembers'", Toolbar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
        target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
        target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", TextView.class);
        target.rvMember = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rvMember'", RecyclerView.class);
        target.llMember = Utils.findRequiredViewAsType(source, R.id.ll_member, "field 'llMember'", LinearLayout.class);
        // The view is looked up once and then cast, so the same instance backs both the tv0 field
        // and the listener. The description names the field and onTv0Clicked, so a missing id
        // reports what depends on it.
        View viewV0 = Utils.findRequiredView(source, R.id.tv_0, "field 'tv0' and method 'onTv0Clicked'");
        target.tv0 = Utils.castView(viewV0, R.id.tv_0, "field 'tv0'", TextView.class);
        tv0View = viewV0;
        // Captures the parameter, not the field, so it stays live after unbind nulls the field unless the
        // listener itself is removed.
        viewV0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTv0Clicked();
            }
        });
        // tv1, tv2 and tv3 repeat the tv0 pattern, each with its own saved view and its own
        // handler.
        View viewV1 = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onTv1Clicked'");
        target.tv1 = Utils.castView(viewV1, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1View = viewV1;
        viewV1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTv1Clicked();
            }
        });
        View viewV2 = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onTv2Clicked'");
        target.tv2 = Utils.castView(viewV2, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2View = viewV2;
        viewV2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTv2Clicked();
            }
        });
        View viewV3 = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onTv3Clicked'");
        target.tv3 = Utils.castView(viewV3, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3View = viewV3;
        viewV3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTv3Clicked();
            }
        });
        // This container has no listener, so only the activity field holds it and unbind clears it
        // with the other fields.
        target.llDepartmentMembersNoData = Utils.findRequiredViewAsType(source, R.id.ll_department_members_no_data, "field 'llDepartmentMembersNoData'", LinearLayout.class);
        // The search button follows the same find, cast, save and listen steps, ending the
        // constructor with five listeners attached.
        View viewTvSearchBtn = Utils.findRequiredView(source, R.id.tv_search_btn, "field 'tvSearchBtn' and method 'onTvSearchBtnClicked'");
        target.tvSearchBtn = Utils.castView(viewTvSearchBtn, R.id.tv_search_btn, "field 'tvSearchBtn'", TextView.class);
        tvSearchBtnView = viewTvSearchBtn;
        viewTvSearchBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvSearchBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and nulling this.target before any clearing makes a second call hit the
        // guard. Without that, a second call would reach tv0View after it was already set to null.
        DepartmentMembersActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to the views, including those such as
        // the recycler views and containers that never had a listener.
        target.tbDepartmentMembers = null;
        target.etSearch = null;
        target.llHint = null;
        target.rvSearch = null;
        target.tvMemberCount = null;
        target.rvMember = null;
        target.llMember = null;
        target.tv0 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.llDepartmentMembersNoData = null;
        target.tvSearchBtn = null;
        // Listeners are detached through the saved views because the matching fields on the activity were
        // nulled just above. Without this, each view's listener would keep the activity reachable.
        tv0View.setOnClickListener(null);
        tv0View = null;
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        tv3View.setOnClickListener(null);
        tv3View = null;
        tvSearchBtnView.setOnClickListener(null);
        tvSearchBtnView = null;
    }
}
