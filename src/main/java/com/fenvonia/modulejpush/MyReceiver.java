/*
 * Handles JPush broadcasts in two branches chosen by the intent action: custom messages that
 * arrive in the background, and notifications the user taps. For a received message, the JSON in
 * the extra string is parsed again in each separate try block, and JSONObject.get throws
 * JSONException when a key is absent, so a missing key skips only that block. Those blocks sync
 * organization tags with the push service and local preferences, show dialogs on the application
 * context and post bus events. For a tapped notification, the extra's type picks an activity,
 * sometimes after a server call; other types fall back to a link in the alert text or to opening
 * the app.
 */
package com.fenvonia.modulejpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.PushMessageEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.jpush.JPushHelper;
import com.fenvonia.extra.util.PackageUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulejpush.api.TeachingApi;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;
import com.fenvonia.modulejpush.dialog.NoticeImageDialog;
import com.fenvonia.modulejpush.dialog.NoticeTextDialog;
import com.fenvonia.modulejpush.dialog.SystemNoticeDialog;

import java.util.Collections;
import java.util.HashSet;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 * 需在AndroidManifest.xml中注册
 */
public class MyReceiver extends BroadcastReceiver {
    /**
     * These fields are overwritten at the start of every onReceive and hold data only for the
     * current broadcast.
     */
    private String action;
    private String message;
    private String alert;
    private String extra;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The action selects between the message-received branch and the notification-opened
        // branch; any other action leaves the method without doing anything.
        action = intent.getAction();
        Bundle bundle = intent.getExtras();

        // message is the custom message body used as dialog text, alert is the notification text
        // scanned for a link, and extra is the JSON string that every block parses.
        message = bundle.getString(JPushInterface.EXTRA_MESSAGE);

