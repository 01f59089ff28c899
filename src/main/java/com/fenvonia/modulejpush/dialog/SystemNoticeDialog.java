/*
 * A dialog that shows a notice's text, with an OK view that closes it. setContent fills the text,
 * and setSysNoticeId only stores the id on this object.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenvonia.modulejpush.R;

/**
 * A system notice pushed to the member: its text and an OK button.
 */
public class SystemNoticeDialog extends Dialog {

    private final TextView tvNoticeContent;
    private String sysNoticeId;

    public SystemNoticeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_system_notice);
        tvNoticeContent = findViewById(R.id.tv_notice_content);
        // The OK view is looked up only to attach this listener; tapping it does nothing besides
        // dismissing.
        findViewById(R.id.tv_info_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * This can be called before or after show, because the text view exists from construction
     * onward.
     */
    public void setContent(String content) {
        tvNoticeContent.setText(content);
    }

    public void setSysNoticeId(String sysNoticeId) {
        this.sysNoticeId = sysNoticeId;
    }
}
