/*
 * Finds the name and batch-download text views of a certificate row by id, sets them on the
 * holder, and clears them on unbind.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DownloadCertificateAdapter$DownloadCertificateViewHolder_ViewBinding implements Unbinder {
    private DownloadCertificateAdapter.DownloadCertificateViewHolder target;

    public DownloadCertificateAdapter$DownloadCertificateViewHolder_ViewBinding(DownloadCertificateAdapter.DownloadCertificateViewHolder target, View source) {
        this.target = target;

        target.tvSemesterCertificate = Utils.findRequiredViewAsType(source, R.id.tv_semester_certificate, "field 'tvSemesterCertificate'", TextView.class);
        // Throws if the row layout has no view with this id or it is not a TextView.
        target.tvBatchDownload = Utils.findRequiredViewAsType(source, R.id.tv_batch_download, "field 'tvBatchDownload'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadCertificateAdapter.DownloadCertificateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before the fields, calling unbind again throws at the check
        // above.
        this.target = null;

        target.tvSemesterCertificate = null;
        target.tvBatchDownload = null;
    }
}
