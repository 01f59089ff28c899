/*
 * Shows a list of picture urls in a ViewPager with a one-based "page/total" counter and a save
 * action for the picture on screen. init binds the views and registers the dialog on the shared
 * bus, so a posted DismissEvent closes it. The wrapper installed by setOnDismissListener removes
 * that registration. currentPage is shared by setupPager, the page listener and the save click.
 * Call setCurrentPage before setPictureUrls, because setPictureUrls builds the pager at once and
 * reads currentPage at that moment.
 */
package com.fenvonia.modulehomework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulehomework.R;
import com.fenvonia.modulehomework.adapter.PictureAdapter;
import com.fenvonia.modulehomework.event.DismissEvent;
import com.fenvonia.modulehomework.util.ImageSaver;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class PictureViewDialog extends Dialog{
    @BindView(R.id.vp_photo_view)
    ViewPager vpPhotoView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * This index is zero-based into pictureUrls, and the page listener keeps it in step with
     * swipes.
     */
    private int currentPage;

    private PictureAdapter adapter;

    private Context context;

    private List<String> pictureUrls=new ArrayList<>();

    public PictureViewDialog(Context context) {
        super(context, R.style.DialogStyle);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_picture_view);
        adjustWidth(0);
        ButterKnife.bind(this);
        EventBus.getInstance().register(this);
    }

    public void setupPager() {
        adapter=new PictureAdapter(pictureUrls, context);
        vpPhotoView.setAdapter(adapter);
        vpPhotoView.setCurrentItem(currentPage);
        // The counter is one-based: currentPage 2 with five urls shows "3/5".
        tvPage.setText((currentPage+1)+"/"+pictureUrls.size());
        vpPhotoView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updating currentPage here keeps the counter and the save click on the page the
                // user has selected.
                currentPage=position;
                tvPage.setText((currentPage+1)+"/"+pictureUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPictureUrls(List<String> urls){
        // The dialog keeps the caller's list object rather than a copy, and rebuilds the adapter
        // right away.
        pictureUrls=urls;
        setupPager();
    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
        // This saves the url at currentPage. With an empty list, get throws
        // IndexOutOfBoundsException.
        ImageSaver.saveImage(context,pictureUrls.get(currentPage));
    }

    /**
     * The width is the display width minus dp2px of the margin; with 0 from init, the dialog spans
     * the display. A null background drawable removes the window's default background.
     */
    protected void adjustWidth(int marginDP) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - SizeUtil.dp2px(marginDP);
        window.setAttributes(params);
        window.setBackgroundDrawable(null);
    }

    @Subscribe
    public void dialogDismiss(DismissEvent e){
        dismiss();
    }

    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Unregisters once the dialog is dismissed, then calls the caller's listener.
                EventBus.getInstance().unregister(PictureViewDialog.this);
                // The null check lets callers pass null and get only the unregistering.
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }
}
