/*
 * Quit confirmation dialog with a title, content text, a cancel and quit pair in one row, and a
 * separate continue button. After construction the caller sets texts, colours and click listeners
 * on the bound views. setMode switches between showing the pair and showing the single button.
 * None of the setters dismiss the dialog, so the supplied listeners have to do that themselves.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulehomework.R;

public class QuitTipDialog extends Dialog {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_quit)
    TextView tvQuit;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.tv_continue_answer)
    TextView tvContinueAnswer;

    private String mode = "0";

    /**
     * This dialog uses the default dialog theme, while the other dialogs here pass DialogStyle.
     */
    public QuitTipDialog(Context context) {
        super(context);
        init();
    }

    public void init() {
        setContentView(R.layout.dialog_quit_tip);
        // The width is 70 dp less than the display: if dp2px(70) gives 210 on a 1080 px display,
        // the width is 870.
        adjustWidth(70);
        ButterKnife.bind(this);

    }

    /**
     * "0" shows the cancel and quit row and hides the continue button, and "1" does the reverse.
     * Any other value, including null, leaves both visibilities as they were.
     */
    public void setMode(String mode) {
        if ("0".equals(mode)) {
            llNormal.setVisibility(View.VISIBLE);
            tvContinueAnswer.setVisibility(View.GONE);
        } else if ("1".equals(mode)) {
            llNormal.setVisibility(View.GONE);
            tvContinueAnswer.setVisibility(View.VISIBLE);
        }
    }

    public void setContent(String str) {
        tvContent.setText(str);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    //点击 退出答题 的文字
    public void setQuitText(String text) {
        tvQuit.setText(text);
    }

    //点击 继续答题 的文字
    public void setContinueAnswerText(String text) {
        tvContinueAnswer.setText(text);
    }

    /**
     * The int goes straight to setTextColor, so it must be a resolved colour value, not a resource
     * id; the same applies to the other colour setters.
     */
    public void setCancelTextColor(int colorId) {
        tvCancel.setTextColor(colorId);
    }

    //点击 退出答题 的文字的颜色
    public void setQuitTextColor(int colorId) {
        tvQuit.setTextColor(colorId);
    }

    //点击 继续答题 的文字的颜色
    public void setContinueAnswerTextColor(int colorId) {
        tvContinueAnswer.setTextColor(colorId);
    }

    public void setCancelListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }

    /**
     * Each call replaces any earlier click listener on the quit text.
     */
    public void setQuitListener(View.OnClickListener listener) {
        tvQuit.setOnClickListener(listener);
    }

    //点击 继续答题 的点击事件
    public void setContinueAnswerListener(View.OnClickListener listener) {
        tvContinueAnswer.setOnClickListener(listener);
    }

    /**
     * The width is the display width minus dp2px of the margin. A null background drawable removes
     * the window's default background.
     */
    protected void adjustWidth(int marginDP) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(marginDP);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

}
