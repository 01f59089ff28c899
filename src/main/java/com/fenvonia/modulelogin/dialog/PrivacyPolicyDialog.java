/*
 * Shows a modal dialog whose text contains two tappable, green, non-underlined links. Each link
 * opens PrivacyPolicyActivity with a title extra that selects the policy page or the agreement
 * page. The constructor inflates the layout and sizes the window. After construction, callers must
 * call setPolicyText() to fill the text. They also attach their own agree and disagree handlers
 * through the two setters, and the dialog adds no handlers of its own.
 */
package com.fenvonia.modulelogin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulelogin.R;
import com.fenvonia.modulelogin.activity.PrivacyPolicyActivity;

public class PrivacyPolicyDialog extends Dialog {
    TextView contentView;
    TextView disagreeView;
    TextView agreeView;

    private String policyTextFull = "尊敬的用户，欢迎使用“知行书院示范平台”。\n在您使用前请仔细阅读《知行书院隐私政策》,知行书院将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。\n点击“同意”意味着您自愿遵守《知行书院隐私政策》。";
    private String policyTextPrivacy = "尊敬的用户，欢迎使用“知行书院示范平台”。\n在您使用前请仔细阅读《隐私政策》";
    private String policyTextAgreement = "和《用户使用协议》,知行书院将严格遵守您同意的各项条款使用您的信息，以便为您提供更好的服务。";


    /**
     * The constructor already runs initView(), so the view fields are non-null as soon as
     * construction returns and the setters may be called at any time after it.
     */
    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView();
    }

    public void initView() {
        setContentView(R.layout.dialog_privacy_policy);
        contentView = findViewById(R.id.tv_content);
        disagreeView = findViewById(R.id.tv_disagree);
        agreeView = findViewById(R.id.tv_agree);
        // The dialog is made 50 dp narrower than the screen in total.
        setDialogWidth(50);
    }

    public void setPolicyText() {
        // Character range 32..38 covers the 《隐私政策》 link in policyTextPrivacy
        SpannableStringBuilder policyBuilder = new SpannableStringBuilder(policyTextPrivacy);
        policyBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View widget) {
                                      // The activity starts only when isIntervalClick() returns
                                      // false. This keeps a quick second tap from opening the page
                                      // twice.
                                      if(!NoDoubleClickUtils.isIntervalClick()){
                                          Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                                          intent.putExtra("title", "隐私政策");
                                          getContext().startActivity(intent);
                                      }
                                  }

                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      // Overriding updateDrawState replaces the default link
                                      // style: the span is drawn green and the underline is turned
                                      // off.
                                      ds.setColor(Color.parseColor("#1EAB3B" ));
                                      ds.setUnderlineText(false);
                                  }
                              },
                32, 38, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // In policyTextAgreement, index 0 is the leading joining character and the book-title
        // marks sit at 1 and 8, so the range 1..9 (end exclusive) covers the whole bracketed
        // agreement title.
        SpannableStringBuilder agreementBuilder = new SpannableStringBuilder(policyTextAgreement);
        agreementBuilder.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View widget) {
                                      if(!NoDoubleClickUtils.isIntervalClick()) {
                                          Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                                          intent.putExtra("title", "用户使用协议");
                                          getContext().startActivity(intent);
                                      }
                                  }

                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(Color.parseColor("#1EAB3B" ));
                                      ds.setUnderlineText(false);
                                  }
                              },
                1, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what routes taps on the text to each ClickableSpan's onClick.
        // Without it the spans would be drawn but would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(policyBuilder);
        // append() joins the agreement text after the privacy text. Its span keeps its own
        // indices, so the range 1..9 stays relative to policyTextAgreement.
        contentView.append(agreementBuilder);
        // A fully transparent highlight hides the colored block that would otherwise flash behind
        // a link while it is pressed.
        contentView.setHighlightColor(Color.parseColor( "#00000000"));
    }

    public void setDisagreeListener(View.OnClickListener listener) {
        disagreeView.setOnClickListener(listener);
    }

    public void setAgreeListener(View.OnClickListener listener) {
        agreeView.setOnClickListener(listener);
    }

    /**
     * For example, if the display is 1080 px wide and dp2px(50) returns 150, params.width becomes
     * 930.
     */
    protected void setDialogWidth(int paddingDP) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(paddingDP);
        window.setAttributes(params);
        // Removing the window background lets the inflated layout's own background be the only
        // visible frame.
        window.setBackgroundDrawable(null);
    }
}
