/*
 * Reuses the platform lesson screen unchanged; the answer handler is only redeclared so the bus
 * finds it on this class too.
 */
package com.fenvonia.modulecourse.activity;

import com.fenvonia.modulecourse.event.AnsweredEvent;
import com.squareup.otto.Subscribe;

/**
 * A class course's lessons (extras teachingGatherId, classId): the same screen as a platform
 * course's.
 */
public class CourseListActivity extends PlantformCourseListActivity {

    // Otto looks for subscribers among a class's own methods only
    @Subscribe
    @Override
    public void onAnswered(AnsweredEvent event) {
        super.onAnswered(event);
    }
}
