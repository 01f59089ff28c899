/*
 * Filter panel for a personnel list. Tapping text buttons toggles three independent criteria:
 * position, one of eight area codes, and a yes/no flag. Each criterion is kept as a string field,
 * where an empty string means no filter. Every toggle handler updates its field and recolors the
 * buttons, and the views' own selected state decides whether a tap selects or deselects. Reset
 * clears the criteria, and complete packs the current fields into a PersonnelQuery and posts it on
 * the shared EventBus. Views are bound in onCreateView and released in onDestroyView, so the click
 * handlers can only run between those two calls.
 */
package com.fenvonia.moduleregulation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.model.PersonnelQuery;

public class PersonnelViewFragment extends Fragment {



    /**
     * Injected by ButterKnife.bind in onCreateView; these fields are null before that call and
     * again after unbind in onDestroyView.
     */
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    @BindView(R.id.tv_administrator)
    TextView tvAdministrator;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    /**
     * Criteria read by onTvCompleteClicked, where an empty string means the criterion is not set;
     * personnelType is "1" for administrator and "2" for operator.
     */
    private String personnelType = "";//人員類型
    /**
     * Starts from the "areaCode" argument, is overwritten by area taps with "S-1" through "S-8",
     * and is emptied when the selected area is tapped again.
     */
    private String areaCode = "";//區域代碼
    /**
     * "1" when the yes button is selected, "0" for no, and empty when neither is selected.
     */
    private String yesNo = "";

