/*
 * Draws a filled circle under the text, sized to the shorter side, in the colour given to
 * setBackgroundColor; the view's real background is left untouched.
 */
package com.galvevio.cool.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆形背景的文字标签：setBackgroundColor 设置的是圆的颜色。
 */
public class CircleView extends TextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setBackgroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: 100 by 60 gives centre (50, 30) and radius 30. The circle is drawn before super
        // so the text lies on top.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        super.onDraw(canvas);
    }
}
