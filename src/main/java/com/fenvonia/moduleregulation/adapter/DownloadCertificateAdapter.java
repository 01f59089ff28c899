/*
 * Lists certificates by name, one row per item from the last setItems call. Each row shows the
 * name, and the holder also keeps the name, year and term for whoever handles that row, next to a
 * batch-download text view. Items are cast to ListLearningCertBean.LearningCertVoListBean whatever
 * T is, and a new list redraws every row.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListLearningCertBean;

import java.util.List;

public class DownloadCertificateAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> items;

    public DownloadCertificateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and notifies a full data change, so every visible row is
     * rebound.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download_certificate, parent, false);
        DownloadCertificateViewHolder downloadCertificateViewHolder = new DownloadCertificateViewHolder(view);
        return downloadCertificateViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DownloadCertificateViewHolder viewHolder = (DownloadCertificateViewHolder) holder;
        ListLearningCertBean.LearningCertVoListBean bean = (ListLearningCertBean.LearningCertVoListBean) items.get(position);
        viewHolder.tvSemesterCertificate.setText(bean.getName());
        // The name is kept both as label text and as a string field. Year and term appear only on
        // the holder, not in the row.
        viewHolder.name=bean.getName();
        viewHolder.year=bean.getYear();
        viewHolder.term=bean.getTerm();
    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set.
        return items == null ? 0 : items.size();
    }

    public static class DownloadCertificateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_semester_certificate)
        TextView tvSemesterCertificate;
        @BindView(R.id.tv_batch_download)
        TextView tvBatchDownload;
        /**
         * Public fields written on each bind, so a recycled holder always reflects the item it is
         * currently bound to.
         */
        public String name;
        public String year;
        public String term;

        DownloadCertificateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
