/*
 * Draws a semicircular gauge for one percentage taken from the first entry of scores, or 0 when
 * scores is empty. onDraw fills that share of an outlined upper half-disc in orange and covers the
 * inner half-disc in white to leave a ring. It then adds 21 ticks, 0% and 100% end labels and a
 * needle with a red arrow head, and writes the first name with the score near the rim. All sizes
 * derive from the width set through setWidth against a 720 pixel design, and the arc starts one
 * third down the set height. names and scores must both be set, even if empty, before the first
 * draw.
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

import com.dorvobex.zhishidituparent.R;

/**
 * Description                       一些自定义view的类
 */

public class BaogaoXXNLViewOne extends View {

    private Paint arcPaint;
    private Paint textPaint;

    private int width;
    private int height;
    private int textSize;
    private int arcLeft;
    private int arcTop;

    /**
     * Recomputed from width on every draw, so the setters for these radii have no lasting effect.
     */
    private int bigArcRadius;
    private int smallArcRadius;
    private int circleRadius;

    private String[] names = null;
    private int[] scores = null;

    /**
     * Every constructor comes here to create the paints that onDraw uses.
     */
    public BaogaoXXNLViewOne(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE); // 描边
        arcPaint.setStrokeJoin(Paint.Join.ROUND); // 设置外边缘平滑
        arcPaint.setStrokeCap(Paint.Cap.ROUND);   //设置画笔是否是圆的 直线末端
        arcPaint.setStrokeWidth(6); // 线宽

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
    }

    public BaogaoXXNLViewOne(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaogaoXXNLViewOne(Context context) {
        this(context, null);
    }

    public String[] getNames(){
        return names;
    }


    public int[] getScores(){
        return scores;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘画环形图
        int score = 0;
        // An empty scores array draws a 0% gauge.
        if(scores.length != 0){
            score = scores[0];
        }
        // 字体的大小
        arcPaint.setTextSize(textSize);
        textPaint.setTextSize(textSize);

        // Width 720 gives outer radius 220, inner 120 and hub 5; arcLeft = (720 - 440)/2 = 140, so
        // the centre is at x 360.
        bigArcRadius = (int)(220.0 * width / 720);
        smallArcRadius = (int)(120.0 * width / 720); // 内圆的半径
        circleRadius = (int)(5.0 * width / 720);

        arcLeft = (width - bigArcRadius*2)/2;
        arcTop = (int)(height/3.0);

        arcPaint.setColor(Color.BLACK);
        arcPaint.setStrokeWidth(3);
        // Android arc angles run clockwise from 3 o'clock, so start 180 with sweep 180 is the
        // upper half, and useCenter true adds the diameter line.
        canvas.drawArc(new RectF(arcLeft,arcTop,arcLeft + bigArcRadius*2, arcTop + bigArcRadius*2),180,180,true,arcPaint);

        arcPaint.setColor(Color.parseColor("#FE6601"));
        arcPaint.setStyle(Paint.Style.FILL); // 实心
        // The sweep is 1.8 degrees per percent from the left end, so score 50 fills 90 degrees up
        // to the top. The rectangle is 1 pixel inside the outline, so the black edge stays
        // visible.
        canvas.drawArc(new RectF(arcLeft + 1,arcTop + 1,arcLeft + bigArcRadius*2-1, arcTop + bigArcRadius*2-1),180,(float)(1.8*score),true,arcPaint);

        // 绘画里面的半圆弧
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE); // 描边

        canvas.drawArc(new RectF(arcLeft + bigArcRadius - smallArcRadius,arcTop + bigArcRadius - smallArcRadius, arcLeft + bigArcRadius + smallArcRadius , arcTop + bigArcRadius + smallArcRadius),180,180,true,arcPaint);



        arcPaint.setColor(Color.WHITE);
        arcPaint.setStyle(Paint.Style.FILL); // 实心
        // The white fill over the inner half-disc hides the orange inside smallArcRadius and
        // leaves only the ring; its bottom extends 3 pixels below the diameter.
        canvas.drawArc(new RectF(arcLeft + bigArcRadius - smallArcRadius + 1,arcTop + bigArcRadius - smallArcRadius + 1, arcLeft + bigArcRadius + smallArcRadius , arcTop + bigArcRadius + smallArcRadius + 3),180,180,true,arcPaint);

        // 绘画刻度(每隔9度)
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStrokeWidth(1);
        // Ticks every 9 degrees from 0 (right) to 180 (left), each 14 pixels long inward from the
        // rim. These angles are mathematical, so y subtracts the sine because screen y grows
        // downward.
        for (int i= 0; i<=20; i++){
            // 线的常量，初始x,y坐标，结束X,Y坐标
            canvas.drawLine((float)(arcLeft + bigArcRadius + Math.cos(Math.toRadians(i*9)) * bigArcRadius),(float)(arcTop + bigArcRadius - Math.sin(Math.toRadians(i*9)) * bigArcRadius),(float)(arcLeft + bigArcRadius + Math.cos(Math.toRadians(i*9)) * (bigArcRadius - 14)),(float)(arcTop + bigArcRadius - Math.sin(Math.toRadians(i*9)) * (bigArcRadius - 14)),arcPaint);
        }
        arcPaint.setStrokeWidth(2);
        // 绘回刻度上的数字
        canvas.drawText("0%",arcLeft - 50,arcTop + bigArcRadius,textPaint);
        canvas.drawText("100%",arcLeft + bigArcRadius*2 + 10,arcTop + bigArcRadius,textPaint);


        //绘画环形内的指针 角度除以180后乘以pi等于弧度
        arcPaint.setStrokeWidth(2);
        arcPaint.setColor(Color.BLACK);
        // The needle angle 180 - 1.8*score uses the same mathematical convention: score 0 points
        // left, 50 straight up and 100 right, matching the end of the orange sweep. The line runs
        // from the rim to the inner radius.
        canvas.drawLine((float)(arcLeft + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8*(score))) * bigArcRadius),(float)(arcTop + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8*(score))) * bigArcRadius),(float)(arcLeft + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8*(score))) * smallArcRadius),(float)(arcTop + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8*(score))) * smallArcRadius),arcPaint);

        // 绘回指针指向的点
        arcPaint.setColor(Color.GREEN); // 点的颜色为绿色
        arcPaint.setStyle(Paint.Style.FILL); // 实心

        // Green dot 8 pixels inside the rim on the needle line.
        canvas.drawCircle((float)(arcLeft + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8*(score))) * (bigArcRadius - 8)),(float)(arcTop + bigArcRadius - Math.sin(Math.toRadians(180 - 1.8*(score))) * (bigArcRadius - 8)), 4, arcPaint);

        //绘画指针
        arcPaint.setStyle(Paint.Style.FILL); // 实心
        arcPaint.setColor(Color.RED);
        Path path = new Path();
        // Arrow head: two base points 8 pixels from the centre at 40 degrees either side of the
        // needle, and a tip on the inner radius.
        path.moveTo((float)(arcLeft + bigArcRadius + 8*Math.cos(Math.toRadians(180 - 1.8*(score) - 40))),(float)(arcTop + bigArcRadius - 8*Math.sin(Math.toRadians(180 - 1.8*(score) - 40))));
        path.lineTo((float)(arcLeft + bigArcRadius + 8*Math.cos(Math.toRadians(180 - 1.8*(score) + 40))),(float)(arcTop + bigArcRadius - 8*Math.sin(Math.toRadians(180 - 1.8*(score) + 40))));
        path.lineTo((float)(arcLeft + bigArcRadius + smallArcRadius*Math.cos(Math.toRadians(180 - 1.8*(score)))),(float)(arcTop + bigArcRadius - smallArcRadius*Math.sin(Math.toRadians(180 - 1.8*(score)))));
        path.close();
        canvas.drawPath(path,arcPaint);

        // 绘画指针的线
        arcPaint.setColor(Color.BLACK);
        // Black outlines along the two long sides of the arrow head.
        canvas.drawLine((float)(arcLeft + bigArcRadius + 8*Math.cos(Math.toRadians(180 - 1.8*(score) - 40))),(float)(arcTop + bigArcRadius - 8*Math.sin(Math.toRadians(180 - 1.8*(score) - 40))),(float)(arcLeft + bigArcRadius + smallArcRadius*Math.cos(Math.toRadians(180 - 1.8*(score)))),(float)(arcTop + bigArcRadius - smallArcRadius*Math.sin(Math.toRadians(180 - 1.8*(score)))),arcPaint);
        canvas.drawLine((float)(arcLeft + bigArcRadius + 8*Math.cos(Math.toRadians(180 - 1.8*(score) + 40))),(float)(arcTop + bigArcRadius - 8*Math.sin(Math.toRadians(180 - 1.8*(score) + 40))),(float)(arcLeft + bigArcRadius + smallArcRadius*Math.cos(Math.toRadians(180 - 1.8*(score)))),(float)(arcTop + bigArcRadius - smallArcRadius*Math.sin(Math.toRadians(180 - 1.8*(score)))),arcPaint);

        // 绘画圆心
        arcPaint.setColor(Color.BLACK);
        arcPaint.setStyle(Paint.Style.STROKE); // 描边
        arcPaint.setStrokeWidth(7);
        // Hub ring with stroke width 7 at the gauge centre.
        canvas.drawCircle(arcLeft + bigArcRadius,arcTop + bigArcRadius, circleRadius, arcPaint);

        // 绘画文字
        int unit = 40;// 单位
        // With no names, a default string from resources is centred 25 pixels above the arc;
        // otherwise a non-null first name is written 50 pixels above it.
        if(names.length ==0 ){
            String defaultScore = getResources().getString(R.string.default_score);
            canvas.drawText(defaultScore,arcLeft + bigArcRadius - textPaint.measureText(defaultScore)/2,arcTop - 25,textPaint);
        } else if(names[0] != null) {
            canvas.drawText(names[0], arcLeft + bigArcRadius - 10, arcTop - 50, textPaint);
            // The score label is skipped at 0 and 100, where the 0% and 100% labels already sit.
            if(score != 0 && score != 100) {
                // 低于50时文字向左偏移
                if (score >= 50) {
                    // At 50 or more the label starts at the rim point and is raised 10 pixels;
                    // below 50 it is moved unit (40) pixels left instead. Example with centre x
                    // 360 and score 30: the angle is 126 degrees, so x = 360 + cos(126)*220 - 40,
                    // about 191.
                    canvas.drawText(score + "%", (float) (arcLeft + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * (score))) * bigArcRadius), (float) (arcTop + bigArcRadius - Math.sin(Math.toRadians(180 - score * 1.8)) * bigArcRadius) - 10, textPaint);
                } else {
                    canvas.drawText(score + "%", (float) (arcLeft + bigArcRadius + Math.cos(Math.toRadians(180 - 1.8 * (score))) * bigArcRadius - unit), (float) (arcTop + bigArcRadius - Math.sin(Math.toRadians(180 - score * 1.8)) * bigArcRadius), textPaint);
                }
            }

        }


        super.onDraw(canvas);
    }

    public void setBigArcRadius(int bigArcRadius) {
        this.bigArcRadius = bigArcRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public void setScores(int[] scores) {
        this.scores = scores;
    }

    public void setSmallArcRadius(int smallArcRadius) {
        this.smallArcRadius = smallArcRadius;
    }

    public void setTextsize(int textsize) {
        this.textSize = textsize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
