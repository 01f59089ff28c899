/*
 * Shows a paged, searchable list of members for one dining room, fetched through
 * RegulationApi.listMember and drawn by PersonnelStatisticsAdapter. onCreate reads the dining-room
 * id and name from the launching intent, requests the first page, and wires up the search box, row
 * clicks and scroll paging. Every request is built by buildRequestEntity from the shared pageNo
 * and searchText fields, so those fields must be set before loadMembers is called. search resets
 * to page 1 and replaces the list, while loadNextPage advances the page and appends to it. The
 * loading flag keeps scroll paging from firing while a request is outstanding.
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
import android.view.Menu;
import android.view.MenuItem;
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
import com.fenvonia.moduleregulation.adapter.PersonnelStatisticsAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.entity.ListMemberEntity;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonnelStatisticsActivity extends BaseActivity {

    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;

    //没有查询到的数据
    @BindView(R.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;

    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;

    /**
     * True from the moment a request starts, or a scroll page is posted, until its response or
     * error arrives; its value is also passed to the adapter to show or hide the footer.
     */
    private boolean loading;
    private LinearLayoutManager layoutManager;
    private PersonnelStatisticsAdapter adapter;

    /**
     * Kept as a string because the request entity takes strings; paging does arithmetic on it
     * through Integer.valueOf, so it must always hold a decimal integer.
     */
    private String pageNo = "1";
    /**
     * Sent with every request, including scroll-driven next pages, so paging continues within the
     * last submitted search rather than whatever is currently typed.
     */
    private String searchText = "";
    private RegulationApi apiService;
    private String diningRoomId;
    private String diningRoomName;
    private String personnelName;
    private String personnelDiningRoomName;
    private String memberRoleId;
    private String positionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personnel_statistics);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("人员列表");
        setSupportActionBar(tbLearningSituation);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        Intent intent = getIntent();
        // Either extra may be null if the launcher did not supply it; diningRoomId is sent as-is
        // in each request and is passed on to the certificate screen.
        diningRoomId = intent.getStringExtra("DININGROOMID");
        diningRoomName = intent.getStringExtra("DININGROOMNAME");

        adapter = new PersonnelStatisticsAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        rvUnit.setAdapter(adapter);
        rvUnit.setLayoutManager(layoutManager);

        // The first load uses the initial pageNo "1" and an empty search text, and replaces the
        // list rather than appending.
        loadMembers(false, buildRequestEntity());

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(searchTextWatcher);
        //条目点击事件
        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                if (!(viewHolder instanceof PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder)) {
                    return;
                }
                // The clicked row's name, unit name, role id and position id are copied into
                // fields and forwarded as extras to WorkersInspectActivity.
                PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder holder = (PersonnelStatisticsAdapter.PersonnelStatisticsViewHolder) viewHolder;
                personnelName = holder.name;
                personnelDiningRoomName = holder.unitName;
                memberRoleId = holder.roleId;
                positionId = holder.positionId;
                Intent intent = new Intent(PersonnelStatisticsActivity.this, WorkersInspectActivity.class);
                intent.putExtra("TVPERSONNELNAME", personnelName);
                intent.putExtra("TVPERSONNELDININGROOMNAME", personnelDiningRoomName);
                intent.putExtra("MEMBERROLEID", memberRoleId);
                intent.putExtra("POSITIONID", positionId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });

        //Scroll Listener
        rvUnit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Only downward scrolls can trigger paging. The loading flag is set before
                // posting, so later scroll events are skipped until the response arrives or fails,
                // or the network is found missing.
                if (dy > 0) {
                    // The last item is on screen when the visible child count plus the first
                    // visible position reaches the total; for example, 8 visible children starting
                    // at position 12 with 20 items gives 20 >= 20.
                    if (!loading && layoutManager.getChildCount()
                            + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                        loading = true;
                        // The network check and the request run in a later main-thread message
                        // rather than inside the scroll callback itself.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadNextPage();
                                } else {
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    // Clearing the flag here lets the next downward scroll try
                                    // again.
                                    loading = false;
                                }
                            }
                        });
                    }
                }
            }
        });

        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the certificate-download action to the toolbar.
        getMenuInflater().inflate(R.menu.menu_download_certificate, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the certificate screen for the same dining room; every item, including home-up,
        // still falls through to the superclass handling.
        if (item.getItemId() == R.id.download_certificate) {
            Intent intent = new Intent(this, DownloadCertificateActivity.class);
            intent.putExtra("DININGROOMID", diningRoomId);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * When loadMore is true, a page is appended to the adapter; when false, the whole list is
     * replaced. The loading flag and footer set here are cleared on any answer or error.
     */
    private void loadMembers(final boolean loadMore, ListMemberEntity entity) {
        // Set here as well, so first loads and searches also block scroll paging and show the
        // footer.
        loading = true;
        adapter.setShowFooter(loading);

        Subscription subs = apiService.listMember(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        // A failed next page is asked for again on the next scroll, over the rows
                        // already shown.
                        if (loadMore) {
                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                        } else {
                            // A failed first page or search shows the no-data panel but leaves any
                            // previously shown rows in the adapter.
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }
                        adapter.setShowFooter(loading);
                    }

                    @Override
                    public void onNext(ListMemberBean listMemberBean) {
                        handleResponse(listMemberBean);
                    }

                    public void handleResponse(ListMemberBean response) {
                        loading = false;
                        adapter.setShowFooter(loading);
                        // "00" is handled as success and "91" triggers a re-login; any other
                        // result code shows the no-data panel without changing the rows.
                        if ("00".equals(response.getResultCd())) {
                            if (response.getMemberList() != null) {
                                if (loadMore) {
                                    if (!response.getMemberList().isEmpty()) {
                                        adapter.addData(response.getMemberList());
                                    } else {
                                        // An empty appended page only shows a snackbar, and pageNo
                                        // keeps its advanced value here.
                                        showNoMoreData();
                                    }
                                } else {
                                    if (!response.getMemberList().isEmpty()) {
                                        adapter.setData(response.getMemberList());
                                        llSearchRegulationNoData.setVisibility(View.GONE);
                                    } else {
                                        // Setting an empty list clears rows left over from an
                                        // earlier search before the no-data panel is shown.
                                        adapter.setData(new ArrayList<>());
                                        //显示没有数据
                                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A null member list is treated like an empty result even when
                                // loading more, so the whole list is cleared.
                                adapter.setData(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(response.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Kept in the inherited subscriptions collection together with this screen's other
        // requests.
        subscriptions.add(subs);
    }

    /**
     * Page size is fixed at 20. The entity captures pageNo and searchText at build time, so
     * callers update those fields before building it.
     */
    private ListMemberEntity buildRequestEntity() {
        ListMemberEntity entity = new ListMemberEntity();
        entity.setId(diningRoomId);
        entity.setPageSize("20");
        entity.setCurPageNo(pageNo);
        entity.setSearchText(searchText);
        return entity;
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed; any other action returns false so the
            // default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // The soft keyboard is hidden after the search has been started.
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
            // Only toggles the placeholder icon and hint; typing alone never starts a search,
            // which waits for the search action or button.
            String input = s.toString().trim();
            if (input.length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick({R.id.tv_search_btn})
    public void onTvSearchBtnClicked() {
        search();
    }

    private void search() {
        // Resetting to page 1 makes a new search replace the list from the start.
        pageNo = "1";
        searchText = etSearch.getText().toString().trim();
        loadMembers(false, buildRequestEntity());
    }

    private void loadNextPage() {
        // Parses the string page, so "1" becomes "2". The number advances before the request, and
        // onError steps it back if the request fails.
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        loadMembers(true, buildRequestEntity());
    }

    private void showNoMoreData() {
        // Shown when a next-page request comes back with an empty list.
        SnackBarUtil.show(rvUnit, "没有更多数据了", R.color.colorAccent);
    }
}
