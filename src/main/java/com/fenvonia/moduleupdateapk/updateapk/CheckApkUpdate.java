/*
 * Asks the server for the newest version on each updateApk call and compares its versionCode with
 * the installed app's. Only a "00" answer with a higher code opens a dialog showing the new name
 * and description. The error handler is empty, so a failed check shows nothing. The constructor
 * keeps only the context, which both the dialog and the version lookup use.
 */
package com.fenvonia.moduleupdateapk.updateapk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The update check MainActivity reaches by reflection: asks the server for the newest version and
 * tells the member only when it is newer than the app's.
 */
public class CheckApkUpdate {

    interface UpdateApi {
        /**
         * The path is relative to the base URL of the client that HttpMethod builds, and the
         * request body is an empty Object.
         */
        @POST("getNewestVersion.json")
        Observable<VersionBean> getNewestVersion(@Body Object obj);
    }

    static class VersionBean {
        String resultCd;
        int versionCode;
        String versionName;
        String description;
    }

    private final Context context;

    /** auto: the app's own check at start, which says nothing while the app is up to date. */
    public CheckApkUpdate(Context context, boolean auto) {
        this.context = context;
    }

    public void updateApk() {
        HttpMethod.getInstance(LCApplication.getInstance()).create(UpdateApi.class)
                .getNewestVersion(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<VersionBean>() {
                    @Override
                    public void call(VersionBean bean) {
                        // For example, a server code of 12 against an installed 11 shows the
                        // dialog, while 11 against 11 does not. An installed code that cannot be
                        // read counts as 0.
                        if ("00".equals(bean.resultCd) && bean.versionCode > versionCode()) {
                            new AlertDialog.Builder(context)
                                    .setTitle("发现新版本 " + bean.versionName)
                                    .setMessage(bean.description)
                                    .setPositiveButton("知道了", null)
                                    .show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private int versionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
