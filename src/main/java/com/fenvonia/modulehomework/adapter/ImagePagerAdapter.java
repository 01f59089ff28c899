/*
 * Gives a ViewPager one ImageView per picture, each loaded by Glide from the picture's imageId.
 * The flag picks the list for every call: "yes" uses the answering item's pictures, and any other
 * value, null included, uses the graded item's. Only the chosen list has to be non-null.
 */
package com.fenvonia.modulehomework.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvonia.modulehomework.bean.ListExamItemResultV2Bean;
import com.fenvonia.modulehomework.bean.ListExamItemV2Bean;

import java.util.List;

/**
 * The pictures of a question, one page each: the item's while answering (flag "yes"), the graded
 * item's otherwise.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private Context context;
    private String flag;
    private List<ListExamItemV2Bean.ExamItemVoListBean.PoolImageListBean> images;
    private List<ListExamItemResultV2Bean.ExamItemResultVoListBean.PoolImageListBean> resultImages;

    public ImagePagerAdapter(Context context, String flag,
                             List<ListExamItemV2Bean.ExamItemVoListBean.PoolImageListBean> images,
                             List<ListExamItemResultV2Bean.ExamItemResultVoListBean.PoolImageListBean> resultImages) {
        this.context = context;
        this.flag = flag;
        this.images = images;
        this.resultImages = resultImages;
    }

    @Override
    public int getCount() {
        return "yes".equals(flag) ? images.size() : resultImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its own ImageView, so a view matches only itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // imageId goes to Glide unchanged as the address to load.
        String url = "yes".equals(flag) ? images.get(position).getImageId() : resultImages.get(position).getImageId();
        Glide.with(context).load(url).into(imageView);
        // The view is added to the container before it is returned, as instantiateItem must do
        // when the key is the view itself.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }
}
