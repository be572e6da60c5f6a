/*
 * Draws a vertical bar chart of percentages. onDraw lays out one bar per entry of names, centred
 * horizontally and spanning the middle third of the set height. Each bar gets an outlined 0 to 100
 * frame, a filled bar, a tick scale, its name below the axis and its score above the frame. Width,
 * height, text size, names and scores come only from the setters and must be set before the first
 * draw, and scores needs at least as many entries as names.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * Description                       一些自定义view的类
 */

public class BaogaoXXNLViewFour extends View {
    /**
     * Kept to convert the 18 dp gap below the axis into pixels.
     */
    private Context context;
    private Paint barPaint;
    private Paint textPaint;
    private int height;
    private int width;
    private int textSize;
    private String[] names = null;
    private int[] scores = null;
    /**
     * Recomputed from width on every draw, so values given to setColumnarWidth or setColumnarSpace
     * are overwritten.
     */
    private int columnarWidth; // 柱子的宽度
    private int columnarSpace; // 柱子之间的间距
    private int axisX;

    /**
     * Every constructor comes here, so a view made from a layout also gets the paints and the
     * context used to place the names.
     */
    public BaogaoXXNLViewFour(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.STROKE); // 描边
        barPaint.setStrokeJoin(Paint.Join.ROUND); // 设置外边缘平滑
        barPaint.setStrokeCap(Paint.Cap.ROUND);   //设置画笔是否是圆的 直线末端
        barPaint.setStrokeWidth(1); // 线宽

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        // textSize is still 0 here; onDraw applies the value from setTextsize on each draw.
        textPaint.setTextSize(textSize);// 默认字体大小
        textPaint.setAntiAlias(true);
    }

    public BaogaoXXNLViewFour(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaogaoXXNLViewFour(Context context) {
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
        //绘画柱状图

        textPaint.setTextSize(textSize);

        // Bar width and gap scale with width against a 720 pixel design. Example: width 720 and
        // five names give gap 100 and bar 30, a total of 5*30 + 4*100 = 550, so axisLeftX = (720 -
        // 550)/2 = 85 and axisX = 55.
        columnarSpace = (int)(100.0 * width / 720);
        columnarWidth = (int)(30.0 * width / 720);
        int axisLeftX = (width - names.length*columnarWidth - (names.length - 1)*columnarSpace)/2;
        axisX = axisLeftX - 30;
        // With height 600 the frame runs from y 200 down to y 400.
        int axisTopY = height/3;
        int axisBottomY = (height/3)*2;

        // 绘画X轴
        canvas.drawLine(axisX, axisBottomY, axisLeftX + (names.length - 1)*(columnarSpace + columnarWidth) + columnarWidth, axisBottomY, barPaint);
        //绘画Y轴的数值
        canvas.drawText("0%",axisX - 30 , axisBottomY ,textPaint);

        for (int i = 0; i < names.length; i++) {
            // Style and colour are reset on each pass because the filled bar below leaves the
            // paint in FILL with a bar colour.
            barPaint.setStyle(Paint.Style.STROKE);
            barPaint.setColor(Color.BLACK);
            // 绘画包裹柱子的矩形边框
            canvas.drawRect(axisLeftX + i * (columnarSpace + columnarWidth), axisTopY, axisLeftX + columnarWidth + i * (columnarSpace + columnarWidth),axisBottomY,barPaint);

            //绘画x轴的文字
            textPaint.setColor(Color.BLACK);
            if (names[i] != null) {
                // Both texts start 10 pixels left of the bar, and the score is written only when
                // the name is present.
                canvas.drawText(names[i], axisLeftX + i * (columnarSpace + columnarWidth) - 10, axisBottomY + UiUtils.dp2px(context, 18), textPaint);

                // 绘画Y轴数据
               canvas.drawText(scores[i] + "%", axisLeftX + i * (columnarSpace + columnarWidth) - 10, axisTopY - 15, textPaint);
            }



            // Colours for indices 0 to 4, with 4 repeating 0; any later bar keeps the black set
            // above.
            if( i == 0){
                barPaint.setColor(Color.parseColor("#FE918E"));
            }
            if( i == 1){
                barPaint.setColor(Color.parseColor("#59CE99"));
            }
            if( i == 2){
                barPaint.setColor(Color.parseColor("#FFB933"));
            }
            if( i == 3){
                barPaint.setColor(Color.parseColor("#4AB5FB"));
            }
            if( i == 4){
                barPaint.setColor(Color.parseColor("#FE918E"));
            }
            // 绘画柱子
            barPaint.setStyle(Paint.Style.FILL);
            // The bar top is the bottom minus frame height times score/100: a 200 pixel frame and
            // score 60 give a 120 pixel bar. Scores are not clamped.
            canvas.drawRect( axisLeftX + i*(columnarSpace+columnarWidth),axisBottomY - (axisBottomY - axisTopY)/100f*(float)scores[i],axisLeftX + i*(columnarSpace+columnarWidth) + columnarWidth,axisBottomY,barPaint);
            barPaint.setColor(Color.BLACK); // 线黑色

            // 绘画刻度
            for(int j= 0; j<21; j++){
                // 短刻度，第10个为长刻度
                if(j != 10){
                    // Tick spacing uses integer division by 20, so a 210 pixel frame gives 10
                    // pixel steps and the top tick sits 10 pixels below the frame top. Tick 10 is
                    // the longer middle mark.
                    canvas.drawLine(axisLeftX + i*(columnarSpace+columnarWidth),axisBottomY - (axisBottomY - axisTopY)/20*j, axisLeftX + 10 + i*(columnarSpace+columnarWidth),axisBottomY - (axisBottomY - axisTopY)/20*j ,barPaint);
                }else {
                    canvas.drawLine(axisLeftX + i*(columnarSpace+columnarWidth),axisBottomY - (axisBottomY - axisTopY)/20*j, axisLeftX + 15 + i*(columnarSpace+columnarWidth),axisBottomY - (axisBottomY - axisTopY)/20*j ,barPaint);
                }
            }
        }
        super.onDraw(canvas);
    }

    public void setColumnarSpace(int columnarSpace) {
        this.columnarSpace = columnarSpace;
    }

    public void setColumnarWidth(int columnarWidth) {
        this.columnarWidth = columnarWidth;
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

    public void setTextsize(int textSize) {
        this.textSize = textSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
