/*
 * Shows a paged, searchable list of staff members with a total count, and when type is "canteen"
 * it also offers a training certificate download from the menu. onCreate reads the filter values
 * from intent extras, loads page one, and starts a system parameter request whose success chains a
 * certificate request that sets certificateAvailable. The search box, the end drawer's filter
 * fragment posting a PersonnelQuery on the event bus, and scrolling to the bottom all rebuild a
 * ListMemberMeetExamEntity from the shared filter fields and hand it to loadMembers, which either
 * replaces the list or appends a page. The loading flag and curPageNo are shared between the
 * scroll listener and the request callbacks.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.PersonnelViewAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.GetSysParamBean;
import com.fenvonia.moduleregulation.bean.ListLearningCertBean;
import com.fenvonia.moduleregulation.bean.ListMemberMeetExamBean;
import com.fenvonia.moduleregulation.dialog.CertificateTipDialog;
import com.fenvonia.moduleregulation.entity.ListLearningCertEntity;
import com.fenvonia.moduleregulation.entity.ListMemberMeetExamEntity;
import com.fenvonia.moduleregulation.model.PersonnelQuery;
import com.fenvonia.moduleregulation.fragment.PersonnelViewFragment;

import java.util.ArrayList;

/**
 * Registers itself on the event bus at the end of onCreate and unregisters in onDestroy, so
 * openOrCloseDrawer receives PersonnelQuery posts only between those two calls.
 */
