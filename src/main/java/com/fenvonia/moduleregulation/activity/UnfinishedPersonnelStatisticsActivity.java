/*
 * Shows a paged list of members returned by listMsaUnfinishedMember for one dining room and
 * position, 20 rows per page. onCreate reads the ids from the intent and loads page 1. Search,
 * from the keyboard action or the button, and scrolling to the bottom all end in loadStatistics,
 * which either replaces the adapter's items or appends to them. pageNo, searchText and loading are
 * shared by these paths, so a new request is built from whatever they hold when it starts. Tapping
 * a member row opens WorkersInspectActivity with that row's details.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.UnfinishedPersonnelStatisticsAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListMsaUnfinishedMemberBean;
import com.fenvonia.moduleregulation.entity.ListMsaUnfinishedMemberEntity;

import java.util.ArrayList;

/**
 * 未完成学习人员统计
 */
public class UnfinishedPersonnelStatisticsActivity extends BaseActivity {
    @BindView(R.id.tb_learning_situation) Toolbar tbLearningSituation;
    @BindView(R.id.et_search) EditText etSearch;
    @BindView(R.id.iv_search_icon) ImageView ivSearchIcon;
    @BindView(R.id.tv_search) TextView tvSearch;
    @BindView(R.id.tv_search_btn) TextView tvSearchBtn;
    @BindView(R.id.rv_unit) RecyclerView rvUnit;
    @BindView(R.id.ll_search_regulation_no_data) LinearLayout llSearchRegulationNoData;
    /**
     * Created in onCreate from the HttpMethod singleton and used by every loadStatistics call, so
     * it must be set before the first load.
     */
    private RegulationApi statisticsService;
    private UnfinishedPersonnelStatisticsAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Guards against overlapping page requests. It is set before a request starts and cleared in
     * onNext or onError, or when there is no network to ask, so the scroll listener skips paging
     * while a request is in flight.
     */
    private boolean loading;
    /**
     * The page number is kept as a string because the request entity takes strings. search()
     * resets it to "1" and loadNextPage() increments it, e.g. "1" becomes "2"; a failed next page
     * steps it back.
     */
    private String pageNo = "1";
    /**
     * Only search() changes this, so later pages keep using the last submitted query even if the
     * text box was edited afterwards.
     */
    private String searchText = "";
    /**
     * Read from the "DININGROOMID" extra and sent as the entity id on every request.
     */
    private String diningRoomId;
    private String diningRoomName;
    /**
     * Read from the "POSITIONID" extra; a tapped row's own position id never replaces it.
     */
    private String positionId;
    /**
     * This field and the two around it are overwritten on each row tap just before they are put
     * into the intent.
     */
    private String personnelName;
    private String memberRoleId ;

    /**
     * On the keyboard's search action it runs search() and hides the keyboard, returning true to
     * consume the action; any other action returns false so the default handling goes on.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };
    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimmed length decides, so text of only spaces, e.g. "  ", keeps the search icon and
            // hint label showing.
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before any field annotated with BindView is used below.
        setContentView(R.layout.activity_unfinished_personnel_statistics);
        ButterKnife.bind(this);

        tbLearningSituation.setTitle("学习情况");
        setSupportActionBar(tbLearningSituation);
        // getSupportActionBar() returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        statisticsService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        Intent intent = getIntent();
        positionId = intent.getStringExtra("POSITIONID");
        diningRoomId = intent.getStringExtra("DININGROOMID");
        adapter = new UnfinishedPersonnelStatisticsAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        // The adapter must exist before loadStatistics, which calls adapter.setLoading at once.
        rvUnit.setAdapter(adapter);
        rvUnit.setLayoutManager(layoutManager);
        // The first load has loadMore false, so its results replace the list; searchText is still
        // "" at this point.
        loadStatistics(false, buildInitialEntity());

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(searchTextWatcher);
        // 滑动到底部时加载下一页
        rvUnit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can ask for another page.
                if (dy > 0) {
                    if (!loading) {
                        // The child count plus the first visible position reaches the item count
                        // only once the last row is on screen, e.g. 5 rows shown from position 15
                        // of 20 gives 20 >= 20.
                        int lastVisibleItem = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.findFirstVisibleItemPosition();
                        if (lastVisibleItem + totalItemCount >= layoutManager.getItemCount()) {
                            // Set before posting so scroll events that arrive before the Runnable
                            // runs do not queue a second page request.
                            loading = true;
                            // The page request runs on a later pass of the main looper, outside
                            // the scroll callback.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                        loadNextPage();
                                    } else {
                                        ToastUtil.showShortToast("哎呀！网络出了点问题");
                                        // Clearing the flag lets the next scroll try again; pageNo
                                        // has not been changed yet.
                                        loading = false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                // Only member rows open the worker; the load-more footer is ignored.
                if (!(holder instanceof UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder)) {
                    return;
                }
                UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder viewHolder = (UnfinishedPersonnelStatisticsAdapter.UnfinishedPersonnelStatisticsViewHolder) holder;
                personnelName = viewHolder.name;
                diningRoomName = viewHolder.unitName;
                // A row-level role id taken from the holder, passed on unchanged.
                memberRoleId = viewHolder.memberRoleId;
                // Kept apart from the positionId taken from the intent, which later search and
                // page requests go on using.
                String rowPositionId = viewHolder.positionId;
                Intent intent = new Intent(UnfinishedPersonnelStatisticsActivity.this, WorkersInspectActivity.class);
                intent.putExtra("TVPERSONNELNAME", personnelName);
                intent.putExtra("TVPERSONNELDININGROOMNAME", diningRoomName);
                intent.putExtra("MEMBERROLEID", memberRoleId);
                intent.putExtra("POSITIONID",rowPositionId);
                startActivity(intent);

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder) {

            }
        });

    }

    /**
     * Sets loading and tells the adapter, then runs the request on the io scheduler and handles
     * results on the main thread so views can be touched. loadMore picks between appending to and
     * replacing the list. The subscription is added to the subscriptions collection from
     * BaseActivity.
     */
    private void loadStatistics(boolean loadMore, ListMsaUnfinishedMemberEntity entity) {
        loading = true;
        adapter.setLoading(loading);
        // A raw Subscriber, so onNext gets an Object and casts it below.
        Subscription subscription =statisticsService.listMsaUnfinishedMember(entity).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed first page shows the no-data view but leaves the current items in the
                // adapter; a failed next page is asked for again on the next scroll.
                loading = false;
                if (loadMore) {
                    // Steps back the page loadNextPage added, e.g. a failed "3" becomes "2", so
                    // the next scroll asks for "3" again.
                    pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                } else {
                    llSearchRegulationNoData.setVisibility(View.VISIBLE);
                }
                adapter.setLoading(loading);
            }

