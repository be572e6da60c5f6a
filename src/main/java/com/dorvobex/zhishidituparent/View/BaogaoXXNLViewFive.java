/*
 * Draws a five-axis radar chart. onDraw first squares the drawing area and derives five ring radii
 * and an axis length from the width. It then draws the axes, a solid outer pentagon and four
 * dashed inner ones, and the data pentagon from personal. Last come a coloured dot at each data
 * vertex and a title with its percentage beside each outer vertex. Width and height come from the
 * setters, not from the view's measured size, so every setter must be called before the first
 * draw, with personal and abilityTitle holding at least five entries. Index k of the geometry,
 * colors, personal and abilityTitle all refer to the same vertex, counted clockwise from the upper
 * left.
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

/**
 * Description                       一些自定义view的类
 */

public class BaogaoXXNLViewFive extends View {
    /**
     * One dot colour per vertex, indexed like personal; each is parsed with Color.parseColor on
     * every draw.
     */
    private final String[] colors = {
        "#69c3f3","#f50a26","#ff39d7","#ffe007","#ed7730"
    };
    private final double pi =  3.1415926;

    private Paint paint;
    private TextPaint textPaint;
    private int width;
    private int height;
    private int textSize;
    /**
     * Length of the axis lines, 0.4305 of the squared width; it is longer than the outer ring
     * radiusRatios[0], so the axes reach past the outer pentagon.
     */
    private float radius;// 雷达图半径
    private float centerX ;
    private float centerY ;
    private float sinSmall; // 18度的sin
    private float sinLarge; // 54度的sin
    private float cosSmall;
    private float cosLarge;
    /**
     * Percentages for the five vertices: 0 puts a vertex at the centre and 100 on the outer ring.
     * Values are not clamped, so anything above 100 lands outside the ring.
     */
    private int[] personal; // 传进来的人员数值

    /**
     * Horizontal shift that centres the square chart in a wider view. It is computed only while it
     * is still 0, so later setWidth calls keep the first shift.
     */
    private int offsetX = 0;
    private int originalWidth;

    /**
     * Radii of the five pentagon rings, largest first; index 0 is the solid outer ring, which also
     * defines 100% for the data and anchors the labels.
     */
    private float[] radiusRatios = new float[5];
    private String[] abilityTitle;

