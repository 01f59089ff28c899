package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Its two text fields are filled only by SlidingPromptDialog_ViewBinding.
 */
public class SlidingPromptDialog extends Dialog{
    @BindView
    TextView tvInformation;
    @BindView
    TextView tvKnow;

    protected SlidingPromptDialog() {
        super(null);
    }
}
