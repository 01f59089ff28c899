/*
 * Lists the schools for one area code and lets the user search them and open one. onCreate reads
 * the "areaCode" extra, wires up the list and search views, and sends the first request with an
 * empty search text. search() later stores the trimmed input in searchText and calls loadSchools
 * again with a new entity from buildRequestEntity. Each response reaches showSchools on the main
 * thread, which either replaces the adapter's data or shows the no-data panel. Tapping a row
 * passes that row's name and admin id on to SchoolInformationActivity.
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
import com.fenvonia.moduleregulation.adapter.SchoolAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListAdminByAreaCodeBean;
import com.fenvonia.moduleregulation.entity.ListAdminByAreaCodeEntity;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

//学校食堂
public class SchoolCanteenActivity extends BaseActivity {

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
    private SchoolAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Read once from the launching intent's "areaCode" extra and sent unchanged with every request
     * this screen makes.
     */
    private String areaCode;
    /**
     * Starts as an empty string so the first load sends empty search text rather than null; only
     * search() changes it, and always to trimmed input.
     */
    private String searchText = "";

    private String schoolName;
    private String adminId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SchoolDiningRoomActivity uses the same layout, so both screens bind the same view ids.
        setContentView(R.layout.activity_school_dining_room);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("学校情况");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        service = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        areaCode = getIntent().getStringExtra("areaCode");
        adapter = new SchoolAdapter(this);
        layoutManager = new LinearLayoutManager(this);

        rvUnit.setAdapter(adapter);
        rvUnit.setLayoutManager(layoutManager);

        // Needs service and areaCode to be set above; the result arrives later on the main thread.
        loadSchools(buildRequestEntity());

        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        rvUnit.addOnItemTouchListener(new ItemClickListener(rvUnit) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The cast expects every holder in rvUnit to be a SchoolViewHolder, and the name
                // and admin id are read from the holder rather than from the adapter's list.
                SchoolAdapter.SchoolViewHolder vh = (SchoolAdapter.SchoolViewHolder) viewHolder;
                schoolName = vh.name;
                adminId = vh.adminId;
                Intent intent = new Intent(SchoolCanteenActivity.this, SchoolInformationActivity.class);
                // The "ADMINID" key matches the extra that SchoolDiningRoomActivity reads into its
                // own adminId.
                intent.putExtra("SCHOOLNAME", schoolName);
                intent.putExtra("ADMINID", adminId);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    private void loadSchools(ListAdminByAreaCodeEntity entity) {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // because showSchools changes views.
        Subscription subscription = service.listAdminByAreaCode(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminByAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListAdminByAreaCodeBean listAdminByAreaCodeBean) {
                        showSchools(listAdminByAreaCodeBean);
                    }
                });
        subscriptions.add(subscription);
    }

    private void showSchools(ListAdminByAreaCodeBean bean) {
        // The adapter is filled only when the result code is "00" and the school list is non-null
        // and non-empty. Every other case sets a new empty list, so rows from an earlier search do
        // not stay visible, and shows the no-data panel. For example, a search that returns "00"
        // with an empty list clears the rows and shows the panel.
        if ("00".equals(bean.getResultCd())) {
            if (bean.getListSchool() != null) {
                if (!bean.getListSchool().isEmpty()) {
                    adapter.setData(bean.getListSchool());
                    llSearchRegulationNoData.setVisibility(View.GONE);
                } else {
                    adapter.setData(new ArrayList<>());
                    llSearchRegulationNoData.setVisibility(View.VISIBLE);
                }
            } else {
                adapter.setData(new ArrayList<>());
                llSearchRegulationNoData.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.setData(new ArrayList<>());
            llSearchRegulationNoData.setVisibility(View.VISIBLE);
        }
    }

    private ListAdminByAreaCodeEntity buildRequestEntity() {
        ListAdminByAreaCodeEntity entity = new ListAdminByAreaCodeEntity();
        entity.setSearchText(searchText);
        // The type is fixed at "20" for every request from this screen.
        entity.setType("20");
        entity.setAreaCode(areaCode);
        return entity;
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is handled: it searches, hides the keyboard and
            // returns true to consume the event. Any other action returns false, so its default
            // handling still runs.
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
            // The icon and hint stay visible while the text is blank after trimming, so "   "
            // keeps them shown and any other character hides both. Typing alone never sends a
            // request.
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * This takes the same path as the keyboard's search action, but it leaves the keyboard open.
     */
    @OnClick(R.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        search();
    }

    private void search() {
        // Trimming means " tea " is sent as "tea". searchText must be set before
        // buildRequestEntity reads it.
        searchText = etSearch.getText().toString().trim();
        loadSchools(buildRequestEntity());
    }
}