        alert = bundle.getString(JPushInterface.EXTRA_ALERT);
        extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        //接收到推送下来的自定义消息
        if (action.equals(JPushInterface.ACTION_MESSAGE_RECEIVED)) {
            //组织 ID 型标签修改
            try {
                // If orgId or operateType is absent, get throws and the whole tag update is
                // skipped.
                JSONObject jsonObject = new JSONObject(extra);
                String orgId = jsonObject.get("orgId").toString();
                String operateType = jsonObject.get("operateType").toString();
                if (!TextUtils.isEmpty(operateType) && !TextUtils.isEmpty(orgId)) {
                    // Stored tags are kept as one comma-joined string, and the HashSet drops
                    // duplicates: "a,b,a" gives {a,b}, while an empty stored string gives a set
                    // holding one empty string.
                    String tagString = PreferencesUtils.getString(context, "tag", "");
                    String[] tags = tagString.split(",");
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < tags.length; i++) {
                        set.add(tags[i]);
                    }
                    // orgId is added before operateType is checked, so for any code other than
                    // "01" or "11" the saved tags still gain orgId, with no call to the push
                    // service.
                    set.add(orgId);
                    // Code "01" sends the whole set to the push service with sequence number 1,
                    // which includes the previously stored tags as well as orgId.
                    if ("01".equals(operateType)) {
                        set.add(orgId);
                        JPushInterface.addTags(context, 1, set);
                    } else if ("11".equals(operateType)) {
                        // For "11" only orgId is deleted on the push service; the set saved below is
                        // the stored tags minus orgId.
                        set.remove(orgId);
                        JPushInterface.deleteTags(context, 1, Collections.singleton(orgId));
                    }
                    //更新标签
                    String joinedTags = "";
                    // HashSet order is unspecified, so the saved order may differ from the old
                    // string. For example, {a,b} builds "a,b," and the substring below cuts the
                    // trailing comma to give "a,b".
                    for (String tag : set) {
                        joinedTags += tag + ",";
                    }
                    PreferencesUtils.putString(context, "tag", joinedTags.substring(0, joinedTags.length() - 1));
                    //把新的标签集合交给handler
                    Message refreshTag = JPushHelper.handler.obtainMessage(JPushHelper.MSG_SET_TAGS, set);
                    JPushHelper.handler.sendMessage(refreshTag);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //MSA 消息-接收
            try {
                // MSA pushes are handled by two separate parse blocks. This one shows an image
                // dialog when imageId is present, and the next shows the message body as a text
                // dialog, so one MSA push can open both.
                JSONObject jsonObject = new JSONObject(extra);
                String messageType = jsonObject.get("receiveType").toString();
                if (!TextUtils.isEmpty(messageType)) {
                    if ("MSA".equals(messageType)) {
                        //图片类型
                        String imgUrl = jsonObject.get("imageId").toString();
                        if (imgUrl != null && !TextUtils.isEmpty(imgUrl)) {
                            // The dialog is built on the LCApplication instance, because a
                            // receiver has no activity context of its own.
                            NoticeImageDialog noticeImageDialog = new NoticeImageDialog(LCApplication.getInstance());
                            noticeImageDialog.setImageId(imgUrl);
                            noticeImageDialog.show();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                JSONObject jsonObject = new JSONObject(extra);
                String messageType = jsonObject.get("receiveType").toString();
                if (!TextUtils.isEmpty(messageType)) {
                    if ("MSA".equals(messageType)) {
                        //文字类型
                        String pushContent = message;
                        // The text dialog appears only when the custom message body is non-null
                        // and non-empty.
                        if (pushContent != null && !TextUtils.isEmpty(pushContent)) {
                            NoticeTextDialog noticeTextDialog = new NoticeTextDialog(LCApplication.getInstance());
                            noticeTextDialog.setContent(pushContent);
                            noticeTextDialog.show();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //系统消息-接收展示
            try {
                JSONObject jsonObject = new JSONObject(extra);
                // This block reads "type" rather than "receiveType", so a push carrying both keys
                // can trigger this block as well as the MSA blocks.
                String messageType = jsonObject.get("type").toString();
                if (!TextUtils.isEmpty(messageType)) {
                    switch (messageType) {
                        // Type "4" shows the message body in a system notice dialog tied to
                        // sysNoticeId. Types "12" and "13" only post a PushMessageEvent to bus
                        // subscribers, and unknown types do nothing.
                        case "4":
                            //系统消息
                            String sysNoticeId = jsonObject.get("sysNoticeId").toString();
                            SystemNoticeDialog systemNoticeDialog = new SystemNoticeDialog(LCApplication.getInstance());
                            systemNoticeDialog.setContent(message);
                            systemNoticeDialog.setSysNoticeId(sysNoticeId);
                            systemNoticeDialog.show();
                            break;
                        case "12":
                        case "13":
                            //发送事件通知订阅者
                            EventBus.getInstance().post(new PushMessageEvent());
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            //处理点击事件
            try {
                // Each handled type returns after it starts navigation, so the link and app-launch
                // fallback below runs only for other types or when parsing throws.
                JSONObject jsonObject = new JSONObject(extra);
                String messageType = jsonObject.get("type").toString();
                if (!TextUtils.isEmpty(messageType)) {
                    switch (messageType) {
                        case "12":
                        case "13":
                            //跳转到通知详情
                            String sysNoticeId = jsonObject.get("sysNoticeId").toString();
                            ARouter.getInstance().build("/message/SysNoticeActivity")
                                    .withString("sysNoticeId", sysNoticeId).navigation();
                            return;
                        case "4":
                            //系统消息
                            String sysNotice = jsonObject.get("sysNoticeId").toString();
                            ARouter.getInstance().build("/message/SystemNoticeActivity").withString("sysNoticeId", sysNotice).navigation();
                            return;
                        case "11":
                            //教学活动提醒
                            String classId = jsonObject.get("classId").toString();
                            String teachingGatherId = jsonObject.get("teachingGatherId").toString();
                            HttpMethod httpMethod = HttpMethod.getInstance(context);
                            httpMethod.create(TeachingApi.class).listTeachingRef(teachingGatherId, classId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber() {
                                        public void handleResult(ListTeachingRefBean entity) {
                                            // A result code of "12" opens the class detail with
                                            // from set to course; any other code opens the course
                                            // list for this gathering and class.
                                            if ("12".equals(entity.getResultCd())) {
                                                //跳转到班级详情
                                                ARouter.getInstance().build("/class/ClassDetailActivity")
                                                        .withString("classId", classId).withString("from", "course").navigation();
                                            } else {
                                                //跳转到课程列表
                                                ARouter.getInstance().build("/course/CourseListActivity")
                                                        .withString("teachingGatherId", teachingGatherId)
                                                        .withString("classId", classId).navigation();
                                            }
                                        }

                                        @Override
                                        public void onCompleted() {
                                        }

                                        // A failed request falls back to the same course list that
                                        // a non-"12" result opens.
                                        @Override
                                        public void onError(Throwable e) {
                                            //跳转到课程列表
                                            ARouter.getInstance().build("/course/CourseListActivity")
                                                    .withString("teachingGatherId", teachingGatherId)
                                                    .withString("classId", classId).navigation();
                                        }

                                        @Override
                                        public void onNext(Object serviceResultBean) {
                                            handleResult((ListTeachingRefBean) serviceResultBean);
                                        }
                                    });
                            return;
                        case "2":
                            //打开主页
                            ARouter.getInstance().build("/main/MainActivity")
                                    .withString("from", "jpush").navigation();
                            return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //通知内容含链接时用浏览器打开
            Uri linkUri = alert.contains("http") ? Uri.parse(alert.substring(alert.indexOf("http"))) : null;
            // Because contains("http") also matches ordinary words, isWebUri keeps only real http
            // or https links before the browser is started.
            if (linkUri != null && isWebUri(linkUri)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                // NEW_TASK is needed because startActivity is called from a receiver context
                // rather than from an activity.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(browserIntent);
            } else {
                // When the named app process is alive, the message list opens through ARouter.
                // Otherwise the app's launcher intent is started so the app comes up from its
                // entry point, reusing or resetting its task.
                if (PackageUtil.isAppAlive("com.fenvonia.learningclanmsas")) {
                    ARouter.getInstance().build("/message/MessageActivity").navigation();
                } else {
                    Intent launchIntent = context.getPackageManager().
                            getLaunchIntentForPackage("com.fenvonia.learningclanmsas");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntent);
                }
            }
        }
    }

    /**
     * Returns true only for an http or https scheme, matched case-insensitively, with a non-empty
     * host. Text like "httpfoo" parses with a null scheme and returns false.
     */
    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(uri.getHost());
    }
}
