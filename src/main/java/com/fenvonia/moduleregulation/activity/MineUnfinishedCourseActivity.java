/*
 * Lists the unfinished lesson groups handed over by MineAdminIndividualDetailActivity. onCreate
 * binds the views, sets up the toolbar with an up button, and reads the "list" parcelable
 * ArrayList from the Intent extras. It passes that list to a TeachingGatherVoListAdapter displayed
 * in a vertical RecyclerView.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.TeachingGatherVoListAdapter;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class MineUnfinishedCourseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished_course);
        // Binding must come before the toolbar and RecyclerView fields are used below.
        ButterKnife.bind(this);

        tbUnfinishedCourse.setTitle("未学习课时");
        setSupportActionBar(tbUnfinishedCourse);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Needs Intent extras containing a "list" entry. The sending activity starts this screen
        // only when its list is not empty.
        unfinishedGatherList = getIntent().getExtras().getParcelableArrayList("list");
        courseAdapter = new TeachingGatherVoListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvUnfinishedCourse.setAdapter(courseAdapter);
        rvUnfinishedCourse.setLayoutManager(layoutManager);
        // The adapter receives the list after it is attached to the RecyclerView.
        courseAdapter.setItems(unfinishedGatherList);
    }

    @BindView(R.id.tb_unfinished_course)
    Toolbar tbUnfinishedCourse;
    @BindView(R.id.rv_unfinished_course)
    RecyclerView rvUnfinishedCourse;
    private TeachingGatherVoListAdapter courseAdapter;
    private LinearLayoutManager layoutManager;
    private List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean> unfinishedGatherList;
}
