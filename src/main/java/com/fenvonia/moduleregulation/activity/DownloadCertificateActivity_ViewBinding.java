/*
 * Assigns DownloadCertificateActivity's three view fields from views found by id under the given
 * root, and clears them on unbind. Each lookup uses findRequiredViewAsType, which fails when the
 * id is absent or the view has a different type. A second unbind throws IllegalStateException
 * because the target reference has already been cleared.
 */
package com.fenvonia.moduleregulation.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvonia.moduleregulation.R;

public class DownloadCertificateActivity_ViewBinding implements Unbinder {
    private DownloadCertificateActivity target;

    public DownloadCertificateActivity_ViewBinding(DownloadCertificateActivity target, View source) {
        this.target = target;

        target.tbLearningSituation = Utils.findRequiredViewAsType(source, R.id.tb_learning_situation, "field 'tbLearningSituation'", Toolbar.class);
        target.rvCertificate = Utils.findRequiredViewAsType(source, R.id.rv_certificate, "field 'rvCertificate'", RecyclerView.class);
        target.llSearchRegulationNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_regulation_no_data, "field 'llSearchRegulationNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DownloadCertificateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any repeated unbind hit the check above.
        this.target = null;

        target.tbLearningSituation = null;
        target.rvCertificate = null;
        target.llSearchRegulationNoData = null;
    }
}
