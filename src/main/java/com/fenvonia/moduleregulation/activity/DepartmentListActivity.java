/*
 * Shows a paged, searchable list of units of one type fetched through RegulationApi, and opens
 * DepartmentDetailActivity with the id of a tapped row. The "type" extra chooses the toolbar title
 * and the unit type, and each request is built from the current pageNo, searchText and unitType
 * fields. The first page is loaded on creation and on every search, and the next page is loaded
 * when a downward scroll reaches the last row. The loading flag is mirrored into the adapter, set
 * before each request and cleared when it ends, so scroll-triggered loads cannot overlap and row
 * taps are ignored meanwhile.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
import com.fenvonia.moduleregulation.adapter.UnitAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListUnitBean;
import com.fenvonia.moduleregulation.entity.ListUnitEntity;

import java.util.ArrayList;

public class DepartmentListActivity extends BaseActivity {

    @BindView(R.id.tb_department_list)
    Toolbar tbDepartmentList;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;

    private RegulationApi regulationApi;
    private UnitAdapter unitAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Set before any request starts and cleared by each response or error, or when the device is
     * offline; every change is copied into the adapter with setLoading.
     */
    private boolean loading;      //是否正在加载更多
    /**
     * Page number sent to the server, kept as text; search() resets it to "1" and loadNextPage()
     * advances it.
     */
    private String pageNo = "1";
    /**
     * Changes only when search() runs, so text typed but not submitted is not used by later page
     * loads.
     */
    private String searchText = "";
    /**
     * Matches case 0 below; a "type" extra other than 0 or 1 keeps this value and leaves the
     * toolbar title untouched.
     */
    private String unitType = "7";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_list);
        ButterKnife.bind(this);
        // A missing extra reads as 0, so the case 0 title and unit type apply.
        int departmentType = getIntent().getIntExtra("type", 0);
        switch (departmentType) {
            case 0:
                tbDepartmentList.setTitle("生产企业");
                unitType = "7";
                break;
            case 1:
                tbDepartmentList.setTitle("餐饮企业");
                unitType = "4";
                break;
            default:
                break;
        }
        setSupportActionBar(tbDepartmentList);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        regulationApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        unitAdapter = new UnitAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvUnit.setAdapter(unitAdapter);
        rvUnit.setLayoutManager(layoutManager);
        // Runs only after regulationApi and the adapter exist, since loadUnits uses both; this
        // request carries page "1", empty search text and the chosen unit type.
        loadUnits(false,buildListUnitEntity());
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(searchTextWatcher);

        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Taps are ignored while the adapter is flagged as loading, and only
                // UnitViewHolder rows open the detail screen, passing the holder's unitId.
                if (!unitAdapter.isLoading()) {
                    if (vh instanceof UnitAdapter.UnitViewHolder) {
                        UnitAdapter.UnitViewHolder holder = (UnitAdapter.UnitViewHolder) vh;
                        Intent intent = new Intent(DepartmentListActivity.this, DepartmentDetailActivity.class);
                        intent.putExtra("id", holder.unitId);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });

        rvUnit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load; upward scrolls and zero-delta layout
                // calls are skipped.
                if (dy > 0) {
                    // The end is reached when visible children plus the first visible position
                    // cover the item count: with 8 children shown from position 12 of 20 items, 8
                    // + 12 = 20 triggers a load. The !loading check drops further scroll events
                    // until the current request ends.
                    if (!loading && layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount()) {
                        // The flag is raised here, before the posted work runs, so scroll events
                        // arriving in the meantime cannot post a second load.
                        loading = true;
                        unitAdapter.setLoading(loading);
                        // The network check and the request run later as a separate message on
                        // this thread's looper, not inside the scroll callback.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadNextPage();
                                } else {
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    loading = false;
                                    unitAdapter.setLoading(loading);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_return_regulation, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the up arrow enabled in onCreate, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Snapshots the current fields into a request with a fixed page size of 20, so pageNo and
     * searchText must be updated before this is called.
     */
    private ListUnitEntity buildListUnitEntity() {
        ListUnitEntity entity = new ListUnitEntity();
        entity.setCurPageNo(pageNo);
        entity.setPageSize("20");
        entity.setSearchText(searchText);
        entity.setUnitType(unitType);
        return entity;
    }

    /**
     * 加载列表数据
     * isNextPage 是否是加载下一页
     */
    private void loadUnits(boolean isNextPage, ListUnitEntity entity) {
        // Raised here as well because search() and the first load do not go through the scroll
        // listener.
        loading = true;
        unitAdapter.setLoading(loading);
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // handlers below can touch views directly.
        Subscription subscription = regulationApi.listUnit(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets scrolling request again. The current rows stay;
                        // a failed next page is asked for again on the next scroll, and a failed
                        // first page shows the no-data view.
                        loading = false;
                        unitAdapter.setLoading(loading);
                        if (isNextPage) {
                            pageNo = String.valueOf(Integer.valueOf(pageNo) - 1);
                        } else {
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListUnitBean listUnitBean) {
                        handleListUnitBean(listUnitBean);
                    }

                    public void handleListUnitBean(ListUnitBean listUnitBean) {
                        // The flag is cleared for every response, error codes included, before the
                        // result code is checked.
                        loading = false;
                        unitAdapter.setLoading(loading);
                        // Only result code "00" changes the rows; "91" calls
                        // ReLoginUtil.reLogin(), and any other code shows the no-data view without
                        // changing the rows.
                        if ("00".equals(listUnitBean.getResultCd())) {
                            // A null list clears the rows and shows the no-data view, whether a
                            // first or a next page was asked for.
                            if (listUnitBean.getUnitList() != null) {
                                // A next page appends its rows, or shows the no-more-data snackbar
                                // when it is empty; a first page replaces the rows and sets the
                                // no-data view to match.
                                if (isNextPage) {
                                    // 加载下一页
                                    if (!listUnitBean.getUnitList().isEmpty()) {
                                        unitAdapter.addList(listUnitBean.getUnitList());
                                    } else {
                                        showNoMoreData();
                                    }
                                } else {
                                    // 重新开始
                                    if (!listUnitBean.getUnitList().isEmpty()) {
                                        unitAdapter.setList(listUnitBean.getUnitList());
                                        llSearchRegulationNoData.setVisibility(View.GONE);
                                    } else {
                                        unitAdapter.setList(new ArrayList());
                                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // 返回为空的数据
                                unitAdapter.setList(new ArrayList());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listUnitBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            llSearchRegulationNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // The subscription is kept in the subscriptions collection inherited from BaseActivity.
        subscriptions.add(subscription);
    }

    /**
     * 加载下一页
     */
    private void loadNextPage() {
        // pageNo is kept as a string. It is advanced before the request, and the new value is the
        // page sent: "3" becomes "4". onError steps it back if the request fails.
        pageNo = String.valueOf(Integer.valueOf(pageNo) + 1);
        loadUnits(true,buildListUnitEntity());
    }


    /**
     * 加载完全部数据
     */
    private void showNoMoreData() {
        // The snackbar is anchored to the toolbar and leaves the list unchanged.
        SnackBarUtil.show(tbDepartmentList, "没有更多数据了", R.color.colorAccent);
    }

    @OnClick(R.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        search();
    }

    private void search() {
        // Each search starts again from page 1 with the trimmed field text; an empty field sends
        // "", the same query as the first load, and the result replaces the rows.
        pageNo = "1";
        searchText = etSearch.getText().toString().trim();
        loadUnits(false,buildListUnitEntity());
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Only the keyboard's search action is handled and consumed; any other action returns
            // false, so default handling goes on.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索
                search();
                //隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };

    private TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // count is the number of characters this edit inserted, not the field's length: typing
            // hides the hint, and an edit that only deletes shows it again.
            if (count > 0) {
                llHint.setVisibility(View.GONE);
            } else {
                llHint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}
