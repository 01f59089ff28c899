/*
 * Sends the app broadcasts carrying push-service extras and checks what its receiver does: the
 * organisation tags it stores, the dialogs it shows, the events it posts on the app bus, and the
 * activity it opens when a notification is tapped. push idles the main looper after each
 * broadcast, so the receiver and any UI work it posts have run before a test asserts. shown finds
 * a dialog of a given type among all dialogs shown. opened waits for the next activity started
 * from the application.
 */
package com.fenvonia.modulejpush;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvonia.TestSupport;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.PushMessageEvent;
import com.fenvonia.extra.jpush.JPushHelper;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulejpush.dialog.NoticeImageDialog;
import com.fenvonia.modulejpush.dialog.NoticeTextDialog;
import com.fenvonia.modulejpush.dialog.SystemNoticeDialog;
import com.squareup.otto.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivers broadcasts to MyReceiver as the push service does. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    private Context app;

    @Before
    public void setUp() {
        // Called for its effect only; the returned server is not kept.
        TestSupport.server();
        app = LCApplication.getInstance();
    }

    private void push(String action, String message, String alert, String extra) {
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_ALERT, alert)
                .putExtra(JPushInterface.EXTRA_EXTRA, extra));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    private Intent opened() {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the polled value is kept in a
        // one-element array that the lambda can write to.
        TestSupport.waitUntil(() -> (intent[0] = shadowOf(LCApplication.getInstance()).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void organisationTagsAreAddedAndDeleted() {
        PreferencesUtils.putString(app, "tag", "o1");
        // Operate type "01" adds o2 to the stored tag o1. The preference becomes a comma-joined
        // list in either order, and JPushHelper.tags holds both tags.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, null, null, "{\"orgId\":\"o2\",\"operateType\":\"01\"}");
        assertEquals(new HashSet<>(List.of("o1", "o2")), new HashSet<>(List.of(PreferencesUtils.getString(app, "tag").split(","))));
        assertEquals(new HashSet<>(List.of("o1", "o2")), JPushHelper.tags);

        // Operate type "11" deletes o1, leaving o2 as the only stored tag.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, null, null, "{\"orgId\":\"o1\",\"operateType\":\"11\"}");
        assertEquals("o2", PreferencesUtils.getString(app, "tag"));
        assertEquals(Collections.singleton("o2"), JPushHelper.tags);
        // The push service is told to drop o1 alone.
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream().anyMatch(log -> log.msg.equals("deleteTags 1 [o1]")));
    }

    @Test
    public void aNoticeShowsItsTextAndPicture() {
        // A message with a link, sent with receiveType MSA and an imageId, shows both the picture
        // dialog and the text dialog. The text dialog replaces the link with fixed link text, and
        // tapping that text opens the link as intent data.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "新课上线 http://127.0.0.1/c.html", null,
                "{\"receiveType\":\"MSA\",\"imageId\":\"" + TestSupport.server().url() + "notice.png\"}");
        assertTrue(shown(NoticeImageDialog.class).isShowing());
        TextView content = shown(NoticeTextDialog.class).findViewById(R.id.tv_notice_content);
        assertEquals("新课上线 点我跳转详细推荐页面", content.getText().toString());
        content.performClick();
        assertEquals("http://127.0.0.1/c.html", opened().getDataString());
    }

    @Test
    public void aSystemNoticeShowsItsDialog() {
        // Type "4" shows the system notice dialog with the message as its content.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "系统维护通知", null, "{\"type\":\"4\",\"sysNoticeId\":\"n1\"}");
        TextView content = shown(SystemNoticeDialog.class).findViewById(R.id.tv_notice_content);
        assertEquals("系统维护通知", content.getText().toString());
    }

    @Test
    public void types12And13PostAPushMessageEvent() {
        final List<PushMessageEvent> events = new ArrayList<>();
        // Collects every PushMessageEvent posted while it is registered. The bus is a shared
        // instance, so the subscriber is unregistered in finally to keep it from seeing later
        // tests' events.
        Object subscriber = new Object() {
            @Subscribe
            public void on(PushMessageEvent event) {
                events.add(event);
            }
        };
        EventBus.getInstance().register(subscriber);
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "m", null, "{\"type\":\"12\"}");
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, "m", null, "{\"type\":\"13\"}");
        } finally {
            EventBus.getInstance().unregister(subscriber);
        }
        // Types "12" and "13" each post exactly one event.
        assertEquals(2, events.size());
    }

    @Test
    public void anOpenedTeachingReminderOpensTheCourseList() {
        TestSupport.signIn("13800000001", "123456");
        // A tapped type "11" notification opens the course list, with classId and teachingGatherId
        // copied from the extra. The test signs in before sending it.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "新课时", "{\"type\":\"11\",\"classId\":\"c1\",\"teachingGatherId\":\"g1\"}");
        Intent intent = opened();
        assertEquals("com.fenvonia.modulecourse.activity.CourseListActivity", intent.getComponent().getClassName());
        assertEquals("g1", intent.getStringExtra("teachingGatherId"));
        assertEquals("c1", intent.getStringExtra("classId"));
    }

    @Test
    public void anOpenedType2OpensTheHomeScreen() {
        // A tapped type "2" notification opens the home screen, with the extra from set to
        // "jpush".
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "作业", "{\"type\":\"2\"}");
        Intent intent = opened();
        assertEquals("com.fenvonia.modulemain.MainActivity", intent.getComponent().getClassName());
        assertEquals("jpush", intent.getStringExtra("from"));
    }

    @Test
    public void anOpenedAlertWithALinkOpensIt() {
        // With an empty extra, a link in the alert text is opened as an ACTION_VIEW intent.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "详情见 https://127.0.0.1/n/1", "{}");
        Intent intent = opened();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://127.0.0.1/n/1", intent.getDataString());
    }

    @Test
    public void anyOtherOpenedNoticeBringsTheAppUp() {
        // An empty process list makes the app appear not to be running, so any other tapped notice
        // starts the login screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "欢迎", "{}");
        assertEquals("com.fenvonia.modulelogin.activity.LoginActivity", opened().getComponent().getClassName());
    }
}
