/*
 * Shows the options of one multiple-choice exam item as selectable rows and highlights the options
 * in the current selection. setAnswers stores the option list and the selected option numbers
 * together, then refreshes the list. Each bind sets the letter and text and shows the picture area
 * only for options with an image. It colors the row by whether its optionNo occurs in the
 * selection string and records optionNo on the holder. Row taps pass the holder to the
 * OnItemClickListener, and its optionNo tells which option was tapped; picture taps open an image
 * dialog with a save action.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListExamItemV2Bean;
import com.fenvonia.modulehomework.dialog.PhotoViewsDialog;
import com.fenvonia.modulehomework.util.ImageSaver;

import java.util.List;

public class MultiplesAnswerAdapter extends RecyclerView.Adapter {

    private Context context;

    public MultiplesAnswerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Option rows in display order; null means an empty list.
     */
    private List<ListExamItemV2Bean.ExamItemVoListBean.PoolAnswerListBean> answers;
    /**
     * Selected option numbers held as one string; an option counts as selected when its optionNo
     * is a substring of it. Null or empty means nothing is selected.
     */
    private String selectedOptionNo;

    /**
     * Both values are replaced together and every row is rebound, so a changed selection is
     * redrawn only through a call here.
     */
    public void setAnswers(List<ListExamItemV2Bean.ExamItemVoListBean.PoolAnswerListBean> answers, String selectedOptionNo) {
        this.answers = answers;
        this.selectedOptionNo = selectedOptionNo;
        notifyDataSetChanged();
    }

    private String[] optionLabels = {"A", "B", "C", "D", "E", "F", "G", "H"};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiples_answer, parent, false);
        return new MultiplesAnswerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MultiplesAnswerViewHolder multiplesAnswerViewHolder = (MultiplesAnswerViewHolder) holder;

        ListExamItemV2Bean.ExamItemVoListBean.PoolAnswerListBean answer = answers.get(position);

        // Position 0 gets "A.", position 7 gets "H.", and index 8 or later gets an empty label.
        multiplesAnswerViewHolder.tvOption.setText(position < optionLabels.length ? optionLabels[position] + "." : "");

        // The picture prompt appears only when the option has an image but no text; an option with
        // neither gets null text.
        if (answer.getOptionContent() == null && answer.getOptionImage() != null) {
            multiplesAnswerViewHolder.tvOptionContent.setText("请查看图片");
        } else {
            multiplesAnswerViewHolder.tvOptionContent.setText(answer.getOptionContent());
        }


        if (answer.getOptionImage() != null) {
            multiplesAnswerViewHolder.rlSeePicture.setVisibility(View.VISIBLE);
        } else {
            multiplesAnswerViewHolder.rlSeePicture.setVisibility(View.GONE);
        }
        // Every branch sets the selected state, colors and icon, so a recycled row never keeps the
        // previous option's highlight.
        if (!TextUtils.isEmpty(selectedOptionNo)) {
            if (selectedOptionNo.contains(answers.get(position).getOptionNo())) {
                multiplesAnswerViewHolder.rlItem.setSelected(true);
                multiplesAnswerViewHolder.rlSeePicture.setSelected(true);
                multiplesAnswerViewHolder.tvOption.setTextColor(context.getResources().getColor(R.color.color2087E2));
                multiplesAnswerViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.color2087E2));

                multiplesAnswerViewHolder.ivImage.setImageResource(R.mipmap.icon_see_selected);
                multiplesAnswerViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.color2087E2));
            } else {
                multiplesAnswerViewHolder.rlItem.setSelected(false);
                multiplesAnswerViewHolder.rlSeePicture.setSelected(false);
                multiplesAnswerViewHolder.tvOption.setTextColor(context.getResources().getColor(R.color.colorText3));
                multiplesAnswerViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.colorText3));

                multiplesAnswerViewHolder.ivImage.setImageResource(R.mipmap.icon_see_default);
                multiplesAnswerViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.colorText9));
            }
        } else {
            multiplesAnswerViewHolder.rlItem.setSelected(false);
            multiplesAnswerViewHolder.rlSeePicture.setSelected(false);
            multiplesAnswerViewHolder.tvOption.setTextColor(context.getResources().getColor(R.color.colorText3));
            multiplesAnswerViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.colorText3));

            multiplesAnswerViewHolder.ivImage.setImageResource(R.mipmap.icon_see_default);
            multiplesAnswerViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.colorText9));
        }


        // Replaced on each bind and bound to this row's answer, so the dialog always shows the
        // image of the option now in the row.
        multiplesAnswerViewHolder.rlSeePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the parent from intercepting the remaining touch events of this gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewsDialog dialog = new PhotoViewsDialog(context);
                dialog.setImageUrl(answer.getOptionImage());
                dialog.setOnSaveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageSaver.saveImage(context, answer.getOptionImage());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        // The row listener is attached only if a listener is already set when the row binds, so
        // setItemClickListener must come before binding; rows bound earlier get no tap handler
        // until they bind again.
        if (itemClickListener != null) {
            multiplesAnswerViewHolder.rlItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(multiplesAnswerViewHolder);
                }
            });
        }

        // Stored on every bind, so the holder passed to onItemClick carries the optionNo of the
        // option it currently shows.
        multiplesAnswerViewHolder.optionNo = answer.getOptionNo();

    }

    @Override
    public int getItemCount() {
        // Zero rows until setAnswers supplies a non-null list.
        return answers == null ? 0 : answers.size();
    }

    public static class MultiplesAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_option)
        public TextView tvOption;
        @BindView(R.id.tv_option_content)
        TextView tvOptionContent;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_see_picture)
        TextView tvSeePicture;
        @BindView(R.id.rl_see_picture)
        RelativeLayout rlSeePicture;
        /**
         * The optionNo of the currently bound option.
         */
        public String optionNo;

        public MultiplesAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row taps; while it is null, newly bound rows get no tap handler.
     */
    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called with the tapped row's holder; the receiver can read optionNo after casting it to
     * MultiplesAnswerViewHolder.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder);
    }


}
