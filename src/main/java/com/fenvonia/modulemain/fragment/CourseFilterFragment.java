/*
 * Inflates the shared filter layout, gives it the course title, and posts a CloseDrawerEvent on
 * the app's EventBus when the close view is tapped.
 */
package com.fenvonia.modulemain.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvonia.extra.event.CloseDrawerEvent;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulemain.R;

/**
 * The course filter in MainActivity's drawer; its close button closes the drawer.
 */
public class CourseFilterFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ((TextView) view.findViewById(R.id.tv_filter_title)).setText("课程筛选");
        view.findViewById(R.id.tv_filter_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment closes nothing itself; only whatever handles CloseDrawerEvent on
                // the bus does.
                EventBus.getInstance().post(new CloseDrawerEvent());
            }
        });
        return view;
    }
}
