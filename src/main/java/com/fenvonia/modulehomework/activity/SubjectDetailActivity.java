/*
 * Exposes a public toolbar and five read-only values (question count, exam type, mode, timing
 * type, learning seconds) through getters. Nothing here assigns them, so until they are set the
 * ints read 0 and the strings read null.
 */
package com.fenvonia.modulehomework.activity;

import android.support.v7.widget.Toolbar;

import com.fenvonia.extra.BaseActivity;

/**
 * Host of the V2 question pages (MultiplesFragment): the members those pages read. Nothing in the
 * app opens it.
 */
public class SubjectDetailActivity extends BaseActivity {

    public Toolbar tbQuestion;
    private int questionCount;
    private String examType;
    private String mode;
    private String timingType;
    private int learningSeconds;

    public int getQuestionCount() {
        return questionCount;
    }

    public String getExamType() {
        return examType;
    }

    public String getMode() {
        return mode;
    }

    public String getTimingType() {
        return timingType;
    }

    public int getLearningSeconds() {
        return learningSeconds;
    }
}
