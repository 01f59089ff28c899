/*
 * Shows a full-width, zoomable preview of a remote image. Callers set the thumbnail ImageView and
 * the image URL, then call loadImage, which starts the download into the bound PhotoView with the
 * thumbnail's drawable as placeholder and makes a tap dismiss the dialog. setClickListener adds a
 * separate long-press action.
 */
package com.fenvonia.moduleregulation.dialog;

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
import com.fenvonia.moduleregulation.R;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 预览大图
 */
public class PhotoViewDialog extends Dialog {

    @BindView(R.id.pv)
    PhotoView pv;
    /**
     * Supplies the placeholder drawable; it must be set before loadImage, which reads it without a
     * null check.
     */
    private ImageView imageView;
    private String imageUrl;

    public PhotoViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_photo_views);
        // A margin of zero leaves no side gap, so the dialog spans the display width.
        setDialogWidth(0);
        ButterKnife.bind(this);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void loadImage() {
        RequestOptions options = new RequestOptions();
        // The thumbnail's current drawable stays on screen until the large image arrives.
        options.placeholder(imageView.getDrawable());
        // The appended query asks the image host for a copy resized to 2880 pixels wide; for
        // "a.jpg" the request becomes "a.jpg?x-oss-process=image/resize,w_2880".
        Glide.with(getContext()).load(imageUrl + "?x-oss-process=image/resize,w_2880").apply(options).into(pv);
        pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                dismiss();
            }
        });
    }


    /**
     * 设置对话框宽度
     *
     * @param margin 左右间距（dp）
     */
    protected void setDialogWidth(int margin) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = this.getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(margin);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawable(null);
    }

    /**
     * A long press on the picture runs the listener (the certificate list saves the picture).
     */
    public void setClickListener(final View.OnClickListener onClickListener) {
        pv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickListener.onClick(view);
                // Returning true consumes the long press, so it does not also go on to fire as a
                // click.
                return true;
            }
        });
    }

}
