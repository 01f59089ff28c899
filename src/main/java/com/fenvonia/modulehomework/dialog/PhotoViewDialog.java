/*
 * Shows one picture at full display width in a zoomable PhotoView, and closes when the photo is
 * tapped. After construction the caller supplies a url or a source ImageView, then calls
 * loadImage. loadImage either copies that view's drawable or loads the url with Glide.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.modulehomework.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewDialog extends Dialog {

    @BindView(R.id.pv)
    PhotoView pv;

    private ImageView image;

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    public PhotoViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_photo_view);
        adjustWidth(0);
        ButterKnife.bind(this);
    }

    public void loadImage(){
        // A null or empty url makes the dialog copy the drawable of the ImageView passed to
        // setImage, so setImage must be called first in that case.
        if (url==null||url.isEmpty()){
            pv.setImageDrawable(image.getDrawable());
        }else {
            RequestOptions options=new RequestOptions();
            // Glide shows no_img while the url is still loading.
            options.placeholder(R.drawable.no_img);
            Glide.with(getContext())
                    .load(url)
                    .apply(options)
                    .into(pv);
        }

        // The listener is set on every loadImage call and replaces the previous one, so a tap on
        // the photo dismisses the dialog.
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
    }

    /**
     * The width is the display width minus the margin converted by SizeUtil.dp2px. With the 0
     * passed from init, the dialog spans the whole display. Setting the background drawable to
     * null removes the window's default background, so only the layout draws.
     */
    protected void adjustWidth(int marginDP) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(marginDP);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }
}
