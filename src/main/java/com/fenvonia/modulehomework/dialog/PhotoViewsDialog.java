/*
 * Shows one zoomable picture loaded from a url, with a save button that does nothing until the
 * caller gives it a listener.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvonia.modulehomework.R;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable picture from a url, with a save button whose action the caller gives.
 */
public class PhotoViewsDialog extends Dialog {

    @BindView(R.id.pv)
    PhotoView pv;
    @BindView(R.id.tv_save)
    TextView tvSave;

    public PhotoViewsDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_photo_save);
        // Binding happens after setContentView, so the views exist by then.
        ButterKnife.bind(this);
    }

    /**
     * Glide loads the picture asynchronously, so it appears later, not when this returns.
     */
    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).into(pv);
    }

    /**
     * Nothing is saved unless the listener given here does the saving.
     */
    public void setOnSaveClickListener(View.OnClickListener listener) {
        tvSave.setOnClickListener(listener);
    }
}