public class PersonnelViewActivity extends BaseActivity {
    /**
     * Created on the first filter click and kept, so later clicks show the same instance instead
     * of adding another one to the container.
     */
    private PersonnelViewFragment filterFragment;
    private PersonnelViewAdapter adapter;
    private RegulationApi apiService;
    private LinearLayoutManager layoutManager;
    /**
     * Taken from the "type" extra; it decides whether the certificate menu is inflated and is
     * passed to the adapter and the filter fragment.
     */
    private String type;

    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_course_filter)
    TextView tvCourseFilter;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll_personnel_view_no_data)
    LinearLayout llPersonnelViewNoData;
    @BindView(R.id.fl_personnel_view_right)
    FrameLayout flPersonnelViewRight;
    @BindView(R.id.dl_activity_main)
    DrawerLayout dlActivityMain;
    @BindView(R.id.rv_personnel_view)
    RecyclerView rvPersonnelView;
    @BindView(R.id.tv_personnel_number)
    TextView tvPersonnelNumber;

    /**
     * Holds the trimmed search text from the last submitted search or filter, not the live box
     * content, so typing without submitting leaves later pages on the old query.
     */
    private String searchText = "";
    /**
     * Kept as a 1-based page number in string form. It is reset to "1" by every new search or
     * filter, incremented in loadNextPage and stepped back when that page fails.
     */
    private String curPageNo = "1";
    /**
     * Guards scroll paging so that only one page request is started at a time. It is set before a
     * request starts and cleared in the member callbacks, or when there is no network to ask.
     */
    private boolean loading;
    /**
     * The filter values start empty; areaCode, adminId and diningRoomId are then overwritten from
     * the intent (null when an extra is absent), and the first three are replaced by each
     * PersonnelQuery.
     */
    private String positionId = "";
    private String areaCode = "";
    private String isAchieve = "";
    private String adminId = "";
    private String diningRoomId = "";
    private MaterialDialog progressDialog;
    /**
     * certificateTip holds the whole parameter value; certificateUrl is the text between its first
     * and last space, e.g. "a b c" gives indexOf 1, lastIndexOf 3 and substring(2, 3) = "b".
     */
    private String certificateTip;
    private String certificateUrl;
    private CertificateTipDialog certificateDialog;
    /**
     * Stays null until the certificate request succeeds, then holds the string "true" or "false";
     * while null, the download item does nothing beyond the superclass handling.
     */
    private String certificateAvailable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_view);
        ButterKnife.bind(this);
        tbTitle.setTitle("人员概况检索");
        setSupportActionBar(tbTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Locking the drawer closed stops swipe gestures from opening it, so only the programmatic
        // openDrawer call in the filter click shows it.
        dlActivityMain.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        apiService = HttpMethod.getInstance(this).create(RegulationApi.class);
        type = getIntent().getStringExtra("type");
        areaCode = getIntent().getStringExtra("areaCode");
        adminId = getIntent().getStringExtra("adminId");
        diningRoomId = getIntent().getStringExtra("diningRoomId");
        // A non-empty unit id replaces the default title set above.
        if (diningRoomId != null && !diningRoomId.isEmpty()) {
            tbTitle.setTitle("人员列表");
        }
        adapter = new PersonnelViewAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        rvPersonnelView.setAdapter(adapter);
        rvPersonnelView.setLayoutManager(layoutManager);
        etSearch.setOnEditorActionListener(editorActionListener);
        etSearch.addTextChangedListener(searchTextWatcher);
        // The dialog is non-cancelable and is dismissed in both the error and result paths of
        // loadMembers; searchMembers and openOrCloseDrawer show it again before their requests.
        progressDialog = new MaterialDialog.Builder(this)
                .content("查询数据较大，敬请稍后…")
                .progress(true, 0)
                .cancelable(false)
                .show();
        // The first request uses page "1" with empty search text, position and achievement
        // filters.
        loadMembers(false, buildMemberQuery());
        loadSysParam("CANTEEN_CERTIFICATE");
        rvPersonnelView.addOnItemTouchListener(new ItemClickListener(rvPersonnelView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Only rows of this holder type open the detail screen; any other holder type is
                // ignored.
                if (viewHolder instanceof PersonnelViewAdapter.PersonnelViewViewHolder) {
                    PersonnelViewAdapter.PersonnelViewViewHolder personnelViewViewHolder = (PersonnelViewAdapter.PersonnelViewViewHolder) viewHolder;
                    Intent intent = new Intent(PersonnelViewActivity.this, WorkersInspectActivity.class);
                    intent.putExtra("TVPERSONNELNAME", personnelViewViewHolder.name);
                    intent.putExtra("TVPERSONNELDININGROOMNAME", personnelViewViewHolder.adminName);
                    intent.putExtra("MEMBERROLEID", personnelViewViewHolder.roleId);
                    intent.putExtra("POSITIONID", personnelViewViewHolder.positionId);
                    startActivity(intent);

                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        rvPersonnelView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging is considered only on downward scrolls and only while no page request is
                // running.
                if (dy > 0) {
                    if (!loading) {
                        // The end is reached when visible children plus the first visible position
                        // cover all items, e.g. 6 visible rows starting at 14 with 20 items gives
                        // 20 >= 20.
                        if ((layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition() >= layoutManager.getItemCount())) {
                            // The flag is set before posting, so further scroll events arriving
                            // before the runnable runs cannot queue a second page.
                            loading = true;
                            Handler handler = new Handler();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                        loadNextPage();
                                    } else {
                                        ToastUtil.showShortToast("哎呀！网络出了点问题");
                                        // Clearing the flag without a request lets the next
                                        // downward scroll try again.
                                        loading = false;
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        EventBus.getInstance().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Other types get no menu items, so the certificate handling below is reachable only for
        // "canteen".
        if ("canteen".equals(type)) {
            getMenuInflater().inflate(R.menu.menu_download_certificate, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.download_certificate) {
            // Any value other than "true" or "false", including the initial null, falls through
            // silently.
            if ("true".equals(certificateAvailable)) {
                certificateDialog = new CertificateTipDialog(this);
                certificateDialog.setContent(certificateTip.trim());
                certificateDialog.setKnowClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty URL means the tip had fewer than two spaces, so the dialog
                        // only informs and then closes.
                        if ("".equals(certificateUrl)) {
                            certificateDialog.dismiss();
                        } else {
                            Uri uri = Uri.parse(certificateUrl);
                            Intent intent = new Intent();
                            // A generic VIEW intent with the URL as data lets the system choose an
                            // app that can open it.
                            intent.setAction("android.intent.action.VIEW");
                            intent.setData(uri);
                            startActivity(intent);
                            certificateDialog.dismiss();
                        }
                    }
                });
                certificateDialog.show();
            } else if ("false".equals(certificateAvailable)) {
                ToastUtil.showShortToast("暂无培训证书");
            }
        }
        // The superclass result is returned for every item, so items other than the download, such
        // as home, still get the base handling.
        return super.onOptionsItemSelected(item);
    }


    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's search action is consumed; returning false for other actions
            // keeps their default behaviour.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchMembers();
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
            // Blank or whitespace-only text brings the icon and hint back; this watcher never
            // starts a search itself.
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
     * Snapshots the current filter fields into a new request, so curPageNo and searchText must be
     * updated before calling it; the page size is fixed at 20.
     */
    private ListMemberMeetExamEntity buildMemberQuery() {
        ListMemberMeetExamEntity entity = new ListMemberMeetExamEntity();
        entity.setPositionId(positionId);
        entity.setAreaCode(areaCode);
        entity.setIsAchieve(isAchieve);
        entity.setAdminId(adminId);
        entity.setSearchText(searchText);
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setUnitId(diningRoomId);
        return entity;
    }

    /**
     * loadMore chooses between appending a page and replacing the whole list; the adapter footer
     * is shown while the request is in flight.
     */
    private void loadMembers(final boolean loadMore, ListMemberMeetExamEntity entity) {
        loading = true;
        adapter.setShowFooter(loading);
        Subscription subscription = apiService.listMemberMeetExam(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        loading = false;
                        adapter.setShowFooter(loading);
                        // A failed next page is asked for again on the next scroll, over the rows
                        // already shown.
                        if (loadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llPersonnelViewNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the result arrives as Object and is cast to
                        // the bean the API call returns.
                        handleMembers((ListMemberMeetExamBean) o);
                    }

                    private void handleMembers(ListMemberMeetExamBean listMemberMeetExamBean) {
                        progressDialog.dismiss();
                        loading = false;
                        adapter.setShowFooter(loading);
                        // "00" means success, and the count label is updated even when the list is
                        // empty; "91" forces a new login, and any other code clears the list.
                        if ("00".equals(listMemberMeetExamBean.getResultCd())) {
                            tvPersonnelNumber.setText("人数：" + listMemberMeetExamBean.getCount());
                            // A null member list is handled like an empty first page, even during
                            // paging, so existing rows are cleared.
                            if (listMemberMeetExamBean.getMemberList() == null) {
                                adapter.setData(new ArrayList(), type);
                                llPersonnelViewNoData.setVisibility(View.VISIBLE);
                            } else {
                                if (loadMore) {
                                    // An empty later page keeps the rows already shown and only
                                    // tells the user there is no more data.
                                    if (!listMemberMeetExamBean.getMemberList().isEmpty()) {
                                        adapter.addData(listMemberMeetExamBean.getMemberList());
                                    } else {
                                        showNoMoreData();
                                    }
                                } else {
                                    if (!listMemberMeetExamBean.getMemberList().isEmpty()) {
                                        llPersonnelViewNoData.setVisibility(View.GONE);
                                        adapter.setData(listMemberMeetExamBean.getMemberList(), type);
                                    } else {
                                        adapter.setData(new ArrayList(), type);
                                        llPersonnelViewNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("91".equals(listMemberMeetExamBean.getResultCd())) {
                            // The list is left unchanged here; the progress dialog and footer have
                            // already been cleared above.
                            ReLoginUtil.reLogin();
                        } else {
                            adapter.setData(new ArrayList(), type);
                            llPersonnelViewNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Registered with subscriptions, like the other requests in this class.
        subscriptions.add(subscription);
    }

    /**
     * Errors from this request are ignored, so certificateAvailable stays null and the download
     * item stays inactive.
     */
    private void loadSysParam(String paramKey) {
        Subscription subscription = apiService.getSysParam(paramKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleSysParam((GetSysParamBean) o);
                    }

                    private void handleSysParam(GetSysParamBean getSysParamBean) {
                        if ("00".equals(getSysParamBean.getResultCd())) {
                            certificateTip = getSysParamBean.getParamValue();
                            // A URL is taken only when the value has at least two spaces, since
                            // equal indexes mean zero or one space.
                            if (certificateTip.indexOf(" ") < certificateTip.lastIndexOf(" ")) {
                                certificateUrl = certificateTip.substring(certificateTip.indexOf(" ") + 1, certificateTip.lastIndexOf(" "));
                            } else {
                                certificateUrl = "";
                            }
                            // The certificate request starts only after the tip and URL are
                            // stored, so certificateAvailable can never become "true" before the
                            // dialog has its text.
                            loadLearningCert(buildLearningCertQuery());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Certificates are asked for by unit id only, the same diningRoomId used for the member list.
     */
    private ListLearningCertEntity buildLearningCertQuery() {
        ListLearningCertEntity entity = new ListLearningCertEntity();
        entity.setUnitId(diningRoomId);
        return entity;
    }

    private void loadLearningCert(ListLearningCertEntity entity) {
        Subscription subscription = apiService.listLearningCert(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleLearningCert((ListLearningCertBean) o);
                    }

                    private void handleLearningCert(ListLearningCertBean listLearningCertBean) {
                        if ("00".equals(listLearningCertBean.getResultCd())) {
                            // Any non-empty certificate list enables the download dialog; an empty
                            // one gives a toast instead.
                            if (listLearningCertBean.getLearningCertVoList().size() > 0) {
                                certificateAvailable = "true";
                            } else {
                                certificateAvailable = "false";
                            }
                        } else if ("91".equals(listLearningCertBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @OnClick(R.id.tv_course_filter)
    public void onTvCourseFilterClicked() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment's arguments capture type and the areaCode current at the first click; later
        // clicks reuse it without new arguments.
        if (filterFragment == null) {
            filterFragment = new PersonnelViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("areaCode", areaCode);
            filterFragment.setArguments(bundle);
            transaction.add(R.id.fl_personnel_view_right, filterFragment);
        }
        transaction.show(filterFragment);
        // Committing while allowing state loss avoids an exception if the click arrives after the
        // activity state has been saved.
        transaction.commitAllowingStateLoss();
        dlActivityMain.openDrawer(Gravity.END);
    }

    /**
     * A new search goes back to page one and replaces the list, keeping the position, area and
     * achievement filters already applied.
     */
    private void searchMembers() {//查询检索；
        progressDialog.show();
        curPageNo = "1";
        searchText = etSearch.getText().toString().trim();
        loadMembers(false, buildMemberQuery());
    }

    private void loadNextPage() {//查询下一页
        // The page number is advanced before the request; the error callback in loadMembers steps
        // it back.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        loadMembers(true, buildMemberQuery());
    }

    private void showNoMoreData() {
        SnackBarUtil.show(rvPersonnelView, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Applies a filter posted by the drawer fragment: it also captures the current search text,
     * resets to page one and replaces the list.
     */
    @Subscribe
    public void openOrCloseDrawer(PersonnelQuery personnelQuery) {
        dlActivityMain.closeDrawer(Gravity.END);
        curPageNo = "1";
        searchText = etSearch.getText().toString().trim();
        positionId = personnelQuery.getPositionId();
        areaCode = personnelQuery.getAreaCode();
        isAchieve = personnelQuery.getIsAchieve();
        progressDialog.show();
        loadMembers(false, buildMemberQuery());
    }

    /**
     * Unregistering here matches the registration in onCreate so the bus no longer calls this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }
}
