/*
 * Lists the answer options of one exam item as selectable cards. setData supplies the options, the
 * item detail and the current pick, then redraws every row. Each bind marks the selected label,
 * fills in the option number and text, and loads the option image when there is one. It also wires
 * two clicks: the image opens a viewer dialog, and the card passes the row's holder to the
 * registered OptionClickListener, which reads optionNo and examItemResultId from it.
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

public class SingleChoiceOptionAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean> answers;
    private GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean examItemDetail;
    private OptionClickListener optionClickListener;
    /**
     * The option picked in the current session; when non-empty it takes priority over the stored
     * result when rows are marked.
     */
    private String selectedOptionNo;

    public SingleChoiceOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * examItemDetail must not be null once rows are bound, since each bind reads from it without a
     * check.
     */
    public void setData(List<GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean.PoolAnswerListBean> answers, GetItemPoolDetailByExamIdBean.ExamItemDetailVoBean examItemDetail, String selectedOptionNo) {
        this.answers = answers;
        this.examItemDetail = examItemDetail;
        this.selectedOptionNo = selectedOptionNo;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_option, parent, false);
        return new SingleSelectOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SingleSelectOptionViewHolder holder = (SingleSelectOptionViewHolder) viewHolder;
        // Selection is chosen in this order: a non-empty selectedOptionNo marks the row with that
        // number; otherwise a non-null resultOptionNo marks its row. For example, result "B" with
        // selection "" marks row B, while selection "C" marks row C whatever the result. With no
        // result and no selection, setSelected is not called.
        if (null != examItemDetail.getResultOptionNo() && TextUtils.isEmpty(selectedOptionNo)) {
            if (answers.get(position).getOptionNo().equals(examItemDetail.getResultOptionNo())) {
                holder.tvSingleOption.setSelected(true);
            } else {
                holder.tvSingleOption.setSelected(false);
            }
        } else if (!TextUtils.isEmpty(selectedOptionNo)) {
            if (answers.get(position).getOptionNo().equals(selectedOptionNo)) {
                holder.tvSingleOption.setSelected(true);
            } else {
                holder.tvSingleOption.setSelected(false);
            }
        }

        // Newlines are removed before the number is shown and before it is stored on the holder,
        // so the listener gets the stripped form.
        holder.tvSingleOption.setText(answers.get(position).getOptionNo().replace("\n", ""));
        holder.optionNo = answers.get(position).getOptionNo().replace("\n", "");
        // An image-only option has no content text, and its row shows none.
        holder.tvSingleOptionContent.setText(answers.get(position).getOptionContent() == null ? null : answers.get(position).getOptionContent().replace("\n", ""));
        // Every row gets the same result id, taken from the item detail.
        holder.examItemResultId = examItemDetail.getExamItemResultId();
        // A null or empty image hides the image view; otherwise a resized copy is loaded with a
        // placeholder.
        if (TextUtils.isEmpty(answers.get(position).getOptionImage())) {
            holder.ivSingleOptionImg.setVisibility(View.GONE);
        } else {
            holder.ivSingleOptionImg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.no_img).centerCrop();
            Glide.with(context)
                    .load(answers.get(position).getOptionImage() + "?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(holder.ivSingleOptionImg);
        }

        holder.ivSingleOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the parent not to intercept this touch, so the tap stays with the image
                // while the dialog opens.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                // The dialog gets the image URL without the resize query.
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });
        // Only rows bound after setOnOptionClickListener get a card click handler, so the listener
        // has to be set before setData or the first layout.
        if (optionClickListener != null) {
            holder.cvSingleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionClickListener.onOptionClick(holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }

    public void setOnOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }

    public static class SingleSelectOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_single_option)
        public TextView tvSingleOption;//选项
        @BindView(R.id.tv_single_option_content)
        TextView tvSingleOptionContent;//选项内容
        @BindView(R.id.iv_single_option_img)
        ImageView ivSingleOptionImg;//选项图片
        @BindView(R.id.cv_single_option)
        CardView cvSingleOption;
        public String examItemResultId;// 考试详情id
        public String optionNo;//选项


        public SingleSelectOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OptionClickListener {
        void onOptionClick(RecyclerView.ViewHolder holder);
    }

}
