/*
 * Shows a pull-to-refresh, endlessly scrolling list of class course rows, fetched in pages of 20
 * through CourseApi.listGatherRef, and opens PlantformCourseListActivity for a tapped row.
 * onCreateView reads the stored position id and test-member flag, then starts the first request.
 * Swipe-to-refresh and scrolling to the last row both call requestCourses, which subscribes on the
 * io scheduler and handles the reply on the main thread. A "0" test member sends class admin id
 * "520" and the position id with each request, while other members send only page and size.
 * showCourses replaces the rows for a first page and appends them for a load-more.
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
import com.fenvonia.modulecourse.api.CourseApi;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.adapter.TaskCourseAdapter;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;
import com.fenvonia.modulecourse.entity.ListGatherRefEntity;

import java.util.ArrayList;

/*
* 课程-我的班级Tab
* */
public class CourseTabFragment extends Fragment {

    /**
     * True from the moment a request starts until its response or error arrives. The scroll
     * listener also sets it before posting, so at most one page load is queued at a time, and
     * clears it when there is no network.
     */
    private boolean isLoading;
    /**
     * Latest successful first page. The adapter appends each load-more to its list, so it holds
     * every row loaded, and it is what gets shown when the view is rebuilt for a "0" test member.
     */
    private ListGatherRefBean cachedBean;
    /**
     * Kept as a string and parsed on every load-more, so "1" becomes "2", then "3". The first-page
     * builders reset it to "1".
     */
    private String pageNo = "1";
    /**
     * Created from HttpMethod on each onCreateView; every page request goes through its
     * listGatherRef.
     */
    private CourseApi courseService;
    /**
     * Read from preferences under "POSITIONID" on each onCreateView and sent only with the
     * requests built for a "0" test member.
     */
    private String positionId;
    /**
     * Read under "TESTMEMBER". Only the exact string "0" picks the position-based requests and the
     * cached-bean path; null or any other value takes the plain paging path.
     */
    private String testMember;
    /**
     * Shared by the adapter setup and the scroll listener, which reads its child count and first
     * visible position to tell when the end of the list is on screen.
     */
    private LinearLayoutManager layoutManager;
    private TaskCourseAdapter adapter;


    /**
     * Made visible when a first page fails, comes back with no list, or comes back empty;
     * showCourses hides it again before each display.
     */
    @BindView(R.id.ll_fragment_class_course_no_data)
    LinearLayout llFragmentClassCourseNoData;
    @BindView(R.id.rv_fragment_class_course)
    RecyclerView rvFragmentClassCourse;
    @BindView(R.id.srl_fragment_class_course)
    SwipeRefreshLayout srlFragmentClassCourse;

