/*
 * Drives the homework list screen. Each view creation, pull-to-refresh or bus event requests the
 * counters and the first page through HomeworkService, and scrolling to the bottom asks for the
 * next page. Requests run on the io scheduler and answer on the main thread, and each Subscription
 * joins subscriptions so onDestroyView can end them. The scroll listener and the list callbacks
 * share loading, pageNo and hasMore: loading blocks a second page while one is pending, pageNo is
 * advanced before a next-page request and stepped back if it fails, and hasMore stops paging after
 * an empty page.
 */
package com.fenvonia.modulehomework.fragment;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.activity.HomeworkDetailsActivity;
import com.fenvonia.modulehomework.activity.HomeworkScreenActivity;
import com.fenvonia.modulehomework.adapter.HomeworksAdapter;
import com.fenvonia.modulehomework.api.HomeworkService;
import com.fenvonia.modulehomework.bean.ExamInfoV2Bean;
import com.fenvonia.modulehomework.bean.ListExamV2Bean;
import com.fenvonia.modulehomework.entity.ExamInfoV2Entity;
import com.fenvonia.modulehomework.entity.ListExamV2Entity;
import com.fenvonia.modulehomework.event.ExamChangedEvent;
import com.fenvonia.modulehomework.event.RefreshHomeworkEvent;
import com.squareup.otto.Subscribe;

/**
 * Homework list with three counters (all, to answer, complete). It supports pull-to-refresh and
 * paging at the scroll bottom, and fully reloads on ExamChangedEvent or RefreshHomeworkEvent.
 */
public class HomeworksFragment extends Fragment {

	@BindView(R.id.tv_all_number)TextView tvAllNumber;
	@BindView(R.id.ll_all)LinearLayout llAll;
	@BindView(R.id.tv_answer_number)TextView tvAnswerNumber;
	@BindView(R.id.ll_answer)LinearLayout llAnswer;
	@BindView(R.id.tv_complete_number)TextView tvCompleteNumber;
	@BindView(R.id.ll_complete)LinearLayout llComplete;
	@BindView(R.id.rv_homework)RecyclerView rvHomework;
	@BindView(R.id.nsv_homework)NestedScrollView nsvHomework;
	@BindView(R.id.srl_fragment_homework)SwipeRefreshLayout srlFragmentHomework;

	private HomeworkService homeworkApi;
	private HomeworksAdapter adapter;
	private LinearLayoutManager layoutManager;

	/**
	 * Returned by bind in onCreateView and used in onDestroyView to clear the bound views and
	 * their click listeners.
	 */
	Unbinder unbinder;

