/*
 * Shows learning-platform courses from CourseApi.listPlatformGather in pages of 20, with type "4"
 * and learning type "1", and opens PlantformCourseListActivity for a tapped course. The first page
 * is fetched on view creation unless cachedBean already holds one. It is fetched again on
 * pull-to-refresh or when an UpdateCollectionEvent arrives on the EventBus. Scrolling to the last
 * row calls loadNextPage, which steps pageNo and appends the reply, while showCourses turns each
 * reply into rows, the no-data view or a no-more snackbar. The fragment stays registered on the
 * bus from the end of onCreateView until onDestroyView.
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
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.api.CourseApi;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.adapter.CourseAdapter;
import com.fenvonia.modulecourse.event.UpdateCollectionEvent;
import com.fenvonia.modulecourse.bean.ListPlatformGatherReturnBean;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;

import java.util.ArrayList;

/*
* 课程-学习平台Tab
* */
public class PlantformCourseFragment extends Fragment {

    /**
     * True while a request is pending. The scroll listener also sets it before posting, so at most
     * one load-more is queued at a time.
     */
    private boolean isLoading;
    /**
     * The last successful first page; a view rebuilt on the same fragment instance shows it
     * without sending a request.
     */
    private ListPlatformGatherReturnBean cachedBean;
    /**
     * Starts null. The first-page builders set it to "1", and loadNextPage parses and increments
     * it.
     */
    private String pageNo ;
    private CourseApi courseService;
    private LinearLayoutManager layoutManager;
    private CourseAdapter adapter;
    // guards against opening the same course twice while the first start is in progress
    private boolean clickEnabled = true;

