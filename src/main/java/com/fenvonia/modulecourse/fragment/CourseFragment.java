/*
 * Hosts two course lists under a two-tab TabLayout inside one FrameLayout, switching between them
 * by hiding one child fragment and showing the other. The first tab's CourseTabFragment is added
 * or found when the view is created. The second tab's ClassCourseFragment is created on its first
 * selection. Tabs are matched by their text, so the labels passed to addTab and compared in
 * onTabSelected must stay equal. The tags "required" and "elective" let a recreated view find
 * children the manager restored.
 */
package com.fenvonia.modulecourse.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.TabLayoutUtil;
import com.fenvonia.modulecourse.R;

/**
 * 课程
 */
public class CourseFragment extends Fragment {
    @BindView(R.id.tl_course)
    TabLayout tlCourse;
    @BindView(R.id.id_course_content)
    FrameLayout idCourseContent;

    //需要添加到FrameLayout里面的两个Fragment
    private CourseTabFragment requiredFragment;//必修课
    private ClassCourseFragment electiveFragment;//选修课

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course, container, false);
        ButterKnife.bind(this, view);

        // Posted so that the indicator change runs after onCreateView returns, once the TabLayout
        // is attached, rather than during inflation.
        tlCourse.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tlCourse, 15, 15);
            }
        });//修改tablayout indicator长度

        // Adding the first tab selects it before any OnTabSelectedListener exists, so the listener
        // does not run for it and the transaction below shows the first page.
        tlCourse.addTab(tlCourse.newTab().setText("必修课"));
        tlCourse.addTab(tlCourse.newTab().setText("选修课"));

        //默认显示第一页
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Child fragments are created once and then hidden or shown, so each keeps its rows and
        // cached response across tab switches. After a recreation the child fragment manager has
        // restored them already. The first tab shows again, so an elective page is hidden.
        if (requiredFragment == null) {
            requiredFragment = (CourseTabFragment) getChildFragmentManager().findFragmentByTag("required");
            electiveFragment = (ClassCourseFragment) getChildFragmentManager().findFragmentByTag("elective");
        }
        if (requiredFragment == null) {
            requiredFragment = new CourseTabFragment();
            transaction.add(R.id.id_course_content, requiredFragment, "required");
        }
        if (electiveFragment != null) {
            transaction.hide(electiveFragment);
        }
        transaction.show(requiredFragment);
        transaction.commit();

        tlCourse.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The tab text alone decides the page; a tab with any other text commits an empty
                // transaction.
                if ("选修课".equals(tab.getText().toString())) {
                    // Created only on the first selection; later selections reuse the same
                    // instance, so its rows and cached response survive switching away and back.
                    if (electiveFragment == null) {
                        electiveFragment = new ClassCourseFragment();
                        transaction.add(R.id.id_course_content, electiveFragment, "elective");
                    }
                    if (requiredFragment != null) {
                        transaction.hide(requiredFragment);
                    }
                    transaction.show(electiveFragment);
                } else if ("必修课".equals(tab.getText().toString())) {
                    if (requiredFragment == null) {
                        requiredFragment = new CourseTabFragment();
                        transaction.add(R.id.id_course_content, requiredFragment, "required");
                    }
                    if (electiveFragment != null) {
                        transaction.hide(electiveFragment);
                    }
                    transaction.show(requiredFragment);
                }
                transaction.commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        return view;
    }
}
