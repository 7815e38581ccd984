/*
 * A horizontal container that lays its children side by side and reports a width that leaves out
 * the last child, so that child starts beyond the right edge and is revealed by dragging left.
 * onMeasure sizes the children and the visible width, and onLayout places them left to right.
 * onTouchEvent stores the down point in startPoint and, once a drag passes the threshold, calls
 * moveChildPosition to shift every child by the offset. isScrolled reports true from any touch
 * event until ACTION_UP.
 */
package com.github.mitavo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public class SlideBar extends ViewGroup {
  private static final String TAG = "slideBar";
  /**
   * Minimum horizontal drag in pixels before children slide; it is also subtracted from every new
   * child position. The constructor always overwrites this initial value.
   */
  private float slideDefaultThreshold = 20;
  private boolean isScrolled = false;

  Point startPoint = new Point();

  public SlideBar(Context context) {
    this(context, null);
  }

  public SlideBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SlideBar);
    // getDimension converts the attribute to pixels; the fallback of 30 is used as pixels
    // directly.
    slideDefaultThreshold = typedArray.getDimension(R.styleable.SlideBar_threshold, 30);
    typedArray.recycle();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int totalWidth = 0;
    int childHeightMeasureSpec;
    int childWidthMeasureSpec;
    // A lone child gets the parent's specs unchanged, and the parent's spec width becomes the
    // total.
    if (this.getChildCount() == 1) {
      totalWidth = MeasureSpec.getSize(widthMeasureSpec);
      getChildAt(0).measure(widthMeasureSpec, heightMeasureSpec);
    } else {
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);

        int width = child.getLayoutParams().width;
        int height = child.getLayoutParams().height;

        // For example, a MATCH_PARENT child in a 1080px parent plus a 200px child gives a total of
        // 1280, and the reported width is 1080.
        if (width == LayoutParams.MATCH_PARENT) {
          totalWidth += MeasureSpec.getSize(widthMeasureSpec);
          child.measure(widthMeasureSpec, heightMeasureSpec);

        } else {
          totalWidth += width;
          childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
          if (height == LayoutParams.WRAP_CONTENT) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(height), MeasureSpec.UNSPECIFIED);
          } else
            if (height == LayoutParams.MATCH_PARENT) {
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
          } else {
              childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
          child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        }
      }
    }
    // The container is as tall as its tallest child.
    int settingHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      settingHeight = Math.max(settingHeight, child.getMeasuredHeight());
    }

    // The last child lies outside the visible width until it is slid in.
    int lastW = getChildAt(getChildCount() - 1).getMeasuredWidth();
    setMeasuredDimension(totalWidth - lastW, settingHeight);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    int childCount = getChildCount();
    int childLeft = 0;
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      int cWidth = child.getMeasuredWidth();
      // Each child fills the full measured height, and left edges accumulate child widths.
      child.layout(childLeft, 0, childLeft + cWidth, getMeasuredHeight());
      childLeft += cWidth;
    }

  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    isScrolled = true;

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        startPoint.x = (int) event.getX();
        startPoint.y = (int) event.getY();
      }
      break;
      case MotionEvent.ACTION_MOVE: {

        float newX = event.getX();

        float offsetX = newX - startPoint.x;

        // A left drag slides only while the last child's right edge is still beyond the visible
        // width.
        if ((newX - startPoint.x) < -slideDefaultThreshold) {
          if (getChildAt(getChildCount() - 1).getRight() > getMeasuredWidth()) {
            moveChildPosition(offsetX);
          }
        }
        // A right drag slides only while the first child is still left of the origin.
        if ((newX - startPoint.x) > slideDefaultThreshold) {
            if (getChildAt(0).getLeft() < 0) {
              moveChildPosition(offsetX);
            }
        }
      }
      break;
      case MotionEvent.ACTION_UP: {
          isScrolled = false;
      }
      break;
    }

    // Returning true consumes every event, so the MOVE and UP events keep arriving after DOWN.
    invalidate();

    return true;
  }

  /**
   * Positions are rebuilt from a zero origin on every call, so the offset is measured from the
   * gesture's start rather than added to the current positions. With off -50 and a threshold of
   * 30, the first child moves to -80 and a 1080px-wide second child moves to 1000.
   */
  private void moveChildPosition(float off) {
    int childLeft = 0;

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      int cWidth = child.getMeasuredWidth();
      ViewPropertyAnimator animator = child.animate();
      float newX = childLeft + off;
      animator.x((int) (newX - slideDefaultThreshold)).setDuration(200);
      child.layout((int) (newX - slideDefaultThreshold), 0,
          (int) (cWidth + childLeft + off - slideDefaultThreshold), getMeasuredHeight());
      childLeft += cWidth;
    }
  }

  public boolean isScrolled(){
      return isScrolled;
    }
}