    @BindView(R.id.ll_fragment_plantfrom_course_no_data)
    LinearLayout llFragmentPlantfromCourseNoData;
    @BindView(R.id.rv_fragment_plantfrom_course)
    RecyclerView rvFragmentPlantfromCourse;
    @BindView(R.id.srl_fragment_plantfrom_course)
    SwipeRefreshLayout srlFragmentPlantfromCourse;
    public PlantformCourseFragment() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getInstance().unregister(this);
    }

    /**
     * Runs when the bus delivers an UpdateCollectionEvent, which can only happen between register
     * at the end of onCreateView and unregister in onDestroyView. It reloads page 1 and replaces
     * the rows without first turning the spinner on.
     */
    @Subscribe
    public void updateCollection(UpdateCollectionEvent event){
        requestCourses(false,buildRefreshEntity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plantform_course, container,
                false);
        ButterKnife.bind(this, view);
        srlFragmentPlantfromCourse.setColorSchemeResources(R.color.colorAccent);
        srlFragmentPlantfromCourse.setProgressViewOffset(false,
                0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        adapter = new CourseAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rvFragmentPlantfromCourse.setAdapter(adapter);
        rvFragmentPlantfromCourse.setLayoutManager(layoutManager);

        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseApi.class);

        // cachedBean outlives the view when only the view is destroyed and rebuilt, so the list is
        // redrawn without a request and pageNo keeps its value.
        if (cachedBean == null) {
            srlFragmentPlantfromCourse.setRefreshing(true);
            requestCourses(false,buildInitialEntity());
        } else {
            showCourses(false, cachedBean);
        }

        srlFragmentPlantfromCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Deferred to the next main-thread message, so the request starts after the
                // refresh callback returns.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentPlantfromCourse.setRefreshing(true);
                        requestCourses(false,buildRefreshEntity());
                    }
                });
            }
        });
        rvFragmentPlantfromCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Triggers when a downward scroll brings the last row on screen. Example: 20
                // items, first visible at 15 and 5 children gives 5 + 15 = 20 >= 20. !isLoading
                // keeps a pending request from being doubled.
                if (dy>0&&!isLoading&&(layoutManager.getChildCount()+layoutManager.findFirstVisibleItemPosition())>= layoutManager.getItemCount()) {
                    // Set now so that more scroll events before the posted task runs cannot queue
                    // another load.
                    isLoading =true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadNextPage();
                            } else {
                                // Cleared so a later scroll can retry; pageNo was not advanced.
                                isLoading = false;
                                ToastUtil.showShortToast("\u54ce\u5440\uff01\u7f51\u7edc\u51fa\u4e86\u70b9\u95ee\u9898");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentPlantfromCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentPlantfromCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only CourseViewHolder rows open a course; taps on any other holder type are
                // ignored.
                if (vh instanceof CourseAdapter.CourseViewHolder ) {
                    if (clickEnabled) {
                        clickEnabled = false;
                    CourseAdapter.CourseViewHolder holder = (CourseAdapter.CourseViewHolder) vh;
                    Intent intent = new Intent(getActivity(), PlantformCourseListActivity.class);
                        intent.putExtra("teachingGatherId", holder.teachingGatherId);
                        // collected and the fixed sendType "4" travel with teachingGatherId to the
                        // opened activity.
                        intent.putExtra("collected", holder.collected);
                        intent.putExtra("sendType", "4");
                        PlantformCourseFragment.this.startActivity(intent);
                        clickEnabled = true;
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Registered after adapter and courseService are set, and updateCollection's request uses
        // both of them.
        EventBus.getInstance().register(this);
        return view;
    }

    /**
     * First-page query sent on view creation. It sets the same fields as buildRefreshEntity and
     * resets pageNo to "1".
     */
    private ListPlatformGatherEntity buildInitialEntity() {
        pageNo = "1";
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("20");
        entity.setType("4");
        entity.setLearningType("1");
        return entity;
    }

    /**
     * Resets the field to "1" and builds page 1 from it, so the next load-more asks for page 2.
     */
    private ListPlatformGatherEntity buildRefreshEntity() {
        pageNo = "1";
        return buildPagedEntity(pageNo);
    }

    /**
     * The parameter shadows the field. This builder only reads the number it is given and never
     * changes pageNo.
     */
    private ListPlatformGatherEntity buildPagedEntity(String pageNo) {
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo(pageNo);
        entity.setPageSize("20");
        entity.setType("4");
        entity.setLearningType("1");
        return entity;
    }

    /**
     * Advances pageNo before requesting. Example: "4" becomes "5" and page 5 is fetched.
     */
    private void loadNextPage() {
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        requestCourses(true,buildPagedEntity(pageNo));
    }

    /**
     * append false replaces the rows and caches the reply; true appends. isLoading and the
     * adapter's loading flag go true before subscribing. The subscription goes into the host's
     * BaseActivity.subscriptions, so the host activity must be a BaseActivity.
     */
    private void requestCourses(final boolean append, ListPlatformGatherEntity entity) {
        isLoading =true;
        adapter.setLoading(isLoading);
        Subscription subscription = courseService.listPlatformGather(entity)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new Subscriber() {
                                                    @Override
                                                    public void onCompleted() {
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // Any failure stops both indicators. A failed first
                                                        // page shows the no-data view; a failed load-more
                                                        // is asked for again by the next scroll. The
                                                        // adapter's rows are left as they are.
                                                        isLoading =false;
                                                        srlFragmentPlantfromCourse.setRefreshing(isLoading);
                                                        if (append) {
                                                            // Example: a failed page 5 sets "5" back to "4", so
                                                            // the next load-more asks for page 5 again.
                                                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                                                        } else {
                                                            llFragmentPlantfromCourseNoData.setVisibility(android.view.View.VISIBLE);
                                                        }
                                                        adapter.setLoading(isLoading);
                                                    }

                                                    @Override
                                                    public void onNext(Object responseData) {
                                                        handleResult((ListPlatformGatherReturnBean) responseData);
                                                    }

                                                    public void handleResult(ListPlatformGatherReturnBean bean) {
                                                        // Every reply ends loading, whatever its code. Only
                                                        // "00" updates the list, "91" calls
                                                        // ReLoginUtil.reLogin(), and other codes leave the
                                                        // view as it was.
                                                        isLoading =false;
                                                        srlFragmentPlantfromCourse.setRefreshing(isLoading);
                                                        adapter.setLoading(isLoading);
                                                        if ("00".equals(bean.getResultCd())) {
                                                            // The adapter appends each load-more to the
                                                            // first page's list, so that page holds every row.
                                                            if (!append) {
                                                                cachedBean = bean;
                                                            }
                                                            showCourses(append, bean);
                                                        } else if ("91".equals(bean.getResultCd())) {
                                                            ReLoginUtil.reLogin();
                                                        }
                                                    }
                                                });
        ((BaseActivity) getActivity()).subscriptions.add(subscription);
    }


    /**
     * Clears the no-data view first. A null list empties the adapter and shows no-data, even for a
     * load-more. A load-more appends its rows and shows the no-more snackbar when there are none.
     * A first page replaces all rows and shows no-data when it is empty.
     */
    private void showCourses(final boolean append, ListPlatformGatherReturnBean bean) {
        llFragmentPlantfromCourseNoData.setVisibility(android.view.View.GONE);
        if (bean.getListPlatformGather() == null) {
            adapter.setList(new ArrayList());
            llFragmentPlantfromCourseNoData.setVisibility(android.view.View.VISIBLE);
        } else if (append) {
            adapter.addList(bean.getListPlatformGather());
            if (bean.getListPlatformGather().isEmpty()) {
                showNoMoreToast();
            }
        } else {
            adapter.setList(bean.getListPlatformGather());
            if (bean.getListPlatformGather().isEmpty()) {
                llFragmentPlantfromCourseNoData.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Snackbar on the refresh layout, tinted with colorAccent, for a load-more that returned no
     * rows.
     */
    private void showNoMoreToast() {
        SnackBarUtil.show(srlFragmentPlantfromCourse,
                "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", R.color.colorAccent);
    }

}
