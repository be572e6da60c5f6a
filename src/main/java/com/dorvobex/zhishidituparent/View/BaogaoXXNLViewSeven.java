/*
 * Draws a seven-axis radar chart of percentage scores on a plain View: grey spokes, a solid outer
 * heptagon, four dashed inner rings, a score polygon, one coloured dot per score, and a title with
 * its percentage at each spoke. All geometry is worked out inside onDraw from the width and height
 * fields, not from the laid-out size, so setWidth and setHeight have to be called before the view
 * draws. setPersonal, setAbilityTitle and setTextsize replace the scores, labels and text size,
 * and the new values show at the next onDraw. The constructors only build the two shared paints
 * and the fixed spoke angles.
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

public class BaogaoXXNLViewSeven extends View {

    public BaogaoXXNLViewSeven(Context context) {
        this(context, null);
    }

    public BaogaoXXNLViewSeven(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * onDraw uses the paints and the six angle values set up here, and every constructor comes
     * here to set them.
     */
    public BaogaoXXNLViewSeven(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setStrokeWidth(4);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // The seven spokes are about 360/7 degrees apart and mirror left to right. Spoke 0 points
        // straight up, the ONE pair lies above the horizontal, and TWO and THREE lie below it, so
        // negating the x term gives the left-hand spokes. These angles do not depend on size, so
        // they are computed once here.
        COS_ONE = (float) Math.cos(0.6731734810111112);   // 38.57 * PI / 180
        SIN_ONE = (float) Math.sin(0.6731734810111112);
        COS_TWO = (float) Math.cos(0.22479840382222227);  // 12.88 * PI / 180
        SIN_TWO = (float) Math.sin(0.22479840382222227);
        COS_THREE = (float) Math.cos(1.1220721569666667); // 64.29 * PI / 180
        SIN_THREE = (float) Math.sin(1.1220721569666667);
    }


    /**
     * Scores in percent, scaled against radii[0]. The index order matches titles and colorStrings
     * and goes clockwise from the top spoke. onDraw reads indices 0 to 6, so a shorter array
     * throws, and a value over 100 puts its point outside the outer heptagon.
     */
    private int[] nodeCount = new int[]{56, 78, 20, 90, 82, 94, 80};
    private String[] titles = new String[]{"逻辑", "计算", "观察", "创新", "分析", "想象", "推理"};
    private final String[] colorStrings = new String[]{"#42ce4e", "#69c3f3", "#f50a26", "#ff39d7", "#ffe007", "#ed7730", "#0037ff"};

    /**
     * width and height are set only through setWidth and setHeight and both start at 0. onDraw
     * rewrites width when the view is wider than tall.
     */
    private int width = 0;
    private int height = 0;
    private int originalWidth = 0;
    private int textsize;
    private final double PI = 3.1415926;
    private float R;
    private float COS_ONE;
    private float SIN_ONE;
    private float COS_TWO;
    private float SIN_TWO;
    private float COS_THREE;
    private float SIN_THREE;

    private float centerX;
    private float centerY;
    private Paint mPaint;
    private TextPaint textPaint;

    /**
     * Added to every x coordinate so that a chart narrowed to height * 1.2 sits centred in the
     * original width.
     */
    private int offset_x = 0;//x偏移量

    // 外圈及四层虚线圈的半径
    private float[] radii = new float[5];


    @Override
    protected void onDraw(Canvas canvas) {
        // A tall or square view keeps its width. A wide one is narrowed: with width 1000 and
        // height 500 the ratio is 0.5, so width becomes 600 and offset_x becomes (1000 - 600) / 2
        // = 200.
        if (((double) height / width) > 1.0) {

        } else if (((double) height / width) < 1.0) {
            originalWidth = width;
            width = (int) (height * 1.2);
            // On later draws width has already been narrowed, so originalWidth equals the new
            // width and the formula would give 0. The guard keeps the first nonzero offset.
            offset_x = offset_x==0 ? (originalWidth-width)/2 : offset_x;
        }
        // Every ring radius is a fixed fraction of width. For example, width 720 gives radii of
        // 250, 205, 155, 105 and 60 px.
        radii[0] = 0.3472222f * width;
        radii[1] = 0.2847222f * width;
        radii[2] = 0.21527778f * width;
        radii[3] = 0.14583333f * width;
        radii[4] = 0.083333336f * width;


        // R is longer than radii[0] (310 px at width 720), so the spokes and labels reach past the
        // outer heptagon.
        R = 0.43055555f * width;

        centerX = width / 2.0f;
        // centerX comes from the possibly narrowed width, and offset_x is added at each draw call.
        // centerY uses the full height.
        centerY = height / 2.0f;

        mPaint.setColor(Color.parseColor("#e3eef0"));
        // 从中心到七个顶点方向的轴线
        canvas.drawLine(centerX+offset_x, centerY, centerX+offset_x, centerY - R, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX + R * COS_ONE +offset_x, centerY - R * SIN_ONE, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX + R * COS_TWO+ offset_x, centerY + R * SIN_TWO, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX + R * COS_THREE+ offset_x, centerY + R * SIN_THREE, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX - R * COS_THREE+ offset_x, centerY + R * SIN_THREE, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX - R * COS_TWO+ offset_x, centerY + R * SIN_TWO, mPaint);
        canvas.drawLine(centerX+offset_x, centerY, centerX - R * COS_ONE+ offset_x, centerY - R * SIN_ONE, mPaint);

        // 外圈七边形
        canvas.drawLine(centerX+ offset_x, centerY - radii[0], centerX + radii[0] * COS_ONE+ offset_x, centerY - radii[0] * SIN_ONE, mPaint);
        canvas.drawLine(centerX + radii[0] * COS_ONE+ offset_x, centerY - radii[0] * SIN_ONE, centerX + radii[0] * COS_TWO+ offset_x, centerY + radii[0] * SIN_TWO, mPaint);
        canvas.drawLine(centerX + radii[0] * COS_TWO+ offset_x, centerY + radii[0] * SIN_TWO, centerX + radii[0] * COS_THREE+ offset_x, centerY + radii[0] * SIN_THREE, mPaint);
        canvas.drawLine(centerX + radii[0] * COS_THREE+ offset_x, centerY + radii[0] * SIN_THREE, centerX - radii[0] * COS_THREE+ offset_x, centerY + radii[0] * SIN_THREE, mPaint);
        canvas.drawLine(centerX - radii[0] * COS_THREE+ offset_x, centerY + radii[0] * SIN_THREE, centerX - radii[0] * COS_TWO+ offset_x, centerY + radii[0] * SIN_TWO, mPaint);
        canvas.drawLine(centerX - radii[0] * COS_TWO+ offset_x, centerY + radii[0] * SIN_TWO, centerX - radii[0] * COS_ONE+ offset_x, centerY - radii[0] * SIN_ONE, mPaint);
        // The last edge returns to the top vertex and closes the outer heptagon.
        canvas.drawLine(centerX - radii[0] * COS_ONE+ offset_x, centerY - radii[0] * SIN_ONE, centerX+ offset_x, centerY - radii[0], mPaint);


        // Dashes of 10 px on and 10 px off. The effect goes onto the shared mPaint, so it has to
        // be cleared before the solid score outline.
        DashPathEffect effect = new DashPathEffect(new float[]{10, 10}, 1);
        mPaint.setPathEffect(effect);
        mPaint.setStyle(Paint.Style.STROKE);
        Path path = new Path();

        // Only rings 1 to 4 are dashed, because ring 0 was drawn solid above. The path is not
        // reset between passes, so each drawPath strokes every ring added so far.
        for (int i = 1; i < 5; i++) {
            path.moveTo(centerX + offset_x, centerY - radii[i]);
            path.lineTo(centerX + radii[i] * COS_ONE + offset_x, centerY - radii[i] * SIN_ONE);
            path.lineTo(centerX + radii[i] * COS_TWO + offset_x, centerY + radii[i] * SIN_TWO);
            path.lineTo(centerX + radii[i] * COS_THREE + offset_x, centerY + radii[i] * SIN_THREE);
            path.lineTo(centerX - radii[i] * COS_THREE + offset_x, centerY + radii[i] * SIN_THREE);
            path.lineTo(centerX - radii[i] * COS_TWO + offset_x, centerY + radii[i] * SIN_TWO);
            path.lineTo(centerX - radii[i] * COS_ONE + offset_x, centerY - radii[i] * SIN_ONE);
            path.close();
            canvas.drawPath(path, mPaint);
        }
        // A fresh path keeps the dashed rings out of the score polygon.
        path = new Path();
        // Clearing the dash here also means the next onDraw starts with a solid paint for its
        // spokes.
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#7aa6be"));
        // Each vertex sits at its score fraction of radii[0] along its spoke. For example, a score
        // of 56 at width 720 gives 0.56 * 250 = 140 px above the centre.
        path.moveTo(centerX + offset_x, centerY - radii[0] * (nodeCount[0] / 100f));
        path.lineTo(centerX + radii[0] * (nodeCount[1] / 100f) * COS_ONE + offset_x, centerY - radii[0] * (nodeCount[1] / 100f) * SIN_ONE);
        path.lineTo(centerX + radii[0] * (nodeCount[2] / 100f) * COS_TWO + offset_x, centerY + radii[0] * (nodeCount[2] / 100f) * SIN_TWO);
        path.lineTo(centerX + radii[0] * (nodeCount[3] / 100f) * COS_THREE + offset_x, centerY + radii[0] * (nodeCount[3] / 100f) * SIN_THREE);
        path.lineTo(centerX - radii[0] * (nodeCount[4] / 100f) * COS_THREE + offset_x, centerY + radii[0] * (nodeCount[4] / 100f) * SIN_THREE);
        path.lineTo(centerX - radii[0] * (nodeCount[5] / 100f) * COS_TWO + offset_x, centerY + radii[0] * (nodeCount[5] / 100f) * SIN_TWO);
        path.lineTo(centerX - radii[0] * (nodeCount[6] / 100f) * COS_ONE + offset_x, centerY - radii[0] * (nodeCount[6] / 100f) * SIN_ONE);
        path.close();
        canvas.drawPath(path, mPaint);

        // The dot radius grows with width (8 px at width 720). FILL makes the dots solid, and each
        // dot takes the colour at the same index as its score.
        final float radius = 0.011111111f * width;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.parseColor(colorStrings[0]));
        canvas.drawCircle(centerX + offset_x, centerY - radii[0] * (nodeCount[0] / 100f), radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[1]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[1] / 100f) * COS_ONE + offset_x, centerY - radii[0] * (nodeCount[1] / 100f) * SIN_ONE, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[2]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[2] / 100f) * COS_TWO + offset_x, centerY + radii[0] * (nodeCount[2] / 100f) * SIN_TWO, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[3]));
        canvas.drawCircle(centerX + radii[0] * (nodeCount[3] / 100f) * COS_THREE + offset_x, centerY + radii[0] * (nodeCount[3] / 100f) * SIN_THREE, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[4]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[4] / 100f) * COS_THREE + offset_x, centerY + radii[0] * (nodeCount[4] / 100f) * SIN_THREE, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[5]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[5] / 100f) * COS_TWO + offset_x, centerY + radii[0] * (nodeCount[5] / 100f) * SIN_TWO, radius, mPaint);
        mPaint.setColor(Color.parseColor(colorStrings[6]));
        canvas.drawCircle(centerX - radii[0] * (nodeCount[6] / 100f) * COS_ONE + offset_x, centerY - radii[0] * (nodeCount[6] / 100f) * SIN_ONE, radius, mPaint);


        // textsize stays 0 until setTextsize is called.
        textPaint.setTextSize(textsize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The width of a two-character sample sets the horizontal nudge for the labels.
        float textW = textPaint.measureText("能力");
        // fontMetrics.top is negative, so negating it gives the height above the baseline. Adding
        // textH moves a baseline down one line, which puts the percentage under its title.
        float textH = -fontMetrics.top;
        // A null title skips both its name and its percentage, though the spoke and dot are still
        // drawn.
        if(titles[0]!=null) {
            canvas.drawText(titles[0], centerX + offset_x + textW / 2, centerY - R + textH, textPaint);
            canvas.drawText(nodeCount[0] + "%", centerX + offset_x + textW / 2, centerY - R + textH*2, textPaint);
        }
        if(titles[1]!=null) {
            canvas.drawText(titles[1], centerX + R * COS_ONE + offset_x - textW / 2, centerY - R * SIN_ONE + textH, textPaint);
            canvas.drawText(nodeCount[1] + "%", centerX + R * COS_ONE + offset_x - textW / 2, centerY - R * SIN_ONE + textH*2, textPaint);
        }
        if(titles[2]!=null) {
            canvas.drawText(titles[2], centerX + R * COS_TWO + offset_x - textW / 2, centerY + R * SIN_TWO, textPaint);
            canvas.drawText(nodeCount[2] + "%", centerX + R * COS_TWO + offset_x - textW / 2, centerY + R * SIN_TWO + textH, textPaint);
        }
        if(titles[3]!=null) {
            canvas.drawText(titles[3], centerX + R * COS_THREE + offset_x, centerY + R * SIN_THREE - textH, textPaint);
            canvas.drawText(nodeCount[3] + "%", centerX + R * COS_THREE + offset_x, centerY + R * SIN_THREE, textPaint);
        }
        if(titles[4]!=null) {
            canvas.drawText(titles[4], centerX - R * COS_THREE + offset_x + textW / 2, centerY + R * SIN_THREE - textH, textPaint);
            canvas.drawText(nodeCount[4] + "%", centerX - R * COS_THREE + offset_x + textW / 2, centerY + R * SIN_THREE, textPaint);
        }
        if(titles[5]!=null) {
            canvas.drawText(titles[5], centerX - R * COS_TWO + offset_x, centerY + R * SIN_TWO - textH*2, textPaint);
            canvas.drawText(nodeCount[5] + "%", centerX - R * COS_TWO + offset_x, centerY + R * SIN_TWO - textH, textPaint);
        }
        if(titles[6]!=null) {
            canvas.drawText(titles[6], centerX - R * COS_ONE + offset_x + textW / 2, centerY - R * SIN_ONE - textH, textPaint);
            canvas.drawText(nodeCount[6] + "%", centerX - R * COS_ONE + offset_x + textW / 2, centerY - R * SIN_ONE, textPaint);
        }

        super.onDraw(canvas);
    }

    /**
     * Only stores the value and does not trigger a redraw.
     */
    public void setWidth(int w) {
        this.width = w;
    }

    public void setHeight(int h) {
        this.height = h;
    }

    /**
     * The array is kept by reference, so a later change to its contents shows at the next draw.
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
