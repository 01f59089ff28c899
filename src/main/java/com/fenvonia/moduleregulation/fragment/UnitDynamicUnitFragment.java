/*
 * Lists one unit's change history page by page. loadPage builds a ListUnitDynamicEntity from the
 * host's unit id and type(), then merges the answer into the adapter. The scroll listener asks for
 * the next page once the last row shows. pageNo, loading and hasMore are shared by both and are
 * touched only on the main thread.
 */
package com.fenvonia.moduleregulation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.activity.UnitDynamicActivity;
import com.fenvonia.moduleregulation.adapter.UnitDynamicUnitAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;
import com.fenvonia.moduleregulation.entity.ListUnitDynamicEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 单位变动: the changes of the unit of UnitDynamicActivity, newest first, 20 a page; scrolling to
 * the end loads the next page.
 */
public class UnitDynamicUnitFragment extends Fragment {

    private UnitDynamicUnitAdapter<ListUnitDynamicBean.UnitDynamicVoListBean> adapter;
    private LinearLayoutManager layoutManager;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The last page that arrived with "00". Other answers leave it unchanged, so a later scroll
     * asks for the same next page again.
     */
    private int pageNo = 1;
    private boolean loading;
    /**
     * Starts true so the first scroll can load. It becomes false after a short page or any error,
     * and then scrolling loads nothing more until the view is recreated.
     */
    private boolean hasMore = true;

    /** The kind of change this tab lists. */
    protected String type() {
        return "unit";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rvUnitDynamic = (RecyclerView) inflater.inflate(R.layout.fragment_unit_dynamic, container, false);
        adapter = new UnitDynamicUnitAdapter<>(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rvUnitDynamic.setAdapter(adapter);
        rvUnitDynamic.setLayoutManager(layoutManager);
        rvUnitDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 skips upward scrolls and layout passes. The row test fires once the last
                // row shows: with 20 rows and a last visible index of 19, 19 + 1 >= 20 holds.
                if (dy > 0 && hasMore && !loading && layoutManager.findLastVisibleItemPosition() + 1 >= layoutManager.getItemCount()) {
                    loadPage(pageNo + 1);
                }
            }
        });
        loadPage(1);
        return rvUnitDynamic;
    }

    private void loadPage(final int page) {
        loading = true;
        ListUnitDynamicEntity entity = new ListUnitDynamicEntity();
        // The cast throws ClassCastException in any host other than UnitDynamicActivity.
        entity.setId(((UnitDynamicActivity) getActivity()).getUnitId());
        entity.setType(type());
        entity.setCurPageNo(String.valueOf(page));
        // Must match the 20 in the hasMore test below; any other size makes every full page look
        // short, which ends paging after page 1.
        entity.setPageSize("20");
        Subscription subscription = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class).listUnitDynamic(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitDynamicBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        hasMore = false;
                        adapter.setHasMore(false);
                    }

                    @Override
                    public void onNext(ListUnitDynamicBean bean) {
                        loading = false;
                        if ("00".equals(bean.getResultCd()) && bean.getUnitDynamicVoList() != null) {
                            pageNo = page;
                            // Page 1 replaces the rows instead of appending them, so reloading the
                            // first page does not duplicate rows.
                            if (page == 1) {
                                adapter.setItems(bean.getUnitDynamicVoList());
                            } else {
                                adapter.addItems(bean.getUnitDynamicVoList());
                            }
                            // a short page is the last one
                            hasMore = bean.getUnitDynamicVoList().size() == 20;
                            adapter.setHasMore(hasMore);
                        } else if ("91".equals(bean.getResultCd())) {
                            // Result "91" hands over to ReLoginUtil and leaves the page state as
                            // it was.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void onDestroyView() {
        // clear, unlike unsubscribe, leaves the CompositeSubscription usable, so requests made
        // after the view is recreated are still tracked.
        subscriptions.clear();
        super.onDestroyView();
    }
}
