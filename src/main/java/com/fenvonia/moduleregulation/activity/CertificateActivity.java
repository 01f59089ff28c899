/*
 * Shows the member's training certificates in a list. onCreate binds the views, sets up the
 * toolbar, creates the API client and reads the stored position id, then sends one request on an
 * IO thread. The reply is delivered on the main thread to handleCertificates, which fills the
 * adapter, shows the empty-state layout or starts a re-login, depending on the result code. The
 * subscription is kept in the inherited subscriptions collection.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.CertificateAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListLearningCertMemberBean;
import com.fenvonia.moduleregulation.entity.ListLearningCertMemberEntity;

/**
 * 培训证书.
 */

public class CertificateActivity extends BaseActivity{
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.rv_certificate)
    RecyclerView rvCertificate;
    @BindView(R.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;
    private CertificateAdapter adapter;
    /**
     * Read from preferences under "POSITIONID" in onCreate; it is the only value placed in the
     * request.
     */
    private String positionId;
    private LinearLayoutManager layoutManager;
    private RegulationApi api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("培训证书");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        // Must be read before buildRequestEntity runs below, otherwise the request would carry a
        // null position id.
        positionId = PreferencesUtils.getString(LCApplication.getInstance(),"POSITIONID");
        adapter = new CertificateAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvCertificate.setAdapter(adapter);
        rvCertificate.setLayoutManager(layoutManager);
        loadCertificates(buildRequestEntity());
    }

    private void loadCertificates(ListLearningCertMemberEntity entity) {
        Subscription subscription = api.listLearningCertMember(entity)
                .subscribeOn(Schedulers.io())//线程中产生事件
                .observeOn(AndroidSchedulers.mainThread())//回调主线程中处理事件
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure only reveals the empty-state layout; no message is shown.
                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Subscriber is raw, so the value arrives as Object and is cast to the
                        // certificate response bean.
                        handleCertificates((ListLearningCertMemberBean) o);

                    }
                });
        // 将Subscription 添加到 subscriptions 中
        subscriptions.add(subscription);

    }

    public void handleCertificates(ListLearningCertMemberBean o) {
        ListLearningCertMemberBean bean = o;
        String resultCd = bean.getResultCd();
        // "00" is handled as success and "91" triggers a re-login; any other code leaves the
        // screen as it is.
        if ("00".equals(resultCd)){
            // A null or empty certificate list hides the list and shows the empty-state layout
            // instead.
            if (bean.getLearningCertVoList()!=null&&!bean.getLearningCertVoList().isEmpty()){
                adapter.setItems(bean.getLearningCertVoList());
            }else {
                rvCertificate.setVisibility(View.GONE);
                llSearchRegulationNoData.setVisibility(View.VISIBLE);
            }
        }else if ("91".equals(resultCd)){
            ReLoginUtil.reLogin();
        }
    }

    /**
     * Wraps the position id read in onCreate into the request body.
     */
    private ListLearningCertMemberEntity buildRequestEntity(){
        ListLearningCertMemberEntity entity = new ListLearningCertMemberEntity();
        entity.setPositionId(positionId);
        return entity;
    }
}
