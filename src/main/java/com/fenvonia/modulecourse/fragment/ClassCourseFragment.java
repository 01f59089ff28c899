/*
 * Shows a paged course list in a pull-to-refresh RecyclerView, twenty rows per page. onCreateView
 * reads two stored values that pick the request form. It then either shows the cached first page
 * or starts a page-one request, and it installs the refresh, scroll and click listeners. Every
 * request goes through requestCourses, which calls listPlatformGatherV2 off the main thread and
 * hands a "00" answer to showCourses to replace or append the adapter's rows. pageNo and isLoading
 * are shared by the refresh, scroll and callback paths, and the callbacks keep both in step.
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

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.activity.CourseListActivity;
import com.fenvonia.modulecourse.adapter.CourseAdapter;
import com.fenvonia.modulecourse.bean.ListPlatformGatherV2Bean;
import com.fenvonia.modulecourse.entity.ListPlatformGatherV2Entity;
import com.fenvonia.modulecourse.api.CourseApi;

import java.util.ArrayList;

/**
 * 班级课程
 */
public class ClassCourseFragment extends Fragment {
    /**
     * These views are filled by ButterKnife.bind in onCreateView through
     * ClassCourseFragment_ViewBinding; the empty-state layout is shown after a failure, an
     * unexpected result code or an empty first page.
     */
    @BindView(R.id.ll_fragment_class_course_no_data)
    LinearLayout llFragmentClassCourseNoData;
    @BindView(R.id.rv_fragment_class_course)
    RecyclerView rvFragmentClassCourse;
    @BindView(R.id.srl_fragment_class_course)
    SwipeRefreshLayout srlFragmentClassCourse;

    /**
     * Adapter and layout manager are created again on every onCreateView, so a rebuilt view starts
     * with no rows unless gatherBean is shown again.
     */
    private CourseAdapter adapter;
    private LinearLayoutManager layoutManager;
    private CourseApi courseService;
    /**
     * Both are read from preferences on every onCreateView. testMember "0" selects type "6"
     * requests that carry positionId; any other value, null included, selects type "2" requests
     * without it.
     */
    private String positionId;
    private String testMember;
    /**
     * Page number kept as a decimal string and parsed on each next-page load. It starts at "1" and
     * is reset to "1" by buildPositionEntity, resetPositionEntity and buildTestEntity.
     */
    private String pageNo = "1";
    /**
     * Cleared when a request answers in onNext or onError, or when a scroll finds no network, so
     * the scroll listener starts at most one next-page load at a time.
     */
    private boolean isLoading;
    /**
     * Last first page with result code "00"; the adapter appends each next page to its list, so it
     * holds every row loaded. While the fragment instance lives it survives view recreation, and in
     * the "0" case it is shown again without a new request.
     */
    private ListPlatformGatherV2Bean gatherBean;

    /**
     * The spinner is turned on before the branch so it shows during the first request. In the "0"
     * case with a cached gatherBean it is turned off again and the cache is shown without any
     * network call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_course, container, false);
        ButterKnife.bind(this, view);

        // The API client is rebuilt for each view, and requestCourses uses whichever one is
        // current.
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseApi.class);
        positionId = PreferencesUtils.getString(LCApplication.getInstance(), "POSITIONID");
        testMember = PreferencesUtils.getString(LCApplication.getInstance(), "TESTMEMBER");

        adapter = new CourseAdapter<>(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rvFragmentClassCourse.setAdapter(adapter);
        rvFragmentClassCourse.setLayoutManager(layoutManager);
        srlFragmentClassCourse.setColorSchemeResources(R.color.colorAccent);
        // Sets the spinner's end position 24dp from the top, converted to pixels for the screen
        // density; at a density of 3 this is 72px.
        srlFragmentClassCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        srlFragmentClassCourse.setRefreshing(true);
        if ("0".equals(testMember)) {
            if (gatherBean == null) {
                srlFragmentClassCourse.setRefreshing(true);
                requestCourses(false, buildPositionEntity());
            } else {
                srlFragmentClassCourse.setRefreshing(false);
                showCourses(false, gatherBean);
            }
        } else {
            requestCourses(false, buildTestEntity());
        }

        srlFragmentClassCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting to a Handler created on the main thread runs the reload after onRefresh
                // returns. Refresh always asks for page one and resets pageNo, so a later scroll
                // continues from page two.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentClassCourse.setRefreshing(true);
                        if ("0".equals(testMember)) {
                            requestCourses(false, resetPositionEntity());
                        } else {
                            requestCourses(false, buildTestEntity());
                        }
                    }
                });
            }
        });

        rvFragmentClassCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only when scrolling down with no request in flight and the last row
                // on screen. For example, with 20 rows, 8 visible children and first visible
                // position 12, 8 + 12 = 20 reaches the item count.
                if (dy > 0 && !isLoading &&
                        layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                    // Set before posting so that later scroll events of the same gesture cannot
                    // queue a second load; requestCourses keeps it true until the answer comes
                    // back.
                    isLoading = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadNextPage();
                            } else {
                                // Without a network nothing is requested and pageNo is left
                                // unchanged, so the next downward scroll at the end tries the same
                                // page again.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentClassCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentClassCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Every clicked holder is cast to CourseViewHolder and its teachingGatherId is
                // passed to CourseListActivity; a holder of any other type would make the cast
                // throw ClassCastException.
                CourseAdapter.CourseViewHolder cHolder = (CourseAdapter.CourseViewHolder) viewHolder;
                Intent intent = new Intent(getActivity(), CourseListActivity.class);
                intent.putExtra("teachingGatherId", cHolder.teachingGatherId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        return view;
    }

    //build request bean
    private ListPlatformGatherV2Entity buildPositionEntity() {
        // First-page request for the "0" case. It resets pageNo and asks for 20 rows of type "6"
        // for the stored positionId.
        pageNo = "1";
        ListPlatformGatherV2Entity bean = new ListPlatformGatherV2Entity();
        bean.setCurPageNo(pageNo);
        bean.setPageSize("20");
        bean.setType("6");
        bean.setPositionId(positionId);
        return bean;
    }

    /**
     * First-page request for every other testMember value. It resets pageNo and asks for 20 rows
     * of type "2" with no positionId.
     */
    private ListPlatformGatherV2Entity buildTestEntity() {
        pageNo = "1";
        ListPlatformGatherV2Entity bean = new ListPlatformGatherV2Entity();
        bean.setCurPageNo("1");
        bean.setPageSize("20");
        bean.setType("2");
        return bean;
    }