    public CourseTabFragment() {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_tab, container, false);
        ButterKnife.bind(this, view);
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseApi.class);
        positionId = PreferencesUtils.getString(LCApplication.getInstance(),"POSITIONID");
        testMember = PreferencesUtils.getString(LCApplication.getInstance(), "TESTMEMBER");
        srlFragmentClassCourse.setColorSchemeResources(R.color.colorAccent);
        // Moves the spinner 24 dp down from the top, converted to pixels for this screen's
        // density.
        srlFragmentClassCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics()));
        srlFragmentClassCourse.setRefreshing(true);
        adapter = new TaskCourseAdapter(getActivity());
        layoutManager = new LinearLayoutManager(getActivity());
        rvFragmentClassCourse.setAdapter(adapter);
        rvFragmentClassCourse.setLayoutManager(layoutManager);
        // For a "0" test member, a cachedBean that survives on this fragment instance is redrawn
        // at once when the view is rebuilt, with no request; otherwise the first page is fetched.
        // Other members always fetch, using pageNo, which is "1" on the first creation.
        if ("0".equals(testMember)) {
            if (cachedBean == null) {
                srlFragmentClassCourse.setRefreshing(true);
                requestCourses(false,buildPositionEntity());
            } else {
                srlFragmentClassCourse.setRefreshing(false);
                showCourses(false, cachedBean);
            }
        } else {
            requestCourses(false,buildPagedEntity(pageNo));
        }
        srlFragmentClassCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the request to the next main-thread message, so it runs after the
                // refresh callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentClassCourse.setRefreshing(true);
                        // Both refresh builders reset pageNo to "1", so later load-mores continue
                        // from page 2.
                        if ("0".equals(testMember)) {
                            requestCourses(false,buildPositionEntity());
                        } else {
                            requestCourses(false,buildDefaultEntity());
                        }
                    }
                });
            }
        });
        rvFragmentClassCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy > 0 lets only downward scrolls through. The sum reaches the item count once
                // the last row is on screen: with 20 items, the first visible at 12 and 8
                // children, 8 + 12 = 20 triggers a load. !isLoading stops a second trigger while a
                // load is pending.
                if (dy > 0 && !isLoading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager
                        .getItemCount()) {
                    // Set here, before the posted task runs, so further scroll events in between
                    // cannot queue another load.
                    isLoading = true;
                    // The network check and the request run after the scroll callback returns, so
                    // the adapter is not changed from inside that callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadNextPage();
                            } else {
                                // Cleared so the next scroll to the end can try again; pageNo is
                                // untouched because loadNextPage never ran.
                                isLoading = false;
                                ToastUtil.showShortToast("\u54ce\u5440\uff01\u7f51\u7edc\u51fa\u4e86\u70b9\u95ee\u9898");
                            }
                        }
                    });
                }
            }
        });

        rvFragmentClassCourse.addOnItemTouchListener(new ItemClickListener(rvFragmentClassCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The cast assumes every row holder in this list is a TaskCourseViewHolder; its
                // teachingGatherId and classId are passed to the opened activity.
                TaskCourseAdapter.TaskCourseViewHolder holder = (TaskCourseAdapter.TaskCourseViewHolder) vh;
                Intent intent = new Intent(getActivity(), PlantformCourseListActivity.class);
                intent.putExtra("teachingGatherId", holder.teachingGatherId);
                intent.putExtra("classId", holder.classId);
                CourseTabFragment.this.startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        return view;
    }

    /**
     * First page of the position-based query. It resets pageNo to "1" so the next load-more asks
     * for page 2, and it sends class admin id "520" with the stored position id.
     */
    private ListGatherRefEntity buildPositionEntity() {
        pageNo = "1";
        ListGatherRefEntity entity = new ListGatherRefEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("20");
        entity.setClassAdminId("520");
        entity.setPositionId(positionId);
        return entity;
    }

    /**
     * First page without position fields, used by refresh for members other than "0". It resets
     * pageNo the same way.
     */
    private ListGatherRefEntity buildDefaultEntity() {
        pageNo = "1";
        ListGatherRefEntity entity = new ListGatherRefEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("20");
        return entity;
    }

    /**
     * Later pages of the position-based query. It uses the page number passed in and leaves the
     * pageNo field unchanged.
     */
    private ListGatherRefEntity buildPagedPositionEntity(String pageNo) {
        ListGatherRefEntity entity = new ListGatherRefEntity();
        entity.setCurPageNo(pageNo);
        entity.setPageSize("20");
        entity.setClassAdminId("520");
        entity.setPositionId(positionId);
        return entity;
    }

    /**
     * Page builder without position fields, used for the first load of non-"0" members and for
     * their load-mores. The parameter shadows the field and is only read.
     */
    private ListGatherRefEntity buildPagedEntity(String pageNo) {
        ListGatherRefEntity entity = new ListGatherRefEntity();
        entity.setCurPageNo(pageNo);
        entity.setPageSize("20");
        return entity;
    }

    /**
     * Increments before requesting, so pageNo already names the page being asked for. Example: "2"
     * becomes "3" and page 3 is requested.
     */
    private void loadNextPage() {
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        if ("0".equals(testMember)) {
            requestCourses(true,buildPagedPositionEntity(pageNo));
        } else {
            requestCourses(true,buildPagedEntity(pageNo));
        }
    }

    /**
     * append false replaces the rows and caches the reply; true appends. isLoading and the
     * adapter's load-more flag are set true before subscribing. The subscription is stored in the
     * host's BaseActivity.subscriptions, so the host activity must be a BaseActivity.
     */
    private void requestCourses(final boolean append, ListGatherRefEntity entity) {
        isLoading = true;
        adapter.setLoadMore(isLoading);

        Subscription subscription = courseService.listGatherRef(entity)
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
                                                        isLoading = false;
                                                        srlFragmentClassCourse.setRefreshing(isLoading);
                                                        if (append) {
                                                            // Undoes loadNextPage's increment. Example: a failed
                                                            // page 3 turns "3" back into "2", and the next
                                                            // increment makes it "3" again.
                                                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                                                        } else {
                                                            llFragmentClassCourseNoData.setVisibility(android.view.View.VISIBLE);
                                                        }
                                                        adapter.setLoadMore(isLoading);
                                                    }

                                                    @Override
                                                    public void onNext(Object responseData) {
                                                        handleResult((ListGatherRefBean) responseData);
                                                    }

                                                    public void handleResult(ListGatherRefBean bean) {
                                                        // The indicators stop for every reply, whatever its
                                                        // result code. Only "00" changes the list, "91"
                                                        // calls ReLoginUtil.reLogin(), and any other code
                                                        // leaves the rows and the no-data view as they were.
                                                        isLoading = false;
                                                        srlFragmentClassCourse.setRefreshing(isLoading);
                                                        adapter.setLoadMore(isLoading);
                                                        if ("00".equals(bean.getResultCd())) {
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
     * Hides the no-data view first so a state left by an earlier failure or empty page does not
     * linger. A null list clears the rows and shows no-data even for a load-more. An empty
     * load-more keeps the rows and shows the no-more snackbar, and an empty first page shows
     * no-data.
     */
    private void showCourses(final boolean append, ListGatherRefBean bean) {
        llFragmentClassCourseNoData.setVisibility(android.view.View.GONE);
        if (bean.getGatherRefList() == null) {
            llFragmentClassCourseNoData.setVisibility(android.view.View.VISIBLE);
            adapter.setItems(new ArrayList());
        } else if (append) {
            adapter.addItems(bean.getGatherRefList());
            if (bean.getGatherRefList().isEmpty()) {
                showNoMoreToast();
            }
        } else {
            adapter.setItems(bean.getGatherRefList());
            if (bean.getGatherRefList().isEmpty()) {
                llFragmentClassCourseNoData.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Shows a snackbar on the refresh layout, tinted with colorAccent, when a load-more returns no
     * rows.
     */
    private void showNoMoreToast() {
        SnackBarUtil.show(srlFragmentClassCourse,
                "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86", R.color.colorAccent);
    }
}
