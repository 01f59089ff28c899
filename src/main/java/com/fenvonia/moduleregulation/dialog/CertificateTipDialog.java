/*
 * Shows a tip dialog with a content text and one acknowledge view. The constructor inflates the
 * layout, sizes the window and binds both views, after which callers set the text and the click
 * listener. Nothing here dismisses the dialog, so the listener given to setKnowClickListener must
 * do that if wanted.
 */
package com.fenvonia.moduleregulation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.moduleregulation.R;

public class CertificateTipDialog extends Dialog {
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public CertificateTipDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView();
    }

    /**
     * setContentView must run before ButterKnife.bind, because binding looks the views up in the
     * inflated layout and throws on a missing one.
     */
    public void initView() {
        setContentView(R.layout.dialog_certificate_tip);
        setDialogWidth(100);
        ButterKnife.bind(this);
    }

    public void setKnowClickListener(View.OnClickListener onClickListener) {
        tvKnow.setOnClickListener(onClickListener);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置对话框宽度
     *
     * @param margin 左右间距（dp）
     */
    protected void setDialogWidth(int margin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Width is the display width minus the margin converted to pixels; for a 1080-pixel
        // display and a converted margin of 300 pixels, the dialog is 780 pixels wide.
        layoutParams.width = this.getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(margin);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(null);
    }

}