    /**
     * Builds the same request as buildPositionEntity but through buildPositionEntityForPage;
     * pull-to-refresh uses it in the "0" case.
     */
    private ListPlatformGatherV2Entity resetPositionEntity() {
        pageNo = "1";
        return buildPositionEntityForPage(pageNo);
    }

    /**
     * The pageNo parameter shadows the field, so building a request here never changes the page
     * counter.
     */
    private ListPlatformGatherV2Entity buildPositionEntityForPage(String pageNo) {
        ListPlatformGatherV2Entity bean = new ListPlatformGatherV2Entity();
        bean.setCurPageNo(pageNo);
        bean.setPageSize("20");
        bean.setType("6");
        bean.setPositionId(positionId);
        return bean;
    }

    private ListPlatformGatherV2Entity buildTestEntityForPage(String pageNo) {
        ListPlatformGatherV2Entity bean = new ListPlatformGatherV2Entity();
        bean.setCurPageNo(pageNo);
        bean.setPageSize("20");
        bean.setType("2");
        return bean;
    }

    /**
     * Advances the counter before asking, so "3" becomes "4". If that request fails, onError steps
     * it back to "3". The string must hold an integer, or Integer.valueOf throws
     * NumberFormatException.
     */
    private void loadNextPage() {
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        if ("0".equals(testMember)) {
            requestCourses(true, buildPositionEntityForPage(pageNo));
        } else {
            requestCourses(true, buildTestEntityForPage(pageNo));
        }
    }

    //get response
    private void requestCourses(final boolean isGetMore, ListPlatformGatherV2Entity bean) {
        // isGetMore tells the callbacks whether the answer is a next page to append or a first
        // page that replaces the rows and becomes the cached gatherBean.
        isLoading = true;
        adapter.setLoading(isLoading);
        // The call runs on an IO thread and its callbacks run on the main thread, so they can
        // touch the views. The subscription is then added to the host's subscriptions, so the host
        // activity must be a BaseActivity or the cast throws.
        Subscription s = courseService.listPlatformGatherV2(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListPlatformGatherV2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        adapter.setLoading(isLoading);
                        // A failed first load or refresh clears the rows and shows the empty view. A
                        // failed next page keeps the rows, and the next scroll asks for it again.
                        if (isGetMore) {
                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                        } else {
                            adapter.setList(new ArrayList());
                            llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListPlatformGatherV2Bean platformGatherBean) {
                        isLoading = false;
                        srlFragmentClassCourse.setRefreshing(isLoading);
                        adapter.setLoading(isLoading);
                        // Only result "00" shows data. "91" calls ReLoginUtil.reLogin and leaves
                        // the rows as they are; any other code shows the empty view over the
                        // current rows.
                        if ("00".equals(platformGatherBean.getResultCd())) {
                            // Only first pages are cached, so gatherBean never holds a later page
                            // on its own.
                            if (!isGetMore) {
                                gatherBean = platformGatherBean;
                            }
                            showCourses(isGetMore, platformGatherBean);
                        } else if ("91".equals(platformGatherBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        ((BaseActivity) getActivity()).subscriptions.add(s);
    }

    //show response data
    private void showCourses(boolean isGetMore, ListPlatformGatherV2Bean platformGatherBean) {
        // The empty view is hidden first and then chosen from the list. A null list clears the
        // rows and shows it. A next page is appended, and an empty next page means the end. A
        // first page replaces the rows, and an empty one shows the empty view.
        llFragmentClassCourseNoData.setVisibility(View.GONE);
        if (platformGatherBean.getListPlatformGather() == null) {
            adapter.setList(new ArrayList());
            llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
        } else if (isGetMore) {
            adapter.addList(platformGatherBean.getListPlatformGather());
            if (platformGatherBean.getListPlatformGather().isEmpty()) {
                showNoMoreData();
            }
        } else {
            adapter.setList(platformGatherBean.getListPlatformGather());
            if (platformGatherBean.getListPlatformGather().isEmpty()) {
                llFragmentClassCourseNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    //show no more data
    private void showNoMoreData() {
        // Tells the user through a snackbar on the refresh layout that no more data exists.
        SnackBarUtil.show(srlFragmentClassCourse, "没有更多数据了", R.color.colorAccent);
    }

}
