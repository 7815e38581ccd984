/*
 * Gives a GradientDrawable four round corners, each one's radius used for both its x and y.
 */
package com.github.mitavo.utils;

import android.graphics.drawable.GradientDrawable;

public class ViewUtils {

    public static void setRound(GradientDrawable gd, float leftTop, float rightTop, float rightBottom, float leftBottom) {
        // Pairs run clockwise from top-left.
        gd.setCornerRadii(new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom});
    }
}
