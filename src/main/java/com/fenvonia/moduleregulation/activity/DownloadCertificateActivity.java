/*
 * Lists the learning certificates for the unit id passed in the intent and downloads a chosen one
 * as a zip archive. onCreate binds the views, fetches the list through RegulationApi on an IO
 * thread and renders it on the main thread. A tap on a row copies that row's year, term and name
 * into fields, which downloadFile then reads to build the request URL and the local file name. The
 * downloading flag lets a tap start a download only when none is running, and the file callback
 * restores it and closes the modal dialog on success or error. If storage permission is missing it
 * is requested first, and EasyPermissions calls downloadFile through request code 101 once it is
 * granted.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.constant.Constants;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.DownloadCertificateAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListLearningCertBean;
import com.fenvonia.moduleregulation.entity.ListLearningCertEntity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class DownloadCertificateActivity extends BaseActivity {

    /**
     * Filled in by the generated binding class when ButterKnife.bind runs in onCreate, so it stays
     * null before that call.
     */
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;

    private LinearLayoutManager layoutManager;

    private RegulationApi api;

    private DownloadCertificateAdapter adapter;

    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;
    @BindView(R.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;

    /**
     * unitId comes from the "DININGROOMID" intent extra; year, term and fileName hold the last
     * tapped row and are read later by downloadFile.
     */
    private String unitId;
    private String year;
    private String term;
    private String fileName;
    /**
     * Created anew for each download; it cannot be cancelled by the user, so only the callback or
     * onDestroy closes it.
     */
    private MaterialDialog progressDialog;
    // true while no download is in progress
    private boolean downloading = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_certificate);
        ButterKnife.bind(this);

        tbLearningSituation.setTitle("下载证书");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        api = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        unitId = getIntent().getStringExtra("DININGROOMID");
        adapter = new DownloadCertificateAdapter<>(this);
        layoutManager = new LinearLayoutManager(this);
        rvCertificate.setAdapter(adapter);
        rvCertificate.setLayoutManager(layoutManager);

        // The list request starts only after the adapter is attached, so its result always has an
        // adapter to fill.
        loadCertificates(buildQueryEntity());

        rvCertificate.addOnItemTouchListener(new ItemClickListener(rvCertificate){

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Taps on any other holder type are ignored.
                if (viewHolder instanceof DownloadCertificateAdapter.DownloadCertificateViewHolder) {
                    DownloadCertificateAdapter.DownloadCertificateViewHolder downloadCertificateViewHolder
                             = (DownloadCertificateAdapter.DownloadCertificateViewHolder) viewHolder;
                    year = downloadCertificateViewHolder.year;
                    term = downloadCertificateViewHolder.term;
                    fileName = downloadCertificateViewHolder.name;
                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Without the permission, this click only asks for it with request code 101;
                    // the download starts once it is granted.
                    if (EasyPermissions.hasPermissions(DownloadCertificateActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // A tap made while a download is running does nothing; the flag is set
                        // back to true by the download callback.
                        if (downloading) {
                            downloadFile();
                            downloading = false;
                        }
                    } else {
                        EasyPermissions.requestPermissions(DownloadCertificateActivity.this, "请允许写入外部存储",
                                101, perms);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions invoke the @AfterPermissionGranted(101)
        // method, so a grant made after a row tap starts downloadFile directly.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reads year, term and fileName from the last row tap, so it must only run after one. For
     * example, year y, term 2 and name cert give a URL ending in "year=y&term=2&unitId=" plus the
     * unit id plus "&name=cert.zip", and the file is saved as cert.zip in Constants.DOWNLOAD_DIR.
     */
    @AfterPermissionGranted(101)
    public void downloadFile() {
        progressDialog = new MaterialDialog.Builder(DownloadCertificateActivity.this)
                            .content("正在下载，敬请稍后…")
                            .progress(true, 0)
                            .cancelable(false).show();
        String url = HttpMethod.baseUrl(this) + "campus/downloadLearningCert.html?year="+year+"&term="+term+"&unitId="+unitId+"&name="+fileName+".zip";
        // getName keeps only the last path segment, so a name such as "dir/cert" is saved as
        // "cert.zip".
        final String localName = new File(fileName + ".zip").getName();
        OkHttpUtils
            .get()
            .url(url)
            .tag(this)
            .build()
            .readTimeOut(3600000L)
            .connTimeOut(3600000L)
            .execute(new FileCallBack(Constants.DOWNLOAD_DIR, localName)
            {

                @Override
                public void onResponse(File response, int id){
                    onDownloaded(response, id);
                }

                @Override
                public void onBefore(Request request, int id){
                    super.onBefore(request, id);
                }

                @Override
                public void inProgress(float progress, long total, int id){
                    super.inProgress(progress, total, id);
                }

                @Override
                public void onError(Call call, Exception e, int id){
                    progressDialog.dismiss();
                    downloading = true;
                    ToastUtil.showLongToast("下载失败，请重新下载！");
                }


                // Called from onResponse once the file is written; it closes the dialog,
                // re-enables taps and opens the saved archive by joining the directory and local
                // name.
                public void onDownloaded(File response, int id){
                    progressDialog.dismiss();
                    downloading = true;
                    FileUtil.openFile(Constants.DOWNLOAD_DIR + localName);
                    ToastUtil.showLongToast("下载完成");
                }

            });
    }

    /**
     * Only the unit id is set on the query.
     */
    private ListLearningCertEntity buildQueryEntity() {
        ListLearningCertEntity entity = new ListLearningCertEntity();
        entity.setUnitId(unitId);
        return entity;
    }

    private void loadCertificates(ListLearningCertEntity entity) {
        // The request runs on Schedulers.io() and results arrive on the main thread, so
        // showCertificates can change view visibility directly.
        Subscription s = api
                .listLearningCert(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        showCertificates((ListLearningCertBean) o);
                    }

                    public void showCertificates(ListLearningCertBean bean) {
                        // "00" is the success code; a null or empty list hides the list and shows
                        // the no-data view, while any other code shows the no-data view without
                        // hiding the list.
                        if ("00".equals(bean.getResultCd())) {
                            if (bean.getLearningCertVoList() == null || bean.getLearningCertVoList().isEmpty()) {
                                rvCertificate.setVisibility(View.GONE);
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            } else {
                                adapter.setItems(bean.getLearningCertVoList());

                            }
                        } else {
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }

                    }
                });
        // Kept in the inherited subscriptions collection instead of a local variable.
        subscriptions.add(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A download still running ends with the screen, and so does its dialog.
        OkHttpUtils.getInstance().cancelTag(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
