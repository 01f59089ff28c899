/*
 * Dialog with an information text and a "know" text. Its constructor only calls super, so both
 * fields stay null until a SlidingPromptDialog_ViewBinding is built for it.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvonia.modulehomework.R;

public class SlidingPromptDialog extends Dialog{
    @BindView(R.id.tv_information)
    TextView tvInformation;
    @BindView(R.id.tv_know)
    TextView tvKnow;

    protected SlidingPromptDialog(Context context) {
        super(context);
    }
}
