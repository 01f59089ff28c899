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
import com.fenvonia.modulehomework.HomeworkResources.LayoutRes;
import com.fenvonia.modulehomework.HomeworkResources.StyleRes;

/**
 * Dialog with two actions, cancel and link; the caller supplies both click handlers.
 */
public class SubmitAllDialog extends Dialog {

    @BindView
    ImageView ivLicenseRecorded;
    @BindView
    TextView tvLicenseRecorded;
    @BindView
    View vDivider;
    @BindView
    View vDivider2;
    @BindView
    TextView tvCancel;
    @BindView
    TextView tvLink;

    public SubmitAllDialog(Context context) {
        super(context, StyleRes.DialogStyle);
        init();
    }

    public void init() {
        setContentView(LayoutRes.dialog_submit_all);
        // The window is the screen width minus 40 dp converted to pixels.
        adjustWidth(40);
        ButterKnife.bind(this);
    }

    /**
     * These handlers do not close the dialog; call dismiss inside them if needed.
     */
    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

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
