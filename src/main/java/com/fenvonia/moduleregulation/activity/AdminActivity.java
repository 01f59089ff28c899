/*
 * Shows the list of regulation administrators by chaining two requests to the server. The first
 * request fetches a list of admin ids. Only when its result code is "00" are those ids wrapped in
 * a ListAdminEntity and posted to fetch the admin records, which then fill the adapter. Both
 * requests run on the IO scheduler and deliver on the main thread, and their subscriptions go into
 * the inherited subscriptions collection. Tapping a row copies the row's fields from its view
 * holder into extras and opens AdminDetailActivity.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.ManageAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.bean.ListAdminIdBean;
import com.fenvonia.moduleregulation.entity.ListAdminEntity;

import java.util.List;

/**
 * 监管管理员列表页面
 */
public class AdminActivity
    extends BaseActivity {

    /**
     * Assigned by ButterKnife.bind through AdminActivity_ViewBinding, which also sets it back to
     * null on unbind, so it is only usable between those two points.
     */
    @BindView(R.id.tb_admin)
    Toolbar tbAdmin;
    @BindView(R.id.rv_admin)
    RecyclerView rvAdmin;
    private ManageAdapter adapter;
    private LinearLayoutManager layoutManager;
    private RegulationApi apiService;
    /**
     * Holds the ids from the last id response whose result code was "00"; it stays null until
     * then.
     */
    private List<String> adminIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);
        // Must run before tbAdmin or rvAdmin is touched, because both fields are null until the
        // binding assigns them.
        ButterKnife.bind(this);
        tbAdmin.setTitle("监管");
        setSupportActionBar(tbAdmin);
        // getSupportActionBar returns the toolbar installed on the previous line, so the call
        // cannot see a missing action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The service must exist before loadAdminIds, which calls it straight away.
        apiService = HttpMethod.getInstance(this).create(RegulationApi.class);
        adapter = new ManageAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvAdmin.setAdapter(adapter);
        rvAdmin.setLayoutManager(layoutManager);
        // Starts the two-step load; the list stays empty until both responses have arrived on the
        // main thread.
        loadAdminIds();
        rvAdmin.addOnItemTouchListener(new ItemClickListener(rvAdmin) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The cast relies on ManageAdapter producing ManageViewHolder rows; any other
                // holder type would throw ClassCastException here.
                ManageAdapter.ManageViewHolder vh = (ManageAdapter.ManageViewHolder) viewHolder;
                Bundle extras = new Bundle();
                extras.putString("adminId", vh.adminId);
                extras.putString("imageId", vh.imageId);
                extras.putString("manager", vh.manager);
                extras.putString("name", vh.name);
                // The detail screen receives the holder's typeCode under the key "classAdminId",
                // not under a key matching the field name.
                extras.putString("classAdminId", vh.typeCode);
                Intent intent = new Intent(AdminActivity.this, AdminDetailActivity.class);
                intent.putExtras(extras);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    /**
     * First step of the chain: the body is a bare new Object(), and a matching response hands its
     * ids to loadAdmins.
     */
    private void loadAdminIds (){
        Subscription subscription = apiService.listAdminId(new Object())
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
                        // The subscriber is raw, so onNext receives Object; the cast matches the
                        // ListAdminIdBean type that RegulationApi.listAdminId declares.
                        handleAdminIds((ListAdminIdBean) o);
                    }

                    public void handleAdminIds(ListAdminIdBean idBean) {
                        // Putting the literal first keeps a null result code from throwing; it
                        // just skips the second request.
                        if ("00".equals(idBean.getResultCd())) {
                            adminIds = idBean.getManageIdList();
                            ListAdminEntity listAdminEntity = new ListAdminEntity();
                            listAdminEntity.setIdList(adminIds);
                            // This is the only call site of loadAdmins, so the admin list is
                            // requested only after an id response with code "00".
                            loadAdmins(listAdminEntity);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Second step: posts the id list and passes the returned admins to the adapter.
     */
    private void loadAdmins(ListAdminEntity listAdminEntity) {
        Subscription subscription = apiService.listAdmin(listAdminEntity)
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
                        handleAdmins((ListAdminBean) o);
                    }

                    public void handleAdmins(ListAdminBean adminBean) {
                        if ("00".equals(adminBean.getResultCd())) {
                            // A null or empty admin list leaves the adapter's current items as
                            // they are, instead of clearing the list.
                            if (adminBean.getAdminList() != null && !adminBean.getAdminList().isEmpty()) {
                                adapter.setItems(adminBean.getAdminList());
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }
}
