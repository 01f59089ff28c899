/*
 * Reuses the whole paging list of UnitDynamicUnitFragment and changes only the type sent with each
 * request.
 */
package com.fenvonia.moduleregulation.fragment;

/**
 * 人员变动: the changes of the members of the unit of UnitDynamicActivity, listed as the unit's own.
 */
public class UnitDynamicMemberFragment extends UnitDynamicUnitFragment {

    @Override
    protected String type() {
        return "member";
    }
}
