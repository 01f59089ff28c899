/*
 * Hosts the app's main screen: a ViewPager of module fragments looked up by route path, a bottom
 * row of tab containers that switch pages and show the selected one, and a right-hand drawer for
 * filter panels. onCreate binds views, picks the start page from the "from" intent extra, starts
 * the update check and the notification reminder, and then registers for bus events. Bus
 * subscribers open or close the drawer and toggle badges on the tabs. The registration is undone
 * in onDestroy.
 */
package com.fenvonia.modulemain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.CloseDrawerEvent;
import com.fenvonia.extra.event.CourseFilterEvent;
import com.fenvonia.extra.event.HomeworkFilterEvent;
import com.fenvonia.extra.event.MineSelectedEvent;
import com.fenvonia.extra.event.NewTeachingEvent;
import com.fenvonia.extra.event.UnreadNoticeEvent;
import com.fenvonia.extra.util.NotificationSettingUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.ReflectUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.squareup.otto.Subscribe;
import com.fenvonia.modulemain.dialog.NotificationEnabledDialog;
import com.fenvonia.modulemain.fragment.CourseFilterFragment;
import com.fenvonia.modulemain.fragment.HomeworkFilterFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_homework)
    TextView tvHomework;
    @BindView(R.id.tv_homework_num)
    TextView tvHomeworkNum;
    @BindView(R.id.rl_homework)
    RelativeLayout rlHomework;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.tv_mine_num)
    TextView tvMineNum;
    @BindView(R.id.rl_mine)
    RelativeLayout rlMine;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout llBottomMenu;
    @BindView(R.id.dl_activity_main)
    DrawerLayout dlActivityMain;
    @BindView(R.id.fl_activity_main_right)
    FrameLayout flActivityMainRight;
    /**
     * Backs the pager adapter and is built in setupTabs. Its order fixes the page indices that the
     * tab handlers and the page listener use: 0 is course, 1 is homework and 2 is mine.
     */
    private List<Fragment> fragments;

    private boolean backPressedOnce = false;

    /**
     * Each panel is created on first use by its drawer event and then reused, so it is added to
     * the drawer frame at most once.
     */
    private CourseFilterFragment courseFilterFragment;
    private HomeworkFilterFragment homeworkFilterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);

        // Locked closed so that a swipe cannot open the drawer; it opens only through openDrawer
        // in the filter event handlers.
        dlActivityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        requestPermissions();

        // A limit of 5 exceeds the page count, so every page fragment stays attached once created
        // instead of being destroyed when scrolled away from.
        vpMain.setOffscreenPageLimit(5);


        // A null extra and an empty extra both fall through to setupTabs(""), which opens the
        // course page.
        if (getIntent().getStringExtra("from") != null && !TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
            setupTabs(getIntent().getStringExtra("from"));
        } else {
            setupTabs("");
        }
        checkApkUpdate();
        showNotificationReminder();
        EventBus.getInstance().register(this);
    }

    private void requestPermissions() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // hasPermissions is true only when both permissions are granted, so the request, with code
        // 100, is made if either one is missing.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "请允许调用相机，和写入SD卡权限",
                    100, perms);
        }
    }

    /**
     * Leaving out the super call means no view or fragment state is written to outState; the
     * annotation silences the lint warning about the missing call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    /**
     * The pager animates only when moving from a neighbouring page and jumps without animation
     * from farther away; here only page 1 counts as a neighbour of page 0.
     */
    @OnClick({R.id.rl_course})
    public void onRlCourseClicked() {
        if (vpMain.getCurrentItem() == 1) {
            vpMain.setCurrentItem(0);
        } else {
            vpMain.setCurrentItem(0, false);
        }
    }

    @OnClick({R.id.rl_homework})
    public void onRlHomeworkClicked() {
        int currentItem = vpMain.getCurrentItem();
        if (currentItem == 0 || currentItem == 2) {
            vpMain.setCurrentItem(1);
        } else {
            vpMain.setCurrentItem(1, false);
        }
    }

    @OnClick({R.id.rl_class})
    public void onRlClassClicked() {
        int currentItem = vpMain.getCurrentItem();
        if (currentItem == 1 || currentItem == 3) {
            vpMain.setCurrentItem(2);
        } else {
            vpMain.setCurrentItem(2, false);
        }
    }

    @OnClick({R.id.rl_mine})
    public void onRlMineClicked() {
        // The event is posted before the page changes, so subscribers hear of every tap, even one
        // on the page already showing.
        EventBus.getInstance().post(new MineSelectedEvent());
        if (vpMain.getCurrentItem() == 2) {
            vpMain.setCurrentItem(3);
        } else {
            vpMain.setCurrentItem(3, false);
        }
    }

    private void setupTabs(String from) {

        fragments = new ArrayList<>();
        // Each page fragment is obtained by route path rather than by class, so this module needs
        // no compile-time reference to the course, homework or mine modules.
        Fragment courseWrapFragment = (Fragment) ARouter.getInstance().build("/course/CourseWrapFragment").navigation();
        fragments.add(courseWrapFragment);

        Fragment homeworkWrapFragment = (Fragment) ARouter.getInstance().build("/homework/HomeworkWrapFragment").navigation();
        fragments.add(homeworkWrapFragment);

        Fragment mineWrapFragment = (Fragment) ARouter.getInstance().build("/mine/MineWrapFragment").navigation();
        fragments.add(mineWrapFragment);

        vpMain.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });

        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case clears every tab first so that one tab stays highlighted; a position
                // without a case leaves the highlight as it was.
                switch (position) {
                    case 0:
                        clearTabSelection();
                        rlCourse.setSelected(true);
                        tvCourse.setSelected(true);
                        break;
                    case 1:
                        clearTabSelection();
                        rlHomework.setSelected(true);
                        tvHomework.setSelected(true);
                        break;
                    case 2:
                        clearTabSelection();
                        rlMine.setSelected(true);
                        tvMine.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The explicit highlights cover page 0, because setCurrentItem on the page already current
        // fires no onPageSelected. For any other start page, the listener added above fires and
        // replaces them with that page's own tab. For example, jpush ends with the homework tab
        // highlighted.
        if ("wxpay".equals(from)) {
            rlCourse.setSelected(true);
            tvCourse.setSelected(true);
            //这个方法就是把此Fragment显示,
            vpMain.setCurrentItem(2);
        } else if ("jpush".equals(from)) {
            rlCourse.setSelected(true);
            tvCourse.setSelected(true);
            vpMain.setCurrentItem(1);
        } else if ("homework".equals(from)) {
            rlHomework.setSelected(true);
            tvHomework.setSelected(true);
            vpMain.setCurrentItem(1);
        } else {
            rlCourse.setSelected(true);
            tvCourse.setSelected(true);
            vpMain.setCurrentItem(0);
        }
    }

    /**
     * Resets all four tabs, including the class tab, which no position in the listener selects.
     */
    private void clearTabSelection() {
        rlCourse.setSelected(false);
        tvCourse.setSelected(false);

        rlHomework.setSelected(false);
        tvHomework.setSelected(false);

        rlClass.setSelected(false);
        tvClass.setSelected(false);

        rlMine.setSelected(false);
        tvMine.setSelected(false);
    }


    @Override
    public void onBackPressed() {
        if (backPressedOnce) {  //如果已经点击，则退至桌面
            // Sends the user to the home screen instead of calling finish, so this activity is not
            // finished here.
            Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
            launcherIntent.addCategory(Intent.CATEGORY_HOME);
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launcherIntent);
        } else {
            SnackBarUtil.show(vpMain, "再按一次退出应用", R.color.colorAccent);
            backPressedOnce = true;
            // The Handler is created on the main thread, so the reset runs there after 2000 ms.
            // For example, presses 1.5 s apart leave the app, while presses 2.5 s apart only show
            // the hint again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Subscribe
    public void openOrCloseDrawer(CourseFilterEvent filterEvent) {
        // Otto picks the handler by the event's parameter type, so the three openOrCloseDrawer
        // overloads receive different events. The homework panel is hidden and the course panel is
        // added on first use, so the drawer frame shows one panel at a time.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (homeworkFilterFragment != null) {
            fragmentTransaction.hide(homeworkFilterFragment);
        }
        if (courseFilterFragment == null) {
            courseFilterFragment = new CourseFilterFragment();
            fragmentTransaction.add(R.id.fl_activity_main_right, courseFilterFragment);
        }

        fragmentTransaction.show(courseFilterFragment);

        fragmentTransaction.commit();

        dlActivityMain.openDrawer(GravityCompat.END);
    }

    @Subscribe
    public void openOrCloseDrawer(HomeworkFilterEvent filterEvent) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (courseFilterFragment != null) {
            fragmentTransaction.hide(courseFilterFragment);
        }
        if (homeworkFilterFragment == null) {
            homeworkFilterFragment = new HomeworkFilterFragment();
            fragmentTransaction.add(R.id.fl_activity_main_right, homeworkFilterFragment);
        }
        fragmentTransaction.show(homeworkFilterFragment);

        fragmentTransaction.commit();

        dlActivityMain.openDrawer(GravityCompat.END);
    }

    @Subscribe
    public void openOrCloseDrawer(CloseDrawerEvent filterEvent) {
        dlActivityMain.closeDrawer(GravityCompat.END);
    }

    @Subscribe
    public void hasNewTeaching(NewTeachingEvent newTeachingEvent) {
        if (newTeachingEvent.hasNew) {
            tvCourseNum.setVisibility(View.VISIBLE);
        } else {
            tvCourseNum.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void hasUnreadSysNotice(UnreadNoticeEvent unreadNoticeEvent) {
        // GONE rather than INVISIBLE, so a hidden badge takes no space in its tab.
        if (unreadNoticeEvent.hasUnread) {
            tvMineNum.setVisibility(View.VISIBLE);
        } else {
            tvMineNum.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);

    }

    /**
     * 检查应用更新。
     */
    private void checkApkUpdate() {
        // The update checker is found by class name at run time, constructed with this activity
        // and true, and then its updateApk method is called.
        ReflectUtils
                .reflect("com.fenvonia.moduleupdateapk.updateapk.CheckApkUpdate")
                .newInstance(this, true)
                .method("updateApk");
    }

    /**
     * 显示开启通知提醒。
     */
    private void showNotificationReminder() {
        // While notifications are on, the stamp is refreshed on every launch, so once they are
        // turned off the 7-day wait counts from the last launch that had them on.
        if (NotificationSettingUtil.isNotificationEnabled(this)) {
            //如果已经开启通知，那么记录最新时间。
            PreferencesUtils.putPermanentLong(this, "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
        } else {
            long recordedTime = PreferencesUtils.getPermanentLong(this, "notificationEnabledTime");
            // -1 is the value taken to mean no stored stamp. A first launch with notifications off
            // only stores the time and shows nothing.
            if (recordedTime == -1) {
                //如果没有记录，那么记录一个当前时间。
                PreferencesUtils.putPermanentLong(this, "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
            } else {
                //如果已经记录了，判断记录的时间是否为7天之前。
                long remindTime = recordedTime + 7 * 24 * 60 * 60 * 1000;
                // The span is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which fits in an int, so
                // the int product does not overflow before it is added to the long. A stamp at
                // time T first shows the dialog on a launch after T + 604,800,000.
                if (TimeUtil.getCurrentTimeInLong() > remindTime) {
                    //如果是7天之前的记录，则显示提示，并重新记录当前时间。
                    final NotificationEnabledDialog dialog = new NotificationEnabledDialog(this);
                    dialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NotificationSettingUtil.gotoNotificationSetting(MainActivity.this);
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // The listener is set after show, but it still runs on the later dismissal
                    // whichever button is used, so either choice restarts the 7-day wait. The
                    // application context is used for the write.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PreferencesUtils.putPermanentLong(LCApplication.getInstance(),
                                    "notificationEnabledTime", TimeUtil.getCurrentTimeInLong());
                        }
                    });
                }
            }
        }
    }
}
