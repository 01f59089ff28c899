/*
 * Runs lazyLoad when the user-visible hint turns true, once a subclass has set isPrepared; only
 * setUserVisibleHint triggers the check. isLoaded is not tested before loading, so lazyLoad
 * repeats on every visible hint. It only gates onBecomeInvisible.
 */
package com.fenvonia.modulehomework.util;

import android.support.v4.app.Fragment;

public abstract class LazyLoadFragment extends Fragment {

    /**
     * 标志位，标志Fragment已经初始化完成
     */
    protected boolean isPrepared = false;
    /**
     * 标志位，标志Fragment已经被加载
     */
    protected boolean isLoaded = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        checkLoad();
    }

    private void checkLoad() {
        if (!isPrepared) {
            return;
        }
        if (!getUserVisibleHint()) {
            if (isLoaded) {
                onBecomeInvisible();
            }
            return;
        }
        lazyLoad();
        isLoaded = true;
    }

    /**
     * 子类从可见变成不可见时要做的事，预留给子类去实现
     */
    protected void onBecomeInvisible() {
    }

    /**
     * 懒加载,在该方法里设置可见时的初始化数据
     */
    protected abstract void lazyLoad();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags reset, so a recreated view must set isPrepared again before anything loads.
        isPrepared = false;
        isLoaded = false;
    }
}
