/*
 * SetData rebuilds the children as styled TextView chips whose taps go through the two listener
 * fields, read at tap time, so the setters work before or after SetData. onMeasure and onLayout
 * walk the visible children with the same row-wrapping rule, so measured height and placed
 * positions agree.
 */
package com.belvinix.players.widget.lzy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvinix.players.R;

import java.util.List;

/**
 * Search history chips: one TextView per entry, laid out in rows that wrap at the view's width.
 */
public class FlowLayout extends ViewGroup {

    private final int gap;
    private View.OnClickListener onClick;
    private View.OnClickListener onLongClick;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // gap spaces chips horizontally and rows vertically and is fixed at construction: 8 dp is
        // 24 px at density 3.
        gap = dp(8);
    }

    /** Replaces the chips with one per entry, in list order. */
    public void SetData(List<String> data) {
        removeAllViews();
        for (String text : data) {
            TextView chip = new TextView(getContext());
            chip.setText(text);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chip.setTextColor(0xFF333333);
            chip.setBackgroundResource(R.drawable.bg_search_history);
            chip.setPadding(dp(12), dp(6), dp(12), dp(6));
            chip.setOnClickListener(v -> {
                if (onClick != null) onClick.onClick(v);
            });
            chip.setOnLongClickListener(v -> {
                // Without a long-click listener the press is left unhandled; with one, returning
                // true consumes it so the chip's click does not also fire.
                if (onLongClick == null) return false;
                onLongClick.onClick(v);
                return true;
            });
            addView(chip);
        }
    }

    public void setOnclick(View.OnClickListener listener) {
        onClick = listener;
    }

    public void setOnLongClick(View.OnClickListener listener) {
        onLongClick = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // Wraps only when the row already holds a chip (x > 0), so an over-wide chip still
            // sits alone on a row. With maxWidth 300 and gap 24, chips of 150 then 140 wrap: x is
            // 174 and 174 + 140 = 314.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            // x carries a trailing gap, so the wrap test counts a gap before each later chip but
            // none after the last.
            x += w + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's top plus its tallest chip; with no visible chips only the padding
        // remains.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must wrap exactly as onMeasure does, using the measured widths, or chips fall outside
        // the measured height.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        // Truncates rather than rounds.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
