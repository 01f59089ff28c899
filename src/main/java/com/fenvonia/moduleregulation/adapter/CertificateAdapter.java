/*
 * Shows certificates as cards, each labelled with the certificate's name. Tapping a card opens a
 * photo dialog of that certificate's image, with an action that saves the image. Data comes in
 * through setItems, which replaces the whole list and redraws it. onCreateViewHolder inflates one
 * row layout, and onBindViewHolder fills the row from the item at its position. Although the class
 * is generic, every item is cast to ListLearningCertMemberBean.LearningCertVoListBean, so a list
 * of any other type fails when a row is bound.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListLearningCertMemberBean;
import com.fenvonia.moduleregulation.dialog.PhotoViewDialog;
import com.fenvonia.moduleregulation.widget.SaveImageUtil;

import java.util.List;

public class CertificateAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public CertificateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list reference itself, so later edits to that list only appear after
     * another setItems or notify call.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false);
        CertificateViewHolder certificateViewHolder = new CertificateViewHolder(view);
        return certificateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders made by onCreateViewHolder arrive here, so this cast holds.
        final CertificateViewHolder viewHolder = (CertificateViewHolder) holder;
        final ListLearningCertMemberBean.LearningCertVoListBean bean = (ListLearningCertMemberBean.LearningCertVoListBean) items.get(position);
        viewHolder.tvSemesterCertificate.setText(bean.getName());
        // A new listener is attached on every bind and captures this bean. A recycled card
        // therefore opens the item it currently shows, not the one it showed before.
        viewHolder.cvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                photoViewDialog.setImageView(viewHolder.ivCertificate);
                photoViewDialog.setImageUrl(bean.getImageId());
                photoViewDialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves from the same image id the dialog was given, taken from the bean
                        // captured at bind time.
                        SaveImageUtil.saveImage(context, bean.getImageId());
                    }
                });
                photoViewDialog.loadImage();
                photoViewDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as zero rows, so the adapter can be
        // attached before data arrives.
        return items == null ? 0 : items.size();
    }

    /**
     * The view fields are package-private so the binding class in this package can assign them
     * during ButterKnife.bind.
     */
    public static class CertificateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_certificate)
        CardView cvCertificate;
        @BindView(R.id.tv_semester_certificate)
        TextView tvSemesterCertificate;
        @BindView(R.id.tv_check_ertificate)
        TextView tvCheckErtificate;
        @BindView(R.id.iv_certificate)
        ImageView ivCertificate;

        CertificateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
