/*
 * Lists the canteens for one admin id and lets the user search them and open one. onCreate reads
 * the "ADMINID" extra, sets up the shared list-and-search layout, and sends the first listUnitById
 * request with an empty search text. The search button and the keyboard's search action both go
 * through search(), which stores the trimmed input and requests again. showDiningRooms puts each
 * response into the adapter or shows the no-data panel. Tapping a row starts DiningRoomActivity
 * with that row's school name, canteen name and canteen id.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.DiningRoomAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListUnitByIdBean;
import com.fenvonia.moduleregulation.entity.ListUnitByIdEntity;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

//食堂信息
public class SchoolDiningRoomActivity extends BaseActivity {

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
    @BindView(R.id.rv_unit)
    RecyclerView rvUnit;
    @BindView(R.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;

    private RegulationApi service;
    private DiningRoomAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Read once from the "ADMINID" extra and sent with every request from this screen.
     */
    private String adminId;
    /**
     * Empty rather than null for the first request; search() overwrites it with trimmed input.
     */
    private String searchText = "";

    /**
     * These three are copied from the last tapped row just before they go into the intent, and
     * nothing else reads them.
     */
    private String schoolName;
    private String diningRoomName;
    private String diningRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as SchoolCanteenActivity; only the title, the adapter and the request
        // differ.
        setContentView(R.layout.activity_school_dining_room);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("食堂列表");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        service = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        adminId = getIntent().getStringExtra("ADMINID");
        adapter = new DiningRoomAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        rvUnit.setAdapter(adapter);
        rvUnit.setLayoutManager(layoutManager);

        // Requires service and adminId to be set above; the response is handled later on the main
        // thread.
        loadDiningRooms(buildRequestEntity());

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Assumes every holder in rvUnit is a DiningRoomHolder; the three extras come from
                // fields on the holder, not from the adapter's item list.
                DiningRoomAdapter.DiningRoomHolder vh = (DiningRoomAdapter.DiningRoomHolder) viewHolder;
                schoolName = vh.schoolName;
                diningRoomName = vh.canteenName;
                diningRoomId = vh.canteenId;
                Intent intent = new Intent(SchoolDiningRoomActivity.this, DiningRoomActivity.class);
                intent.putExtra("SCHOOLNAME", schoolName);
                intent.putExtra("DININGROOMNAME", diningRoomName);
                intent.putExtra("DININGROOMID", diningRoomId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    private void loadDiningRooms(ListUnitByIdEntity entity) {
        // The network call is subscribed on the io scheduler and observed on the main thread, so
        // showDiningRooms can change views.
        Subscription subscription = service.listUnitById(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitByIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListUnitByIdBean listUnitByIdBean) {
                        showDiningRooms(listUnitByIdBean);
                    }
                });
        // Each request, whether the first load or a search, adds one subscription to the inherited
        // collection.
        subscriptions.add(subscription);
    }

    private void showDiningRooms(ListUnitByIdBean bean) {
        // A list is shown only for result code "00" with a non-null, non-empty unit list. A null
        // list, an empty list and any other code all reset the adapter to a new empty list and
        // show the no-data panel. Rows from an earlier search therefore never remain after a
        // failed or empty one.
        if ("00".equals(bean.getResultCd())) {
            if (bean.getListUnit() != null) {
                if (!bean.getListUnit().isEmpty()) {
                    adapter.setItems(bean.getListUnit());
                    llSearchRegulationNoData.setVisibility(View.GONE);
                } else {
                    adapter.setItems(new ArrayList<>());
                    llSearchRegulationNoData.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.setItems(new ArrayList<>());
                llSearchRegulationNoData.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.setItems(new ArrayList<>());
            llSearchRegulationNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new entity for each request from the current searchText and adminId; no type or
     * area code is set here.
     */
    private ListUnitByIdEntity buildRequestEntity() {
        ListUnitByIdEntity entity = new ListUnitByIdEntity();
        entity.setSearchText(searchText);
        entity.setAdminId(adminId);
        return entity;
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns true only for the search action, after searching and hiding the keyboard.
            // Other actions return false and keep their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //调用搜索
                search();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The icon and hint are hidden once the trimmed text has at least one character; for
            // example, "a " has length 1 after trimming. Whitespace alone shows them again, and no
            // request is sent while typing.
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        search();
    }

    private void search() {
        // The trimmed value is saved before buildRequestEntity reads the field, so this request
        // uses the new text.
        searchText = etSearch.getText().toString().trim();
        loadDiningRooms(buildRequestEntity());
    }
}
