/*
 * Binds StudyProgressActivity's views for ButterKnife: the constructor finds each view by id in
 * source, checks its type and assigns it to the activity's field, and gives the two clickable
 * views debounced listeners that call the two @OnClick methods. Those two views are kept so unbind
 * can take their listeners off. unbind nulls every bound field and the target, and a second call
 * throws IllegalStateException.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class StudyProgressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private StudyProgressActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rlCompulsoryTitleView;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View rlTrainingCertificateView;

  /**
   * Each lookup is required: ButterKnife throws when an id is absent from source or the view has
   * another type, and the quoted text names the field in that error.
   */
  public StudyProgressActivity_ViewBinding(final StudyProgressActivity target, View source) {
    this.target = target;

    View view;
    target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlWorkersInspect = Utils.findRequiredViewAsType(source, R.id.rl_workers_inspect, "field 'rlWorkersInspect'", RelativeLayout.class);
    target.tvCompulsoryTitleName = Utils.findRequiredViewAsType(source, R.id.tv_compulsory_title_name, "field 'tvCompulsoryTitleName'", TextView.class);
    target.ivCompulsoryDropDown = Utils.findRequiredViewAsType(source, R.id.iv_compulsory_drop_down, "field 'ivCompulsoryDropDown'", ImageView.class);
    // Found untyped first so one view can both fill the field and get the listener; the message
    // names the method as well.
    view = Utils.findRequiredView(source, R.id.rl_compulsory_title, "field 'rlCompulsoryTitle' and method 'onRlCompulsoryTitleClicked'");
    target.rlCompulsoryTitle = Utils.castView(view, R.id.rl_compulsory_title, "field 'rlCompulsoryTitle'", RelativeLayout.class);
    rlCompulsoryTitleView = view;
    // DebouncingOnClickListener drops repeat clicks in quick succession, so a double tap opens the
    // course screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlCompulsoryTitleClicked();
      }
    });
    target.tvTotalClassTime = Utils.findRequiredViewAsType(source, R.id.tv_total_class_time, "field 'tvTotalClassTime'", TextView.class);
    target.tvIssuedClass = Utils.findRequiredViewAsType(source, R.id.tv_issued_class, "field 'tvIssuedClass'", TextView.class);
    target.tvHoursLearned = Utils.findRequiredViewAsType(source, R.id.tv_hours_learned, "field 'tvHoursLearned'", TextView.class);
    target.cvCompulsoryStudy = Utils.findRequiredViewAsType(source, R.id.cv_compulsory_study, "field 'cvCompulsoryStudy'", CardView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvLearningClass = Utils.findRequiredViewAsType(source, R.id.tv_learning_class, "field 'tvLearningClass'", TextView.class);
    target.tvLearningTime = Utils.findRequiredViewAsType(source, R.id.tv_learning_time, "field 'tvLearningTime'", TextView.class);
    target.tvAverageAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_average_accuracy, "field 'tvAverageAccuracy'", TextView.class);
    target.cvStatisticalLearning = Utils.findRequiredViewAsType(source, R.id.cv_statistical_learning, "field 'cvStatisticalLearning'", CardView.class);
    // CirclePercentView and CanvasView have no import, so they resolve in this package.
    target.superview = Utils.findRequiredViewAsType(source, R.id.superview, "field 'superview'", CirclePercentView.class);
    target.tvLearningClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_learning_class_number, "field 'tvLearningClassNumber'", TextView.class);
    target.tvTotalClassNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_class_number, "field 'tvTotalClassNumber'", TextView.class);
    target.civUserImg = Utils.findRequiredViewAsType(source, R.id.civ_user_img, "field 'civUserImg'", CircleImageView.class);
    target.tvLearningClassNumbers = Utils.findRequiredViewAsType(source, R.id.tv_learning_class_numbers, "field 'tvLearningClassNumbers'", TextView.class);
    target.tvTotalClassNumbers = Utils.findRequiredViewAsType(source, R.id.tv_total_class_numbers, "field 'tvTotalClassNumbers'", TextView.class);
    target.cvLearningClass = Utils.findRequiredViewAsType(source, R.id.cv_learning_class, "field 'cvLearningClass'", CanvasView.class);
    view = Utils.findRequiredView(source, R.id.rl_training_certificate, "field 'rlTrainingCertificate' and method 'onCvMyCertificateClicked'");
    target.rlTrainingCertificate = Utils.castView(view, R.id.rl_training_certificate, "field 'rlTrainingCertificate'", RelativeLayout.class);
    rlTrainingCertificateView = view;
    // Same debounced wiring as above, so a double tap builds only one certificate dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCvMyCertificateClicked();
      }
    });
    target.cvTrainingCertificate = Utils.findRequiredViewAsType(source, R.id.cv_training_certificate, "field 'cvTrainingCertificate'", CardView.class);
  }

  @Override
  public void unbind() {
    StudyProgressActivity target = this.target;
    // Catches a second unbind call, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call fails the check above.
    this.target = null;

    target.tbLearningSituation = null;
    target.tvName = null;
    target.rlWorkersInspect = null;
    target.tvCompulsoryTitleName = null;
    target.ivCompulsoryDropDown = null;
    target.rlCompulsoryTitle = null;
    target.tvTotalClassTime = null;
    target.tvIssuedClass = null;
    target.tvHoursLearned = null;
    target.cvCompulsoryStudy = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.tvLearningClass = null;
    target.tvLearningTime = null;
    target.tvAverageAccuracy = null;
    target.cvStatisticalLearning = null;
    target.superview = null;
    target.tvLearningClassNumber = null;
    target.tvTotalClassNumber = null;
    target.civUserImg = null;
    target.tvLearningClassNumbers = null;
    target.tvTotalClassNumbers = null;
    target.cvLearningClass = null;
    target.rlTrainingCertificate = null;
    target.cvTrainingCertificate = null;

    // Listeners are removed through the kept views, because the activity's fields are already null
    // at this point.
    rlCompulsoryTitleView.setOnClickListener(null);
    rlCompulsoryTitleView = null;
    rlTrainingCertificateView.setOnClickListener(null);
    rlTrainingCertificateView = null;
  }
}
