/*
 * Gives a RelativeLayout a GradientDrawable background that it builds itself from styled
 * attributes: either a solid bkColor fill or a gradient, each with an optional stroke and either
 * one corner radius or four separate ones. The constructors read every attribute once into fields.
 * onDraw then picks the path: it builds the solid drawable inline, or gets colors from
 * defualtColors or the semicolon list and passes them to doGrandient. The built drawable stays
 * installed, so field changes take effect only once the background is cleared, as setBkColor does,
 * and the next draw runs.
 */
package com.github.mitavo.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.github.mitavo.R;
import com.github.mitavo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带圆角的layout
 *
 * @function支持渐变色 ， 默认线性渐变 ， 支持径向渐变， 扫描渐变
 */
public class CircleRelativeLayout extends RelativeLayout {

    //是否开启渐变 ，默认关闭渐变，边框， 默认关闭边框。
    private boolean isOpenGradient = false;
    //是否自定义渐变， 默认关闭自定义渐变
    private boolean mut_grandiet = false;
    //公共属性
    private float round;
    /**
     * Solid fill, used only when isOpenGradient is false; it is Color.BLACK when the attribute is
     * absent.
     */
    private int bkColor;
    /**
     * Color strings separated by ';', each passed to Color.parseColor in order. Read only when
     * both isOpenGradient and mut_grandiet are true; three entries give a three-stop gradient in
     * the same order.
     */
    private String mut_grandiet_colors;
    //非自定义渐变属性
    private int startColor;
    /**
     * Start, center and end default to white, and white means "not set": a white stop is left out
     * of the gradient unless fewer than two other stops are set.
     */
    private int centerColor;
    private int endColor;
    /**
     * Passed unchanged to GradientDrawable.setGradientType, so it holds one of that class's
     * gradient type constants; only the gradient path reads it.
     */
    private int grandientType = GradientDrawable.LINEAR_GRADIENT;//默认线性渐变
    /**
     * defualtColors refills this same list, and getColors hands out this instance. It must not
     * be null when the default gradient is drawn.
     */
    private List<Integer> colors = new ArrayList<>();
    //线性with dir
    private int linearGranditentDir = L_R;
    /**
     * Codes for the linear_dir attribute, matched in doGrandient to a
     * GradientDrawable.Orientation; the default L_R maps to LEFT_RIGHT.
     */
    private final static int T_B = 0x00;
    private final static int L_R = 0x01;
    private final static int B_T = 0x02;
    private final static int R_L = 0x03;
    private final static int BR_TL = 0x04;
    private final static int BL_TR = 0x05;
    private final static int TL_BR = 0x06;
    private final static int TR_BL = 0x07;
    private final static int Linear = 0x00;


    //边框
    /**
     * borderColor;
     * 边框颜色
     */
    private int borderColor = 0;
    /**
     * borderWidth;
     * 边框的框宽度
     */
    private float borderWidth = 0;


    //是否关闭统一圆角，改用分角圆角
    private boolean isCloseFullRoundMode = false;

    //左上圆角
    private float leftTopRound = 0;

    //左下圆角
    private float leftBottomRound = 0;
    //右上圆角
    private float rightTopRound = 0;

    //右下圆角
    private float rightBottomRound = 0;



