package com.fenvonia.modulehomework.activity;

import com.fenvonia.extra.BaseActivity;

/**
 * An exam's details (extra examId), opened from a row of the V2 homework list (HomeworksFragment),
 * which nothing in the app shows.
 */
public class HomeworkDetailsActivity extends BaseActivity {
}
