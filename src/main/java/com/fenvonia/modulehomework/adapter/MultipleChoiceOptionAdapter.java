/*
 * Lists the answer options of one exam question as RecyclerView rows and marks which ones are
 * selected. setData hands over the options, the question's saved result, the current selection
 * string and a mode, then rebinds everything. Each bind chooses the selection source from the mode
 * and from whether a current selection exists, fills the number and content texts, shows or hides
 * the option image, and attaches click handlers. The image opens in a PhotoViewDialog, while the
 * card passes its holder to the registered OptionClickListener, which can then read the holder's
 * optionNo and examItemResultId.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.GetItemPoolDetailByExamIdBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;

import java.util.List;

public class MultipleChoiceOptionAdapter extends RecyclerView.Adapter {

    private List<GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean> answers;
    private GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean result;
    /**
     * Option numbers chosen so far, joined in one string; an option counts as chosen when its
     * number appears anywhere inside it.
     */
    private String selectedOptionNos;
    /**
     * Only "1" and "2" set the selected state on bind; with any other value the number view's
     * selected flag is left untouched.
     */
    private String mode;
    private Context context;

    /**
     * Replaces all row data at once and rebinds every row; answerList sets the row count and
     * result may be null.
     */
    public void setData(List<GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean> answerList, GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean result, String selectedOptionNos, String mode) {
        this.answers = answerList;
        this.result = result;
        this.selectedOptionNos = selectedOptionNos;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public MultipleChoiceOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_option, parent, false);
        return new MultipleChoiceOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MultipleChoiceOptionViewHolder holder = (MultipleChoiceOptionViewHolder) viewHolder;
        if ("1".equals(mode)) {
            // the saved result is shown only while nothing has been selected
            if (result != null && result.getResultOptionNo() != null && TextUtils.isEmpty(selectedOptionNos)) {
                // Example: a saved result of "AC" with no current selection marks options A and C
                // as selected and B as not.
                if (result.getResultOptionNo().contains(answers.get(position).getOptionNo())) {
                    holder.tvMultipleOption.setSelected(true);
                } else {
                    holder.tvMultipleOption.setSelected(false);
                }
            } else {
                if (!TextUtils.isEmpty(selectedOptionNos)) {
                    // A non-empty selection takes priority over the saved result: with "B" chosen,
                    // only B is marked even if the saved result is "AC".
                    if (selectedOptionNos.contains(answers.get(position).getOptionNo())) {
                        holder.tvMultipleOption.setSelected(true);
                    } else {
                        holder.tvMultipleOption.setSelected(false);
                    }
                } else {
                    holder.tvMultipleOption.setSelected(false);
                }
            }
        } else if ("2".equals(mode)) {
            // In mode "2" a saved result on its own selects nothing, so options show as selected
            // only once a new selection exists.
            if (result != null && result.getResultOptionNo() != null && TextUtils.isEmpty(selectedOptionNos)) {
                holder.tvMultipleOption.setSelected(false);
            } else {
                if (!TextUtils.isEmpty(selectedOptionNos)) {
                    if (selectedOptionNos.contains(answers.get(position).getOptionNo())) {
                        holder.tvMultipleOption.setSelected(true);
                    } else {
                        holder.tvMultipleOption.setSelected(false);
                    }
                } else {
                    holder.tvMultipleOption.setSelected(false);
                }
            }
        }


        // Line breaks are stripped so the option number and content show as single-line text. Null
        // values clear the view's text, so a reused row keeps none of an earlier option's.
        if (answers.get(position).getOptionNo() != null) {
            holder.tvMultipleOption.setText(answers.get(position).getOptionNo().replace("\n", ""));
        } else {
            holder.tvMultipleOption.setText(null);
        }
        if (answers.get(position).getOptionContent() != null) {
            holder.tvMultipleOptionContent.setText(answers.get(position).getOptionContent().replace("\n", ""));
        } else {
            holder.tvMultipleOptionContent.setText(null);
        }

        // Both values are stored on the holder because OptionClickListener receives only the
        // holder and reads them from it.
        holder.optionNo = answers.get(position).getOptionNo();
        holder.examItemResultId = result == null ? null : result.getExamItemResultId();

        // A null or empty image address hides the view, so a reused row does not keep showing the
        // previous option's picture.
        if (TextUtils.isEmpty(answers.get(position).getOptionImage())) {
            holder.ivMultipleOptionImg.setVisibility(View.GONE);
        } else {
            holder.ivMultipleOptionImg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.no_img)
                    .centerCrop();
            Glide.with(context)
                    .load(answers.get(position).getOptionImage() + "?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(holder.ivMultipleOptionImg);
        }

        holder.ivMultipleOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the parent from intercepting the rest of this touch before the dialog
                // opens.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                // The dialog gets the plain option image address, not the width-400 version that
                // was loaded into the row.
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });

        // The card gets a click handler only if a listener was set before this bind; rows bound
        // earlier have none until they are bound again.
        if (optionClickListener != null) {
            holder.cvMultipleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    optionClickListener.onOptionClick(holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null answers, as before the first setData, give zero rows.
        return answers == null ? 0 : answers.size();
    }

    /**
     * Holds the row's views plus optionNo and examItemResultId, all of which are rewritten on
     * every bind.
     */
    public static class MultipleChoiceOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_multiple_option)
        CardView cvMultipleOption;
        @BindView(R.id.tv_multiple_option)
        public TextView tvMultipleOption;
        @BindView(R.id.tv_multiple_option_content)
        TextView tvMultipleOptionContent;
        @BindView(R.id.iv_multiple_option_img)
        ImageView ivMultipleOptionImg;

        public String optionNo;
        public String examItemResultId;

        public MultipleChoiceOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The argument is always a MultipleChoiceOptionViewHolder, so its public optionNo,
     * examItemResultId and tvMultipleOption can be read from it.
     */
    public interface OptionClickListener {
        void onOptionClick(RecyclerView.ViewHolder viewHolder);
    }

    private OptionClickListener optionClickListener;

    public void setOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }
}
