/*
 * A dialog that loads a picture into its single image view with Glide and closes when the picture
 * is tapped.
 */
package com.fenvonia.modulejpush.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvonia.modulejpush.R;

/**
 * Push notice that shows a picture; tapping it closes the notice.
 */
public class NoticeImageDialog extends Dialog {

    private final ImageView ivNoticeImage;

    public NoticeImageDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_image_notice);
        // The layout has to be set before findViewById, because that call searches the dialog's
        // content view.
        ivNoticeImage = findViewById(R.id.iv_notice_image);
        ivNoticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setImageId(String imageId) {
        // The string is handed to Glide as the load source, so it has to be something Glide can
        // load, such as a URL. The picture arrives asynchronously, possibly after the dialog is
        // already showing.
        Glide.with(getContext()).load(imageId).into(ivNoticeImage);
    }
}
