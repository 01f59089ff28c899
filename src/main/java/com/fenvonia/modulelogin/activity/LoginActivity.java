/*
 * Shows a splash for 1.5 seconds and then the sign-in form, and asks for privacy-policy agreement
 * until the member agrees; refusing closes the screen. Signing in checks the fields and the
 * network, then calls AccountApi.loginForMobile off the main thread. On result code "00" it writes
 * the member's details to preferences and opens the main activity by class name. Usernames used
 * before are kept as one comma-joined preference string, most recent first, and offered in a
 * drop-down under the username field.
 */
package com.fenvonia.modulelogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.api.AccountApi;
import com.fenvonia.modulelogin.bean.LoginForMobileMSABean;
import com.fenvonia.modulelogin.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.ButterKnife;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The launcher: a splash, then the sign-in form. A successful sign-in stores what the other parts
 * read and opens the home screen.
 */
public class LoginActivity extends BaseActivity {

    /**
     * The preference key for the username history, which usernames reads and saveLogin writes.
     */
    private static final String USERNAMES = "USERNAMES";

    ImageView ivLogo;
    ConstraintLayout clSplash;
    ImageView ivLoginLogo;
    TextView tvLoginTitle;
    TextView tvTitle;
    EditText etLoginUsername;
    TextInputLayout tilLoginUsername;
    ImageView ivShowPopupwindow;
    RelativeLayout rlLoginUsername;
    EditText etLoginPassword;
    TextInputLayout tilLoginPassword;
    TextView tvLogin;
    CardView cvLogin;
    TextView tvForgetPassword;
    RelativeLayout llLogin;
    ImageView ivMaintain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // bind looks up views in the content that was just set, so it must come after
        // setContentView.
        ButterKnife.bind(this);
        // The Handler is created on the main thread, so the runnable runs there after 1500 ms and
        // is allowed to change views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clSplash.setVisibility(View.GONE);
                llLogin.setVisibility(View.VISIBLE);
                // Agreement is stored as the string "1". Comparing with "1".equals also covers a
                // missing preference, so the policy appears after every splash until the member
                // agrees.
                if (!"1".equals(PreferencesUtils.getString(LoginActivity.this, "PRIVACYAGREED"))) {
                    showPrivacyPolicy();
                }
            }
        }, 1500);
    }

    private void showPrivacyPolicy() {
        final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(this);
        dialog.setPolicyText();
        // Not cancelable, so the back key or a tap outside cannot get past the choice.
        dialog.setCancelable(false);
        dialog.setAgreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before dismissing, so the next launch skips the dialog.
                PreferencesUtils.putString(LoginActivity.this, "PRIVACYAGREED", "1");
                dialog.dismiss();
            }
        });
        dialog.setDisagreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Refusing the policy closes the sign-in screen as well as the dialog.
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds the drop-down from the history at the moment of the tap, so it reflects the last
     * saved sign-in. With no history the tap does nothing.
     */
    public void onIvShowPopupwindowClicked() {
        final List<String> names = usernames();
        if (names.isEmpty()) {
            return;
        }
        final ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        popup.setAnchorView(rlLoginUsername);
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // names is the same list the adapter shows, so position indexes it directly.
                etLoginUsername.setText(names.get(position));
                popup.dismiss();
            }
        });
        popup.show();
    }

    public void onTvLoginClicked() {
        // The username is trimmed but the password is taken exactly as typed, so spaces in a
        // password count.
        String username = etLoginUsername.getText().toString().trim();
        String password = etLoginPassword.getText().toString();
        // Earlier errors are cleared first, so only the current failure is shown.
        etLoginUsername.setError(null);
        etLoginPassword.setError(null);
        // The checks run in order and stop at the first failure: empty username, then empty
        // password, then no network. A request is made only when all three pass.
        if (TextUtils.isEmpty(username)) {
            etLoginUsername.setError("用户名不能为空");
            etLoginUsername.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            etLoginPassword.setError("密码不能为空");
            etLoginPassword.requestFocus();
        } else if (!NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
            SnackBarUtil.show(tvLogin, "网络未连接！", R.color.colorWarning);
        } else {
            login(username, password);
        }
    }

    public void onTvForgetPasswordClicked() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
    }

    /**
     * The request runs on the io scheduler and its results are delivered on the main thread, where
     * the callbacks update views.
     */
    private void login(final String username, String password) {
        Subscription subscription = HttpMethod.getInstance(LCApplication.getInstance()).create(AccountApi.class)
                .loginForMobile(username, password, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginForMobileMSABean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures become a snackbar on the login button, and
                        // nothing is stored.
                        ThrowableUtil.showSnackBar(e, tvLogin);
                    }

                    @Override
                    public void onNext(LoginForMobileMSABean bean) {
                        // Only result code "00" counts as success. Any other code shows the
                        // server's message and leaves the form as it is.
                        if ("00".equals(bean.getResultCd())) {
                            saveLogin(username, bean);
                            startActivity(new Intent().setClassName(LoginActivity.this, "com.fenvonia.modulemain.MainActivity"));
                            // finish removes the sign-in screen, so pressing back from the main
                            // activity does not return here.
                            finish();
                        } else {
                            SnackBarUtil.show(tvLogin, bean.getResultMsg(), R.color.colorWarning);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Writes the keys that other screens read later; MineWrapFragment, for example, reads
     * MEMBERNAME, MEMBERIMAGEURL, UNITID, CURRENTMEMBERROLE and CURRENTMEMBERROLEID.
     */
    private void saveLogin(String username, LoginForMobileMSABean bean) {
        LoginForMobileMSABean.LoginInfoBean info = bean.getLoginInfo();
        PreferencesUtils.putString(this, "POSITIONID", bean.getPositionId());
        PreferencesUtils.putString(this, "TESTMEMBER", bean.getTestMember());
        PreferencesUtils.putString(this, "CURRENTMEMBERROLEID", info.getCurrentMemberRoleId());
        PreferencesUtils.putString(this, "CURRENTMEMBERROLE", info.getCurrentMemberRole());
        PreferencesUtils.putString(this, "MEMBERNAME", info.getMemberName());
        PreferencesUtils.putString(this, "MEMBERIMAGEURL", info.getMemberImageUrl());
        PreferencesUtils.putString(this, "AREACODE", info.getAreaCode());
        PreferencesUtils.putString(this, "UNITID", info.getUnitId());
        PreferencesUtils.putString(this, "TYPE", info.getType());
        // Moves the username to the front of the history. With saved "b,a", signing in as a gives
        // "a,b" and signing in as c gives "c,b,a". remove drops the earlier copy, so each name
        // appears once.
        List<String> names = usernames();
        names.remove(username);
        names.add(0, username);
        PreferencesUtils.putString(this, USERNAMES, TextUtils.join(",", names));
    }

    private List<String> usernames() {
        String saved = PreferencesUtils.getString(this, USERNAMES, "");
        // An empty string gives an empty list instead of the one-element [""] that split would
        // return. The result is wrapped in a new ArrayList because Arrays.asList is fixed-size,
        // and saveLogin removes and inserts items.
        return saved.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }
}
