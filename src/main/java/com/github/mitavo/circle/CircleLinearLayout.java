/*
 * Paints a rounded background behind a LinearLayout from XML attributes: a solid fill, a gradient
 * of two or three stops, or a gradient from a semicolon-separated color string, each with an
 * optional border. All settings are read once in the constructor from the CircleLinearLayout
 * styleable. onDraw builds a GradientDrawable only while getBackground() is null, through
 * defualtColors and doGrandient for gradients, installs it, and leaves it in place on later draws.
 * Setters other than setBkColor only store a field, so their values show after the background is
 * cleared, which setBkColor does. Any background supplied another way, XML included, means nothing
 * is built.
 */
package com.github.mitavo.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.github.mitavo.R;
import com.github.mitavo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleLinearLayout extends LinearLayout {
     /**
      * Chooses between the two gradient paths and the solid fill in onDraw.
      */
     private boolean isOpenGradient = false; // 是否开启渐变
     /**
      * Read only when isOpenGradient is also true; onDraw then parses mut_grandiet_colors instead
      * of using start, center and end.
      */
     private boolean mut_grandiet = false; // 是否多色渐变
     /**
      * Handed unchanged to GradientDrawable.setGradientType; the XML default Linear is 0, equal to
      * LINEAR_GRADIENT.
      */
     private int grandientType = GradientDrawable.LINEAR_GRADIENT; // 渐变类型
     /**
      * defualtColors refills this list, getColors returns the same live list, and setColors
      * replaces it.
      */
     private List<Integer> colors = new ArrayList<>();
     private static final int Linear = 0;
     /**
      * Holds one of the direction codes T_B to TR_BL; doGrandient turns it into a
      * GradientDrawable.Orientation, and an unknown code draws left to right.
      */
     private int linearGranditentDir = L_R;
     /**
      * Radius in pixels shared by all corners, ignored while isCloseFullRoundMode is true.
      */
     private float round;
     private int bkColor;
     private int startColor;
     private int centerColor;
     private int endColor;
     private static final int T_B = 0; // 上下
     private static final int L_R = 1; // 左右
     private static final int B_T = 2; // 下上
     private static final int R_L = 3; // 右左
     private static final int BR_TL = 4; // 右下-左上
     private static final int BL_TR = 5; // 左下-右上
     private static final int TL_BR = 6; // 左上-右下
     private static final int TR_BL = 7; // 右上-左下
     /**
      * Split on semicolons and parsed entry by entry with Color.parseColor; "#000000;#FFFFFF"
      * yields two stops, black then white.
      */
     private String mut_grandiet_colors;
     private int borderColor = 0; // 边框颜色 默认透明
     /**
      * Both builders cast it to int for setStroke, so 0.9 pixels becomes 0.
      */
     private float borderWidth = 0;
     /**
      * When true, the four per-corner fields below replace round.
      */
     private boolean isCloseFullRoundMode = false; // 是否单独设置四个圆角
     private float leftTopRound = 0; // 左上圆角
     private float leftBottomRound = 0; // 左下圆角
     private float rightTopRound = 0; // 右上圆角
     private float rightBottomRound = 0; // 右下圆角

     public CircleLinearLayout(Context context) {
          this(context, null);
     }

     public CircleLinearLayout(Context context, AttributeSet attrs) {
          this(context, attrs, 0);
     }

     /**
      * The one-argument and two-argument constructors delegate here; with attrs null every field
      * gets the default passed to its getter.
      */
     public CircleLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleLinearLayout);
          round = attributes.getDimension(R.styleable.CircleLinearLayout_round, 0);
          bkColor = attributes.getColor(R.styleable.CircleLinearLayout_bkColor, Color.BLACK);
          // Color.WHITE equals -1, the value defualtColors skips. So unset colors, and explicit
          // opaque white, are left out of the gradient while two other stops are set.
          startColor = attributes.getColor(R.styleable.CircleLinearLayout_startColor, Color.WHITE);
          centerColor = attributes.getColor(R.styleable.CircleLinearLayout_centerColor, Color.WHITE);
          endColor = attributes.getColor(R.styleable.CircleLinearLayout_endColor, Color.WHITE);
          isOpenGradient = attributes.getBoolean(R.styleable.CircleLinearLayout_isOpenGradient, false);
          grandientType = attributes.getInt(R.styleable.CircleLinearLayout_gradientType, Linear);
          linearGranditentDir = attributes.getInt(R.styleable.CircleLinearLayout_linear_dir, L_R);
          mut_grandiet = attributes.getBoolean(R.styleable.CircleLinearLayout_mut_grandiet, false);
          mut_grandiet_colors = attributes.getString(R.styleable.CircleLinearLayout_mur_grandient_color);
          borderColor = attributes.getColor(R.styleable.CircleLinearLayout_wui_border_color, Color.TRANSPARENT);
          borderWidth = attributes.getDimension(R.styleable.CircleLinearLayout_wui_border_width, 0);
          rightBottomRound = attributes.getDimension(R.styleable.CircleLinearLayout_rightBottomRound, 0);
          leftBottomRound = attributes.getDimension(R.styleable.CircleLinearLayout_leftBottomRound, 0);
          rightTopRound = attributes.getDimension(R.styleable.CircleLinearLayout_rightTopRound, 0);
          leftTopRound = attributes.getDimension(R.styleable.CircleLinearLayout_leftTopRound, 0);
          isCloseFullRoundMode = attributes.getBoolean(R.styleable.CircleLinearLayout_isCloseFullRoundMode, false);
          // Recycling is required after reading a TypedArray; the values were already copied into
          // fields.
          attributes.recycle();
          setWillNotDraw(false); // 让布局调用 onDraw
     }

     @Override
     protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
          super.onMeasure(widthMeasureSpec, heightMeasureSpec);
     }

     @Override
     protected void onDraw(Canvas canvas) {
          try {
               Drawable background = getBackground();
               // Any existing background, built by an earlier draw or set from outside, is set
               // again and kept; no drawable is built on this draw.
               if (background != null) {
                    setBackground(background);
                    super.onDraw(canvas);
                    return;
               }
               if (isOpenGradient) {
                    if (mut_grandiet) { // 多色渐变
                         // Entries are not trimmed, so "#FF0000; #0000FF" fails on the second; a
                         // bad entry or a null string throws, and the catch rethrows it wrapped in
                         // a RuntimeException.
                         String[] split = mut_grandiet_colors.split(";");
                         int[] irgbs = new int[split.length];
                         for (int i = 0; i < split.length; i++) {
                              irgbs[i] = Color.parseColor(split[i]);
                         }
                         doGrandient(irgbs);
                    } else { // 2-3色渐变
                         doGrandient(defualtColors());
                    }
               } else { // 纯色背景
                    // Same border and corner handling as doGrandient, with a single fill color.
                    GradientDrawable gd = new GradientDrawable();
                    gd.setStroke((int) borderWidth, borderColor);
                    if (isCloseFullRoundMode) {
                         ViewUtils.setRound(gd, leftTopRound, rightTopRound, rightBottomRound, leftBottomRound);
                    } else {
                         gd.setCornerRadius(round);
                    }
                    gd.setColor(bkColor);
                    setBackground(gd);
                    // The solid branch returns before LinearLayout's onDraw runs on this draw,
                    // while both gradient branches reach the super call below.
                    return;
               }
          } catch (Exception e) {
               throw new RuntimeException(e);
          }
          super.onDraw(canvas);
     }

     /**
      * Refills colors with start, center and end in that order, minus white unless fewer than two
      * other stops are set; then start and end are kept. With every color white, [white, white]
      * results.
      */
     private int[] defualtColors() {
          colors.clear();
          // Counts stops other than white. Green start, unset center and red end count 2, so
          // keepWhite is false and the result is [green, red]; with only start set the count is 1,
          // giving [start, white]. Two or three entries result in every case.
          boolean keepWhite = (startColor != Color.WHITE ? 1 : 0) + (centerColor != Color.WHITE ? 1 : 0) + (endColor != Color.WHITE ? 1 : 0) < 2;
          if (startColor != Color.WHITE || keepWhite) {
               colors.add(startColor);
          }
          if (centerColor != Color.WHITE) {
               colors.add(centerColor);
          }
          if (endColor != Color.WHITE || keepWhite) {
               colors.add(endColor);
          }
          // Unboxes the list into the int[] that GradientDrawable.setColors expects.
          int[] target = new int[colors.size()];
          for (int i = 0; i < colors.size(); i++) {
               target[i] = colors.get(i);
          }
          return target;
     }

     private void doGrandient(int[] colors) {
          GradientDrawable gd = new GradientDrawable();
          // Left-to-right default, left in place when the switch below matches no code.
          gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
          if (isCloseFullRoundMode) {
               // Radii are passed clockwise from the top-left corner.
               ViewUtils.setRound(gd, leftTopRound, rightTopRound, rightBottomRound, leftBottomRound);
          } else {
               gd.setCornerRadius(round);
          }
          gd.setGradientType(grandientType);
          gd.setColors(colors);
          // The border is applied to gradients too, with the same int cast as the solid fill.
          gd.setStroke((int) borderWidth, borderColor);
          switch (linearGranditentDir) {
               case T_B:
                    gd.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                    break;
               case L_R:
                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    break;
               case B_T:
                    gd.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                    break;
               case R_L:
                    gd.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                    break;
               case BR_TL:
                    gd.setOrientation(GradientDrawable.Orientation.BR_TL);
                    break;
               case BL_TR:
                    gd.setOrientation(GradientDrawable.Orientation.BL_TR);
                    break;
               case TL_BR:
                    gd.setOrientation(GradientDrawable.Orientation.TL_BR);
                    break;
               case TR_BL:
                    gd.setOrientation(GradientDrawable.Orientation.TR_BL);
                    break;
          }
          setBackground(gd);
     }

     public void setBkColor(int bkColor) {
          // onDraw only rebuilds while getBackground() is null, so the built background is removed
          // here and the next draw builds it again with the new color.
          this.bkColor = bkColor;
          setBackground(null);
          invalidate();
          requestLayout();
     }

     public float getRound() {
          return round;
     }

     /**
      * Only stores the radius; an installed background keeps its corners until it is cleared.
      */
     public void setRound(float round) {
          this.round = round;
     }

     public int getBkColor() {
          return bkColor;
     }

     public boolean isOpenGradient() {
          return isOpenGradient;
     }

     public void setOpenGradient(boolean openGradient) {
          isOpenGradient = openGradient;
     }

     public int getStartColor() {
          return startColor;
     }

     public void setStartColor(int startColor) {
          this.startColor = startColor;
     }

     public int getCenterColor() {
          return centerColor;
     }

     public void setCenterColor(int centerColor) {
          this.centerColor = centerColor;
     }

     public int getEndColor() {
          return endColor;
     }

     public void setEndColor(int endColor) {
          this.endColor = endColor;
     }

     public boolean isMut_grandiet() {
          return mut_grandiet;
     }

     public void setMut_grandiet(boolean mut_grandiet) {
          this.mut_grandiet = mut_grandiet;
     }

     public String getMut_grandiet_colors() {
          return mut_grandiet_colors;
     }

     public void setMut_grandiet_colors(String mut_grandiet_colors) {
          this.mut_grandiet_colors = mut_grandiet_colors;
     }

     public int getGrandientType() {
          return grandientType;
     }

     public void setGrandientType(int grandientType) {
          this.grandientType = grandientType;
     }

     public List<Integer> getColors() {
          return colors;
     }

     /**
      * The next defualtColors call clears and refills whichever list is set here.
      */
     public void setColors(List<Integer> colors) {
          this.colors = colors;
     }

     public int getLinearGranditentDir() {
          return linearGranditentDir;
     }

     /**
      * Takes a code from 0 to 7; other values draw left to right.
      */
     public void setLinearGranditentDir(int linearGranditentDir) {
          this.linearGranditentDir = linearGranditentDir;
     }

     public int getBorderColor() {
          return borderColor;
     }

     public void setBorderColor(int borderColor) {
          this.borderColor = borderColor;
     }

     public float getBorderWidth() {
          return borderWidth;
     }

     public void setBorderWidth(float borderWidth) {
          this.borderWidth = borderWidth;
     }
}
