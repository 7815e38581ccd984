/*
 * Draws an EditText over a rounded, bordered GradientDrawable that onDraw rebuilds from four
 * fields on every call and sets as the background. The constructors that take attributes read
 * those fields from the CircleEditText styleable through init; the context-only one skips init and
 * keeps the field initializers. Setters only store values, which show once the view draws again.
 */
package com.github.mitavo.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.github.mitavo.R;

public class CircleEditText extends AppCompatEditText {
     private int bgColor = Color.WHITE;
     private float round = 10;
     private float border_thin = 1;
     private int border_color = Color.BLACK;
     private Paint paint;

     /**
      * init is not called, so the border stays 1 pixel, while an inflated view without the
      * attribute gets 2.
      */
     public CircleEditText(Context context) {
          super(context);
     }

     public CircleEditText(Context context, AttributeSet attrs) {
          super(context, attrs);
          init(context, attrs);
     }

     public CircleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
          super(context, attrs, defStyleAttr);
          init(context, attrs);
     }

     private void init(Context context, AttributeSet attrs) {
          TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleEditText);
          bgColor = attributes.getColor(R.styleable.CircleEditText_circle_edit_text_background_color, Color.WHITE);
          round = attributes.getDimension(R.styleable.CircleEditText_circle_edit_text_round, 10);
          border_thin = attributes.getDimension(R.styleable.CircleEditText_circle_edit_border_thin, 2);
          border_color = attributes.getColor(R.styleable.CircleEditText_circle_edit_text_border_color, Color.BLACK);
          attributes.recycle();
     }

     @Override
     protected void onDraw(Canvas canvas) {
          // Text draws first; View draws the background before calling onDraw, so the drawable set
          // below shows on a later draw.
          super.onDraw(canvas);
          GradientDrawable gradientDrawable = new GradientDrawable();
          gradientDrawable.setCornerRadius(round);
          gradientDrawable.setColor(bgColor);
          // The width is cut to whole pixels, so 2.75 draws a 2-pixel border.
          gradientDrawable.setStroke((int) border_thin, border_color);
          setBackgroundDrawable(gradientDrawable);
     }

     public int getBgColor() {
          return bgColor;
     }

     public void setBgColor(int bgColor) {
          this.bgColor = bgColor;
     }

     public float getRound() {
          return round;
     }

     public void setRound(float round) {
          this.round = round;
     }

     public float getBorder_thin() {
          return border_thin;
     }

     public void setBorder_thin(float border_thin) {
          this.border_thin = border_thin;
     }

     public int getBorder_color() {
          return border_color;
     }

     public void setBorder_color(int border_color) {
          this.border_color = border_color;
     }
}
