package com.fenvonia.modulehomework.activity;

import com.fenvonia.extra.BaseActivity;

/**
 * The V2 homework list filtered by extra status ("0" to answer, "1" complete), opened from the
 * counters of HomeworksFragment, which nothing in the app shows.
 */
public class HomeworkScreenActivity extends BaseActivity {
}
