// Stands in for PatternLockView's com.andrognito.patternlockview.PatternLockView: a 3x3 grid of
// dots; dragging a finger records the dots it crosses in order, draws the path, and reports
// onStarted / onProgress / onComplete / onCleared. setViewMode shows the pattern as CORRECT or WRONG.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    /** The modes setViewMode takes. */
    public interface PatternViewMode {
        int CORRECT = 0;
        /**
         * The library also defines AUTO_DRAW (1) between these two; this stub has no such mode.
         */
        int WRONG = 2;
    }

    /** One dot of the grid. */
    public static class Dot {
        private final int row;
        private final int column;

        /**
         * The library hands out dots through Dot.of(row, column), and each dot also has an id from
         * getId(). This stub builds a new Dot on each hit and gives it no id.
         */
        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }

    private static final int SIZE = 3;
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final boolean[][] used = new boolean[SIZE][SIZE];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewMode = PatternViewMode.CORRECT;
    private float touchX = -1, touchY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    /**
     * attrs only reach View. The library reads the dot count and state colours from these XML
     * attributes, while this stub ignores them and draws fixed colours.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8f);
    }

    public int getDotCount() {
        // This stub always returns 3, whatever the layout sets. The library returns its configured
        // dot count.
        return SIZE;
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    public void setViewMode(int mode) {
        viewMode = mode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] r : used) java.util.Arrays.fill(r, false);
        viewMode = PatternViewMode.CORRECT;
        invalidate();
        for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onCleared();
    }

    private float cellW() {
        return getWidth() / (float) SIZE;
    }

    private float cellH() {
        return getHeight() / (float) SIZE;
    }

    /** The dot whose circle (a third of a cell across) holds the point, or null. */
    private Dot hit(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return null;
        int col = (int) (x / cellW());
        int row = (int) (y / cellH());
        if (row < 0 || row >= SIZE || col < 0 || col >= SIZE) return null;
        float cx = (col + 0.5f) * cellW(), cy = (row + 0.5f) * cellH();
        float r = Math.min(cellW(), cellH()) / 3f;
        if ((x - cx) * (x - cx) + (y - cy) * (y - cy) > r * r) return null;
        return new Dot(row, col);
    }

    private void add(Dot dot) {
        if (dot == null || used[dot.getRow()][dot.getColumn()]) return;
        // a dot passed over on the straight line between two dots is taken too
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int dr = dot.getRow() - last.getRow(), dc = dot.getColumn() - last.getColumn();
            if (Math.abs(dr) % 2 == 0 && Math.abs(dc) % 2 == 0) {
                int mr = last.getRow() + dr / 2, mc = last.getColumn() + dc / 2;
                if (!used[mr][mc]) {
                    used[mr][mc] = true;
                    pattern.add(new Dot(mr, mc));
                }
            }
        }
        used[dot.getRow()][dot.getColumn()] = true;
        pattern.add(dot);
        List<Dot> copy = new ArrayList<>(pattern);
        for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onProgress(copy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pattern.clear();
                for (boolean[] r : used) java.util.Arrays.fill(r, false);
                viewMode = PatternViewMode.CORRECT;
                for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onStarted();
                touchX = event.getX();
                touchY = event.getY();
                add(hit(touchX, touchY));
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    add(hit(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                touchX = event.getX();
                touchY = event.getY();
                add(hit(touchX, touchY));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                add(hit(event.getX(), event.getY()));
                touchX = touchY = -1;
                invalidate();
                if (!pattern.isEmpty()) {
                    List<Dot> copy = new ArrayList<>(pattern);
                    for (PatternLockViewListener l : new ArrayList<>(listeners)) l.onComplete(copy);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = viewMode == PatternViewMode.WRONG ? Color.RED : Color.rgb(0x33, 0x66, 0xCC);
        float r = Math.min(cellW(), cellH()) / 8f;
        paint.setStyle(Paint.Style.FILL);
        for (int row = 0; row < SIZE; row++) {
            for (int col = 0; col < SIZE; col++) {
                paint.setColor(used[row][col] ? color : Color.GRAY);
                canvas.drawCircle((col + 0.5f) * cellW(), (row + 0.5f) * cellH(), r, paint);
            }
        }
        paint.setColor(color);
        for (int i = 1; i < pattern.size(); i++) {
            Dot a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.getColumn() + 0.5f) * cellW(), (a.getRow() + 0.5f) * cellH(),
                    (b.getColumn() + 0.5f) * cellW(), (b.getRow() + 0.5f) * cellH(), paint);
        }
        if (!pattern.isEmpty() && touchX >= 0) {
            Dot a = pattern.get(pattern.size() - 1);
            canvas.drawLine((a.getColumn() + 0.5f) * cellW(), (a.getRow() + 0.5f) * cellH(), touchX, touchY, paint);
        }
    }
}
