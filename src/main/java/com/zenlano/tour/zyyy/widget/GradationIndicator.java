/*
 * Banner page indicator, based on the banner library's BaseIndicator, that draws one rounded bar
 * per page in a row. The bar for the current page is drawn at the selected width with a two-colour
 * horizontal gradient, and the others at the normal width in the normal colour. onMeasure sizes
 * the view to fit the row exactly, and nothing is drawn or resized for zero or one page.
 */
package com.zenlano.tour.zyyy.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class GradationIndicator extends BaseIndicator {

    public GradationIndicator(Context context) {
        this(context, null);
    }

    public GradationIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GradationIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public RectF indicatorRect = new RectF();
    public LinearGradient gradient;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int itemCount = config.getIndicatorSize();                 //获取页面数量 或者指示器的个数
        if (itemCount <= 1) {                                      //0个或者1个不显示
            return;
        }
        float left = 0;

        for (int index = 0; index < itemCount; index++) {
            int indicatorWidth = config.getCurrentPosition() == index ? config.getSelectedWidth() : config.getNormalWidth();//判断item是否选中状态
            indicatorRect.set(left, 0, left + indicatorWidth, config.getHeight());                            //移动画笔起始位置
            //设置画笔的颜色
            if (config.getCurrentPosition() == index) {
                // The gradient spans only the selected bar's own x range, so it is rebuilt at each
                // draw for the current left edge.
                gradient = new LinearGradient(left, 0, left + config.getSelectedWidth(), config.getHeight(), new int[]{0xff69feae, 0xff02c5f7}, null, Shader.TileMode.CLAMP);
                mPaint.setShader(gradient);
            } else {
                // The shader is cleared because a paint with a shader ignores its colour, and the
                // gradient from the selected bar would otherwise carry over.
                mPaint.setShader(null);
                mPaint.setColor(config.getNormalColor());
            }
            // Advancing left before drawing is fine because indicatorRect already holds this bar's
            // bounds.
            left += indicatorWidth + config.getIndicatorSpace();            //设置下一个的起始位置
            canvas.drawRoundRect(indicatorRect, config.getRadius(), config.getRadius(), mPaint);         //画
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {               //获取长宽
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int itemCount = config.getIndicatorSize();
        // With zero or one page the size from super.onMeasure is kept.
        if (itemCount <= 1) {
            return;
        }
        // For example, 4 pages with normal width 10, spacing 5 and selected width 20 give 3*10 +
        // 3*5 = 45, plus 20, for a total width of 65.
        int scrollWidth = (itemCount - 1) * config.getNormalWidth() + (itemCount - 1) * config.getIndicatorSpace();
        setMeasuredDimension(scrollWidth + config.getSelectedWidth(), config.getHeight());
    }
}
