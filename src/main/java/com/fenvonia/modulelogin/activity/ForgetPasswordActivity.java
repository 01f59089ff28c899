/*
 * Resets an account password by phone. onCreate loads an image captcha and, if a cooldown end time
 * saved in preferences is still ahead, resumes the send-code countdown. Tapping get-code validates
 * the phone and image captcha and asks the server whether the phone is registered; only then does
 * it request an SMS code. A successful send disables the button, starts a 60-second countdown and
 * stores its end time, so a reopened screen continues the same countdown. Submit validates the
 * phone, SMS code and both passwords before calling the reset endpoint, and every request's
 * subscription is added to the inherited subscriptions container.
 */
package com.fenvonia.modulelogin.activity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.api.AccountApi;
import com.fenvonia.modulelogin.bean.GetIdentifyCodeBean;
import com.fenvonia.modulelogin.entity.SendVerCodeForAppEntity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码修改
 */

public class ForgetPasswordActivity extends BaseActivity {


    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.tv_login_title)
    TextView tvLoginTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_photo)
    EditText etPhoto;
    @BindView(R.id.til_photo)
    TextInputLayout tilPhoto;
    @BindView(R.id.et_codes)
    EditText etCodes;
    @BindView(R.id.til_codes)
    TextInputLayout tilCodes;
    @BindView(R.id.tv_get_codes)
    TextView tvGetCodes;
    @BindView(R.id.rl_codes)
    LinearLayout rlCodes;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.til_password)
    TextInputLayout tilPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.til_confirm_password)
    TextInputLayout tilConfirmPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.cv_login)
    CardView cvLogin;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_picture_codes)
    EditText etPictureCodes;
    @BindView(R.id.til_picture_codes)
    TextInputLayout tilPictureCodes;
    @BindView(R.id.iv_picture_codes)
    ImageView ivPictureCodes;
    @BindView(R.id.rl_picture_codes)
    RelativeLayout rlPictureCodes;
    private AccountApi accountApi;
    /**
     * End time of the SMS cooldown read back from preferences in onCreate, in the same time base
     * as TimeUtil.getCurrentTimeInLong().
     */
    private long savedEndTime;
    /**
     * End time written to preferences after a successful send: the current time plus 60000 ms.
     */
    private long countdownEndTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        ImmersionBar.with(this).fitsSystemWindows(true).init();
        accountApi = HttpMethod.getInstance(LCApplication.getInstance()).create(AccountApi.class);
        savedEndTime = PreferencesUtils.getLong(ForgetPasswordActivity.this, "foodForgetEndTime");
        // Resumes a cooldown begun on an earlier visit. Example: a send stored now+60000 and the
        // screen is reopened 25 s later, so a timer for the remaining 35000 ms ticks down from
        // about 35 seconds.
        if (savedEndTime > TimeUtil.getCurrentTimeInLong()) {
            tvGetCodes.setEnabled(false);
            // Drawable alpha runs from 0 to 255; 100 dims the disabled button, and 250 in onFinish
            // makes it nearly opaque again.
            tvGetCodes.getBackground().setAlpha(100);
            new CountDownTimer(savedEndTime - TimeUtil.getCurrentTimeInLong(), 1000) {//60s就是60000 1s就是1000

                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetCodes.setText(millisUntilFinished / 1000 + "秒");//设置文字

                }

                @Override
                public void onFinish() {
                    tvGetCodes.setEnabled(true);//通过布尔值确定是否可以点击
                    tvGetCodes.getBackground().setAlpha(250);
                    tvGetCodes.setText("发送验证码");
                    // The captcha is reloaded when the cooldown ends, so the next send uses a
                    // fresh image.
                    loadCaptcha();
                }
            }.start();
        } else if ("-1".equals(savedEndTime)) {
            PreferencesUtils.clearPreferences(LCApplication.getInstance());
        }
        // A captcha is fetched on every create, whether or not a cooldown is running.
        loadCaptcha();
    }


    @OnClick(R.id.tv_get_codes)
    public void onTvGetCodesClicked() {
        // Stale errors are cleared first. The checks then run in order and stop at the first
        // failure, focusing that field, and the request is made only when all of them pass.
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            etPhoto.setError(null);
            etPictureCodes.setError(null);
            if (TextUtils.isEmpty(etPhoto.getText().toString())) {
                etPhoto.setError("此项不可为空");
                etPhoto.requestFocus();
            } else if (!isValidPhone(etPhoto.getText().toString())) {
                etPhoto.setError("手机号格式不正确!");
                etPhoto.requestFocus();
            } else if (TextUtils.isEmpty(etPictureCodes.getText().toString())) {
                etPictureCodes.setError("此项不可为空");
                etPictureCodes.requestFocus();
            } else if (!isValidCode(etPictureCodes.getText().toString())) {
                etPictureCodes.setError("动态码格式不正确!");
                etPictureCodes.requestFocus();
            } else {
                // This call only checks registration; the SMS code is sent later from its response
                // handler.
                requestVerificationCode(etPhoto.getText().toString());
            }
        } else {
            // Every network failure and request error on this screen shows its snackbar anchored
            // to the submit button.
            SnackBarUtil.show(tvSubmit, "网络未连接！", R.color.colorWarning);

        }
    }

    @OnClick(R.id.iv_picture_codes)
    public void onIvPictureCodesClicked() {
        loadCaptcha();
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            submit();
        } else {
            SnackBarUtil.show(tvSubmit, "网络未连接！", R.color.colorWarning);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        finish();
    }

    private boolean isValidPhone(String s) {
        // Accepts exactly 11 digits starting with 1. "13800000000" passes, while "1380000000" (10
        // digits) and "23800000000" fail. The pattern is compiled again on each call.
        Pattern pattern = Pattern.compile("^[1][0-9]{10}$"); // 验证手机号
        Matcher m = pattern.matcher(s);
        return m.matches();
    }

    private void loadCaptcha() {
        // The request body is an empty Object, and the response carries the captcha image as a
        // Base64 string.
        Subscription subscription = accountApi.getIdentifyCode(new Object()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(Object getIdentifyCodeBean) {
                        showCaptcha((GetIdentifyCodeBean) getIdentifyCodeBean);
                    }


                    public void showCaptcha(GetIdentifyCodeBean getIdentifyCodeBean) {
                        // If the bytes are not a decodable image, BitmapFactory returns null, and
                        // setImageBitmap(null) leaves the view empty.
                        byte[] decode = Base64.decode(getIdentifyCodeBean.getResult(), Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        ivPictureCodes.setImageBitmap(bitmap);
                    }
                });
        subscriptions.add(subscription);
    }



    private void requestVerificationCode(final String phone) {
        Subscription subscription = accountApi.checkLoginPhone(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        handleVerCode((com.fenvonia.librarycommon.bean.ResultBean) resultBean);

                    }


                    // Any result code other than "10" falls into the else branch, so every other
                    // code shows the same not-registered error on the phone field.
                    public void handleVerCode(com.fenvonia.librarycommon.bean.ResultBean resultBean) {
                        if ("10".equals(resultBean.getResultCd())) {// 该账号已注册
                            sendVerificationCode(buildVerCodeEntity(phone));
                        } else {// 该账号未注册
                            etPhoto.setError("该手机号未注册");
                            etPhoto.requestFocus();
                        }
                    }

                });
        subscriptions.add(subscription);
    }

    /**
     * Pairs the phone with the image-captcha text. Because this runs from the registration
     * response, the field is read when that response arrives, not when the button was tapped.
     */
    private SendVerCodeForAppEntity buildVerCodeEntity(String phone) {
        SendVerCodeForAppEntity sendVerCodeForAppEntity = new SendVerCodeForAppEntity();
        sendVerCodeForAppEntity.setUsername(phone);
        sendVerCodeForAppEntity.setImgCaptcha(etPictureCodes.getText().toString());
        return sendVerCodeForAppEntity;
    }

    private void sendVerificationCode(SendVerCodeForAppEntity sendVerCodeForAppEntity) {
        Subscription subscription = accountApi.sendVerificationCode(sendVerCodeForAppEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        handleSendResult((com.fenvonia.librarycommon.bean.ResultBean) resultBean);

                    }


                    public void handleSendResult(com.fenvonia.librarycommon.bean.ResultBean resultBean) {
                        if ("00".equals(resultBean.getResultCd())) {// 发送成功

                            tvGetCodes.setEnabled(false);//通过布尔值确定是否可以点击
                            tvGetCodes.getBackground().setAlpha(100);
                            countDownTimer.start();//启动
                            // Example: a send at time T stores T+60000, which onCreate later
                            // compares against the current time to resume the countdown.
                            countdownEndTime = TimeUtil.getCurrentTimeInLong() + 60000;
                            PreferencesUtils.putLong(LCApplication.getInstance(), "foodForgetEndTime", countdownEndTime);
                        } else {// 发送返回状态为错误
                            // Any code other than "00" shows the server message and leaves the
                            // button enabled for another try.
                            ToastUtil.showShortToast(resultBean.getResultMsg());
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Unlike the get-code checks, the three groups here run independently, so several fields can
     * show errors at once; focusView ends on the last failing group.
     */
    private void submit() {
        // Reset errors.
        etPhoto.setError(null);
        etCodes.setError(null);
        etPassword.setError(null);
        etConfirmPassword.setError(null);

        String phoneNum = etPhoto.getText().toString();
        String smsCode = etCodes.getText().toString();
        String password = etPassword.getText().toString();
        String password2 = etConfirmPassword.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid phone number.
        if (TextUtils.isEmpty(phoneNum)) {
            etPhoto.setError("此项不可为空！");
            focusView = etPhoto;
            cancel = true;
        } else if (!isValidPhone(phoneNum)) {
            etPhoto.setError("手机号格式不正确！");
            focusView = etPhoto;
            cancel = true;
        }

        if (TextUtils.isEmpty(smsCode)) {
            etCodes.setError("此项不可为空！");
            focusView = etCodes;
            cancel = true;
        } else if (!isValidCode(smsCode)) {
            etCodes.setError("验证码为四位数字！");
            focusView = etCodes;
            cancel = true;
        }

        // Password errors are set on the TextInputLayouts, not the EditTexts. The checks run in
        // order (password length, then confirmation length, then equality) and stop at the first
        // failure.
        if (!isValidPassword(password)) {
            tilPassword.setError("密码长度太短！");
            focusView = etPassword;
            cancel = true;
        } else if (!isValidPassword(password2)) {
            tilConfirmPassword.setError("密码长度太短！");
            focusView = etConfirmPassword;
            cancel = true;
        } else if (!password.equals(password2)) {
            tilConfirmPassword.setError("两次密码不一致！");
            focusView = etConfirmPassword;
            cancel = true;
        }

        if (cancel) {

            if (focusView != null) {
                focusView.requestFocus();
            }
        } else {
            // "21" is passed as registerMemberType; password2 is sent, and at this point it equals
            // password.
            resetPassword("21", phoneNum, smsCode, password2);
        }
    }

    /**
     * Checks length only and accepts any characters: "12a4" passes, "123" fails. It is used for
     * both the image captcha and the SMS code.
     */
    private boolean isValidCode(String s) {
        return s.length() == 4;
    }

    /**
     * Needs at least six characters: "abcde" fails, "abcdef" passes.
     */
    private boolean isValidPassword(String password) {
        return password.length() > 5;
    }

    private void resetPassword(String registerMemberType, String username, String msgCaptcha, String newpassword) {
        Subscription subscription = accountApi.resetPasswordByPhone(registerMemberType, username, msgCaptcha, newpassword).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tvSubmit);
                    }

                    @Override
                    public void onNext(Object resultBean) {
                        handleResetResult((com.fenvonia.librarycommon.bean.ResultBean) resultBean);

                    }

                    public void handleResetResult(com.fenvonia.librarycommon.bean.ResultBean resultBean) {
                        // On "00" the dialog's button closes the dialog and finishes this
                        // activity; any other code shows the server message in a snackbar.
                        if ("00".equals(resultBean.getResultCd())) {
                            new android.support.v7.app.AlertDialog.Builder(ForgetPasswordActivity.this)
                                    .setMessage("密码修改成功")
                                    .setPositiveButton("立即去登录", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    }).show();
                        } else {
                            SnackBarUtil.show(tvSubmit, resultBean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * A single timer is created with the activity and started after each successful send. It runs
     * 60000 ms with a tick each second, showing whole seconds by integer division (59999 ms shows
     * 59).
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {//60s就是60000 1s就是1000
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCodes.setText(millisUntilFinished / 1000 + "秒");//设置文字
        }

        @Override
        public void onFinish() {
            tvGetCodes.setEnabled(true);//通过布尔值确定是否可以点击
            tvGetCodes.getBackground().setAlpha(250);
            //设置文字与背景
            tvGetCodes.setText("发送验证码");
            loadCaptcha();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from this timer touching the activity's views after
        // destruction.
        countDownTimer.cancel();
    }
}
