/*
 * Shows a unit's members as an endless list, loading pages of 20 as the user scrolls down.
 * onCreate reads the extras, picks one adapter by the unfinished flag, hands it the shared rows
 * list and asks for page 1. loadPage sends listPage's request, appends accepted rows and calls
 * showFooter, which sets hasMore and toggles the adapter's footer and the no-data view. The scroll
 * listener asks for pageNo + 1 only while hasMore is true and no load is running.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.TotalMemberAdapter;
import com.fenvonia.moduleregulation.adapter.UnfinishedMemberAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.entity.ListMemberEntity;
import com.fenvonia.moduleregulation.entity.ListUnfinishedMemberEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A unit's members, 20 a page, the next page loading at the end of the list: all of them, or with
 * the extra from "unfinished" those with unlearned lessons in statsYear. Extras id (the unit),
 * statsYear and from, as DepartmentManageActivity sends them.
 */
public class TotalMemberListActivity extends BaseActivity {

    protected RegulationApi regulationApi;
    protected String id;
    protected String statsYear;
    protected boolean unfinished;
    protected RecyclerView rvMemberList;
    /** The members loaded so far, in both adapters' list. */
    protected final List<Object> rows = new ArrayList<>();
    private TotalMemberAdapter<Object> totalAdapter;
    private UnfinishedMemberAdapter<Object> unfinishedAdapter;
    private LinearLayout llNoData;
    /**
     * Last page accepted: 0 before the first answer, and it only moves forward on a "00" result.
     */
    private int pageNo;
    /**
     * True from a request's start until its answer or error, so repeated scroll events cannot send
     * a second request meanwhile.
     */
    private boolean loading;
    /**
     * Starts true; only showFooter changes it, after each accepted page or error.
     */
    private boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        id = getIntent().getStringExtra("id");
        statsYear = getIntent().getStringExtra("statsYear");
        unfinished = "unfinished".equals(getIntent().getStringExtra("from"));
        Toolbar toolbar = findViewById(R.id.tb_member_list);
        toolbar.setTitle(unfinished ? "未完成学习人员" : "人员统计");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llNoData = findViewById(R.id.ll_member_list_no_data);
        rvMemberList = findViewById(R.id.rv_member_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMemberList.setLayoutManager(layoutManager);
        if (unfinished) {
            unfinishedAdapter = new UnfinishedMemberAdapter<>(this);
            unfinishedAdapter.setItems(rows);
            rvMemberList.setAdapter(unfinishedAdapter);
        } else {
            totalAdapter = new TotalMemberAdapter<>(this);
            totalAdapter.setItems(rows);
            rvMemberList.setAdapter(totalAdapter);
        }
        rvMemberList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Fires only on a downward scroll once the last visible position reaches the end
                // of the adapter's count: with 20 items, position 19 gives 19 + 1 >= 20, and page
                // 2 is requested.
                if (dy > 0 && hasMore && !loading && layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                    loadPage(pageNo + 1);
                }
            }
        });
        regulationApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        // Page numbers start at 1.
        loadPage(1);
    }

    /** The request for one page of the list. */
    protected Observable<?> listPage(String curPageNo) {
        if (unfinished) {
            ListUnfinishedMemberEntity entity = new ListUnfinishedMemberEntity();
            entity.setId(id);
            entity.setStatsYear(statsYear);
            entity.setCurPageNo(curPageNo);
            // Must match the 20 that loadPage compares against to recognise the last page.
            entity.setPageSize("20");
            return regulationApi.listUnfinishedMember(entity);
        }
        ListMemberEntity entity = new ListMemberEntity();
        entity.setId(id);
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        return regulationApi.listMember(entity);
    }

    private void loadPage(final int page) {
        loading = true;
        Subscription subscription = listPage(String.valueOf(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error hasMore becomes false, so scrolling requests no more
                        // pages.
                        loading = false;
                        showFooter(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        loading = false;
                        String resultCd = o instanceof ListMemberBean ? ((ListMemberBean) o).getResultCd() : ((ListUnfinishedMemberBean) o).getResultCd();
                        List<?> members = o instanceof ListMemberBean ? ((ListMemberBean) o).getMemberList() : ((ListUnfinishedMemberBean) o).getMemberList();
                        if ("00".equals(resultCd) && members != null) {
                            // Set only on success, so a result other than "00" leaves pageNo
                            // unchanged and the next scroll asks for the same page again.
                            pageNo = page;
                            // Appends rather than replaces. With 45 members the pages bring 20, 20
                            // and 5, and only the short third page ends loading; with exactly 40,
                            // an empty page 3 ends it.
                            rows.addAll(members);
                            // a short page is the last one
                            showFooter(members.size() == 20);
                        } else if ("91".equals(resultCd)) {
                            // "91" asks the user to sign in again; other codes only clear loading.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void showFooter(boolean more) {
        hasMore = more;
        if (unfinished) {
            unfinishedAdapter.setLoading(more);
        } else {
            totalAdapter.setShowFooter(more);
        }
        // Shown whenever nothing has been loaded, after an error as well as after an empty first
        // page.
        llNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
