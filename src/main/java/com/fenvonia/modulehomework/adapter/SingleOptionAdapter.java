/*
 * Lists the answer options of one homework item as selectable cards. setData supplies the options,
 * the saved homework result and the current pick, then redraws every row. Each bind marks the
 * selected label and shows either the option text or, when there is no text, a large image. A
 * small image appears whenever the option has one. Either image opens a viewer dialog, and the
 * card passes the row holder to the OptionClickListener, which reads optionNo from it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.fenvonia.modulehomework.dialog.PhotoViewDialog;

import java.util.List;

public class SingleOptionAdapter extends RecyclerView.Adapter {

    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> answers;
    /**
     * May be null when the item has no saved result; rows are then marked only from
     * selectedOptionNo.
     */
    private SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult;
    private OptionClickListener optionClickListener;
    private Context context;
    /**
     * The current pick; when non-empty it takes priority over the saved result.
     */
    private String selectedOptionNo;

    public SingleOptionAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> answers, SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult, String selectedOptionNo) {
        this.answers = answers;
        this.homeworkItemResult = homeworkItemResult;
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
        // A non-empty selectedOptionNo marks its row; otherwise a non-null saved result marks the
        // row whose number matches its optionNo. For example, saved "A" with selection "" marks A,
        // and selection "D" marks D. With neither, setSelected is not called and the label keeps
        // its earlier state.
        if (null != homeworkItemResult && TextUtils.isEmpty(selectedOptionNo)) {
            if (answers.get(position).getOptionNo().equals(homeworkItemResult.getOptionNo())) {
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

        // Newlines are stripped from the number both for display and for the value handed to the
        // listener through the holder.
        holder.tvSingleOption.setText(answers.get(position).getOptionNo().replace("\n",""));
        holder.optionNo = answers.get(position).getOptionNo().replace("\n","");
        // Null or empty content switches the row to image mode: the text block is hidden and the
        // large image loads the option image at reduced width. Otherwise the text is set and the
        // large image is hidden. In image mode the content text is left as it was, out of sight.
        if (answers.get(position).getOptionContent() == null || answers.get(position).getOptionContent().isEmpty()) {
            holder.rlSingleOptionContent.setVisibility(View.GONE);
            holder.ivSingleOptionImage.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.no_img).centerCrop();
            Glide.with(context)
                    .load(answers.get(position).getOptionImage() + "?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(holder.ivSingleOptionImage);
        } else {
            holder.tvSingleOptionContent.setText(answers.get(position).getOptionContent().replace("\n",""));
            holder.rlSingleOptionContent.setVisibility(View.VISIBLE);
            holder.ivSingleOptionImage.setVisibility(View.GONE);
        }
        // The small image depends on the image field alone, so an option with an image but no text
        // shows both image views.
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
                // Stops the parent from intercepting this touch so the tap reaches the image.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                // Uses the image URL without the resize query.
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });
        // The large image opens the same dialog with the same URL as the small one.
        holder.ivSingleOptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });
        // The card handler is attached only if a listener was set before this row was bound; a
        // listener set later reaches only rows bound after that.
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
        // Zero rows until setData gives a non-null list.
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
        @BindView(R.id.rl_single_option_content)
        RelativeLayout rlSingleOptionContent;
        @BindView(R.id.iv_single_option_image)
        ImageView ivSingleOptionImage;
        @BindView(R.id.cv_single_option)
        CardView cvSingleOption;//选项卡片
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