	/**
	 * True from the start of a list request until its answer or error arrives; the scroll listener
	 * skips paging while it is set.
	 */
	private boolean loading;
	/**
	 * Kept as a decimal string because the request takes a string; it is parsed and rebuilt on
	 * each step, e.g. "2" becomes "3" in loadNextPage.
	 */
	private String pageNo = "1";
	/**
	 * Turns false only when a load-more page comes back empty. Pull-to-refresh and a new view set
	 * it back to true.
	 */
	private boolean hasMore = true;
	/**
	 * The requests of the current view, ended with it in onDestroyView.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_homeworks, container, false);
		unbinder = ButterKnife.bind(this, view);
		homeworkApi = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
		srlFragmentHomework.setColorSchemeResources(R.color.colorAccent);
		srlFragmentHomework.setProgressViewOffset(
				false, 0, (int)
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
				        getResources().getDisplayMetrics()));
		// Shows the spinner for the first load below; the list callbacks turn it off.
		srlFragmentHomework.setRefreshing(true);

		adapter = new HomeworksAdapter<>(getActivity());
		layoutManager = new LinearLayoutManager(getActivity());

		rvHomework.setAdapter(adapter);
		rvHomework.setLayoutManager(layoutManager);

		loadExamInfo(buildExamInfoRequest());
		// A rebuilt view lists again from the first page.
		pageNo = "1";
		hasMore = true;
		loadHomeworks(false, buildHomeworkListRequest());

		srlFragmentHomework.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Posting moves the reload to a later main-thread pass instead of running it
				// inside the refresh callback.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						srlFragmentHomework.setRefreshing(true);
						hasMore = true;
						loadExamInfo(buildExamInfoRequest());
						// pageNo must be "1" before buildHomeworkListRequest copies it into the
						// request.
						pageNo = "1";
						loadHomeworks(false, buildHomeworkListRequest());
					}
				});
			}
		});

		nsvHomework.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY,
					int oldScrollX, int oldScrollY) {
				// Bottom is reached when scrollY equals content height minus viewport height, e.g.
				// 2000 - 800 = 1200. Only exact equality counts, and only while hasMore is true and no
				// page is loading.
				if (scrollY ==
						nestedScrollView.getChildAt(0).getMeasuredHeight() -
								nestedScrollView.getMeasuredHeight() &&hasMore && !loading){
					new Handler().post(new Runnable() {
						@Override
						public void run() {
							// Without a connection pageNo is not advanced, so the same next page
							// is tried at the next bottom.
							if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())){
								loadNextPage();
							}else {
								ToastUtil.showShortToast("哎呀！网络出了点问题");
							}
						}
					});
				}
			}
		});
		adapter.setOnItemClickListener(new HomeworksAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(RecyclerView.ViewHolder viewHolder) {
				if (NoDoubleClickUtils.isDoubleClick()) {
					return;
				}
				HomeworksAdapter.HomeworkViewHolder viewStateItem = (HomeworksAdapter.HomeworkViewHolder)viewHolder;
				// An item opens only when examStatus is not "0" and is not "3" with a non-null
				// examResult; e.g. status "1" opens HomeworkDetailsActivity with its examId, while
				// status "3" with a result does nothing.
				if (!"0".equals(viewStateItem.examStatus) &&
						! ("3".equals(viewStateItem.examStatus) && viewStateItem.examResult != null)){
					Intent intent = new Intent(getActivity(),HomeworkDetailsActivity.class);
					intent.putExtra("examId",viewStateItem.examId);
					startActivity(intent);
				}
			}
		});

		// Unregistered in onDestroyView() together with the view unbinding.
		EventBus.getInstance().register(this);
		return view;
		}

	private ExamInfoV2Entity buildExamInfoRequest() {
		ExamInfoV2Entity examInfoEntity = new ExamInfoV2Entity();
		// Category "6" is sent in both the counters request and the list request.
		examInfoEntity.setCategoryId("6");
		return examInfoEntity;
		}

	private void loadExamInfo(ExamInfoV2Entity request) {
		Subscription subscription = homeworkApi.examInfoV2(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Object>() {
					@Override
					public void onCompleted() {

		}

					@Override
					public void onError(Throwable e) {

		}

					@Override
					public void onNext(Object o) {
						showExamInfo((ExamInfoV2Bean)o);
		}

					public void showExamInfo(ExamInfoV2Bean bean){
						if("00".equals(bean.getResultCd())){
							// The list is read by position: index 0 fills the all counter, 1 the
							// to-answer counter and 2 the complete counter.
							tvAllNumber.setText(bean.getExamInfoVoList().get(0));
							tvAnswerNumber.setText(bean.getExamInfoVoList().get(1));
							tvCompleteNumber.setText(bean.getExamInfoVoList().get(2));
		}
		}
		});
		subscriptions.add(subscription);
	}

	private ListExamV2Entity buildHomeworkListRequest(){
		ListExamV2Entity request = new ListExamV2Entity();
		// pageNo is read when the request is built, so callers set or advance it first; each page
		// asks for 10 items.
		request.setCurPageNo(pageNo);
		request.setPageSize("10");
		request.setCategoryId("6");
		return request;
	}

	private void loadHomeworks(boolean loadMore, ListExamV2Entity request){
		// Set before subscribing so that a scroll to the bottom during this request does not start
		// another page.
		loading = true;
		adapter.setLoading(loading);
		Subscription subscription = homeworkApi.listExamV2(request)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<Object>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable e) {
						loading = false;
						// A next page that failed is asked for again at the next bottom.
						if (loadMore) {
							// Undoes the increment made by loadNextPage, e.g. a failed page "3"
							// sets pageNo back to "2".
							pageNo = (Integer.valueOf(pageNo) - 1) + "";
						}
						// Ends the spinner on failure, whether or not the request came from
						// pull-to-refresh.
						srlFragmentHomework.setRefreshing(loading);
						adapter.setLoading(loading);
					}

					@Override
					public void onNext(Object o) {
						handleHomeworks((ListExamV2Bean)o);
					}

					public void handleHomeworks(ListExamV2Bean bean){
						loading = false;
						srlFragmentHomework.setRefreshing(loading);
						adapter.setLoading(loading);
						if ("00".equals(bean.getResultCd())){
							if (loadMore){
								if (!bean.getExamVoList().isEmpty()){
									// A non-empty next page is appended to the items already
									// shown.
									adapter.addList(bean.getExamVoList());
								}else {
									hasMore = false;
									showNoMoreData();
								}
							}else {
								if (!bean.getExamVoList().isEmpty()){
									// A first page replaces the whole list; an empty first page
									// leaves the previous items shown.
									adapter.setList(bean.getExamVoList());
								}
							}
						}else {
							// "91" triggers re-login; any other failure code is ignored. A next
							// page that did not arrive is asked for again at the next bottom.
							if ("91".equals(bean.getResultCd())){
								ReLoginUtil.reLogin();
							}
							if (loadMore) {
								pageNo = (Integer.valueOf(pageNo) - 1) + "";
							}
						}
					}
				});
		subscriptions.add(subscription);
	}

	private void loadNextPage(){
		// Advances the page before the request is built so that it carries the new number, e.g.
		// "1" to "2".
		pageNo = (Integer.valueOf(pageNo) + 1) + "";
		loadHomeworks(true, buildHomeworkListRequest());
	}

	private void showNoMoreData(){
		SnackBarUtil.show(rvHomework, "没有更多数据了", R.color.colorAccent);
	}

	@OnClick({R.id.ll_answer})
	public void onLlAnswerClicked() {
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		Intent intent = new Intent(getActivity(),HomeworkScreenActivity.class);
		// The to-answer counter opens the filter screen with status "0", and the complete counter
		// with "1".
		intent.putExtra("status","0");
		startActivity(intent);
	}

	@OnClick({R.id.ll_complete})
	public void onLlCompleteClicked() {
		if (NoDoubleClickUtils.isDoubleClick()) {
			return;
		}
		Intent intent = new Intent(getActivity(),HomeworkScreenActivity.class);
		intent.putExtra("status","1");
		startActivity(intent);
	}

	//刷新作业列表
	@Subscribe
	public void refreshHomework(ExamChangedEvent event){
		// Resets the page before the list request, so page 1 is fetched again and replaces the
		// shown items.
		pageNo = "1";
		loadExamInfo(buildExamInfoRequest());
		loadHomeworks(false, buildHomeworkListRequest());
	}

	@Subscribe
	public void refreshHomework(RefreshHomeworkEvent event){
		// Same reload as for ExamChangedEvent.
		pageNo = "1";
		loadExamInfo(buildExamInfoRequest());
		loadHomeworks(false, buildHomeworkListRequest());
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Answers to this view's requests would reach its unbound views.
		subscriptions.clear();
		// Pairs with the register in onCreateView, so bus events stop reaching this fragment once
		// its views are unbound.
		EventBus.getInstance().unregister(this);
		// Runs last, after requests and bus events can no longer touch the bound views.
		unbinder.unbind();
	}
}
