/*
 * Draws a two-part gauge: an upper half-ring whose orange fill and needle show scores[0], and a
 * lower half-ring, 8 px lower, whose green fill and needle show scores[1], both running from 0% at
 * the left to 100% at the right. The caller supplies width, height, text size, names and scores
 * through the setters. onDraw derives every radius and origin from width and height, then paints
 * each ring in layers: outline, fill, white inner cut-out, ticks, labels, needle line, dot and
 * pointer triangle. A shared centre circle and horizontal line are drawn last.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * Every constructor goes through the three-argument one, which creates the paints.
 */
public class BaogaoXXNLViewTwo extends View {
    /**
     * Kept only for UiUtils.dp2px, which converts the dp label offsets in onDraw to pixels.
     */
    private Context context;
    private Paint arcPaint;
    private Paint textPaint;

    /**
     * Assigned only through setWidth and setHeight, not from layout measurement; onDraw derives
     * all geometry from them, so both must be set before the first draw.
     */
    private int width, height;

    private int bigArcRadius;//外圆半径
    private int smallArcRadius;//弧形半径
    private int circleRadius;//中心圆半径
    private int textSize;//文字大小
    /**
     * onDraw recomputes both from width and height on every pass.
     */
    private int originX, originY;//默认值为（0，0），控件左上角
    /**
     * Index 0 labels the upper ring and index 1 the lower one; either entry may be null, which
     * skips that ring's name and, for the upper ring, its percentage text.
     */
    private String[] names = null;//文字列表
    /**
     * Percentages from 0 to 100: index 0 drives the upper ring and index 1 the lower. onDraw reads
     * both entries with no null or length check, so a two-element array must be set before
     * drawing.
     */
    private int[] scores = null;