    /**
     * Every constructor comes here to create the paints that onDraw uses.
     */
    public BaogaoXXNLViewFive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        // Stroke width 4 applies to the axes, rings and data outline; colour, style and path
        // effect are changed again during every draw.
        paint.setStrokeWidth(4);
        paint.setAntiAlias(true);
        paint.setDither(true);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
    }

    public BaogaoXXNLViewFive(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaogaoXXNLViewFive(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 横向中心显示
        double ratio = (double)height/width;
        // When the view is taller than wide nothing changes. When it is wider, width is replaced
        // by height so the chart stays square, and the spare width is split evenly on each side.
        // Example: 1080 by 720 gives width 720 and offsetX 180. After this width equals height, so
        // later draws skip both branches.
        if(ratio > 1) {

        } else if(ratio  < 1){
            originalWidth = width;
            width = height;
            offsetX = offsetX == 0 ? (originalWidth - width)/2 : offsetX;
        }


        // Ring radii as fractions of the squared width: for width 720 they are 250, 205, 155, 105
        // and 60 pixels, the axis length is 310 and the dot radius below is 8.
        radiusRatios[0] = 0.3472222f * width;
        radiusRatios[1] = 0.2847222f * width;
        radiusRatios[2] = 0.21527778f * width;
        radiusRatios[3] = 0.14583333f * width;
        radiusRatios[4] = 0.083333336f * width;

        radius = 0.43055555f * width; // 雷达图半径
        // centerX is the centre of the square; every x coordinate adds offsetX to move it into the
        // middle of the real view.
        centerX = width/2f;
        centerY = height/2f;

       //角度除以180后乘以pi等于弧度  18度和54度
        sinSmall = (float) Math.sin(pi / 10);
        // Vertices sit straight up, 18 degrees above horizontal on either side and 54 degrees
        // below horizontal. Screen y grows downward, so upper points subtract the sine term and
        // lower points add it.
        sinLarge = (float) Math.sin(pi * 3 / 10);
        cosSmall = (float) Math.cos(pi / 10);
        cosLarge = (float) Math.cos(pi * 3 / 10);


        // Axes are drawn in the order upper left, top, upper right, lower left, lower right, each
        // between its tip and the centre.
        paint.setColor(Color.parseColor("#e3eef0"));
        // 绘画雷达的轴线
        canvas.drawLine(centerX - radius*cosSmall + offsetX, centerY - radius*sinSmall, centerX + offsetX, centerY, paint);
        canvas.drawLine(centerX + offsetX, centerY - radius, centerX + offsetX, centerY, paint);
        canvas.drawLine(centerX + offsetX, centerY, centerX + radius*cosSmall + offsetX, centerY - radius*sinSmall, paint);
        canvas.drawLine(centerX - radius*cosLarge + offsetX, centerY + radius*sinLarge, centerX + offsetX, centerY, paint);
        canvas.drawLine(centerX + offsetX, centerY, centerX + radius*cosLarge + offsetX, centerY + radius*sinLarge, paint);


        // 绘画雷达的指示点
        canvas.drawLine(centerX - radiusRatios[0] * cosSmall + offsetX, centerY - radiusRatios[0] * sinSmall, centerX + offsetX, centerY - radiusRatios[0], paint);
        // These five segments join the vertices of ring 0 into the solid outer pentagon that
        // bounds the data polygon at 100%.
        canvas.drawLine(centerX + offsetX, centerY - radiusRatios[0], centerX + radiusRatios[0] * cosSmall + offsetX, centerY - radiusRatios[0] * sinSmall, paint);
        canvas.drawLine(centerX + radiusRatios[0] * cosLarge + offsetX, centerY + radiusRatios[0] * sinLarge, centerX + radiusRatios[0] * cosSmall + offsetX, centerY - radiusRatios[0] * sinSmall, paint);
        canvas.drawLine(centerX - radiusRatios[0] * cosLarge + offsetX, centerY + radiusRatios[0] * sinLarge, centerX + radiusRatios[0] * cosLarge + offsetX, centerY + radiusRatios[0] * sinLarge, paint);
        canvas.drawLine(centerX - radiusRatios[0] * cosSmall + offsetX, centerY - radiusRatios[0] * sinSmall, centerX - radiusRatios[0] * cosLarge + offsetX, centerY + radiusRatios[0] * sinLarge, paint);




        //绘画虚线
        DashPathEffect dashEffect = new DashPathEffect(new float[]{10, 10}, 1);
        // Dashes of 10 pixels on and 10 off; the effect is cleared again before the data polygon,
        // so that outline stays solid.
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        Path path =new Path();

        // Rings 1 to 4 only, because ring 0 is already drawn solid. The Path is not reset inside
        // the loop, so each drawPath strokes all rings added so far.
        for (int i = 1;i<5;i++){
            path.moveTo(centerX - radiusRatios[i]*cosSmall + offsetX, centerY - radiusRatios[i]*sinSmall);
            path.lineTo(centerX + offsetX, centerY - radiusRatios[i]);
            path.lineTo(centerX + radiusRatios[i]*cosSmall + offsetX, centerY - radiusRatios[i]*sinSmall);
            path.lineTo(centerX + radiusRatios[i]*cosLarge + offsetX, centerY + radiusRatios[i]*sinLarge);
            path.lineTo(centerX - radiusRatios[i]*cosLarge + offsetX, centerY + radiusRatios[i]*sinLarge);
            path.close();
            canvas.drawPath(path,paint);
        }

        // A fresh Path, so the dashed rings are not stroked again with the data outline.
        path = new Path();
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.STROKE); // 描边
        paint.setColor(Color.parseColor("#7aa6be"));
        //绘画雷达图
        path.moveTo(centerX - radiusRatios[0]*personal[0]/100*cosSmall + offsetX, centerY - radiusRatios[0]*personal[0]/100*sinSmall);
        path.lineTo(centerX + offsetX, centerY - radiusRatios[0]*personal[1]/100);
        path.lineTo(centerX + radiusRatios[0]*personal[2]/100*cosSmall + offsetX, centerY - radiusRatios[0]*personal[2]/100*sinSmall);
        path.lineTo(centerX + radiusRatios[0]*personal[3]/100*cosLarge + offsetX, centerY + radiusRatios[0]*personal[3]/100*sinLarge);
        path.lineTo(centerX - radiusRatios[0]*personal[4]/100*cosLarge + offsetX, centerY + radiusRatios[0]*personal[4]/100*sinLarge);

        path.close();
        canvas.drawPath(path,paint);

        // 绘画雷达图的指示点
        float circleRadius = 0.011111111f * width;

        // Each dot repeats the coordinates of the matching data vertex and takes colors at the
        // same index.
        paint.setStyle(Paint.Style.FILL); // 实心圆
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX - radiusRatios[0]*personal[0]/100*cosSmall + offsetX, centerY - radiusRatios[0]*personal[0]/100*sinSmall, circleRadius, paint);

        paint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(centerX + offsetX, centerY - radiusRatios[0]*personal[1]/100, circleRadius, paint);

        paint.setColor(Color.parseColor(colors[2]));
        canvas.drawCircle(centerX + radiusRatios[0]*personal[2]/100*cosSmall + offsetX, centerY - radiusRatios[0]*personal[2]/100*sinSmall, circleRadius, paint);

        paint.setColor(Color.parseColor(colors[3]));
        canvas.drawCircle(centerX + radiusRatios[0]*personal[3]/100*cosLarge + offsetX, centerY + radiusRatios[0]*personal[3]/100*sinLarge, circleRadius, paint);

        paint.setColor(Color.parseColor(colors[4]));
        canvas.drawCircle(centerX - radiusRatios[0]*personal[4]/100*cosLarge + offsetX, centerY + radiusRatios[0]*personal[4]/100*sinLarge, circleRadius, paint);




        // 制作文字
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // length, the width of a fixed two-character string, shifts left-side labels leftward;
        // unit, the ascent from baseline to font top, serves as one line height.
        float length = textPaint.measureText("能力");
        float unit = -fontMetrics.top;// 文字的高
        // 绘画文字
        if (abilityTitle[0] != null){
            // Each block writes the title and, one line lower, personal[k] with a percent sign
            // next to its outer vertex. A null title skips both lines, but abilityTitle itself
            // must hold five entries.
            canvas.drawText(abilityTitle[0], centerX - radiusRatios[0]*cosSmall - length + offsetX - 5, centerY - radiusRatios[0]*sinSmall + unit , textPaint);
            canvas.drawText(personal[0] + "%", centerX - radiusRatios[0]*cosSmall - length + offsetX -5, centerY - radiusRatios[0]*sinSmall + 2*unit + 5, textPaint);
        }

        if(abilityTitle[1] != null) {
            canvas.drawText(abilityTitle[1], centerX + offsetX - length - 5, centerY - radiusRatios[0] - unit - 10, textPaint);
            canvas.drawText(personal[1] + "%", centerX + offsetX - length - 5, centerY - radiusRatios[0] - 5, textPaint);
        }

        if(abilityTitle[2] != null) {
            canvas.drawText(abilityTitle[2], centerX + radiusRatios[0]*cosSmall + offsetX + 5, centerY - radiusRatios[0]*sinSmall + unit , textPaint);
            canvas.drawText(personal[2] + "%", centerX + radiusRatios[0]*cosSmall + offsetX + 5, centerY - radiusRatios[0]*sinSmall + 2*unit + 5, textPaint);
        }

        if(abilityTitle[3] != null) {
            // Lower right labels sit to the right of the vertex, with the title about one line
            // above the vertex height and the value just below it.
            canvas.drawText(abilityTitle[3], centerX + radiusRatios[0]*cosLarge + length/3 + offsetX , centerY + radiusRatios[0]*sinLarge - unit + 5, textPaint);
            canvas.drawText(personal[3] + "%", centerX + radiusRatios[0]*cosLarge+ length/3 + offsetX , centerY + radiusRatios[0]*sinLarge + 10, textPaint);
        }
        if (abilityTitle[4] != null){
            canvas.drawText(abilityTitle[4], centerX - radiusRatios[0]*cosLarge + offsetX, centerY + radiusRatios[0]*sinLarge + unit + 5, textPaint);
            canvas.drawText(personal[4] + "%", centerX - radiusRatios[0]*cosLarge + offsetX, centerY + radiusRatios[0]*sinLarge + 2*unit +10, textPaint);
        }

        super.onDraw(canvas);
    }

    public void setAbilityTitle(String[] abilityTitle) {
        this.abilityTitle = abilityTitle;
    }

    /**
     * Width and height are taken only from these setters and read on the next draw.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    public void setPersonal(int[] personal) {
        this.personal = personal;
    }

    public void setTextsize(int textsize) {
        this.textSize = textsize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
