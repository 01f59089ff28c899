/*
 * Builds the mine page from preferences written at sign-in: the member's name, the head picture,
 * and a column of text entries that each start a fixed Intent. Three entries are always added.
 * Further entries depend on the stored role string: four for one role value, three for the other,
 * and none otherwise. Entries are inflated from one item layout into llEntries in the order they
 * are added, so the call order in onCreateView is the order on screen.
 */
package com.fenvonia.modulemain.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulemain.R;
import com.fenvonia.moduleregulation.activity.AdminActivity;
import com.fenvonia.moduleregulation.activity.CertificateActivity;
import com.fenvonia.moduleregulation.activity.DepartmentListActivity;
import com.fenvonia.moduleregulation.activity.DepartmentManageActivity;
import com.fenvonia.moduleregulation.activity.LearningManagementActivity;
import com.fenvonia.moduleregulation.activity.MineUnitIndividualDetailActivity;
import com.fenvonia.moduleregulation.activity.PersonnelStatisticsActivity;
import com.fenvonia.moduleregulation.activity.StudyProgressActivity;
import com.fenvonia.moduleregulation.activity.UnitStatsActivity;

/**
 * The mine page: the signed-in member's name and picture, stored at sign-in, and the entries to the
 * member's own screens and to the management screens that nothing else starts.
 */
public class MineWrapFragment extends Fragment {

    /**
     * The container the entries go into. It is set in onCreateView before the first addEntry,
     * which depends on it.
     */
    private LinearLayout llEntries;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_wrap, container, false);
        ((Toolbar) view.findViewById(R.id.tb_fragment_mine)).setTitle("我的");
        // Read once here, so a name changed later appears only when the view is created again.
        String name = PreferencesUtils.getString(getActivity(), "MEMBERNAME");
        ((TextView) view.findViewById(R.id.tv_mine_name)).setText(name);
        String imageUrl = PreferencesUtils.getString(getActivity(), "MEMBERIMAGEURL");
        ImageView ivHead = view.findViewById(R.id.civ_mine_head);
        // Without a stored URL Glide is not called, and the layout's own image stays.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.ic_head)).into(ivHead);
        }
        llEntries = view.findViewById(R.id.ll_mine_entries);
        // The extras are fixed when each Intent is built, so every tap sends the values that were
        // read at this point.
        addEntry("学习进度", new Intent(getActivity(), StudyProgressActivity.class)
                .putExtra("PERSONALNAME", name).putExtra("USERIMG", imageUrl));
        addEntry("我的证书", new Intent(getActivity(), CertificateActivity.class));
        String unitId = PreferencesUtils.getString(getActivity(), "UNITID");
        addEntry("年度学习", new Intent(getActivity(), MineUnitIndividualDetailActivity.class).putExtra("id", unitId)
                .putExtra("memberRoleId", PreferencesUtils.getString(getActivity(), "CURRENTMEMBERROLEID"))
                .putExtra("name", name).putExtra("imageId", imageUrl));
        String role = PreferencesUtils.getString(getActivity(), "CURRENTMEMBERROLE");
        // Roles are matched by exact string. A role that matches neither value gets only the three
        // common entries.
        if ("监管人员".equals(role)) {
            addEntry("学习管理", new Intent(getActivity(), LearningManagementActivity.class));
            // Both company lists open DepartmentListActivity and are told apart only by the int
            // extra type, 0 or 1.
            addEntry("生产企业", new Intent(getActivity(), DepartmentListActivity.class).putExtra("type", 0));
            addEntry("餐饮企业", new Intent(getActivity(), DepartmentListActivity.class).putExtra("type", 1));
            addEntry("监管单位", new Intent(getActivity(), AdminActivity.class));
        } else if ("单位管理员".equals(role)) {
            addEntry("本单位", new Intent(getActivity(), DepartmentManageActivity.class));
            addEntry("单位统计", new Intent(getActivity(), UnitStatsActivity.class).putExtra("id", unitId));
            // The same unit id goes under a different key for each screen: id for
            // UnitStatsActivity, and DININGROOMID for PersonnelStatisticsActivity.
            addEntry("人员统计", new Intent(getActivity(), PersonnelStatisticsActivity.class).putExtra("DININGROOMID", unitId));
        }
        return view;
    }

    private void addEntry(String title, final Intent intent) {
        // Inflated with attachToRoot false so the item gets llEntries' layout params, then added
        // explicitly at the end of this method.
        TextView entry = (TextView) getLayoutInflater().inflate(R.layout.item_mine_entry, llEntries, false);
        entry.setText(title);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry captures its own Intent, so every view starts its own screen.
                startActivity(intent);
            }
        });
        llEntries.addView(entry);
    }
}
