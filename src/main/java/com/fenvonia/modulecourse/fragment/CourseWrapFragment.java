/*
 * Inflates the course page, binds its toolbar and content frame with ButterKnife, titles the
 * toolbar, then puts one CourseFragment into the frame through the child fragment manager. The
 * inner fragment is looked up in order: first the field, then whatever the child manager already
 * holds in the frame, and only then a new instance that gets added.
 */
package com.fenvonia.modulecourse.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;

/**
 * The course page of the home screen (route /course/CourseWrapFragment): the course tabs under a
 * titled toolbar. The inner fragment is kept in a field, so a recreated view reuses it; after a
 * recreation of the screen it is the one the child fragment manager restored.
 */
public class CourseWrapFragment extends Fragment {

	@BindView(R.id.tb_fragment_course)Toolbar tbFragmentCourse;
	@BindView(R.id.id_course_wrap_content)FrameLayout idCourseWrapContent;
	private Fragment courseFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_course_wrap,container,false);
		ButterKnife.bind(this,view);
		tbFragmentCourse.setTitle(R.string.course);
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		// Without the manager lookup, a restored screen would get a second CourseFragment added on
		// top of the one the manager re-attached.
		if (courseFragment == null){
			courseFragment = getChildFragmentManager().findFragmentById(R.id.id_course_wrap_content);
		}
		if (courseFragment == null){
			courseFragment= new CourseFragment();
			fragmentTransaction.add(R.id.id_course_wrap_content,courseFragment);
		}
		// show runs on both paths. commit only queues the transaction, so the child appears after
		// onCreateView returns.
		fragmentTransaction.show(courseFragment);
		fragmentTransaction.commit();
		return view;
	}
}
