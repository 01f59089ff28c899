/*
 * Shows a paged list fetched with listCollectedGather, twenty rows of type "4" per page, in a
 * pull-to-refresh RecyclerView. onCreateView either shows the cached first page or requests page
 * one, then installs the refresh, scroll and click listeners. Every request goes through
 * requestCollected, whose callbacks reset isLoading and pass a "00" answer to showCollected to
 * replace or append rows. The fragment registers on the EventBus in onCreateView and unregisters
 * in onDestroyView, so an UpdateCollectionEvent reloads page one only while a view exists.
 */
package com.fenvonia.modulecourse.fragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.adapter.CourseAdapter;
import com.fenvonia.modulecourse.event.UpdateCollectionEvent;
import com.fenvonia.modulecourse.bean.ListCollectedGatherReturnBean;
import com.fenvonia.modulecourse.entity.ListCollectedGatherEntity;
import com.fenvonia.modulecourse.api.CourseApi;

import java.util.ArrayList;

public class CollectedCourseFragment extends Fragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView; the empty-state layout is shown
     * on failures, unexpected result codes and empty first pages.
     */
    @BindView(R.id.ll_fragment_collected_course_no_data)
    LinearLayout llFragmentCollectedCourseNoData;
    @BindView(R.id.rv_fragment_collected_course)
    RecyclerView rvFragmentCollectedCourse;
    @BindView(R.id.srl_fragment_collected_course)
    SwipeRefreshLayout srlFragmentCollectedCourse;

    private CourseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CourseApi courseService;
    /**
     * The counter starts null. It is set to "1" before any scroll can parse it: either by
     * buildCollectedEntity in onCreateView, or by the earlier request that filled collectedBean.
     */
    private String pageNo;
    /**
     * True from requestCollected, or from a triggering scroll, until onNext or onError runs or a
     * scroll finds no network; while it is set the scroll listener starts nothing.
     */
    private boolean isLoading;
    // guards against opening the course list twice from one tap
    private boolean clickEnabled = true;

    /**
     * Last first page with result code "00"; the adapter appends each next page to its list, so it
     * holds every row loaded. A rebuilt view shows it without a new request.
     */
    private ListCollectedGatherReturnBean collectedBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collected_course, container, false);
        ButterKnife.bind(this, view);

        srlFragmentCollectedCourse.setColorSchemeResources(R.color.colorAccent);
        srlFragmentCollectedCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        adapter = new CourseAdapter<>(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rvFragmentCollectedCourse.setAdapter(adapter);
        rvFragmentCollectedCourse.setLayoutManager(layoutManager);

        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseApi.class);
        // Only a missing cache starts a request with the spinner on; a cached first page is shown
        // again without touching the network or the spinner.
        if (collectedBean == null) {
            srlFragmentCollectedCourse.setRefreshing(true);
            requestCollected(false, buildCollectedEntity());
        } else {
            showCollected(false, collectedBean);
        }

        srlFragmentCollectedCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the reload after onRefresh returns, and always for page one, so pageNo is
                // reset and the next scroll asks for page two.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentCollectedCourse.setRefreshing(true);
                        requestCollected(false, resetCollectedEntity());
                    }
                });
            }
        });

        rvFragmentCollectedCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with 40 rows, 6 visible children and first visible position 33, 6 +
                // 33 = 39 is short of 40 and nothing loads; at position 34 the sum reaches 40 and
                // the next page is requested.
                if (dy > 0 && !isLoading &&
                        layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    isLoading = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadNextPage();
                            } else {
                                // Nothing is requested and pageNo is untouched, so the next
                                // downward scroll at the end retries the same page.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentCollectedCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentCollectedCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Clicks on holders that are not CourseViewHolder are ignored. Other clicks pass
                // teachingGatherId with "collected" set to "1" and "sendType" set to "4" to
                // PlantformCourseListActivity.
                if (viewHolder instanceof CourseAdapter.CourseViewHolder) {
                    if (clickEnabled) {
                        clickEnabled = false;
                        CourseAdapter.CourseViewHolder cHolder = (CourseAdapter.CourseViewHolder) viewHolder;
                        Intent intent = new Intent(getActivity(), PlantformCourseListActivity.class);
                        intent.putExtra("teachingGatherId", cHolder.teachingGatherId);
                        intent.putExtra("collected", "1");
                        intent.putExtra("sendType", "4");
                        startActivity(intent);
                        clickEnabled = true;
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        EventBus.getInstance().register(this);
        return view;
    }

    //build Request bean
    private ListCollectedGatherEntity buildCollectedEntity() {
        // First-page request. It resets pageNo and asks for 20 rows of type "4".
        pageNo = "1";
        ListCollectedGatherEntity bean = new ListCollectedGatherEntity();
        bean.setCurPageNo("1");
        bean.setPageSize("20");
        bean.setType("4");
        return bean;
    }

    /**
     * Builds the same request as buildCollectedEntity; pull-to-refresh and updateCollection use
     * it.
     */
    private ListCollectedGatherEntity resetCollectedEntity() {
        pageNo = "1";
        return buildCollectedEntityForPage(pageNo);
    }

    /**
     * The pageNo parameter shadows the field, so building a request leaves the counter alone.
     */
    private ListCollectedGatherEntity buildCollectedEntityForPage(String pageNo) {
        ListCollectedGatherEntity bean = new ListCollectedGatherEntity();
        bean.setCurPageNo(pageNo);
        bean.setPageSize("20");
        bean.setType("4");
        return bean;
    }

    private void loadNextPage() {
        // Advances the counter before asking, so "1" becomes "2". onError steps it back if that
        // page fails. A non-integer string would throw NumberFormatException.
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        requestCollected(true, buildCollectedEntityForPage(pageNo));
    }

    //get response
    private void requestCollected(final boolean isGetMore, ListCollectedGatherEntity bean) {
        // isGetMore tells the callbacks whether the answer is appended as a next page or replaces
        // the rows and becomes the cached collectedBean.
        isLoading = true;
        adapter.setLoading(isLoading);
        // The call runs on an IO thread and answers on the main thread. The subscription is added
        // to the host's subscriptions, which requires the host activity to be a BaseActivity.
        Subscription s = courseService.listCollectedGather(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListCollectedGatherReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request keeps the current rows. A failed first page shows the empty
                    // view over them; a failed next page is asked for again by the next scroll.
                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlFragmentCollectedCourse.setRefreshing(isLoading);
                        if (isGetMore) {
                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                        } else {
                            llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
                        }
                        adapter.setLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListCollectedGatherReturnBean platformGatherBean) {
                        isLoading = false;
                        srlFragmentCollectedCourse.setRefreshing(isLoading);
                        adapter.setLoading(isLoading);
                        // Only "00" shows data. "91" calls ReLoginUtil.reLogin and keeps the rows;
                        // any other code shows the empty view over the current rows.
                        if ("00".equals(platformGatherBean.getResultCd())) {
                            if (!isGetMore) {
                                collectedBean = platformGatherBean;
                            }
                            showCollected(isGetMore, platformGatherBean);
                        } else if ("91".equals(platformGatherBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(s);
    }


    //show response data
    private void showCollected(boolean isGetMore, ListCollectedGatherReturnBean platformGatherBean) {
        // The empty view is hidden first. A null list clears the rows and shows it. A next page is
        // appended, and an empty one shows the no-more-data snackbar. A first page replaces the
        // rows, and an empty one shows the empty view.
        llFragmentCollectedCourseNoData.setVisibility(View.GONE);
        if (platformGatherBean.getListCollectedGather() == null) {
            adapter.setList(new ArrayList());
            llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
        } else if (isGetMore) {
            adapter.addList(platformGatherBean.getListCollectedGather());
            if (platformGatherBean.getListCollectedGather().isEmpty()) {
                showNoMoreData();
            }
        } else {
            adapter.setList(platformGatherBean.getListCollectedGather());
            if (platformGatherBean.getListCollectedGather().isEmpty()) {
                llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    //show no more data
    private void showNoMoreData() {
        SnackBarUtil.show(srlFragmentCollectedCourse, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters as the view is torn down, pairing with the register call in onCreateView, so
        // bus events stop reaching a fragment without views.
        EventBus.getInstance().unregister(this);
    }

    //for eventBus
    @Subscribe
    public void updateCollection(UpdateCollectionEvent event) {
        // Otto calls this for each UpdateCollectionEvent posted while the fragment is registered.
        // It reloads page one without turning on the spinner, and a "00" answer replaces the rows
        // and collectedBean.
        requestCollected(false, resetCollectedEntity());
    }
}
