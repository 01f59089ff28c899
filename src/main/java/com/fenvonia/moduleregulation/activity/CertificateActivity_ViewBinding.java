/*
 * Connects the certificate screen's three view fields to the layout views with matching ids and
 * types, and clears them again in unbind.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class CertificateActivity_ViewBinding implements Unbinder {

    private CertificateActivity target;

    public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife throws if the id is absent or the view is of
        // another type.
        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rvCertificate'", RecyclerView.class);
        target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CertificateActivity target = this.target;
        // A second unbind call fails here, because the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbLearningSituation = null;
        target.rvCertificate = null;
        target.llSearchRegulationNoData = null;
    }
}
