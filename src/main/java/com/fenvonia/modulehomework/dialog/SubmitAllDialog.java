/*
 * Dialog with a cancel action and a link action, made 40 dp narrower than the display and styled
 * with DialogStyle. The caller attaches click listeners to the two texts after construction. The
 * content view is set before binding so that the views exist when ButterKnife looks them up.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulehomework.R;

public class SubmitAllDialog extends Dialog {

    @BindView(R.id.iv_license_recorded)
    ImageView ivLicenseRecorded;
    @BindView(R.id.tv_license_recorded)
    TextView tvLicenseRecorded;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.v_divider_2)
    View vDivider2;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_link)
    TextView tvLink;

    public SubmitAllDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_submit_all);
        // If dp2px(40) gives 120 on a 1080 px display, the width becomes 960.
        adjustWidth(40);
        ButterKnife.bind(this);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Each call replaces the earlier listener on the link text; the dialog does not dismiss
     * itself.
     */
    public void setLinkListener(View.OnClickListener listener) {
        tvLink.setOnClickListener(listener);
    }

    protected void adjustWidth(int marginDP) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(marginDP);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

}