    /**
     * Mode from the "type" argument: "all" reveals the area row, and "area" makes reset keep
     * areaCode.
     */
    private String type;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personnel_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; a missing key gives null for type or areaCode.
        type = getArguments().getString("type");
        // This code does not mark any area button for the incoming code, so the preset value is
        // only visible in the posted query.
        areaCode = getArguments().getString("areaCode");
        // Only the exact value "all" changes visibility; any other type, including null, leaves
        // the area views as the layout declares them.
        if ("all".equals(type)) {
            tvArea.setVisibility(View.VISIBLE);
            llArea.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    @OnClick(R.id.tv_operator)
    public void onTvOperatorClicked() {
        // Operator and administrator behave as a radio pair that may also be empty: tapping the
        // selected one clears personnelType, and tapping the other switches the value and
        // unselects its partner.
        if (tvOperator.isSelected()) {
            personnelType = "";
            tvOperator.setSelected(false);
            tvOperator.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            personnelType = "2";
            tvOperator.setSelected(true);
            tvAdministrator.setSelected(false);
            tvOperator.setTextColor(getResources().getColor(R.color.colorAccent));
            tvAdministrator.setTextColor(getResources().getColor(R.color.colorText3));
        }
    }

    @OnClick(R.id.tv_administrator)
    public void onTvAdministratorClicked() {
        if (tvAdministrator.isSelected()) {
            personnelType = "";
            tvAdministrator.setSelected(false);
            tvAdministrator.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            personnelType = "1";
            tvAdministrator.setSelected(true);
            tvOperator.setSelected(false);
            tvAdministrator.setTextColor(getResources().getColor(R.color.colorAccent));
            tvOperator.setTextColor(getResources().getColor(R.color.colorText3));
        }
    }

    /**
     * The eight area buttons map to fixed codes: one to four give S-1 to S-4, then top S-5, right
     * S-6, left S-7 and bottom S-8.
     */
    @OnClick(R.id.tv_one)
    public void onTvOneClicked() {
        if (tvOne.isSelected()) {
            areaCode = "";
            tvOne.setSelected(false);
            tvOne.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-1";
            // Clearing runs before this button is selected, so at most one area button is selected
            // at a time; reversing the two steps would unselect the button just chosen.
            clearDirectionSelection();
            tvOne.setSelected(true);
            tvOne.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_two)
    public void onTvTwoClicked() {
        if (tvTwo.isSelected()) {
            areaCode = "";
            tvTwo.setSelected(false);
            tvTwo.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-2";
            clearDirectionSelection();
            tvTwo.setSelected(true);
            tvTwo.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_three)
    public void onTvThreeClicked() {
        if (tvThree.isSelected()) {
            areaCode = "";
            tvThree.setSelected(false);
            tvThree.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-3";
            clearDirectionSelection();
            tvThree.setSelected(true);
            tvThree.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_four)
    public void onTvFourClicked() {
        if (tvFour.isSelected()) {
            areaCode = "";
            tvFour.setSelected(false);
            tvFour.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-4";
            clearDirectionSelection();
            tvFour.setSelected(true);
            tvFour.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_top)
    public void onTvTopClicked() {
        if (tvTop.isSelected()) {
            areaCode = "";
            tvTop.setSelected(false);
            tvTop.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-5";
            clearDirectionSelection();
            tvTop.setSelected(true);
            tvTop.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_right)
    public void onTvRightClicked() {
        if (tvRight.isSelected()) {
            areaCode = "";
            tvRight.setSelected(false);
            tvRight.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-6";
            clearDirectionSelection();
            tvRight.setSelected(true);
            tvRight.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_left)
    public void onTvLeftClicked() {
        if (tvLeft.isSelected()) {
            areaCode = "";
            tvLeft.setSelected(false);
            tvLeft.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-7";
            clearDirectionSelection();
            tvLeft.setSelected(true);
            tvLeft.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_bottom)
    public void onTvBottomClicked() {
        if (tvBottom.isSelected()) {
            areaCode = "";
            tvBottom.setSelected(false);
            tvBottom.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            areaCode = "S-8";
            clearDirectionSelection();
            tvBottom.setSelected(true);
            tvBottom.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @OnClick(R.id.tv_yes)
    public void onTvYesClicked() {
        // Same pattern as the operator/administrator pair: yes and no exclude each other, and a
        // second tap on the selected one empties yesNo.
        if (tvYes.isSelected()) {
            yesNo = "";
            tvYes.setSelected(false);
            tvYes.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            yesNo = "1";
            tvYes.setSelected(true);
            tvNo.setSelected(false);
            tvYes.setTextColor(getResources().getColor(R.color.colorAccent));
            tvNo.setTextColor(getResources().getColor(R.color.colorText3));
        }
    }

    @OnClick(R.id.tv_no)
    public void onTvNoClicked() {
        if (tvNo.isSelected()) {
            yesNo = "";
            tvNo.setSelected(false);
            tvNo.setTextColor(getResources().getColor(R.color.colorText3));
        } else {
            yesNo = "0";
            tvNo.setSelected(true);
            tvYes.setSelected(false);
            tvNo.setTextColor(getResources().getColor(R.color.colorAccent));
            tvYes.setTextColor(getResources().getColor(R.color.colorText3));
        }
    }

    @OnClick(R.id.tv_reset)
    public void onTvResetClicked() {
        // In "area" mode the area code comes from the caller, so reset keeps it; in every other
        // mode it is emptied. The area buttons are visually cleared in both cases.
        if (!"area".equals(type)) {
            areaCode = "";
        }
        personnelType = "";
        yesNo = "";
        clearDirectionSelection();
        tvOperator.setSelected(false);
        tvAdministrator.setSelected(false);
        tvYes.setSelected(false);
        tvNo.setSelected(false);
        tvOperator.setTextColor(getResources().getColor(R.color.colorText3));
        tvAdministrator.setTextColor(getResources().getColor(R.color.colorText3));
        tvYes.setTextColor(getResources().getColor(R.color.colorText3));
        tvNo.setTextColor(getResources().getColor(R.color.colorText3));
    }

    @OnClick(R.id.tv_complete)
    public void onTvCompleteClicked() {
        // Example: administrator, area button three and nothing for yes/no give positionId "1",
        // areaCode "S-3" and isAchieve "". Posting leaves the fragment's selections unchanged.
        PersonnelQuery personnelQuery = new PersonnelQuery();
        personnelQuery.setPositionId(personnelType);
        personnelQuery.setAreaCode(areaCode);
        personnelQuery.setIsAchieve(yesNo);
        // Receivers must be registered on this same singleton instance to get the query.
        EventBus.getInstance().post(personnelQuery);
    }

    /**
     * 清除區域選擇
     */
    private void clearDirectionSelection() {
        // Only resets views and colors; callers set or keep areaCode themselves, which is what
        // lets reset preserve the code in area mode.
        tvOne.setSelected(false);
        tvTwo.setSelected(false);
        tvThree.setSelected(false);
        tvFour.setSelected(false);
        tvTop.setSelected(false);
        tvRight.setSelected(false);
        tvLeft.setSelected(false);
        tvBottom.setSelected(false);
        tvOne.setTextColor(getResources().getColor(R.color.colorText3));
        tvTwo.setTextColor(getResources().getColor(R.color.colorText3));
        tvThree.setTextColor(getResources().getColor(R.color.colorText3));
        tvFour.setTextColor(getResources().getColor(R.color.colorText3));
        tvTop.setTextColor(getResources().getColor(R.color.colorText3));
        tvRight.setTextColor(getResources().getColor(R.color.colorText3));
        tvLeft.setTextColor(getResources().getColor(R.color.colorText3));
        tvBottom.setTextColor(getResources().getColor(R.color.colorText3));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and drops the view references; a second call would throw,
        // because the binding no longer has a target after the first call.
        unbinder.unbind();
    }
}
