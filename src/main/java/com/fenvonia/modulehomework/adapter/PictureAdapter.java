/*
 * Gives a ViewPager one PhotoView per url, each loaded by Glide, with the url list fixed at
 * construction. Tapping a photo posts a DismissEvent on the app's event bus; whoever subscribes
 * decides what closes.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fenvonia.librarycommon.bus.EventBus;
import com.fenvonia.modulehomework.event.DismissEvent;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * One zoomable page a picture url, for PictureViewDialog; a tap on a picture closes the dialog.
 */
public class PictureAdapter extends PagerAdapter {

    private List<String> urls;
    private Context context;

    public PictureAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // urls must not be null, and its size is the page count.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        Glide.with(context).load(urls.get(position)).into(photoView);
        // The x and y of the tap are ignored; any tap on the picture posts the event.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                EventBus.getInstance().post(new DismissEvent());
            }
        });
        // Adding the view before returning it lets isViewFromObject match the page by identity.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