    /**
     * Reads every attribute through the CircleRelativeLayout styleable. Defaults are zero radii
     * and border, black fill, white stops, gradient off, and left-to-right. getDimension returns
     * pixels, and the TypedArray is recycled at the end, so nothing may read it afterwards.
     */
    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //注册属性labels
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleRelativeLayout);
        round = typedArray.getDimension(R.styleable.CircleRelativeLayout_round, 0);
        bkColor = typedArray.getColor(R.styleable.CircleRelativeLayout_bkColor, Color.BLACK);
        startColor = typedArray.getColor(R.styleable.CircleRelativeLayout_startColor, Color.WHITE);//WHITE
        centerColor = typedArray.getColor(R.styleable.CircleRelativeLayout_centerColor, Color.WHITE);//WHITE
        endColor = typedArray.getColor(R.styleable.CircleRelativeLayout_endColor, Color.WHITE);//WHITE
        isOpenGradient = typedArray.getBoolean(R.styleable.CircleRelativeLayout_isOpenGradient, false);
        grandientType = typedArray.getInt(R.styleable.CircleRelativeLayout_gradientType, GradientDrawable.LINEAR_GRADIENT);
        linearGranditentDir = typedArray.getInt(R.styleable.CircleRelativeLayout_linear_dir, L_R);
        mut_grandiet = typedArray.getBoolean(R.styleable.CircleRelativeLayout_mut_grandiet, false);
        // getString gives null when the attribute is not set in XML.
        mut_grandiet_colors = typedArray.getString(R.styleable.CircleRelativeLayout_mur_grandient_color);
        //初始化边框
        borderColor = typedArray.getColor(R.styleable.CircleRelativeLayout_wui_border_color, 0);
        // Width and color both default to 0, so a view without these attributes gets a zero-width
        // stroke.
        borderWidth = typedArray.getDimension(R.styleable.CircleRelativeLayout_wui_border_width, 0);

        //初始化分角
        rightBottomRound = typedArray.getDimension(R.styleable.CircleRelativeLayout_rightBottomRound, 0);
        leftBottomRound = typedArray.getDimension(R.styleable.CircleRelativeLayout_leftBottomRound, 0);
        rightTopRound = typedArray.getDimension(R.styleable.CircleRelativeLayout_rightTopRound, 0);
        leftTopRound = typedArray.getDimension(R.styleable.CircleRelativeLayout_leftTopRound, 0);
        // When true, the four corner radii above replace round in both drawing paths.
        isCloseFullRoundMode = typedArray.getBoolean(R.styleable.CircleRelativeLayout_isCloseFullRoundMode, false);
        //回收资源
        typedArray.recycle();

        //允许调用onDraw
        setWillNotDraw(false);
    }

    /**
     * Passes null attributes, so every field takes its default.
     */
    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Uses defStyleAttr 0, so no theme attribute supplies defaults.
     */
    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Builds the background on the first draw. Once setBackground has run, getBackground is
     * non-null, so later draws take the early return until setBkColor clears it. A background set
     * from XML or code likewise replaces all of the styling here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {

            Drawable drawable = this.getBackground();
            if (null != drawable) {
                //使用背景色绘制画布即可
                setBackground(drawable);
                super.onDraw(canvas);
                return;
            }
            //如果未设置背景色，渐变色，圆角获取，边框。
            if (isOpenGradient) {
                //设置了渐变色
                if (mut_grandiet) {
                    // Each entry between ';' becomes one stop. A trailing ';' adds none, because
                    // String.split drops trailing empty strings. Color.parseColor throws on an
                    // entry it cannot read, and the catch below wraps that.
                    String[] colorsStrings = mut_grandiet_colors.split(";");
                    int[] mcolors = new int[colorsStrings.length];
                    for (int i = 0; i < colorsStrings.length; i++) {
                        mcolors[i] = Color.parseColor(colorsStrings[i]);
                    }
                    //多渐变
                    doGrandient(mcolors);
                } else {
                    //非多渐变
                    doGrandient(defualtColors());
                }
            } else {

                //设置背景色,是否圆角

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setStroke((int) borderWidth, borderColor);
                if (isCloseFullRoundMode) {
                    // Radii go to ViewUtils.setRound in left-top, right-top, right-bottom,
                    // left-bottom order.
                    ViewUtils.setRound(gradientDrawable, leftTopRound, rightTopRound, rightBottomRound, leftBottomRound);
                } else {
                    gradientDrawable.setCornerRadius(round);
                }
                // bkColor is applied only here; the gradient path ignores it.
                gradientDrawable.setColor(bkColor);
                setBackground(gradientDrawable);
            }

        } catch (Exception ex) {
            // Any failure while building, such as an unparseable color string, leaves onDraw as an
            // unchecked exception.
            throw new RuntimeException(ex);
        }
        super.onDraw(canvas);
    }

    /**
     * Collects the non-white stops in start, center, end order. For example, red, white, blue
     * gives [red, blue]. With fewer than two non-white stops, start and end are kept even when
     * white: white, white, blue gives [white, blue], and all three white gives [white, white].
     */
    private int[] defualtColors() {
        colors.clear();
        // Counts the non-white stops, and keepWhite is true when that count is 0 or 1. Example:
        // red, white, white counts 1, so start and end are both kept and the result is [red,
        // white].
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
        // Copies the list into an int array, the form GradientDrawable.setColors takes. The list
        // keeps its contents until the next call clears it.
        int[] colors_int = new int[colors.size()];
        for (int i = 0; i < colors.size(); i++) {
            colors_int[i] = colors.get(i);
        }
        return colors_int;
    }


    /**
     * Builds and installs a gradient from the given stops plus the shared corner, stroke, type and
     * direction fields. The LEFT_RIGHT orientation set first stays in place when linear_dir is
     * outside 0 to 7, since no case in the switch then matches.
     */
    private void doGrandient(int[] mcolors) {
        //默认线性渐变方向：从左到右
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT); //设置渐变方向
        if (isCloseFullRoundMode) {
            ViewUtils.setRound(gradientDrawable, leftTopRound, rightTopRound, rightBottomRound, leftBottomRound);
        } else {
            //设置是不是圆角还是正方形
            gradientDrawable.setCornerRadius(round);
        }

        gradientDrawable.setGradientType(grandientType);
        // defualtColors always returns two or three stops. The parsed list gives one stop per
        // entry.
        gradientDrawable.setColors(mcolors);
        gradientDrawable.setStroke((int) borderWidth, borderColor);
        switch (linearGranditentDir) {
            case T_B:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                break;
            case L_R:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                break;
            case B_T:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
                break;
            case R_L:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                break;
            case BR_TL:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.BR_TL);
                break;
            case BL_TR:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.BL_TR);
                break;
            case TL_BR:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
                break;
            case TR_BL:
                gradientDrawable.setOrientation(GradientDrawable.Orientation.TR_BL);
                break;
        }
        setBackground(gradientDrawable);
    }

    /**
     * Only this setter clears the built background and requests a redraw and relayout, so the next
     * draw builds it again from all current settings. The other setters just store the value.
     */
    public void setBkColor(int bkColor) {
        this.bkColor = bkColor;
        setBackground(null);
        this.invalidate();
        this.requestLayout();
    }

    public float getRound() {
        return round;
    }

    /**
     * Has effect only while isCloseFullRoundMode is false. The per-corner radii and that flag have
     * no setters here, so they keep their XML values.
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

    /**
     * Chooses between the bkColor path and the gradient path at the next rebuild.
     */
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

    /**
     * Takes effect only when isOpenGradient is also true. The parsed mut_grandiet_colors then
     * replaces the three stops entirely.
     */
    public void setMut_grandiet(boolean mut_grandiet) {
        this.mut_grandiet = mut_grandiet;
    }

    public String getMut_grandiet_colors() {
        return mut_grandiet_colors;
    }

    /**
     * Parsed at draw time, not here, so a bad entry fails only at the next rebuild.
     */
    public void setMut_grandiet_colors(String mut_grandiet_colors) {
        this.mut_grandiet_colors = mut_grandiet_colors;
    }

    public int getGrandientType() {
        return grandientType;
    }

    public void setGrandientType(int grandientType) {
        this.grandientType = grandientType;
    }

    /**
     * Returns the live list that defualtColors refills, not a copy.
     */
    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Replaces the list that defualtColors refills. The replacement must accept clear and add,
     * since both are called on it.
     */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getLinearGranditentDir() {
        return linearGranditentDir;
    }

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

    /**
     * Cast to int when the stroke is applied, so fractional pixels are dropped: 2.75 becomes 2.
     */
    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }


}
