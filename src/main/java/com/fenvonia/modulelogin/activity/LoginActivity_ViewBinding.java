/*
 * Connects a login screen's layout to its LoginActivity fields and click handlers. The constructor
 * looks up every required view in the given root by id, casts it, and assigns it to the matching
 * field on the activity. Three of those views also get click listeners that forward taps to the
 * activity's handler methods. The binding keeps its own references to those three views so that
 * unbind() can remove their listeners later. unbind() may run only once. It clears every activity
 * field and every listener it set.
 */
package com.fenvonia.modulelogin.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.modulelogin.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The view references below are kept only so unbind() can detach the click listeners from the
   * exact views that received them.
   */
  private View ivShowPopupwindowView;

  private View tvLoginView;

  private View tvForgetPasswordView;

  /**
   * Each lookup fails with an exception naming the quoted field if the id is absent or the view
   * has the wrong type, so the layout must contain all sixteen views.
   */
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.clSplash = Utils.findRequiredViewAsType(source, R.id.cl_splash, "field 'clSplash'", ConstraintLayout.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.tilLoginUsername = Utils.findRequiredViewAsType(source, R.id.til_login_username, "field 'tilLoginUsername'", TextInputLayout.class);
    View view;
    // For views that also get a handler, the view is fetched untyped first and cast afterwards,
    // because the same View object is needed both for the typed field and for attaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_show_popupwindow, "field 'ivShowPopupwindow' and method 'onIvShowPopupwindowClicked'");
    target.ivShowPopupwindow = Utils.castView(view, R.id.iv_show_popupwindow, "field 'ivShowPopupwindow'", ImageView.class);
    ivShowPopupwindowView = view;
    // Butter Knife's DebouncingOnClickListener collapses rapid repeat clicks, so
    // onIvShowPopupwindowClicked is not fired again by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvShowPopupwindowClicked();
      }
    });
    target.rlLoginUsername = Utils.findRequiredViewAsType(source, R.id.rl_login_username, "field 'rlLoginUsername'", RelativeLayout.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.tilLoginPassword = Utils.findRequiredViewAsType(source, R.id.til_login_password, "field 'tilLoginPassword'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onTvLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClicked();
      }
    });
    target.cvLogin = Utils.findRequiredViewAsType(source, R.id.cv_login, "field 'cvLogin'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onTvForgetPasswordClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPasswordClicked();
      }
    });
    target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", RelativeLayout.class);
    target.ivMaintain = Utils.findRequiredViewAsType(source, R.id.iv_maintain, "field 'ivMaintain'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before the fields are cleared, so a second
    // unbind() call hits the null check and throws instead of clearing twice.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.clSplash = null;
    target.ivLoginLogo = null;
    target.tvLoginTitle = null;
    target.tvTitle = null;
    target.etLoginUsername = null;
    target.tilLoginUsername = null;
    target.ivShowPopupwindow = null;
    target.rlLoginUsername = null;
    target.etLoginPassword = null;
    target.tilLoginPassword = null;
    target.tvLogin = null;
    target.cvLogin = null;
    target.tvForgetPassword = null;
    target.llLogin = null;
    target.ivMaintain = null;

    // Removing the listeners drops the anonymous classes, which hold the captured target, so the
    // views no longer reach the activity after unbind().
    ivShowPopupwindowView.setOnClickListener(null);
    ivShowPopupwindowView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
