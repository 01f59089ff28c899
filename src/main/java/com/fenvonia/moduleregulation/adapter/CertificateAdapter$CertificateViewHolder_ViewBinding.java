/*
 * Looks up the four child views of a certificate list row by resource id and stores them in the
 * row holder's fields. It releases them again on unbind. The constructor does all the lookups, and
 * unbind nulls each field once.
 */
package com.fenvonia.moduleregulation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class CertificateAdapter$CertificateViewHolder_ViewBinding implements Unbinder {
    private CertificateAdapter.CertificateViewHolder target;

    public CertificateAdapter$CertificateViewHolder_ViewBinding(CertificateAdapter.CertificateViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks this id or the view is of another type. The
        // quoted field name appears in that error message.
        target.cvCertificate = Utils.findRequiredViewAsType(source, R.id.cv_certificate, "field 'cvCertificate'", CardView.class);
        target.tvSemesterCertificate = Utils.findRequiredViewAsType(source, R.id.tv_semester_certificate, "field 'tvSemesterCertificate'", TextView.class);
        target.tvCheckErtificate = Utils.findRequiredViewAsType(source, R.id.tv_check_ertificate, "field 'tvCheckErtificate'", TextView.class);
        target.ivCertificate = Utils.findRequiredViewAsType(source, R.id.iv_certificate, "field 'ivCertificate'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertificateAdapter.CertificateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the check above and throws
        // instead of running twice.
        this.target = null;

        target.cvCertificate = null;
        target.tvSemesterCertificate = null;
        target.tvCheckErtificate = null;
        target.ivCertificate = null;
    }
}
