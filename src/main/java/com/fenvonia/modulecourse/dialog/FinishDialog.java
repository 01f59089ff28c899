/*
 * Shows the end-of-lesson result screen: a styled dialog whose views are bound once at
 * construction and then filled in by the caller. showResult loads the avatar and picks one of four
 * colour-and-image sets. showClock draws the time used, and showRightPercent reveals the accuracy
 * block with an arc and a percentage. Each of these touches its own views, so they can be called
 * in any order. The dialog never closes itself.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.view.ClockView;
import com.fenvonia.modulecourse.view.GradeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinishDialog extends Dialog {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.iv_star)
    ImageView ivStar;
    @BindView(R.id.iv_congratulation)
    ImageView ivCongratulation;
    @BindView(R.id.tv_congratulation)
    TextView tvCongratulation;
    @BindView(R.id.ll_right_percent)
    LinearLayout llRightPercent;
    @BindView(R.id.gradeview)
    GradeView gradeview;
    @BindView(R.id.tv_right_percent)
    TextView tvRightPercent;
    @BindView(R.id.tv_right_percent_title)
    TextView tvRightPercentTitle;
    @BindView(R.id.clockview)
    ClockView clockview;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    public FinishDialog(Context context) {
        super(context, R.style.DialogStyle);
        // Runs before the constructor returns, so every bound view is set before any show method
        // can be called.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_finish);
        // Fills the @BindView fields and must follow setContentView, because before that the views
        // are not in the window.
        ButterKnife.bind(this);
    }

    /**
     * 设置计时器
     *
     * @param color          颜色
     * @param usedTimeSecond 已用时间
     * @param timeSecond     计时器总时长
     * @param time           时间
     */
    public void showClock(int color, int usedTimeSecond, int timeSecond, String time) {
        // Splits seconds into minutes and remaining seconds with integer division, so 125 becomes
        // 2 and 5.
        clockview.setTimeAndColor(color, usedTimeSecond / 60, usedTimeSecond % 60);
        tvTime.setTextColor(color);
        tvTime.setText(time);
    }

    /**
     * 显示准确率
     *
     * @param value        百分比
     * @param color        颜色
     * @param rightPercent 百分比
     */
    public void showRightPercent(int value, int color, int rightPercent) {
        llRightPercent.setVisibility(View.VISIBLE);
        // Converts a 0 to 100 percentage into degrees with integer arithmetic: 75 gives 270, and
        // 33 gives 11880 / 100 = 118, with the fraction dropped.
        gradeview.setProgress(value * 360 / 100, color);
        tvRightPercent.setTextColor(color);
        // The text uses rightPercent while the arc uses value, so the two differ if the caller
        // passes different numbers.
        tvRightPercent.setText(rightPercent + "%");
        tvRightPercentTitle.setTextColor(color);
    }

    /**
     * 设置结束界面
     *
     * @param result   结果
     * @param imageUrl 头像
     */
    public void showResult(int result, String imageUrl) {
        RequestOptions options = new RequestOptions();

        options.placeholder(R.drawable.no_img);
        // Appends a resize query asking the image host for a 480-pixel-wide copy; the placeholder
        // shows while the load runs.
        Glide.with(getContext()).load(imageUrl + "?x-oss-process=image/resize,w_480").apply(options).into(civHead);

        // Only results 1 to 4 restyle the dialog, with messages running from praise at 1 to advice
        // to study again at 4; any other value leaves these views as the layout defines them.
        switch (result) {
            case 1:
                ivStar.setImageResource(R.drawable.star1);
                civHead.setBorderColor(0xFFF7CC56);
                ivCongratulation.setImageResource(R.drawable.congratulation1);
                tvCongratulation.setText("太棒了!学得不错，你已经完成了本课时的学习。");
                tvCongratulation.setTextColor(0xFFF7CC56);
                ivFinish.setImageResource(R.drawable.finish1);
                break;
            case 2:
                ivStar.setImageResource(R.drawable.star2);
                civHead.setBorderColor(0xFF90E174);
                ivCongratulation.setImageResource(R.drawable.congratulation2);
                tvCongratulation.setText("您已经完成本课时的学习，认真审题会答的更好哦！");
                tvCongratulation.setTextColor(0xFF90E174);
                ivFinish.setImageResource(R.drawable.finish2);
                break;
            case 3:
                ivStar.setImageResource(R.drawable.star3);
                civHead.setBorderColor(0xFFA8EE90);
                ivCongratulation.setImageResource(R.drawable.congratulation3);
                tvCongratulation.setText("您已经完成本课时的学习，再努力一下，期待下次有所进步！");
                tvCongratulation.setTextColor(0xFFA8EE90);
                ivFinish.setImageResource(R.drawable.finish3);
                break;
            case 4:
                ivStar.setImageResource(R.drawable.star4);
                civHead.setBorderColor(0xFFF2AD92);
                ivCongratulation.setImageResource(R.drawable.congratulation4);
                tvCongratulation.setText("您已经完成本课时的学习，但学习结果还有些欠缺，建议再学一次哦！");
                tvCongratulation.setTextColor(0xFFF2AD92);
                ivFinish.setImageResource(R.drawable.finish4);
                break;
        }
    }

    /**
     * 完成按钮
     *
     * @param listener 点击事件
     */
    public void setFinishClickListener(View.OnClickListener listener) {
        // Replaces any earlier listener; closing the dialog is up to that listener.
        ivFinish.setOnClickListener(listener);
    }
}
