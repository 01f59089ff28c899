/*
 * A two-tab screen that shows either a member fragment or a unit fragment in one FrameLayout.
 * Switching tabs hides one fragment and shows the other, creating a fragment only the first time
 * its tab is used, so each keeps its state once added. Fragment references are saved in the
 * instance state and restored on recreation so they are not added twice. The "id" extra is kept
 * and exposed through getUnitId.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.fragment.UnitDynamicMemberFragment;
import com.fenvonia.moduleregulation.fragment.UnitDynamicUnitFragment;

/**
 * 变动历史
 */
public class UnitDynamicActivity extends BaseActivity {
    @BindView(R.id.tb_unit_dynamic) Toolbar tbUnitDynamic;
    @BindView(R.id.tv_unit_dynamic_member) TextView tvUnitDynamicMember;
    @BindView(R.id.tv_unit_dynamic_unit) TextView tvUnitDynamicUnit;
    @BindView(R.id.fl_unit_dynamic) FrameLayout flUnitDynamic;
    private UnitDynamicMemberFragment memberFragment;
    private UnitDynamicUnitFragment unitFragment;
    /**
     * Read from the "id" extra before the layout is set; only getUnitId returns it.
     */
    private String unitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        unitId = getIntent().getStringExtra("id");
        setContentView(R.layout.activity_unit_dynamic);
        ButterKnife.bind(this);

        // After recreation the fragment manager already holds the added fragments, so their
        // references are taken back from the bundle keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            memberFragment = (UnitDynamicMemberFragment) getSupportFragmentManager().getFragment(savedInstanceState, "unitDynamicMemberFragment");
            unitFragment = (UnitDynamicUnitFragment) getSupportFragmentManager().getFragment(savedInstanceState, "unitDynamicUnitFragment");
        }

        tbUnitDynamic.setTitle("变动历史");
        setSupportActionBar(tbUnitDynamic);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Always starts on the member tab, even if the unit tab was showing before recreation.
        tvUnitDynamicMember.setSelected(true);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adds the member fragment only when none was restored, which avoids a second copy in the
        // container.
        if (memberFragment == null) {
            memberFragment = new UnitDynamicMemberFragment();
            ft.add(R.id.fl_unit_dynamic, memberFragment);
        }
        // A restored unit fragment stays added but hidden.
        if (unitFragment != null) {
            ft.hide(unitFragment);
        }
        ft.show(memberFragment);
        ft.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only fragments that were created are saved; a unit fragment never opened has no entry.
        if (memberFragment != null) {
            getSupportFragmentManager().putFragment(outState, "unitDynamicMemberFragment", memberFragment);
        }
        if (unitFragment != null) {
            getSupportFragmentManager().putFragment(outState, "unitDynamicUnitFragment", unitFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.tv_unit_dynamic_member)
    public void onTvUnitDynamicMemberClicked() {
        tvUnitDynamicMember.setSelected(true);
        tvUnitDynamicUnit.setSelected(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Lazily creates the member fragment if it is not there yet, then hides the other one and
        // shows this one.
        if (memberFragment == null) {
            memberFragment = new UnitDynamicMemberFragment();
            ft.add(R.id.fl_unit_dynamic, memberFragment);
        }
        if (unitFragment != null) {
            ft.hide(unitFragment);
        }
        ft.show(memberFragment);
        ft.commit();
    }

    @OnClick(R.id.tv_unit_dynamic_unit)
    public void onTvUnitDynamicUnitClicked() {
        tvUnitDynamicMember.setSelected(false);
        tvUnitDynamicUnit.setSelected(true);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The unit fragment is created the first time its tab is clicked; later clicks only hide
        // and show.
        if (unitFragment == null) {
            unitFragment = new UnitDynamicUnitFragment();
            ft.add(R.id.fl_unit_dynamic, unitFragment);
        }
        if (memberFragment != null) {
            ft.hide(memberFragment);
        }
        ft.show(unitFragment);
        ft.commit();
    }

    /**
     * Returns the id read in onCreate, which may be null if the extra was not set.
     */
    public String getUnitId() {
        return unitId;
    }
}
