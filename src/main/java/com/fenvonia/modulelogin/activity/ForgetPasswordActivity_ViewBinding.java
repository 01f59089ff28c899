/*
 * Connects ForgetPasswordActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's field, and wires the get-code, submit, cancel and captcha-image views to
 * their handler methods. Those four views are also kept here, so unbind can detach their listeners
 * after the activity's fields are cleared. unbind may run only once: a second call throws
 * IllegalStateException.
 */
package com.fenvonia.modulelogin.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulelogin.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which is how a repeated unbind is detected.
     */
    private ForgetPasswordActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still remove the click listener after
     * those fields are nulled.
     */
    private View tvGetCodesView;
    private View tvSubmitView;
    private View tvCancelView;
    private View ivPictureCodesView;

    /**
     * source must be a root that contains every id below. Utils fails with the given description
     * when a view is missing or of the wrong type, so the layout and the field types must stay in
     * step.
     */
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhoto = Utils.findRequiredViewAsType(source, R.id.et_photo, "field 'etPhoto'", EditText.class);
        target.tilPhoto = Utils.findRequiredViewAsType(source, R.id.til_photo, "field 'tilPhoto'", TextInputLayout.class);
        target.etCodes = Utils.findRequiredViewAsType(source, R.id.et_codes, "field 'etCodes'", EditText.class);
        target.tilCodes = Utils.findRequiredViewAsType(source, R.id.til_codes, "field 'tilCodes'", TextInputLayout.class);
        // Clickable views are looked up once as View, then cast into the field and given a
        // listener, so one lookup serves both the field and the handler.
        view = Utils.findRequiredView(source, R.id.tv_get_codes, "field 'tvGetCodes' and method 'onTvGetCodesClicked'");
        target.tvGetCodes = Utils.castView(view, R.id.tv_get_codes, "field 'tvGetCodes'", TextView.class);
        tvGetCodesView = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, which
        // limits duplicate get-code requests from repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvGetCodesClicked();
            }
        });
        target.rlCodes = Utils.findRequiredViewAsType(source, R.id.rl_codes, "field 'rlCodes'", LinearLayout.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
        target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
        target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout
                .class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onTvSubmitClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSubmitClicked();
            }
        });
        target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onTvCancelClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvCancelClicked();
            }
        });
        target.etPictureCodes = Utils.findRequiredViewAsType(source, R.id.et_picture_codes, "field 'etPictureCodes'", EditText.class);
        target.tilPictureCodes = Utils.findRequiredViewAsType(source, R.id.til_picture_codes, "field 'tilPictureCodes'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_picture_codes, "field 'ivPictureCodes' and method 'onIvPictureCodesClicked'");
        target.ivPictureCodes = Utils.castView(view, R.id.iv_picture_codes, "field 'ivPictureCodes'", ImageView.class);
        ivPictureCodesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvPictureCodesClicked();
            }
        });
        target.rlPictureCodes = Utils.findRequiredViewAsType(source, R.id.rl_picture_codes, "field 'rlPictureCodes'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // The target is copied to a local and cleared first, so a second unbind sees null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoginLogo = null;
        target.tvLoginTitle = null;
        target.tvTitle = null;
        target.etPhoto = null;
        target.tilPhoto = null;
        target.etCodes = null;
        target.tilCodes = null;
        target.tvGetCodes = null;
        target.rlCodes = null;
        target.etPassword = null;
        target.tilPassword = null;
        target.etConfirmPassword = null;
        target.tilConfirmPassword = null;
        target.tvSubmit = null;
        target.cvLogin = null;
        target.tvCancel = null;
        target.etPictureCodes = null;
        target.tilPictureCodes = null;
        target.ivPictureCodes = null;
        target.rlPictureCodes = null;

        // Listeners are detached before the view references are dropped, so these views no longer
        // call into the activity.
        tvGetCodesView.setOnClickListener(null);
        tvGetCodesView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivPictureCodesView.setOnClickListener(null);
        ivPictureCodesView = null;
    }
}
