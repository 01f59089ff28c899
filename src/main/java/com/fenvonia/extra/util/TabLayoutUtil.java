/*
 * Reaches TabLayout's private tab strip by reflection and resizes each tab's view in it.
 */
package com.fenvonia.extra.util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtil {

    /** Shortens the tabs' indicator: each tab gets a left and right margin (dp). */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        try {
            // If the private field is not there under this name, the lookup fails and the
            // exception is rethrown unchecked, which crashes the caller.
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout strip = (LinearLayout) field.get(tabs);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tab = strip.getChildAt(i);
                // Width 0 with weight 1 splits the strip evenly, and the margins are cut from each
                // share, which narrows the indicator. Only tabs that already exist are changed, so
                // call this after the tabs are added.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = SizeUtil.dp2px(leftDip);
                params.rightMargin = SizeUtil.dp2px(rightDip);
                tab.setLayoutParams(params);
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
