/*
 * Draws a six-axis radar chart of percentage scores: three grey diagonals, a solid outer hexagon,
 * four dashed inner rings, a score polygon, coloured dots and a title with its percentage at each
 * vertex. onDraw takes its geometry from the width and height fields passed in through setWidth
 * and setHeight, and narrows and centres the chart when the view is wider than tall. The score,
 * title and text-size setters only store values, which the next onDraw reads. The two shared
 * paints are changed between drawing stages, so the order of the steps in onDraw matters.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class BaogaoXXNLViewSix extends View {

    public BaogaoXXNLViewSix(Context context) {
        this(context, null);
    }

    public BaogaoXXNLViewSix(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * onDraw uses the paints set up here, and every constructor comes here to set them.
     */
    public BaogaoXXNLViewSix(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setStrokeWidth(4);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }


    /**
     * Scores in percent of radii[0], in vertex order left, upper-left, upper-right, right,
     * lower-right, lower-left. onDraw reads indices 0 to 5, so a shorter array throws.
     */
    private int[] nodeCount = new int[]{56, 78, 20, 90, 82, 94};
    private String[] titles = new String[]{"逻辑推理能力", "计算能力", "组织观察能力", "思维创新能力", "分析能力", "空间想象能力"};
    private final String[] colorStrings = new String[]{"#42ce4e", "#69c3f3", "#f50a26", "#ff39d7", "#ffe007", "#ed7730"};

    private int width = 0;
    private int height = 0;
    private int originalWidth = 0;
    private int textsize;
    private final double PI = 3.1415926;
    private float R;
    private float COS;
    private float SIN;

    private float centerX;
    private float centerY;
    private Paint mPaint;
    private TextPaint textPaint;

    /**
     * Horizontal shift that centres a narrowed chart. Once it is nonzero it is kept on later
     * draws.
     */
    private int offset_x = 0;//x偏移量

    // 外圈及四层虚线圈的半径
    private float[] radii = new float[5];


    @Override
    protected void onDraw(Canvas canvas) {
        // A wide view is narrowed to height * 1.2. For example, width 900 and height 400 give
        // width 480 and offset_x (900 - 480) / 2 = 210. Later draws keep that offset because the
        // recomputed one would be 0.
        if (((double) height / width) > 1.0) {

        } else if (((double) height / width) < 1.0) {
            originalWidth = width;
            width = (int) (height * 1.2);
            offset_x = offset_x==0 ? (originalWidth-width)/2 : offset_x;
        }
        radii[0] = 0.3472222f * width;
        radii[1] = 0.2847222f * width;
        radii[2] = 0.21527778f * width;
        radii[3] = 0.14583333f * width;
        radii[4] = 0.083333336f * width;


        // At width 720 this gives R = 310 and radii[0] = 250. The diagonals and labels reach past
        // the outer hexagon.
        R = 0.43055555f * width;

        centerX = width / 2.0f;
        centerY = height / 2.0f;

        // With 60-degree spacing, the vertices lie at (±r, 0) and (±r * COS, ±r * SIN). Every ring
        // and the score polygon reuse this pair.
        COS = (float) Math.cos(1.0471975333333332); // PI / 3
        SIN = (float) Math.sin(1.0471975333333332);

        mPaint.setColor(Color.parseColor("#e3eef0"));
        // 穿过中心的三条对角线
        canvas.drawLine(centerX - R + offset_x, centerY, centerX + R + offset_x, centerY, mPaint);
        canvas.drawLine(centerX - R * COS + offset_x, centerY - R * SIN, centerX + R * COS + offset_x, centerY + R * SIN, mPaint);
        canvas.drawLine(centerX - R * COS + offset_x, centerY + R * SIN, centerX + R * COS + offset_x, centerY - R * SIN, mPaint);

        // 外圈六边形
        canvas.drawLine(centerX - radii[0] + offset_x, centerY, centerX - radii[0] * COS + offset_x, centerY - radii[0] * SIN, mPaint);
        canvas.drawLine(centerX - radii[0] + offset_x, centerY, centerX - radii[0] * COS + offset_x, centerY + radii[0] * SIN, mPaint);
        canvas.drawLine(centerX - radii[0] * COS + offset_x, centerY - radii[0] * SIN, centerX + radii[0] * COS + offset_x, centerY - radii[0] * SIN, mPaint);
        canvas.drawLine(centerX - radii[0] * COS + offset_x, centerY + radii[0] * SIN, centerX + radii[0] * COS + offset_x, centerY + radii[0] * SIN, mPaint);
        canvas.drawLine(centerX + radii[0] * COS + offset_x, centerY - radii[0] * SIN, centerX + radii[0] + offset_x, centerY, mPaint);
        canvas.drawLine(centerX + radii[0] * COS + offset_x, centerY + radii[0] * SIN, centerX + radii[0] + offset_x, centerY, mPaint);

        // The dash effect is applied to the shared mPaint and is cleared again before the score
        // outline.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 1);
        mPaint.setPathEffect(effect);
        mPaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();

        // The rings are built from the left vertex clockwise. The path is not reset, so each
        // drawPath also strokes the rings added before it.
        for (int i = 1; i < 5; i++) {
            path.moveTo(centerX - radii[i] + offset_x, centerY);
            path.lineTo(centerX - radii[i] * COS + offset_x, centerY - radii[i] * SIN);
            path.lineTo(centerX + radii[i] * COS + offset_x, centerY - radii[i] * SIN);
            path.lineTo(centerX + radii[i] + offset_x, centerY);
            path.lineTo(centerX + radii[i] * COS + offset_x, centerY + radii[i] * SIN);
            path.lineTo(centerX - radii[i] * COS + offset_x, centerY + radii[i] * SIN);
            path.close();
            canvas.drawPath(path, mPaint);
        }
        // A new path and a cleared dash make the score outline solid and separate from the rings.
        path = new Path();
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#7aa6be"));
        // A score of 56 at width 720 puts the left vertex 0.56 * 250 = 140 px left of the centre.
        path.moveTo(centerX - radii[0] * (nodeCount[0] / 100f) + offset_x, centerY);
        path.lineTo(centerX - radii[0] * (nodeCount[1] / 100f) * COS + offset_x, centerY - radii[0] * (nodeCount[1] / 100f) * SIN);
        path.lineTo(centerX + radii[0] * (nodeCount[2] / 100f) * COS + offset_x, centerY - radii[0] * (nodeCount[2] / 100f) * SIN);
        path.lineTo(centerX + radii[0] * (nodeCount[3] / 100f) + offset_x, centerY);
        path.lineTo(centerX + radii[0] * (nodeCount[4] / 100f) * COS + offset_x, centerY + radii[0] * (nodeCount[4] / 100f) * SIN);
        path.lineTo(centerX - radii[0] * (nodeCount[5] / 100f) * COS + offset_x, centerY + radii[0] * (nodeCount[5] / 100f) * SIN);
        path.close();
        canvas.drawPath(path, mPaint);

        // The dots are filled and scale with width (8 px at width 720). Each one is coloured by
        // its index in colorStrings.
        final float radius = 0.011111111f * width;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor(colorStrings[0]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[0] / 100f) + offset_x, centerY, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[1]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[1] / 100f) * COS + offset_x, centerY - radii[0] * (nodeCount[1] / 100f) * SIN, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[2]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[2] / 100f) * COS + offset_x, centerY - radii[0] * (nodeCount[2] / 100f) * SIN, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[3]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[3] / 100f) + offset_x, centerY, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[4]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[4] / 100f) * COS + offset_x, centerY + radii[0] * (nodeCount[4] / 100f) * SIN, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[5]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[5] / 100f) * COS + offset_x, centerY + radii[0] * (nodeCount[5] / 100f) * SIN, radius, mPaint);


        // textsize stays 0 until setTextsize is called.
        textPaint.setTextSize(textsize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float textW = textPaint.measureText("能力");
        // textH is the positive height above the baseline, taken from the negative top metric.
        // Adding it moves a line down so the percentage sits under its title.
        float textH = -fontMetrics.top;
        if(titles[0]!=null) {
            canvas.drawText(titles[0], centerX - R + offset_x, centerY + textW / 2, textPaint);
            canvas.drawText(nodeCount[0] + "%", centerX - R + offset_x, centerY + textW / 2 + textH, textPaint);
        }
        if(titles[1]!=null) {
            canvas.drawText(titles[1], centerX - R * COS - textW + offset_x, centerY - R * SIN + textH, textPaint);
            canvas.drawText(nodeCount[1] + "%", centerX - R * COS - textW + offset_x, centerY - R * SIN + textH*2, textPaint);
        }
        if(titles[2]!=null) {
            // The fixed pixel nudges here and on the lower labels do not scale with width or text
            // size.
            canvas.drawText(titles[2], centerX + R * COS - textW + offset_x - 10, centerY - R * SIN + textH - 15, textPaint);
            canvas.drawText(nodeCount[2] + "%", centerX + R * COS - textW + offset_x - 10, centerY - R * SIN + textH*2 - 15, textPaint);
        }
        if(titles[3]!=null) {
            canvas.drawText(titles[3], centerX + R - textW + offset_x, centerY - textW, textPaint);
            canvas.drawText(nodeCount[3] + "%", centerX + R - textW + offset_x, centerY - textW + textH, textPaint);
        }
        if(titles[4]!=null) {
            canvas.drawText(titles[4], centerX + R * COS + offset_x, centerY + R * SIN - textH - 20, textPaint);
            canvas.drawText(nodeCount[4] + "%", centerX + R * COS + offset_x, centerY + R * SIN - 20, textPaint);
        }
        if(titles[5]!=null) {
            canvas.drawText(titles[5], centerX - R * COS + textW + offset_x - 10, centerY + R * SIN - textH + 5, textPaint);
            canvas.drawText(nodeCount[5] + "%", centerX - R * COS + textW + offset_x - 10, centerY + R * SIN + 5, textPaint);
        }

        // Called after all custom drawing, so the base View draws nothing over the chart.
        super.onDraw(canvas);
    }

    /**
     * Only stores the value, and onDraw uses it at the next redraw.
     */
    public void setWidth(int w) {
        this.width = w;
    }

    public void setHeight(int h) {
        this.height = h;
    }

    /**
     * Keeps the caller's array by reference, so later edits to it show at the next draw.
     */
    public void setPersonal(int[] personal) {
        this.nodeCount = personal;
    }

    public void setAbilityTitle(String[] titles) {
        this.titles = titles;
    }

    public void setTextsize(int ts){
        textsize=ts;
    }
}
