/*
 * Lists the answer options of a homework item as RecyclerView rows and highlights the selected
 * ones. setData supplies the options, the item's saved result and the current selection string,
 * then rebinds everything. Each bind marks the number view as selected from either the saved
 * result or the current selection, shows an option either as text or as a large image, shows a
 * small image when one exists, and attaches handlers. Both images open a PhotoViewDialog, and the
 * card passes its holder to the registered OptionClickListener.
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

public class MultipleOptionAdapter extends RecyclerView.Adapter {

    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> answers;
    private SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean result;
    /**
     * Option numbers chosen in this session, as one string; an option is marked when its number
     * occurs anywhere inside it.
     */
    private String selectedOptionNos;
    private Context context;

    /**
     * Replaces all row data and rebinds every row; answerList sets the row count and result may be
     * null.
     */
    public void setData(List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> answerList, SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean result, String selectedOptionNos) {
        this.answers = answerList;
        this.result = result;
        this.selectedOptionNos = selectedOptionNos;
        notifyDataSetChanged();
    }

    public MultipleOptionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_option, parent, false);
        return new MultipleOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MultipleOptionViewHolder holder = (MultipleOptionViewHolder) viewHolder;
        // The saved result decides only while nothing is selected; for example, a saved "BD" with
        // an empty selection marks B and D.
        if (result != null && result.getOptionNo() != null && TextUtils.isEmpty(selectedOptionNos)) {
            if (result.getOptionNo().contains(answers.get(position).getOptionNo())) {
                holder.tvMultipleOption.setSelected(true);
            } else {
                holder.tvMultipleOption.setSelected(false);
            }
        } else {
            if (!TextUtils.isEmpty(selectedOptionNos)) {
                // Once anything is selected it replaces the saved result: with "A" selected, only
                // A is marked even if the saved result is "BD".
                if (selectedOptionNos.contains(answers.get(position).getOptionNo())) {
                    holder.tvMultipleOption.setSelected(true);
                } else {
                    holder.tvMultipleOption.setSelected(false);
                }
            } else {
                holder.tvMultipleOption.setSelected(false);
            }
        }

        if (answers.get(position).getOptionNo() != null) {
            holder.tvMultipleOption.setText(answers.get(position).getOptionNo().replace("\n", ""));
        }
        // Non-empty text shows the content container and hides the large image; otherwise the
        // large image is shown and loaded from the option's image address.
        if (answers.get(position).getOptionContent() != null && !answers.get(position).getOptionContent().isEmpty() ) {
            holder.tvMultipleOptionContent.setText(answers.get(position).getOptionContent().replace("\n", ""));
            holder.rlMultipleOptionContent.setVisibility(View.VISIBLE);
            holder.ivMultipleOptionImage.setVisibility(View.GONE);
        }else{
            holder.rlMultipleOptionContent.setVisibility(View.GONE);
            holder.ivMultipleOptionImage.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.no_img)
                    .centerCrop();
            Glide.with(context)
                    .load(answers.get(position).getOptionImage()+ "?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(holder.ivMultipleOptionImage);
        }
        // The small image view follows the image address alone: hidden when the address is null or
        // empty, and loaded at width 400 when it is not.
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

        // Both image views open the plain option image address in a dialog after stopping the
        // parent from intercepting the touch.
        holder.ivMultipleOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });

        holder.ivMultipleOptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                photoViewDialog.setUrl(answers.get(position).getOptionImage());
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });

        // Rows bound before setOptionClickListener get no card handler until they are bound again.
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
     * Holds the six row views; only tvMultipleOption is public to code outside the package.
     */
    public static class MultipleOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_multiple_option)
        CardView cvMultipleOption;
        @BindView(R.id.tv_multiple_option)
        public TextView tvMultipleOption;
        @BindView(R.id.tv_multiple_option_content)
        TextView tvMultipleOptionContent;
        @BindView(R.id.iv_multiple_option_img)
        ImageView ivMultipleOptionImg;
        @BindView(R.id.rl_multiple_option_content)
        RelativeLayout rlMultipleOptionContent;
        @BindView(R.id.iv_multiple_option_image)
        ImageView ivMultipleOptionImage;

        public MultipleOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The argument is always a MultipleOptionViewHolder, so the listener can read its public
     * tvMultipleOption.
     */
    public interface OptionClickListener {
        void onOptionClick(RecyclerView.ViewHolder viewHolder);
    }

    private OptionClickListener optionClickListener;

    public void setOptionClickListener(OptionClickListener optionClickListener) {
        this.optionClickListener = optionClickListener;
    }
}
