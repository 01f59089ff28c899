/*
 * Shows one unit's member list with position tabs and a name-or-phone search, and loadMembers
 * serves both. onCreate reads the extras, binds the views, builds regulationApi, then starts
 * loadPositions and selects tab 0, so the tab labels and ids fill in whenever listPosition
 * answers. selectTab records the tab and its position id and reloads the full list into rvMember
 * with the count. A search sends the same request with the text and the current position id, and
 * fills rvSearch instead. Each request runs on the io scheduler, its answer is handled on the main
 * thread, and its subscription joins the base activity's subscriptions.
 */
package com.fenvonia.moduleregulation.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.TotalMemberAdapter;
import com.fenvonia.moduleregulation.adapter.UnfinishedMemberAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListPositionBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.entity.ListMemberEntity;
import com.fenvonia.moduleregulation.entity.ListUnfinishedMemberEntity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A unit's members (from "total") or those with unlearned lessons in statsYear (from "unfinished"),
 * as DepartmentDetailActivity sends them with the unit's id. Tab 0 lists them all and tabs 1 to 3
 * those of each position; a search by name or phone lists its hits in place of the tabs.
 */
public class DepartmentMembersActivity extends BaseActivity {

    @BindView(R.id.tb_department_members)
    Toolbar tbDepartmentMembers;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.ll_member)
    LinearLayout llMember;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.ll_department_members_no_data)
    LinearLayout llDepartmentMembersNoData;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;

    private RegulationApi regulationApi;
    private String unitId;
    private String statsYear;
    /**
     * Set once in onCreate and read on every load to choose both the request (listUnfinishedMember
     * or listMember) and the adapter; only that mode sends statsYear. It is true only when the
     * from extra is exactly "unfinished", so a missing extra gives the total list.
     */
    private boolean unfinished;
    /** The position of each tab; tab 0 has none, so it lists every position. */
    private String[] tabPositionIds = new String[4];
    /**
     * Position id sent with every request, whether a tab load or a search; null for tab 0 and for
     * any tab whose slot loadPositions has not filled, which leaves the entity's position id null.
     */
    private String positionId;
    /**
     * Remembered so that clearing the search can reload the tab the user was on.
     */
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_members);
        // Must run before any bound view below is touched.
        ButterKnife.bind(this);
        unitId = getIntent().getStringExtra("id");
        statsYear = getIntent().getStringExtra("statsYear");
        unfinished = "unfinished".equals(getIntent().getStringExtra("from"));
        tbDepartmentMembers.setTitle(unfinished ? "未完成学习人员" : "人员统计");
        setSupportActionBar(tbDepartmentMembers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rvMember.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Created before loadPositions and the first selectTab, which both use it.
        regulationApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The keyboard's search key takes the same path as the search button; returning
                // false leaves every other editor action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onTvSearchBtnClicked();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the hint's visibility follows the text; typing starts no request, since the
                // search runs only on the button or the keyboard action.
                llHint.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Tab 0 loads without waiting for the positions, because its position id is always null.
        loadPositions();
        onTv0Clicked();
    }

    /** The tabs after the first take the positions' names. */
    private void loadPositions() {
        Subscription subscription = regulationApi.listPosition(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListPositionBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ListPositionBean bean) {
                        // A result other than "00", a null list or an error leaves tabs 1 to 3 as
                        // the layout has them.
                        if ("00".equals(bean.getResultCd()) && bean.getPositionList() != null) {
                            TextView[] tabs = {tv1, tv2, tv3};
                            // Bounded by both the three tabs and the list size: with two positions
                            // only tv1 and tv2 are set, and tabPositionIds[3] stays null.
                            for (int i = 0; i < tabs.length && i < bean.getPositionList().size(); i++) {
                                tabs[i].setText(bean.getPositionList().get(i).getName());
                                tabs[i].setVisibility(View.VISIBLE);
                                // Offset by one because slot 0 belongs to the all-positions tab.
                                tabPositionIds[i + 1] = bean.getPositionList().get(i).getId();
                            }
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void selectTab(int index) {
        TextView[] tabs = {tv0, tv1, tv2, tv3};
        for (int i = 0; i < tabs.length; i++) {
            // Marks only the chosen tab as selected, so its look can follow the selector state.
            tabs[i].setSelected(i == index);
        }
        selectedTab = index;
        positionId = tabPositionIds[index];
        // Always a full-list load with null search text, so its answer fills rvMember and the
        // count.
        loadMembers(null);
    }

    /**
     * The whole list of the tab's position, or the hits of the search text when there is one.
     */
    private void loadMembers(final String searchText) {
        Observable<?> request;
        if (unfinished) {
            ListUnfinishedMemberEntity entity = new ListUnfinishedMemberEntity();
            entity.setId(unitId);
            entity.setStatsYear(statsYear);
            entity.setPositionId(positionId);
            // Null for a tab load; otherwise the trimmed search text.
            entity.setSearchText(searchText);
            request = regulationApi.listUnfinishedMember(entity);
        } else {
            ListMemberEntity entity = new ListMemberEntity();
            entity.setId(unitId);
            entity.setPositionId(positionId);
            entity.setSearchText(searchText);
            request = regulationApi.listMember(entity);
        }
        Subscription subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The type of the response, not the unfinished flag, picks the bean to
                        // read; anything that is not a ListMemberBean is cast to
                        // ListUnfinishedMemberBean.
                        String resultCd = o instanceof ListMemberBean ? ((ListMemberBean) o).getResultCd() : ((ListUnfinishedMemberBean) o).getResultCd();
                        List members = o instanceof ListMemberBean ? ((ListMemberBean) o).getMemberList() : ((ListUnfinishedMemberBean) o).getMemberList();
                        if ("00".equals(resultCd) && members != null) {
                            // Every answer builds a new adapter that replaces the previous one, so
                            // rows never pile up across loads.
                            RecyclerView.Adapter adapter;
                            if (unfinished) {
                                UnfinishedMemberAdapter unfinishedAdapter = new UnfinishedMemberAdapter(DepartmentMembersActivity.this);
                                unfinishedAdapter.setItems(members);
                                // Turns off the footer row, because this screen sends no page
                                // number and shows each list whole.
                                unfinishedAdapter.setLoading(false);
                                adapter = unfinishedAdapter;
                            } else {
                                TotalMemberAdapter totalAdapter = new TotalMemberAdapter(DepartmentMembersActivity.this);
                                totalAdapter.setItems(members);
                                totalAdapter.setShowFooter(false);
                                adapter = totalAdapter;
                            }
                            // Null text means a tab load, so the list and the count go to the
                            // member area: 12 members show 共12人. Search hits leave the count as it
                            // was.
                            if (searchText == null) {
                                rvMember.setAdapter(adapter);
                                tvMemberCount.setText("共" + members.size() + "人");
                            } else {
                                rvSearch.setAdapter(adapter);
                            }
                            // The tab list and the search list share the no-data view, so it
                            // reflects whichever answer came last.
                            llDepartmentMembersNoData.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
                        } else if ("91".equals(resultCd)) {
                            // "91" sends the user to sign in again; any other code leaves the
                            // current lists untouched.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @OnClick(R.id.tv_0)
    public void onTv0Clicked() {
        selectTab(0);
    }

    @OnClick(R.id.tv_1)
    public void onTv1Clicked() {
        selectTab(1);
    }

    @OnClick(R.id.tv_2)
    public void onTv2Clicked() {
        selectTab(2);
    }

    @OnClick(R.id.tv_3)
    public void onTv3Clicked() {
        selectTab(3);
    }

    @OnClick(R.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        // Trimmed, so text of only spaces counts as empty and brings back the tabs.
        String searchText = etSearch.getText().toString().trim();
        rvSearch.setVisibility(searchText.isEmpty() ? View.GONE : View.VISIBLE);
        llMember.setVisibility(searchText.isEmpty() ? View.VISIBLE : View.GONE);
        if (searchText.isEmpty()) {
            // Clearing the search reloads the remembered tab rather than just showing the old list
            // again.
            selectTab(selectedTab);
        } else {
            // Searches within the current tab's position, since loadMembers sends positionId along
            // with the text.
            loadMembers(searchText);
        }
    }
}
