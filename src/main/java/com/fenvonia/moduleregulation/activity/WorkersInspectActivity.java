/*
 * Shows one staff member's training progress. onCreate reads the member's name, dining room name,
 * role id and position id from the launching Intent, fills the header, then sends two requests
 * through RegulationApi on an IO thread. Both results come back on the main thread: one fills the
 * lesson counts and the CanvasView bar, the other fills hours, accuracy and animates the
 * CirclePercentView ring. Each subscription goes into the inherited subscriptions collection, and
 * a failed request leaves its views as laid out. Tapping the compulsory-course header opens
 * CompulsoryCourseActivity with the same position and role ids.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberPositionTeachingBean;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberPositionTeachingEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberTeachingByIdEntity;

import java.math.BigDecimal;
import java.util.Random;

public class WorkersInspectActivity extends BaseActivity {

    /**
     * Built in onCreate before either load method runs; both requests go through it.
     */
    private RegulationApi statsService;
    private String personnelName;
    private String diningRoomName;
    /**
     * Role and position ids come only from the Intent extras, may be null, and are reused in both
     * request bodies and in the intent sent on a header click.
     */
    private String memberRoleId;
    private String positionId;
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dining_room_name)
    TextView tvDiningRoomName;
    @BindView(R.id.rl_workers_inspect)
    RelativeLayout rlWorkersInspect;
    @BindView(R.id.tv_compulsory_title_name)
    TextView tvCompulsoryTitleName;
    @BindView(R.id.iv_compulsory_drop_down)
    ImageView ivCompulsoryDropDown;
    @BindView(R.id.rl_compulsory_title)
    RelativeLayout rlCompulsoryTitle;
    @BindView(R.id.tv_total_class_time)
    TextView tvTotalClassTime;
    @BindView(R.id.tv_issued_class)
    TextView tvIssuedClass;
    @BindView(R.id.tv_hours_learned)
    TextView tvHoursLearned;
    @BindView(R.id.cv_compulsory_study)
    CardView cvCompulsoryStudy;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_learning_class)
    TextView tvLearningClass;
    @BindView(R.id.tv_learning_time)
    TextView tvLearningTime;
    @BindView(R.id.tv_average_accuracy)
    TextView tvAverageAccuracy;
    @BindView(R.id.cv_statistical_learning)
    CardView cvStatisticalLearning;
    @BindView(R.id.superview)
    CirclePercentView superview;
    @BindView(R.id.tv_learning_class_number)
    TextView tvLearningClassNumber;
    @BindView(R.id.tv_total_class_number)
    TextView tvTotalClassNumber;
    @BindView(R.id.cv_learning_class)
    CanvasView cvLearningClass;
    @BindView(R.id.tv_learning_class_numbers)
    TextView tvLearningClassNumbers;
    @BindView(R.id.tv_total_class_numbers)
    TextView tvTotalClassNumbers;
    private Random random = new Random();
    /**
     * Opaque colour with random red, green and blue, picked once per onCreate, so each time the
     * screen is created the avatar letter gets a new background.
     */
    private int color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workers_inspect);
        // Must follow setContentView, which creates the views being looked up, and precede the
        // first use of any bound field.
        ButterKnife.bind(this);
        tbLearningSituation.setTitle("学习情况");
        // 把 toolbar 当成 ActionBar 按照 ActionBar 使用
        setSupportActionBar(tbLearningSituation);
        // 得到 ActionBar
        android.support.v7.app.ActionBar ab = getSupportActionBar();
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // just before.
        ab.setDisplayHomeAsUpEnabled(true);
        // Has to be assigned before the two load calls at the end of onCreate, which read it.
        statsService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);

        Intent intent = getIntent();
        personnelName = intent.getStringExtra("TVPERSONNELNAME");
        diningRoomName = intent.getStringExtra("TVPERSONNELDININGROOMNAME");
        memberRoleId = intent.getStringExtra("MEMBERROLEID");
        positionId = intent.getStringExtra("POSITIONID");
        // 设置 personnelName
        if (personnelName == null || personnelName.isEmpty()) {
            tvSchool.setText("");
            tvName.setText("");
        } else {
            // The first character of the name is shown as an avatar letter; the null and empty
            // check above keeps substring from throwing.
            tvSchool.setText(personnelName.substring(0, 1));
            tvName.setText(personnelName);
        }
        // 设置 diningRoomName
        tvDiningRoomName.setText(diningRoomName);
        // 随机设置 tvSchool 背景颜色
        color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
        // The layout must give tvSchool a GradientDrawable background, or this cast throws
        // ClassCastException; setColor then tints that drawable in place.
        GradientDrawable mGradientDrawable = (GradientDrawable) tvSchool.getBackground();
        mGradientDrawable.setColor(color);

        // 获取参数
        StatsMsaMemberPositionTeachingEntity positionTeaching = buildPositionTeachingEntity();
        // 发送请求
        loadPositionTeaching(positionTeaching);

        // 获取参数
        StatsMsaMemberTeachingByIdEntity teachingById = buildTeachingByIdEntity();
        // 发送请求
        loadTeachingById(teachingById);
    }

    /**
     * Fetches learning count, seconds studied, accuracy and required hours for the member and
     * shows them in the statistics card and the ring.
     */
    private void loadTeachingById(StatsMsaMemberTeachingByIdEntity teachingById) {
        // Work runs on an IO thread and onNext is delivered on the main thread, which the view
        // updates inside require.
        Subscription subscription = statsService.statsMsaMemberTeachingById(teachingById)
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
                    public void onNext(Object entity) {
                        // 把解析和显示放在一个方法里面
                        showTeachingById((StatsMsaMemberTeachingByIdBean) entity);
                    }

                    // learningSeconds must parse both as an int and as a double, and requiredTimes
                    // as a double; otherwise NumberFormatException is thrown inside onNext.
                    public void showTeachingById(StatsMsaMemberTeachingByIdBean teachingById) {
                        tvLearningClass.setText("学习课时：" + teachingById.getCountLearning() + "个");
                        // TimeUtil.getTime is given the whole number of seconds studied.
                        tvLearningTime.setText("学习时长：" + TimeUtil.getTime(Integer.parseInt(teachingById.getLearningSeconds())));
                        tvAverageAccuracy.setText("平均正确率：" + teachingById.getPercentage() + "%");
                        // Shown next to tvLearningClassNumber, so 1.5 hours of 3 reads as 1.5/3.
                        tvTotalClassNumber.setText("/" + teachingById.getRequiredTimes());

                        // Seconds become hours, then are cut, not rounded, to one decimal: 5400
                        // gives 1.5, 5399 gives 1.4997 and shows 1.4.
                        double exactHours = Double.parseDouble(Double.parseDouble(teachingById.getLearningSeconds()) / 3600 + "");
                        BigDecimal bigDecimal = BigDecimal.valueOf(exactHours);
                        double hours = bigDecimal.setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
                        tvLearningClassNumber.setText(hours+"");


                        // Share of the required hours, cut to two decimals. 5400 s against a
                        // requiredTimes of 3 gives 0.5. requiredTimes must parse as a number; with
                        // no hours required the share is 1.
                        double share = Double.parseDouble(teachingById.getRequiredTimes()) == 0 ? 1 : Double.parseDouble(Double.parseDouble(teachingById.getLearningSeconds()) / 3600
                                / Double.parseDouble(teachingById.getRequiredTimes()) + "");
                        BigDecimal shareDecimal = BigDecimal.valueOf(share);
                        double progress = shareDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

                        // Completion is judged on the truncated hours, not on progress. 10799 s
                        // against 3 required gives 2.9, so the ring is not drawn full.
                        if (hours >= Double.parseDouble(teachingById.getRequiredTimes())) {
                            // Local array, distinct from the color field; all three stops are the
                            // same green, and only the completed branch recolours the ring.
                            int[] color = {Color.parseColor("#1BDE8E"), Color.parseColor("#1BDE8E"), Color.parseColor("#1BDE8E")};
                            superview.setShowSelect(false);
                            superview.setColor(color);

                            // Animates 0 to 100 percent over one second; each tick maps percent to
                            // degrees, so 50 draws 180 and 100 draws a full 360.
                            ValueAnimator va = ValueAnimator.ofInt(0, 100);
                            va.setTarget(tvLearningClassNumber);
                            va.setDuration(1000);

                            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator va) {
                                    // 获得当前的值
                                    int currentValue = Integer.valueOf(String.valueOf(va.getAnimatedValue()));
                                    superview.setSelect((int) (360f * (currentValue / 100f)));
                                }

                            });

                            va.start();
                        } else if (progress > 0 && progress <= 0.01) {
                            // Reached only when progress is exactly 0.01, since it was truncated
                            // to two decimals: 40 s against 1 required hour gives 0.011, cut to
                            // 0.01, animated to 1 percent, which the int cast turns into 3
                            // degrees.
                            superview.setShowSelect(false);

                            ValueAnimator va = ValueAnimator.ofInt(0, 1);
                            va.setTarget(tvLearningClassNumber);
                            va.setDuration(1000);

                            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator va) {
                                    // 获得当前的值
                                    int currentValue = Integer.valueOf(String.valueOf(va.getAnimatedValue()));
                                    superview.setSelect((int) (360f * (currentValue / 100f)));
                                }

                            });

                            va.start();
                        } else if (progress == 0.0) {

                        } else {
                            // Any other share below completion animates to progress times 100
                            // percent: 0.5 gives 50 and 180 degrees. A share of zero falls into
                            // the empty branch above and leaves the ring untouched.
                            superview.setShowSelect(false);

                            ValueAnimator va = ValueAnimator.ofInt(0, (int) (progress * 100.0));
                            va.setTarget(tvLearningClassNumber);
                            va.setDuration(1000);

                            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                                @Override
                                public void onAnimationUpdate(ValueAnimator va) {
                                    // 获得当前的值
                                    int currentValue = Integer.valueOf(String.valueOf(va.getAnimatedValue()));
                                    superview.setSelect((int) (360f * (currentValue / 100f)));
                                }

                            });

                            va.start();
                        }
                    }
                });
        // 添加到统一的管理中
        subscriptions.add(subscription);
    }

    /**
     * Fetches required, issued and learned lesson counts for the member's position and fills the
     * compulsory-study card and the CanvasView bar.
     */
    private void loadPositionTeaching(StatsMsaMemberPositionTeachingEntity positionTeaching) {
        Subscription subscription = statsService.statsMsaMemberPositionTeaching(positionTeaching)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber casts each emitted item; anything other than a
                        // StatsMsaMemberPositionTeachingBean throws ClassCastException here.
                        showPositionTeaching((StatsMsaMemberPositionTeachingBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void showPositionTeaching(StatsMsaMemberPositionTeachingBean positionTeaching) {
                        tvTotalClassTime.setText("总课时：" + positionTeaching.getRequiredTeaching());
                        tvIssuedClass.setText("已发课时："+positionTeaching.getCountTeaching());
                        tvHoursLearned.setText("已学习课时：" + positionTeaching.getCountLearning());

                        // getCountLearning is a String, as Double.parseDouble below also needs, so
                        // this sets the text directly.
                        tvLearningClassNumbers.setText(positionTeaching.getCountLearning());
                        tvTotalClassNumbers.setText("/" + positionTeaching.getRequiredTeaching());

                        float progress;
                        // Lessons learned over lessons required, cut to two decimals. 7 of 9 gives
                        // 0.77. The value is not capped, so 12 of 10 passes 1.2. Both counts must
                        // parse as numbers; with no lessons required the bar is full.
                        double share = Double.parseDouble(positionTeaching.getRequiredTeaching()) == 0 ? 1 : Double.parseDouble(Double.parseDouble(positionTeaching.getCountLearning())
                                / Double.parseDouble(positionTeaching.getRequiredTeaching()) + "");
                        BigDecimal bigDecimal = BigDecimal.valueOf(share);
                        progress = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).floatValue();
                        // CanvasView receives the truncated share as a fraction, such as 0.77, not
                        // as a percent.
                        cvLearningClass.setProgress(progress);


                    }
                });
        // 添加到统一的管理中
        subscriptions.add(subscription);
    }

    /**
     * Request body for the position query: the role and position ids from the Intent plus a fixed
     * class admin id of "520".
     */
    private StatsMsaMemberPositionTeachingEntity buildPositionTeachingEntity() {
        StatsMsaMemberPositionTeachingEntity teachingEntity = new StatsMsaMemberPositionTeachingEntity();
        teachingEntity.setMemberRoleId(memberRoleId);
        teachingEntity.setPositionId(positionId);
        teachingEntity.setClassAdminId("520");
        return teachingEntity;
    }

    /**
     * Same two ids as the position query, without a class admin id.
     */
    private StatsMsaMemberTeachingByIdEntity buildTeachingByIdEntity() {
        StatsMsaMemberTeachingByIdEntity teachingById = new StatsMsaMemberTeachingByIdEntity();
        teachingById.setMemberRoleId(memberRoleId);
        teachingById.setPositionId(positionId);
        return teachingById;
    }

    @OnClick(R.id.rl_compulsory_title)
    public void onRlCompulsoryTitleClicked() {
        // Forwards the same ids under the same extra keys this screen reads in onCreate.
        Intent intent = new Intent(WorkersInspectActivity.this, CompulsoryCourseActivity.class);
        intent.putExtra("POSITIONID", positionId);
        intent.putExtra("MEMBERROLEID", memberRoleId);
        startActivity(intent);
    }
}
