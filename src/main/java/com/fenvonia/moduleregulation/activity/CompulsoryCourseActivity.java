/*
 * Shows a course list with two sections. onCreate takes the member role and position ids from the
 * launching intent and sends two requests through the same API call, differing in sendType.
 * handleUnfinishedClasses counts the lessons not yet learned, keeps only the groups containing
 * such lessons and shows the total. handleRecommendedClasses passes every group to the second list
 * and collects the groups with unlearned lessons into selectedGroups. Both handlers run on the
 * main thread and touch separate views and state.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.adapter.TakeClassAdapter;
import com.fenvonia.moduleregulation.adapter.UnfinishedClassAdapter;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.ListMsaGatherAndTeachingRefBean;
import com.fenvonia.moduleregulation.entity.ListMsaGatherAndTeachingRefEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 必修课页面.
 */

public class CompulsoryCourseActivity extends BaseActivity{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_unfinished_class)
    TextView tvUnfinishedClass;
    @BindView(R.id.rv_unfinished_class)
    RecyclerView rvUnfinishedClass;
    @BindView(R.id.rl_take_recommended)
    RecyclerView rlTakeRecommended;
    @BindView(R.id.cv_incomplete_statistics)
    CardView cvIncompleteStatistics;
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    private LinearLayoutManager unfinishedLayoutManager;
    private UnfinishedClassAdapter unfinishedAdapter;
    private TakeClassAdapter takeAdapter;
    private LinearLayoutManager takeLayoutManager;
    /**
     * Groups with at least one unlearned lesson; handleUnfinishedClasses appends to this list and
     * hands it to the first list's adapter.
     */
    private List<ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean> teachingGroups = new ArrayList<>();
    private RegulationApi api;
    private String positionId;
    private String memberRoleId;
    /**
     * Groups from the second response that hold an unlearned lesson, each added at most once.
     */
    private List<ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean> selectedGroups = new ArrayList<>();
    //未完成
    private int unfinishedLessonCount = 0;
    //未完成
    private int groupUnfinishedCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compulsory_course);
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("课程列表");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        api = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);
        Intent intent = getIntent();
        memberRoleId = intent.getStringExtra("MEMBERROLEID");
        // Both extras are copied unchanged into each request; a missing extra leaves the field
        // null.
        positionId = intent.getStringExtra("POSITIONID");

        unfinishedAdapter = new UnfinishedClassAdapter(this);
        unfinishedLayoutManager = new LinearLayoutManager(this);
        rvUnfinishedClass.setAdapter(unfinishedAdapter);
        rvUnfinishedClass.setLayoutManager(unfinishedLayoutManager);

        takeAdapter = new TakeClassAdapter(this);
        takeLayoutManager = new LinearLayoutManager(this);
        rlTakeRecommended.setAdapter(takeAdapter);
        rlTakeRecommended.setLayoutManager(takeLayoutManager);

        // The two requests start back to back without waiting for each other, so their handlers
        // may run in either order; each subscription is kept in the inherited subscriptions
        // collection.
        loadUnfinishedClasses(buildUnfinishedEntity());
        loadRecommendedClasses(buildTakeEntity());
    }

    /**
     * Differs from buildTakeEntity only in sendType "0" and the added classAdminId.
     */
    private ListMsaGatherAndTeachingRefEntity buildUnfinishedEntity() {
        ListMsaGatherAndTeachingRefEntity entity = new ListMsaGatherAndTeachingRefEntity();
        entity.setPositionId(positionId);
        entity.setMemberRoleId(memberRoleId);
        entity.setSendType("0");
        entity.setClassAdminId("520");
        return entity;
    }

    private void loadUnfinishedClasses(ListMsaGatherAndTeachingRefEntity entity) {
        Subscription subscription = api.listMsaGatherAndTeachingRef(entity)
                .subscribeOn(rx.schedulers.Schedulers.io())//线程中产生事件
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//回调主线程中处理事件
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are ignored: the section keeps its initial layout and no message is
                    // shown.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber delivers Object, which is cast here to the list
                        // response bean.
                        handleUnfinishedClasses((ListMsaGatherAndTeachingRefBean) o);

                    }
                });
        // 将Subscription 添加到 subscriptions 中
        subscriptions.add(subscription);
    }


    public void handleUnfinishedClasses(ListMsaGatherAndTeachingRefBean o) {
        ListMsaGatherAndTeachingRefBean bean = o;
        String resultCd = bean.getResultCd();
        // Any result code other than "00" leaves this section unchanged.
        if ("00".equals(resultCd)){
            if (bean.getTeachingGatherVoList()!=null&&!bean.getTeachingGatherVoList().isEmpty()){
                for (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean groupBean:bean.getTeachingGatherVoList()){
                    // The per-group counter restarts for each group, while unfinishedLessonCount
                    // keeps adding across groups.
                    groupUnfinishedCount=0;
                    for (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean groupItemBean:groupBean.getTeachingVoList()){
                        // A lesson counts as unfinished when countLearning is null or the string
                        // "0". A group with lessons "0", null and "3" adds 2 to both counters and
                        // is kept.
                        if (groupItemBean.getCountLearning()==null || "0".equals(groupItemBean.getCountLearning())){
                            unfinishedLessonCount ++;
                            groupUnfinishedCount ++ ;
                        }
                    }
                    // Groups whose lessons all have a non-zero learning count are left out of the
                    // first list.
                    if (groupUnfinishedCount != 0){
                        teachingGroups.add(groupBean);
                    }
                }

                unfinishedAdapter.setItems(teachingGroups);
                tvUnfinishedClass.setText("未完成课时统计："+unfinishedLessonCount+"课时");
                // The list is hidden when the running total of unfinished lessons is zero.
                if (unfinishedLessonCount==0){
                    rvUnfinishedClass.setVisibility(View.GONE);
                }else {
                    rvUnfinishedClass.setVisibility(View.VISIBLE);
                }
            }else {
                // A null or empty group list resets the total and shows zero lessons.
                unfinishedLessonCount = 0;
                tvUnfinishedClass.setText("未完成课时统计：0课时");
            }
        }
    }


    /**
     * Requests the second section with sendType "6" and no class admin id.
     */
    private ListMsaGatherAndTeachingRefEntity buildTakeEntity() {
        ListMsaGatherAndTeachingRefEntity entity = new ListMsaGatherAndTeachingRefEntity();
        entity.setPositionId(positionId);
        entity.setMemberRoleId(memberRoleId);
        entity.setSendType("6");
        return entity;
    }

    private void loadRecommendedClasses(ListMsaGatherAndTeachingRefEntity entity) {
        Subscription subscription = api.listMsaGatherAndTeachingRef(entity)
                .subscribeOn(rx.schedulers.Schedulers.io())//线程中产生事件
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())//回调主线程中处理事件
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleRecommendedClasses((ListMsaGatherAndTeachingRefBean) o);

                    }
                });
        // 将Subscription 添加到 subscriptions 中
        subscriptions.add(subscription);
    }

    public void handleRecommendedClasses(ListMsaGatherAndTeachingRefBean o) {
        ListMsaGatherAndTeachingRefBean bean = o;
        String resultCd = bean.getResultCd();
        if ("00".equals(resultCd)){
            // The adapter receives the whole group list, null or empty included, before any
            // filtering.
            takeAdapter.setItems(bean.getTeachingGatherVoList());
            if (bean.getTeachingGatherVoList()!=null&&!bean.getTeachingGatherVoList().isEmpty()){
                for (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean groupBeanRecommend:bean.getTeachingGatherVoList()){
                    for (ListMsaGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean groupItemBeanRecommend:groupBeanRecommend.getTeachingVoList()){
                        // The contains check keeps a group with several unlearned lessons from
                        // being added more than once.
                        if ((groupItemBeanRecommend.getCountLearning()==null || "0".equals(groupItemBeanRecommend.getCountLearning())) && !selectedGroups.contains(groupBeanRecommend)){
                            selectedGroups.add(groupBeanRecommend);
                        }
                    }
                }

            }
        }
    }
}