            @Override
            public void onNext(Object o) {
                // The cast expects a ListMsaUnfinishedMemberBean; any other type throws
                // ClassCastException here.
                ListMsaUnfinishedMemberBean bean = (ListMsaUnfinishedMemberBean) o;
                loading = false;
                adapter.setLoading(loading);
                // "00" is the success code; a null member list clears the list and shows the
                // no-data view even when loading more.
                if ("00".equals(bean.getResultCd())) {
                    if (bean.getMemberList() != null) {
                        if (loadMore) {
                            if (!bean.getMemberList().isEmpty()) {
                                adapter.addItems(bean.getMemberList());
                            } else {
                                // An empty next page keeps pageNo where it is, so a later scroll
                                // asks for the page after it.
                                showNoMoreData();
                            }
                        } else {
                            if (!bean.getMemberList().isEmpty()) {
                                adapter.setItems(bean.getMemberList());
                                llSearchRegulationNoData.setVisibility(View.GONE);
                            } else {
                                adapter.setItems(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        adapter.setItems(new ArrayList<>());
                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                    }
                } else if ("91".equals(bean.getResultCd())) {
                    // Code "91" starts a new login and leaves the list and no-data view as they
                    // are.
                    ReLoginUtil.reLogin();
                } else {
                    // Any other result code shows the no-data view over whatever items are still
                    // in the adapter.
                    llSearchRegulationNoData.setVisibility(View.VISIBLE);
                }
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * Same as buildPageEntity except that the page is fixed at "1"; both send the same fixed
     * ClassAdminId.
     */
    private ListMsaUnfinishedMemberEntity buildInitialEntity() {
        ListMsaUnfinishedMemberEntity entity = new ListMsaUnfinishedMemberEntity();
        entity.setId(diningRoomId);
        entity.setPageSize("20");
        entity.setCurPageNo("1");
        entity.setSearchText(searchText);
        entity.setPositionId(positionId);
        entity.setClassAdminId("520");
        return entity;
    }

    /**
     * Reads pageNo and searchText when called, so callers must update them first.
     */
    private ListMsaUnfinishedMemberEntity buildPageEntity() {
        ListMsaUnfinishedMemberEntity entity = new ListMsaUnfinishedMemberEntity();
        entity.setId(diningRoomId);
        entity.setPageSize("20");
        entity.setCurPageNo(pageNo);
        entity.setSearchText(searchText);
        entity.setPositionId(positionId);
        entity.setClassAdminId("520");
        return entity;
    }

    @OnClick(R.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        search();
    }

    private void search() {
        // Page and text are reset before the entity is built, since buildPageEntity reads both
        // fields.
        pageNo = "1";
        searchText = etSearch.getText().toString().trim();
        loadStatistics(false, buildPageEntity());
    }

    private void loadNextPage() {
        // pageNo only ever holds digits set in this class, so the parse succeeds; "1" becomes "2"
        // before the entity is built.
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        loadStatistics(true, buildPageEntity());
    }


    private void showNoMoreData() {
        // Called only when a next page comes back empty.
        SnackBarUtil.show(rvUnit, "没有更多数据了", R.color.colorAccent);
    }
}