    public BaogaoXXNLViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
         // One paint serves every arc, line, dot and triangle; onDraw changes its colour, style
         // and stroke width before each group.
         arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);    // set the join to round
        arcPaint.setStrokeCap(Paint.Cap.ROUND);      // set the paint cap to round too
        arcPaint.setStrokeWidth(6);
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
    }

    public BaogaoXXNLViewTwo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaogaoXXNLViewTwo(Context context) {
        this(context, null);
    }

    /**
     * Returns the same array reference passed to setNames.
     */
    public String[] getNames() {
        return names;
    }

    /**
     * Returns the same array reference passed to setScores.
     */
    public int[] getScores() {
        return scores;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        //设置画笔相关属性，
        textPaint.setTextSize(textSize);

        // Sizes scale against a 720-px-wide reference. For width 1080: bigArcRadius 270,
        // smallArcRadius 225, circleRadius 7 (7.5 truncated), originX (1080 - 540) / 2 = 270. Any
        // values passed to the radius setters are replaced here.
        bigArcRadius = (int) (width * 180.0 / 720.0);
        smallArcRadius = (int) (width * 150.0 / 720.0);
        circleRadius = (int) (width * 5.0 / 720.0);
        originX = (width - bigArcRadius * 2) / 2;
        // originY is the top of the upper ring's bounding square, so the ring's centre is at
        // originY + bigArcRadius.
        originY = (int) (height * 0.3);


        /**
         * 画笔宽度被设置为3，消耗的像素宽度为各1，所以，范围要缩小1，如不缩小，则会在边缘处留下1像素的白边
         */


        //上面弧形背景框
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStrokeWidth(3);
        // Draws the upper ring's outline with whatever style the paint holds: STROKE from the
        // constructor on the first draw and from the end of the previous draw afterwards.
        canvas.drawArc(new RectF(originX, originY, originX + bigArcRadius * 2, originY + bigArcRadius * 2), 180, 180, true, arcPaint);
        arcPaint.setColor(Color.parseColor("#FE6601"));
        arcPaint.setStyle(Paint.Style.FILL);
        // A score maps to 1.8 degrees per percent, clockwise from the left. Score 40 gives a 72°
        // wedge.
        canvas.drawArc(new RectF(originX + 1, originY + 1, originX + bigArcRadius * 2 - 1, originY + bigArcRadius * 2 - 1), 180, (float) (1.8 * scores[0]), true, arcPaint);

        //挖除小半圆。中心圆会小1像素，目的是显示出小半圆的黑色边框
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        // Outline of the inner semicircle, with the same centre as the outer ring and radius
        // smallArcRadius.
        canvas.drawArc(new RectF(originX + bigArcRadius - smallArcRadius, originY + bigArcRadius - smallArcRadius, originX + bigArcRadius + smallArcRadius, originY + bigArcRadius + smallArcRadius), 180, 180, true, arcPaint);
        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL);
        // Covers the middle of the orange wedge so only a band of width bigArcRadius -
        // smallArcRadius stays coloured.
        canvas.drawArc(new RectF(originX + bigArcRadius - smallArcRadius + 1, originY + bigArcRadius - smallArcRadius + 1, originX + bigArcRadius + smallArcRadius, originY + bigArcRadius + smallArcRadius + 3), 180, 180, true, arcPaint);
        //底部弧形背景框
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The lower ring's square is shifted 8 px down, which leaves a gap between the two rings.
        // The negative sweep draws the bottom half, from the left through the bottom to the right.
        canvas.drawArc(new RectF(originX , originY + 8, originX + bigArcRadius * 2, originY + bigArcRadius * 2 + 8), 180, -180, true, arcPaint);
        arcPaint.setColor(Color.parseColor("#59CE99"));
        arcPaint.setStyle(Paint.Style.FILL);
        // Example: score 25 gives a -45° wedge, filling the lower ring from the left toward the
        // bottom.
        canvas.drawArc(new RectF(originX + 1, originY + 8 + 1, originX + bigArcRadius * 2 - 1, originY + bigArcRadius * 2 + 7), 180, -(float) (1.8 * scores[1]), true, arcPaint);

        //挖除小半圆。中心圆会小1像素，目的是显示出小半圆的黑色边框

        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(new RectF(originX + bigArcRadius - smallArcRadius, originY + bigArcRadius - smallArcRadius + 8, originX + bigArcRadius + smallArcRadius, originY + bigArcRadius + smallArcRadius + 8), 180, -180, true, arcPaint);

        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL);
        // The white cover sits at +6, while its outline sits at +8, so the outline's lower rim
        // stays visible beneath it.
        canvas.drawArc(new RectF(originX + bigArcRadius - smallArcRadius, originY + bigArcRadius - smallArcRadius + 6, originX + bigArcRadius + smallArcRadius, originY + bigArcRadius + smallArcRadius + 6), 180, -180, true, arcPaint);

        arcPaint.setColor(Color.BLACK);
        arcPaint.setStrokeWidth(1);
        //上面刻度
        for (int i = 0; i <= 20; i++) {

            // Tick i sits at i*9 degrees, which gives 21 ticks from 0° to 180°, one per 5%. Each
            // tick runs from the rim 8 px inward. Subtracting sin turns the upward math angle into
            // screen y. For i = 10, the tick stands straight up at the centre x.
            canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(i * 9)) * bigArcRadius), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(i * 9)) * bigArcRadius),
                    (float) (originX + bigArcRadius + Math.cos(Math.toRadians(i * 9)) * (bigArcRadius - 8)), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(i * 9)) * (bigArcRadius - 8)), arcPaint);
        }
        //下面刻度
        for (int i = 0; i <= 20; i++) {
            // Angles from 180° to 360° have negative sine, so the ticks land below the lower
            // ring's centre, which is 8 px lower than the upper one.
            canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(i * 9 + 180)) * bigArcRadius), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(i * 9 + 180)) * bigArcRadius),
                    (float) (originX + bigArcRadius + Math.cos(Math.toRadians(i * 9 + 180)) * (bigArcRadius - 8)), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(i * 9 + 180)) * (bigArcRadius - 8)), arcPaint);
        }
        //0%和100%的文字
        arcPaint.setStrokeWidth(2);
        // Right-aligns "0%" to end 10 px left of the rings at the centre height, and starts "100%"
        // 10 px right of them. These serve as the end labels for both rings.
        canvas.drawText("0%", originX - textPaint.measureText("0%") - 10, originY + bigArcRadius, textPaint);
        canvas.drawText("100%", originX + bigArcRadius * 2 + 10, originY + bigArcRadius, textPaint);

        arcPaint.setStrokeWidth(2);
        //指向分数的线（上）
        arcPaint.setColor(Color.BLACK);
        // Needle angle is 180 - 1.8*score. Score 50 gives 90°, which points straight up. The line
        // runs from the rim to 50 px from the pivot, and the pivot is at centre + 4, midway in the
        // gap.
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * 50), arcPaint);
        textPaint.setColor(Color.BLACK);
        //百分比值和名称
        if (names[0] != null) {
            // Centres the upper ring's name horizontally, 15 dp above the top of the ring.
            canvas.drawText(names[0], originX + bigArcRadius - textPaint.measureText(names[0]) / 2, originY - UiUtils.dp2px(context, 15), textPaint);
            // At 0 and 100 the rim point falls at the ends, where the fixed "0%" and "100%" labels
            // are already drawn.
            if (scores[0] != 0 && scores[0] != 100) {
                // Text extends rightward from x, so on the left half (below 50) it starts 40 px
                // further left and clears the ring. From 50 up it sits 8 px above the rim point.
                if (scores[0] >= 50)
                    canvas.drawText(scores[0] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius) - 8, textPaint);
                else
                    canvas.drawText(scores[0] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius - 40), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * bigArcRadius), textPaint);
            }
        }
        arcPaint.setColor(Color.GREEN);
        //指向分数的线上 的 小圆点
        arcPaint.setStyle(Paint.Style.FILL);
        // Radius-4 dot at bigArcRadius - 8 from the centre, matching the inner end of the ticks.
        canvas.drawCircle((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * (bigArcRadius - 8)), (float) (originY + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * (bigArcRadius - 8)), 4, arcPaint);

        //指针的圆锥部分
        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.RED);
        Path path = new Path();
        // Triangle base corners sit 8 px from the pivot at the needle angle ±30°, and the tip sits
        // 50 px out along the needle, the same point where the needle line ends.
        path.moveTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0] - 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0] - 30)) * 8));
        path.lineTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0] + 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0] + 30)) * 8));
        path.lineTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * 50));
        path.close();
        canvas.drawPath(path, arcPaint);
        //指针的圆锥部分边框
        arcPaint.setColor(Color.BLACK);
        // Strokes only the two long sides of the triangle; its short base stays without a border.
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0] - 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0] - 30)) * 8),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * 50), arcPaint);
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0] + 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0] + 30)) * 8),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * scores[0])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 - 1.8 * scores[0])) * 50), arcPaint);
        arcPaint.setStrokeWidth(2);

        //指向分数的线（下）
        arcPaint.setColor(Color.BLACK);
        // Lower needle angle is 180 + 1.8*score. Score 50 gives 270°: cos is 0 and -sin is +1, so
        // it points straight down. The rim end uses the lower centre (+8), and the inner end uses
        // the shared pivot (+4).
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * 50), arcPaint);
        if (scores[1] != 0 && scores[1] != 100) {
            // Below the ring, the text is pushed 10 dp down past the rim point. Under 50 it moves
            // 40 px left and 25 px down instead.
            if (scores[1] >= 50)
                canvas.drawText(scores[1] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) + UiUtils.dp2px(context, 10), textPaint);
            else
                canvas.drawText(scores[1] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) - 40, (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) + 25, textPaint);
        }
        textPaint.setColor(Color.BLACK);
        // Centres the lower ring's name 25 dp below the bottom of the upper ring's bounding
        // square.
        if (names[1] != null) {
            canvas.drawText(names[1], originX + bigArcRadius - textPaint.measureText(names[1]) / 2,originY + bigArcRadius * 2 + UiUtils.dp2px(context, 25) , textPaint);
            if (scores[1] != 0 && scores[1] != 100) {
                if (scores[1] >= 50)
                    canvas.drawText(scores[1] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) + UiUtils.dp2px(context, 10), textPaint);
                else
                    canvas.drawText(scores[1] + "%", (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) - 40, (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * bigArcRadius) + 25, textPaint);
            }
        }

        //指向分数的线上的小圆点
        arcPaint.setColor(Color.RED);
        arcPaint.setStyle(Paint.Style.FILL);
        // The lower needle's dot uses the same rule as the upper one: 8 px inside the rim of the
        // lower ring.
        canvas.drawCircle((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * (bigArcRadius - 8)), (float) (originY + bigArcRadius + 8 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * (bigArcRadius - 8)), 4, arcPaint);

        arcPaint.setStyle(Paint.Style.FILL);
        arcPaint.setColor(Color.GREEN);
        //指向分数的线下方的圆锥
        Path lowerPath = new Path();
        // Built like the upper triangle, mirrored by the 180 + 1.8*score angle and filled green.
        lowerPath.moveTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1] - 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1] - 30)) * 8));
        lowerPath.lineTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1] + 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1] + 30)) * 8));
        lowerPath.lineTo((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * 50));
        lowerPath.close();
        canvas.drawPath(lowerPath, arcPaint);
        //指向分数的线下方的圆锥的边框线
        arcPaint.setColor(Color.BLACK);
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1] - 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1] - 30)) * 8),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * 50), arcPaint);
        canvas.drawLine((float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1] + 30)) * 8), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1] + 30)) * 8),
                (float) (originX + bigArcRadius + Math.cos(Math.toRadians(180 + 1.8 * scores[1])) * 50), (float) (originY + bigArcRadius + 4 - Math.sin(Math.toRadians(180 + 1.8 * scores[1])) * 50), arcPaint);


        //小圆点的边框
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(6);
        // Stroke width 6 around circleRadius (5 at width 720) forms a ring at the pivot, covering
        // the bases of both pointer triangles. The paint is left in STROKE style for the next
        // draw's first arc.
        canvas.drawCircle(originX + bigArcRadius, originY + bigArcRadius + 4, circleRadius, arcPaint);

        //中间的线
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStrokeWidth(1);
        // The two segments span from 2 px beyond each ring edge to 8 px short of the pivot,
        // leaving a 16 px gap around the centre circle.
        canvas.drawLine(originX - 2, originY + bigArcRadius + 4, originX + bigArcRadius - 8, originY + bigArcRadius + 4, arcPaint);
        canvas.drawLine(originX + bigArcRadius + 8, originY + bigArcRadius + 4, originX + bigArcRadius * 2 + 2, originY + bigArcRadius + 4, arcPaint);

        super.onDraw(canvas);
    }

    /**
     * Takes effect on the next draw; this setter does not request one. The same holds for the
     * other setters.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Stores the array itself. Later changes to its elements show up on the next draw.
     */
    public void setScores(int[] scores) {
        this.scores = scores;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    /**
     * Pixel size applied to textPaint at the start of each onDraw.
     */
    public void setTextsize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * onDraw recomputes this from width before using it.
     */
    public void setSmallArcRadius(int smallArcRadius) {
        this.smallArcRadius = smallArcRadius;
    }

    /**
     * onDraw recomputes this from width before using it.
     */
    public void setBigArcRadius(int outRadius) {
        this.bigArcRadius = outRadius;
    }

    /**
     * onDraw recomputes this from width before using it.
     */
    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

}
