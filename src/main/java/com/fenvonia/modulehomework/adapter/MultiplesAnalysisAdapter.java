/*
 * Shows the options of one graded multiple-choice exam item as RecyclerView rows, coloring each
 * row by the item's result. setExamResult stores the item and refreshes the list; getItemCount and
 * onBindViewHolder both read its pool answer list, so it must be set before the list is laid out.
 * Each bind first resets the reused row. It then marks options found in resultOptionNo with the
 * icon and colors for result code "0" or "2", and gives other options a letter label. Tapping a
 * row's picture area opens a dialog for the option image with a save action.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.ListExamItemResultV2Bean;
import com.fenvonia.modulehomework.dialog.PhotoViewsDialog;
import com.fenvonia.modulehomework.util.ImageSaver;

public class MultiplesAnalysisAdapter extends RecyclerView.Adapter {

    /**
     * The single exam item whose pool answer list supplies the rows; it is null until
     * setExamResult is called.
     */
    private ListExamItemResultV2Bean.ExamItemResultVoListBean examResult;
    /**
     * Source of color resources and the context for the picture dialog.
     */
    private Context context;

    public MultiplesAnalysisAdapter(Context context) {
        this.context = context;
    }

    public void setExamResult(ListExamItemResultV2Bean.ExamItemResultVoListBean examResult) {
        this.examResult = examResult;
        notifyDataSetChanged();
    }

    /**
     * Letters for the first eight rows; a row at index 8 or later gets an empty label.
     */
    private String[] optionLabels = {"A", "B", "C", "D", "E", "F", "G", "H"};

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiples_analysis, parent, false);
        return new MultiplesAnalysisViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates this holder type.
        MultiplesAnalysisViewHolder multiplesAnalysisViewHolder = (MultiplesAnalysisViewHolder) holder;

        // Rows map one to one onto the pool answer list, in list order.
        ListExamItemResultV2Bean.ExamItemResultVoListBean.PoolAnswerListBean answers = examResult.getPoolAnswerList().get(position);

        // A row without option text shows a fixed prompt to look at the picture instead.
        if (answers.getOptionContent() != null) {
            multiplesAnalysisViewHolder.tvOptionContent.setText(answers.getOptionContent());
        } else {
            multiplesAnalysisViewHolder.tvOptionContent.setText("请查看图片");
        }


        // The picture button shows only for an option with a picture.
        if (answers.getOptionImage() != null) {
            multiplesAnalysisViewHolder.rlSeePicture.setVisibility(View.VISIBLE);
        } else {
            multiplesAnalysisViewHolder.rlSeePicture.setVisibility(View.GONE);
        }

        // A reused row starts again from the layout defaults.
        multiplesAnalysisViewHolder.rlItem.setBackgroundColor(context.getResources().getColor(R.color.colorF5F5F5));
        multiplesAnalysisViewHolder.rlSeePicture.setBackgroundColor(context.getResources().getColor(R.color.colorF5F5F5));
        multiplesAnalysisViewHolder.ivResult.setVisibility(View.GONE);
        multiplesAnalysisViewHolder.tvOption.setVisibility(View.GONE);
        multiplesAnalysisViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.colorText3));
        multiplesAnalysisViewHolder.ivImage.setImageDrawable(null);
        multiplesAnalysisViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.colorText9));

        // Only result codes "0" and "2" change the row; for any other code, including null, each
        // row keeps the reset look from above with no letter shown.
        if ("0".equals(examResult.getAnswerResult())) {
            // An option is marked when its optionNo occurs as a substring of the resultOptionNo
            // string; a null resultOptionNo marks nothing.
            if (examResult.getResultOptionNo() != null && examResult.getResultOptionNo().contains(answers.getOptionNo())) {
                //正确
                multiplesAnalysisViewHolder.rlItem.setBackgroundColor(context.getResources().getColor(R.color.colorCCEBE4));
                multiplesAnalysisViewHolder.rlSeePicture.setBackgroundColor(context.getResources().getColor(R.color.colorCCEBE4));
                multiplesAnalysisViewHolder.ivResult.setVisibility(View.VISIBLE);
                multiplesAnalysisViewHolder.ivResult.setImageResource(R.mipmap.icon_trues);
                multiplesAnalysisViewHolder.tvOptionContent.setText(answers.getOptionContent());
                multiplesAnalysisViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.color009979));

                multiplesAnalysisViewHolder.ivImage.setImageResource(R.mipmap.icon_see_true);
                multiplesAnalysisViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.color009979));
            } else {
                // Unmarked rows show their letter label, e.g. position 1 gets "B.".
                multiplesAnalysisViewHolder.tvOption.setVisibility(View.VISIBLE);
                multiplesAnalysisViewHolder.tvOption.setText(position < optionLabels.length ? optionLabels[position] + "." : "");
            }
        } else if ("2".equals(examResult.getAnswerResult())) {
            // Same test as for code "0", but marked options get the icon_falses icon and the
            // colorFDE4E4 and colorEF4949 colors.
            if (examResult.getResultOptionNo() != null && examResult.getResultOptionNo().contains(answers.getOptionNo())) {
                //学生答案
                multiplesAnalysisViewHolder.rlItem.setBackgroundColor(context.getResources().getColor(R.color.colorFDE4E4));
                multiplesAnalysisViewHolder.rlSeePicture.setBackgroundColor(context.getResources().getColor(R.color.colorFDE4E4));
                multiplesAnalysisViewHolder.ivResult.setVisibility(View.VISIBLE);
                multiplesAnalysisViewHolder.ivResult.setImageResource(R.mipmap.icon_falses);
                multiplesAnalysisViewHolder.tvOptionContent.setText(answers.getOptionContent());
                multiplesAnalysisViewHolder.tvOptionContent.setTextColor(context.getResources().getColor(R.color.colorEF4949));

                multiplesAnalysisViewHolder.ivImage.setImageResource(R.mipmap.icon_see_false);
                multiplesAnalysisViewHolder.tvSeePicture.setTextColor(context.getResources().getColor(R.color.colorEF4949));
            } else {
                //其他选项
                multiplesAnalysisViewHolder.tvOption.setVisibility(View.VISIBLE);
                multiplesAnalysisViewHolder.tvOption.setText(position < optionLabels.length ? optionLabels[position] + "." : "");
            }
        }
        // The listener is replaced on every bind and captures this row's answer, so a recycled row
        // opens the picture of the option it now shows.
        multiplesAnalysisViewHolder.rlSeePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the parent view not to intercept touch events for the rest of the current
                // gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewsDialog dialog = new PhotoViewsDialog(context);
                dialog.setImageUrl(answers.getOptionImage());
                // The save button stores the same image URL through ImageSaver and then closes the
                // dialog.
                dialog.setOnSaveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageSaver.saveImage(context, answers.getOptionImage());
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null answer list counts as zero rows, but examResult itself must already be set.
        return examResult.getPoolAnswerList() == null ? 0 : examResult.getPoolAnswerList().size();
    }

    /**
     * Holds the seven row views that the binding class looks up in the item layout.
     */
    public static class MultiplesAnalysisViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_result)
        ImageView ivResult;
        @BindView(R.id.tv_option)
        TextView tvOption;
        @BindView(R.id.tv_option_content)
        TextView tvOptionContent;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_see_picture)
        TextView tvSeePicture;
        @BindView(R.id.rl_see_picture)
        RelativeLayout rlSeePicture;

        public MultiplesAnalysisViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; they can be used only after this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
