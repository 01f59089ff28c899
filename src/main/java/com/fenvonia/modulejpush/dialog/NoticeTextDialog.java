/*
 * Shows a notice in a dialog with a title, scrollable content and an OK button that dismisses it.
 * setContent fills the content. When the text contains "http", everything from the first "http"
 * onward is hidden behind a colored, underlined fixed label. Tapping the content then opens that
 * hidden tail as a URL in a viewing app.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.modulejpush.R;

public class NoticeTextDialog extends Dialog {

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_info_ok)
    TextView tvInfoOK;

    public NoticeTextDialog(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_text_notice);
        ButterKnife.bind(this);
        tvInfoOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Lets long notice text scroll inside the TextView instead of being cut off at the view's
        // height.
        tvNoticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * content must be non-null, because contains is called on it right after setText.
     */
    public void setContent(final String content) {
        tvNoticeContent.setText(content);
        if (content.contains("http")) {
            tvNoticeContent.setClickable(true);
            String before = content.substring(0, content.indexOf("http"));
            SpannableString spannableString = new SpannableString(before + "点我跳转详细推荐页面");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(LCApplication.getInstance().getResources()
                    .getColor(R.color.colorAccent));
            // 10 is the length of the appended link text
            spannableString.setSpan(colorSpan, before.length(), before.length() + 10, 0);
            spannableString.setSpan(new UnderlineSpan(), before.length(), before.length() + 10, 0);
            tvNoticeContent.setText(spannableString);
            tvNoticeContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The URL is everything from the first "http" to the end of content, so any
                    // text after the link also becomes part of the URI.
                    String url = content.substring(content.indexOf("http"));
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(url);
                    intent.setData(uri);
                    // Android requires NEW_TASK when startActivity is called from a context that
                    // is not an Activity, and this launch goes through
                    // LCApplication.getInstance().
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    LCApplication.getInstance().startActivity(intent);
                }
            });
        }
    }
}
