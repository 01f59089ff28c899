/*
 * Shows a member's study progress: the name and avatar come from the launching intent, the member
 * role and position ids from stored preferences, and requests started in onCreate fill the views.
 * The per-member teaching reply drives the ring view and its labels, and the position teaching
 * reply drives the compulsory-course texts and the bar view. The system parameter reply stores the
 * certificate text and link and then starts the certificate-list request, which sets
 * hasCertificate; the certificate click reads all three. Each request runs on the io scheduler,
 * delivers on the main thread, and is added to the inherited subscriptions collection.
 */
package com.fenvonia.moduleregulation.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.api.RegulationApi;
import com.fenvonia.moduleregulation.bean.GetSysParamBean;
import com.fenvonia.moduleregulation.bean.ListLearningCertMemberBean;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberPositionTeachingBean;
import com.fenvonia.moduleregulation.bean.StatsMsaMemberTeachingByIdBean;
import com.fenvonia.moduleregulation.dialog.CertificateTipDialog;
import com.fenvonia.moduleregulation.entity.ListLearningCertMemberEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberPositionTeachingEntity;
import com.fenvonia.moduleregulation.entity.StatsMsaMemberTeachingByIdEntity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;

/**
 * 学习进度
 */
public class StudyProgressActivity extends BaseActivity {
    @BindView(R.id.tb_learning_situation)
    Toolbar tbLearningSituation;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rl_workers_inspect)
    RelativeLayout rlWorkersInspect;
    /** 标题 */
    @BindView(R.id.tv_compulsory_title_name)
    TextView tvCompulsoryTitleName;
    @BindView(R.id.iv_compulsory_drop_down)
    ImageView ivCompulsoryDropDown;
    @BindView(R.id.rl_compulsory_title)
    RelativeLayout rlCompulsoryTitle;
    /** 总课时 */
    @BindView(R.id.tv_total_class_time)
    TextView tvTotalClassTime;
    /** 已发课时 */
    @BindView(R.id.tv_issued_class)
    TextView tvIssuedClass;
    /** 已学课时 */
    @BindView(R.id.tv_hours_learned)
    TextView tvHoursLearned;
    @BindView(R.id.cv_compulsory_study)
    CardView cvCompulsoryStudy;

    /** 标题 */
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /** 课时 */
    @BindView(R.id.tv_learning_class)
    TextView tvLearningClass;
    /** 时长 */
    @BindView(R.id.tv_learning_time)
    TextView tvLearningTime;
    /** 正确率 */
    @BindView(R.id.tv_average_accuracy)
    TextView tvAverageAccuracy;
    @BindView(R.id.cv_statistical_learning)
    CardView cvStatisticalLearning;

    /* 圆环 */
    @BindView(R.id.superview)
    CirclePercentView superview;

    /**
     * Shows the learned hours truncated to one decimal; handleTeachingById also names it as the
     * target of its ring animators.
     */
    @BindView(R.id.tv_learning_class_number)
    TextView tvLearningClassNumber;
    /**
     * Receives "/" followed by the required hours from the teaching-by-id reply.
     */
    @BindView(R.id.tv_total_class_number)
    TextView tvTotalClassNumber;

    /** 用户头像 */
    @BindView(R.id.civ_user_img)
    CircleImageView civUserImg;

    /* 带加载条 */
    /** 课时 */
    @BindView(R.id.tv_learning_class_numbers)
    TextView tvLearningClassNumbers;
    /**
     * Receives "/" followed by the required lesson count from the position teaching reply.
     */
    @BindView(R.id.tv_total_class_numbers)
    TextView tvTotalClassNumbers;
    /**
     * Bar view that handleTeachingPosition's truncated lesson ratio is passed to through
     * setProgress.
     */
    @BindView(R.id.cv_learning_class)
    CanvasView cvLearningClass;

    /** 我的证书 */
    @BindView(R.id.rl_training_certificate)
    RelativeLayout rlTrainingCertificate;
    @BindView(R.id.cv_training_certificate)
    CardView cvTrainingCertificate;

    /**
     * Shown as received from the PERSONALNAME extra.
     */
    private String personalName;
    /**
     * Avatar URL from the USERIMG extra; a resize query suffix is appended before loading.
     */
    private String userImageUrl;
    /**
     * Read from preferences in onCreate and sent with the teaching requests and to
     * CompulsoryCourseActivity.
     */
    private String memberRoleId;
    /**
     * Read from preferences in onCreate and sent with every request built here and to
     * CompulsoryCourseActivity.
     */
    private String positionId;
    /** 证书提示 */
    private CertificateTipDialog certificateDialog;

    /**
     * Created in onCreate before any load method runs, since each of them calls it.
     */
    private RegulationApi progressApi;
    /**
     * Stays false until a certificate-list reply with result code "00" carries a non-empty list.
     */
    private boolean hasCertificate;
    /**
     * Whole system parameter text; the certificate dialog shows it trimmed.
     */
    private String paramValue;
    /**
     * Text between the first and last space of paramValue, or empty when there is no such pair of
     * spaces.
     */
    private String certificateUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_progress);
        // Must follow setContentView; every @BindView field is null until this call.
        ButterKnife.bind(this);

        tbLearningSituation.setTitle("学习情况");
        setSupportActionBar(tbLearningSituation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressApi = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationApi.class);

        Intent intent = getIntent();
        personalName = intent.getStringExtra("PERSONALNAME");
        userImageUrl = intent.getStringExtra("USERIMG");
        // The ids come from preferences rather than the intent, and each request entity below is
        // built from them.
        memberRoleId = PreferencesUtils.getString(LCApplication.getInstance(), "CURRENTMEMBERROLEID");
        positionId = PreferencesUtils.getString(LCApplication.getInstance(), "POSITIONID");

        //设置用户头像
        RequestOptions options = new RequestOptions();
        // The placeholder is shown while the image loads, and centerCrop fills the circular view.
        options.placeholder(R.drawable.no_img).centerCrop();
        Glide
                .with(LCApplication.getInstance())
                .load(userImageUrl + "?x-oss-process=image/resize,w_240")
                .apply(options)
                .into(civUserImg);
        // The name text is set at once, while the request results fill the other views later.
        tvName.setText(personalName);

        //接口
        loadTeachingById(buildTeachingByIdEntity());
        loadPositionTeaching(buildPositionTeachingEntity());
        loadSysParam("PERSONAL_CERTIFICATE");
    }

    private StatsMsaMemberTeachingByIdEntity buildTeachingByIdEntity() {
        StatsMsaMemberTeachingByIdEntity mEntity = new StatsMsaMemberTeachingByIdEntity();
        mEntity.setMemberRoleId(memberRoleId);
        mEntity.setPositionId(positionId);
        return mEntity;
    }

    /**
     * onNext casts the raw reply to the bean; onError and onCompleted do nothing, so a failed
     * request leaves the card as laid out.
     */
    private void loadTeachingById(StatsMsaMemberTeachingByIdEntity mEntity) {
        Subscription subscription = progressApi.statsMsaMemberTeachingById(mEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleTeachingById((StatsMsaMemberTeachingByIdBean) o);
                            }
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Fills the learning stats card and animates the ring. learningSeconds is parsed as an int for
     * the duration text and as a double for the hour count, and requiredTimes is parsed as a
     * double for the ratio.
     */
    protected void handleTeachingById(StatsMsaMemberTeachingByIdBean statsMsaMemberTeachingByIdBean) {
        tvLearningClass.setText("学习课时：" + statsMsaMemberTeachingByIdBean.getCountLearning()+ "个");
        tvLearningTime.setText("学习时长：" + TimeUtil.getTime(Integer.parseInt(statsMsaMemberTeachingByIdBean.getLearningSeconds())));
        tvAverageAccuracy.setText("平均正确率：" + statsMsaMemberTeachingByIdBean.getPercentage() + "%");
        tvTotalClassNumber.setText("/" + statsMsaMemberTeachingByIdBean.getRequiredTimes());

        //学习课时数
        double hours = (Double.parseDouble(statsMsaMemberTeachingByIdBean.getLearningSeconds()) / 3600);
        // Truncated, not rounded, to one decimal: 5399 seconds is 1.4997 hours and shows as 1.4.
        double shownHours = BigDecimal.valueOf(hours).setScale(1, BigDecimal.ROUND_DOWN).doubleValue();
        tvLearningClassNumber.setText(shownHours + "");

        //进度条的进度
        String requiredTimesString = statsMsaMemberTeachingByIdBean.getRequiredTimes();
        double requiredTimes = Double.parseDouble(requiredTimesString);

        //学习课时数与总课时数的比例
        // With no hours required the requirement is met, and the ratio is taken as 1.
        double ratio = requiredTimes == 0 ? 1 : Double.parseDouble(hours + "") / Double.parseDouble(requiredTimes + "");
        // Keeps two truncated decimals: 5400 seconds is 1.5 hours, and against 2 required hours
        // gives 0.75.
        double pro = BigDecimal.valueOf(ratio).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

        // The full-ring test uses the displayed one-decimal hours, so 7200 seconds against 2
        // required hours fills the ring, and with 0 required this branch is always taken.
        if (shownHours >= requiredTimes) {
            //如果已学课时数大于等于总课时数
            int[] data = new int[]{
                    Color.parseColor("#1BDE8E"),
                    Color.parseColor("#1BDE8E"),
                    Color.parseColor("#1BDE8E")
            };
            // Only this branch replaces the ring colors; the other branches keep whatever colors
            // the view already has.
            superview.setShowSelect(false);//不需要显示所占的比例
            superview.setColor(data);//设置进度颜色
            // Runs 0 to 100 percent over one second; each step turns the percent into degrees, so
            // 100 ends at 360.
            ValueAnimator va = ValueAnimator.ofInt(0, 100);
            va.setTarget(tvLearningClassNumber);

            va.setDuration(1000);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int value = Integer.valueOf(String.valueOf(animator.getAnimatedValue()));
                    superview.setSelect((int) (value / 100.0f * 360));
                }
            });
            va.start();
        } else if (pro > 0 && pro <= 0.01) {
            superview.setShowSelect(false);
            ValueAnimator va = ValueAnimator.ofInt(0, 1);
            va.setTarget(tvLearningClassNumber);

            va.setDuration(1000);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int value = Integer.valueOf(String.valueOf(animator.getAnimatedValue()));
                    superview.setSelect((int) (value / 100.0f * 360));
                }
            });
            va.start();
        } else if (pro != 0) {
            superview.setShowSelect(false);
            ValueAnimator va = ValueAnimator.ofInt(0, (int) (pro * 100));
            va.setTarget(tvLearningClassNumber);
            va.setDuration(1000);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    int value = Integer.valueOf(String.valueOf(animator.getAnimatedValue()));
                    superview.setSelect((int) (value / 100.0f * 360));
                }
            });
            va.start();
        }
    }

    /**
     * Sends the same role and position ids as the teaching-by-id request, plus a fixed class admin
     * id.
     */
    private StatsMsaMemberPositionTeachingEntity buildPositionTeachingEntity() {
        StatsMsaMemberPositionTeachingEntity mEntity = new StatsMsaMemberPositionTeachingEntity();
        mEntity.setMemberRoleId(memberRoleId);
        mEntity.setPositionId(positionId);
        mEntity.setClassAdminId("520");
        return mEntity;
    }

    /**
     * Same pattern as loadTeachingById: the reply is cast in onNext, and errors and completion are
     * ignored.
     */
    private void loadPositionTeaching(StatsMsaMemberPositionTeachingEntity mEntity) {
        Subscription subscription = progressApi.statsMsaMemberPositionTeaching(mEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handlePositionTeaching((StatsMsaMemberPositionTeachingBean) o);
                            }
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Fills the compulsory-course texts and the bar view; the counts are shown as the strings
     * received, and countLearning alone becomes the bar's numerator text.
     */
    protected void handlePositionTeaching(StatsMsaMemberPositionTeachingBean bean) {
        tvTotalClassTime.setText("总课时：" + bean.getRequiredTeaching());
        tvIssuedClass.setText("已发课时：" + bean.getCountTeaching());
        tvHoursLearned.setText("已学习课时：" + bean.getCountLearning());

        tvLearningClassNumbers.setText(bean.getCountLearning());
        tvTotalClassNumbers.setText("/" + bean.getRequiredTeaching());

        String countLearning = bean.getCountLearning();
        String requiredTeaching = bean.getRequiredTeaching();
        //进度条
        double propNum = Double.parseDouble(requiredTeaching + "") == 0 ? 1 : Double.parseDouble(countLearning + "") / Double.parseDouble(requiredTeaching + "");
        // The ratio is truncated to two decimals. For example, 7 of 9 gives 0.777..., which is set
        // as 0.77. With no lessons required the bar is full.
        BigDecimal bigDemical = BigDecimal.valueOf(propNum).setScale(2, BigDecimal.ROUND_DOWN);
        float progress = bigDemical.floatValue();
        // Takes a fraction, not a percent; when more lessons are learned than required it goes
        // past 1, for example 10 of 8 gives 1.25.
        cvLearningClass.setProgress(progress);
    }

    /**
     * Only the position id is sent for the certificate lookup.
     */
    private ListLearningCertMemberEntity buildLearningCertEntity() {
        ListLearningCertMemberEntity mEntity = new ListLearningCertMemberEntity();
        mEntity.setPositionId(positionId);
        return mEntity;
    }

    /**
     * Called only from handleSysParam, so certificates are looked up only after a "00" parameter
     * reply.
     */
    private void loadLearningCert(ListLearningCertMemberEntity mEntity) {
        Subscription subscription = progressApi.listLearningCertMember(mEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber() {

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object o) {
                                handleLearningCert((ListLearningCertMemberBean) o);
                            }
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Result code "00" sets hasCertificate from whether the list is non-empty; "91" calls
     * ReLoginUtil.reLogin(); any other code leaves the flag as it was.
     */
    protected void handleLearningCert(ListLearningCertMemberBean bean) {
        if("00".equals(bean.getResultCd())) {
            if(bean.getLearningCertVoList().size() > 0) {
                hasCertificate = true;
            }else {
                hasCertificate = false;
            }
        }else if("91".equals(bean.getResultCd())) {
            ReLoginUtil.reLogin();
        }
    }

    /**
     * The key is passed as given; onCreate asks for PERSONAL_CERTIFICATE.
     */
    private void loadSysParam(String key) {
        Subscription subscription = progressApi.getSysParam(key)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber() {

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
                        }
                );
        subscriptions.add(subscription);
    }

    /**
     * Only a "00" reply stores the text and link and starts the certificate lookup; otherwise
     * hasCertificate stays false.
     */
    protected void handleSysParam(GetSysParamBean bean) {
        if("00".equals(bean.getResultCd())) {
            paramValue = bean.getParamValue();
            // For "Tip: LINK end" the first space is at 4 and the last at 9, so substring(5, 9)
            // gives "LINK".
            if(paramValue.indexOf(" ") < paramValue.lastIndexOf(" ")) {
                certificateUrl = paramValue.substring(paramValue.indexOf(" ") + 1, paramValue.lastIndexOf(" "));
            }else {
                // With one space indexOf equals lastIndexOf, and with none both are -1; in either
                // case no link is kept.
                certificateUrl = "";
            }
            loadLearningCert(buildLearningCertEntity());
        }
    }

    /**
     * 必修课
     */
    @OnClick(R.id.rl_compulsory_title)
    public void onRlCompulsoryTitleClicked() {
        // Passes the ids this screen used, under the extra keys POSITIONID and MEMBERROLEID.
        Intent intent = new Intent(StudyProgressActivity.this, CompulsoryCourseActivity.class);
        intent.putExtra("POSITIONID", positionId);
        intent.putExtra("MEMBERROLEID", memberRoleId);
        startActivity(intent);
    }

    /**
     * 我的证书
     */
    @OnClick(R.id.rl_training_certificate)
    public void onCvMyCertificateClicked() {
        // False until both the parameter reply and the certificate-list reply have arrived, so
        // earlier taps show the toast.
        if (hasCertificate) {
            // A new dialog is made on each tap; the field holds it so the listener below can
            // dismiss it.
            certificateDialog = new CertificateTipDialog(this);
            // The body is the whole parameter text, link included, with outer spaces trimmed.
            certificateDialog.setContent(paramValue.trim());
            certificateDialog.setKnowClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty link means the parameter had fewer than two spaces, and the button
                    // then only closes the dialog.
                    if("".equals(certificateUrl)) {
                        certificateDialog.dismiss();
                    }else {
                        // ACTION_VIEW with the link as data lets the system pick an app to open
                        // it; the dialog closes after the activity is started.
                        Uri uri = Uri.parse(certificateUrl);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);

                        certificateDialog.dismiss();
                    }
                }
            });
            certificateDialog.show();
        } else {
            ToastUtil.showShortToast("暂无培训证书");
        }
    }
}
