/*
 * Shows a titled toolbar over a content frame and places one child fragment in that frame. On each
 * view creation the child is taken from this instance's field, else from the child fragment
 * manager, and only when both are empty is a new HomeworkFragment created and added; it is then
 * shown in the same transaction.
 */
package com.fenvonia.modulehomework.fragment;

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

import com.fenvonia.modulehomework.R;

public class HomeworkWrapFragment extends Fragment {

	@BindView(R.id.tb_fragment_homework)Toolbar tbFragmentHomework;
	@BindView(R.id.id_homework_content)FrameLayout idHomeworkContent;
	private Fragment homeworkFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_homework_wrap,container,false);
		ButterKnife.bind(this,view);
		tbFragmentHomework.setTitle(R.string.homework);
		FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
		// A recreated screen restores the list fragment itself, so that one is kept.
		if (homeworkFragment == null) {
			homeworkFragment = getChildFragmentManager().findFragmentById(R.id.id_homework_content);
		}
		// 作业列表 Fragment 只创建一次
		if (homeworkFragment == null){
			homeworkFragment= new HomeworkFragment();
			fragmentTransaction.add(R.id.id_homework_content,homeworkFragment);
		}
		fragmentTransaction.show(homeworkFragment);
		// Commit is scheduled rather than run at once, so the child attaches after this view has
		// been returned.
		fragmentTransaction.commit();
		return view;
		}

}
