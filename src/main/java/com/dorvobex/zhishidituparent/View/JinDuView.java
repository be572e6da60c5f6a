/*
 * Draws a four-panel study-progress board from a JinDuStudyBean: a ring for watched video minutes
 * at top left, a ring for the practice correct rate at top right, a ring for online study minutes
 * at bottom left, and a learned/total knowledge-point count with a horizontal bar at bottom right.
 * Every position is a fraction of width and height, which onMeasure fills from the measure specs
 * and which setWidth/setHeight can also set. The bean's string fields are parsed to numbers on
 * each draw, and a null bean is replaced by one whose fields are all "0". Text sizes come from a
 * four-entry array that setTextsize may replace.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.JinDuStudyBean;

public class JinDuView extends View {
    private Paint strokePaint;
    private int height;
    private int width;
    private final double pi = Math.PI;

    /**
     * Added to every x coordinate drawn; it starts at 0, so the panels sit at their plain
     * fractional positions.
     */
    private int xOffset = 0;
    private Paint textPaint;
    /**
     * Indexed by onDraw as follows: [0] is the label lines, [1] the smaller second number in a
     * ring, [2] the knowledge-point fraction, and [3] the large ring numbers.
     */
    private int[] textSizes = new int[]{20, 30, 65, 90};
    private JinDuStudyBean jindu;

    public JinDuStudyBean getJindu() {
        return jindu;
    }

    /**
     * Only stores the bean; it is read the next time onDraw runs.
     */
    public void setJindu(JinDuStudyBean jindu) {
        this.jindu = jindu;
    }

    public JinDuView(Context context) {
        super(context);
    }

    public JinDuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JinDuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Lets the view draw before data arrives: every parse below then reads "0", giving 0
        // minutes, 0% and a 0/0 count.
        if (jindu == null) {
            jindu = new JinDuStudyBean("0", "0", "0", "0",
                    "0", "0", "0", "0");
        }

        // Extra vertical gap added under the large number, before the smaller minutes or
        // percentage line.
        int offsetSumSingle = getResources().getDimensionPixelSize(R.dimen.centimetetextofset);

        // 创建画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        // 设置画笔连接处为圆弧
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        // 设置画笔为圆角笔触
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(3);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        //设置画笔为空心
        strokePaint.setStyle(Paint.Style.STROKE);

        //left-top画笔的x轴坐标
        float cx = 0.25694445f * width;
        //left-top画笔的y轴坐标
        float cy = 0.22222222f * height;
        //半径
        float r = 0.15972222f * width;

        // The clock icon is drawn centred on the ring's leftmost point; its width and height are
        // also used to centre the knob bitmap below.
        Bitmap bitmapC = BitmapFactory.decodeResource(getResources(), R.drawable.studytime);
        int bcHeight = bitmapC.getHeight();
        int bcWidth = bitmapC.getWidth();
        Bitmap bitmapKnob = BitmapFactory.decodeResource(getResources(), R.drawable.timeknob);

        // Set to 1 when the minutes reach an hour, which switches both the ring number and the
        // label to an hours line plus a minutes line.
        int isOverlimit = 0;

        int jinDuNum = Integer.parseInt(jindu.getWatchTimeMinute());
        String midNum = "";
        String minNum = "";
        // 135 minutes gives midNum "2" and minNum "15"; 45 minutes leaves midNum empty and minNum
        // "45". The parse above throws NumberFormatException for a non-integer string.
        if (jinDuNum >= 60) { // >= 60 分钟
            isOverlimit = 1;
            midNum = String.valueOf(jinDuNum / 60);
            minNum = String.valueOf(jinDuNum % 60);
        } else {
            minNum = String.valueOf(jinDuNum);
        }

        // The sweep is fixed at 255 degrees and does not depend on the minutes value.
        float angle = (float) (255.0);

        //左图
        float videoLeft = 0.097222224f * width + xOffset;
        // The oval spans 0.31944 of the width in both directions, which makes it a circle of
        // radius r whose horizontal centre is cx.
        float videoTop = 0.094444446f * height;
        float videoRight = 0.41666666f * width + xOffset;
        float videoBottom = 0.094444446f * height + 0.31944445f * width;
        RectF oval = new RectF(videoLeft, videoTop, videoRight, videoBottom);
        strokePaint.setColor(Color.parseColor("#bcbcbc"));
        // A grey full circle forms the ring's track; the coloured arc then starts at 180 degrees,
        // the left side, and runs clockwise on screen.
        canvas.drawArc(oval, 0.0f, 360.0f, true, strokePaint);
        strokePaint.setColor(Color.parseColor("#f49008"));
        canvas.drawArc(oval, 180.0f, (int) angle, false, strokePaint);


        //文字
        int textSize = textSizes[3];
        textPaint.setTextSize(textSize);
        // Metrics are taken at the large size and reused for the minutes line after the size
        // shrinks, so that line's position follows the large font.
        Paint.FontMetricsInt f = textPaint.getFontMetricsInt();
        textPaint.setColor(Color.parseColor("#f49008"));
        //文字超出1小时的
        if (isOverlimit == 0) {
            // Centred on cx by subtracting half the measured width; the baseline sits a quarter of
            // the large text height (descent minus top) below cy.
            canvas.drawText(String.valueOf(jinDuNum), cx - textPaint.measureText(String.valueOf(jinDuNum)) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) (2.0 * 2), textPaint);
        } else {
            canvas.drawText(midNum, cx - textPaint.measureText(midNum) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) (2.0 * 2), textPaint);
            textPaint.setTextSize(textSizes[1]);
            // The minutes line goes half the large text height below cy, plus offsetSumSingle.
            canvas.drawText(minNum, cx - textPaint.measureText(minNum) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) (2.0 * 1.0) + offsetSumSingle, textPaint);
        }
        //图标
        canvas.drawBitmap(bitmapC, 0.097222224f * width - bcWidth / (float) 2 + xOffset, cy - bcHeight / (float) 2, strokePaint);

        // Places the knob at the arc's end. A start of 180 plus a sweep of 255 ends at 75 degrees:
        // cx - r·cos(255°) = cx + r·cos(75°) ≈ cx + 0.26r, and cy - r·sin(255°) ≈ cy + 0.97r,
        // which is below and right of centre. The clock icon's half size, not the knob's, centres
        // the bitmap there.
        float knobX = (float) (cx - r * Math.cos(angle / 360.0 * 2 * pi) - bcWidth / 2.0f);
        float knobY = (float) (cy - r * Math.sin(angle / 360.0 * 2 * pi) - bcHeight / 2.0f);
        canvas.drawBitmap(bitmapKnob, knobX + xOffset, knobY, strokePaint);
        //文字
        textPaint.setColor(Color.parseColor("#4b4b4b"));
        textPaint.setTextSize(textSizes[0]);
        if (isOverlimit == 0) {
            // Label row under the ring. In the hours case the second line starts at the width of
            // the prefix, so the minutes sit under the number after it.
            canvas.drawText("视频时间：" + jinDuNum + "分钟", (float) (width * 0.125) + xOffset, 0.43333334f * height, textPaint);
        } else {
            canvas.drawText("视频时间：" + midNum + "小时", (float) (width * 0.125) + xOffset, 0.43333334f * height, textPaint);
            canvas.drawText(minNum + "分钟", (float) (width * 0.125) + textPaint.measureText("视频时间：") + xOffset, 0.46666667f * height, textPaint);
        }

        //右图 (练习)
        cx = 0.7430556f * width;
        bitmapC = BitmapFactory.decodeResource(getResources(), R.drawable.practie);
        bcHeight = bitmapC.getHeight();
        bcWidth = bitmapC.getWidth();
        bitmapKnob = BitmapFactory.decodeResource(getResources(), R.drawable.practicepercentknob);
        // Converts percent to degrees: 75 becomes 270. The value is parsed as a float, so a
        // fractional percentage is accepted too.
        angle = (float) (Float.parseFloat(jindu.getAnswerQuestionRigthPer()) * 3.60);

        String topicTotal = jindu.getAnswerQuestionTotalNum();
        String topicCor = jindu.getAnswerQuestionRigthPer() + "%";
        String topicRight = jindu.getAnswerQuestionRigthNum();
        // Round-trips through int, so the string must be an integer; leading zeros are dropped,
        // e.g. "07" prints as "7".
        String topicWrong = String.valueOf(Integer.parseInt(jindu.getAnswerQuestionWrongNum()));

        videoLeft = 0.5833333f * width + xOffset;
        videoTop = 0.094444446f * height;
        videoRight = 0.9027778f * width + xOffset;
        videoBottom = 0.094444446f * height + 0.31944445f * width;
        oval = new RectF(videoLeft, videoTop, videoRight, videoBottom);
        strokePaint.setColor(Color.parseColor("#bcbcbc"));
        canvas.drawArc(oval, 0.0f, 360.0f, true, strokePaint);
        strokePaint.setColor(Color.parseColor("#42cc50"));
        canvas.drawArc(oval, 180.0f, angle, false, strokePaint);

        //文字
        textSize = textSizes[3];
        textPaint.setTextSize(textSize);
        f = textPaint.getFontMetricsInt();
        textPaint.setColor(Color.parseColor("#42cc50"));

        // cy is still the top row's 0.2222 of height; only cx has moved to the right ring.
        canvas.drawText(topicTotal, cx - textPaint.measureText(topicTotal) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) 4, textPaint);
        textPaint.setTextSize(textSizes[1]);
        canvas.drawText(topicCor, cx - textPaint.measureText(topicCor) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) (2) + offsetSumSingle, textPaint);

        //图标
        if (angle == 0) {
            canvas.drawBitmap(bitmapKnob, 0.5833333f * width - bcWidth / 2.0f + xOffset, cy - bcHeight / 2.0f, strokePaint);
        } else if (angle == 360) {
            canvas.drawBitmap(bitmapC, 0.5833333f * width - bcWidth / 2.0f + xOffset, cy - bcHeight / 2.0f, strokePaint);
        } else {
            canvas.drawBitmap(bitmapC, 0.5833333f * width - bcWidth / 2.0f + xOffset, cy - bcHeight / 2.0f, strokePaint);
            knobX = (float) (cx - r * Math.cos(angle / 360.0 * 2 * pi) - bcWidth / 2.0f);
            knobY = (float) (cy - r * Math.sin(angle / 360.0 * 2 * pi) - bcHeight / 2.0f);
            canvas.drawBitmap(bitmapKnob, knobX + xOffset, knobY, strokePaint);
        }

        //文字
        textPaint.setColor(Color.parseColor("#4b4b4b"));
        textPaint.setTextSize(textSizes[0]);

        canvas.drawText("完成习题：" + topicTotal + "个", 0.6111111f * width + xOffset, 0.42222223f * height, textPaint);
        canvas.drawText("正确率：" + topicCor, 0.6111111f * width + xOffset, 0.4611111f * height, textPaint);
        canvas.drawText(topicRight + "正确|" + topicWrong + "错误", 0.6111111f * width + xOffset, (float) (height * 0.5), textPaint);


        //左sec图
        cx = 0.25694445f * width;
        // Bottom row: the same layout as the top-left ring, moved down to 0.6833 of the height and
        // fed by online minutes.
        cy = 0.68333334f * height;
        r = 0.15972222f * width;
        bitmapC = BitmapFactory.decodeResource(getResources(), R.drawable.practice);
        bcHeight = bitmapC.getHeight();
        bcWidth = bitmapC.getWidth();
        bitmapKnob = BitmapFactory.decodeResource(getResources(), R.drawable.studytimeknob);

        isOverlimit = 0;

        jinDuNum = Integer.parseInt(jindu.getOnLineMinute());
        midNum = "";
        minNum = "";
        if (jinDuNum >= 60) { // >= 60 分钟
            isOverlimit = 1;
            midNum = String.valueOf(jinDuNum / 60);
            minNum = String.valueOf(jinDuNum % 60);
        } else {
            minNum = String.valueOf(jinDuNum);
        }

        // Again a fixed 255-degree sweep, independent of the online minutes.
        angle = (float) (255.0);

        videoLeft = 0.097222224f * width + xOffset;
        videoTop = 0.5555556f * height;
        videoRight = 0.41666666f * width + xOffset;
        videoBottom = 0.5555556f * height + 0.31944445f * width;
        oval = new RectF(videoLeft, videoTop, videoRight, videoBottom);
        strokePaint.setColor(Color.parseColor("#bcbcbc"));
        canvas.drawArc(oval, 0.0f, 360.0f, true, strokePaint);
        strokePaint.setColor(Color.parseColor("#60bdf7"));
        canvas.drawArc(oval, 180.0f, (int) angle, false, strokePaint);


        //文字
        textSize = textSizes[3];
        textPaint.setTextSize(textSize);
        f = textPaint.getFontMetricsInt();
        textPaint.setColor(Color.parseColor("#60bdf7"));
        if (isOverlimit == 0) {
            canvas.drawText(String.valueOf(jinDuNum), cx - textPaint.measureText(String.valueOf(jinDuNum)) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) 4, textPaint);
        } else {
            canvas.drawText(midNum, cx - textPaint.measureText(midNum) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) 4, textPaint);
            textPaint.setTextSize(textSizes[1]);
            canvas.drawText(minNum, cx - textPaint.measureText(minNum) / 2 + xOffset, cy + (float) Math.ceil(f.descent - f.top) / (float) (2) + offsetSumSingle, textPaint);
        }

        //图标 << sec icon >>
        canvas.drawBitmap(bitmapC, 0.097222224f * width - bcWidth / (float) 2 + xOffset, cy - bcHeight / (float) 2, strokePaint);

        knobX = (float) (cx - r * Math.cos(angle / 360.0 * 2 * pi) - bcWidth / 2.0f);
        knobY = (float) (cy - r * Math.sin(angle / 360.0 * 2 * pi) - bcHeight / 2.0f);
        canvas.drawBitmap(bitmapKnob, knobX + xOffset, knobY, strokePaint);

        //文字
        textPaint.setColor(Color.parseColor("#4b4b4b"));
        textPaint.setTextSize(textSizes[0]);
        if (isOverlimit == 0) {
            canvas.drawText("学习时长：" + jinDuNum + "分钟", (float) (width * 0.125) + xOffset, 0.8833333f * height, textPaint);
        } else {//学习时长：1小时2分钟
            canvas.drawText("学习时长：" + midNum + "小时", (float) (width * 0.125) + xOffset, 0.8833333f * height, textPaint);
            canvas.drawText(minNum + "分钟", (float) (width * 0.125) + textPaint.measureText("学习时长：") + xOffset, 0.9166667f * height, textPaint);
        }

        //右 sec 图
        cx = 0.7430556f * width;
        cy = 0.68333334f * height;
        //知识点进度表
        String bookKonw = jindu.getLearnKnowledgePointNum() + "/";//136/218知识点进度

        String bookKonwTotal = jindu.getAllBookKnowledgePointNumber();
        double bookKonwPer = 0;
        if (Integer.parseInt(jindu.getAllBookKnowledgePointNumber()) != 0) {
            // Integer division truncates before Math.round, so the fraction moves in steps of
            // 0.01: 136 of 218 gives 13600/218 = 62, hence 0.62. A zero total skips the division
            // and leaves 0.
            bookKonwPer = Math.round((Integer.parseInt(jindu.getLearnKnowledgePointNum()) * 100) / Integer.parseInt(jindu.getAllBookKnowledgePointNumber())) * 0.01;
        }

        //中间左侧文字
        textPaint.setTextSize(textSizes[2]);
        textPaint.setColor(Color.parseColor("#548df9"));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // The two parts are centred as one string: this one starts half their combined width left
        // of cx, and the total starts where this part's width ends. Both baselines sit a quarter
        // of the text height above cy.
        canvas.drawText(bookKonw, cx - textPaint.measureText(bookKonw + "" + bookKonwTotal) / 2 + xOffset, cy - (float) Math.ceil(fontMetrics.descent - fontMetrics.top) / (float) (2 * 2), textPaint);
        //中间右侧文字
        textPaint.setColor(Color.parseColor("#bbbbbb"));
        canvas.drawText("" + bookKonwTotal, cx - (textPaint.measureText(bookKonw + "" + bookKonwTotal) / 2 - textPaint.measureText(bookKonw)) + xOffset, cy - (float) Math.ceil(fontMetrics.descent - fontMetrics.top) / (float) (2 * 2), textPaint);


        //底部进度条
        float bottomH = (float) (height * 0.033);
        // Grey track spanning 0.3819 of the width, from 0.5556 to 0.9375.
        oval = new RectF(0.5555556f * width + xOffset, 0.71666664f * height, 0.9375f * width + xOffset, 0.76111114f * height);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#d8d8d8"));
        canvas.drawRoundRect(oval, bottomH, bottomH, strokePaint);
        // For fractions above 0 and below 0.146, only a left half-disc is drawn: an arc from 90 to
        // 270 degrees over an oval bottomH·height/900 wide. That is about 29.7 px when height is
        // 900, shifted 2 px in from the track's left.
        if (bookKonwPer < 0.146 && bookKonwPer > 0) {
            oval = new RectF(0.5555556f * width + xOffset + 2, 0.71666664f * height, 0.5555556f * width + xOffset + (bottomH / 900) * height + 2, 0.76111114f * height);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#5195eb"));
            canvas.drawArc(oval, 90.0f, 180, true, strokePaint);
        } else {
            // Otherwise the fill runs the fraction times the track width: 0.62 on a 720 px view
            // gives 0.62 × 275 ≈ 170 px. At 0 it has no width.
            oval = new RectF(0.5555556f * width + xOffset, 0.71666664f * height, (float) (bookKonwPer * (0.38194445f * width) + (0.5555556f * width + xOffset)), 0.76111114f * height);
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(Color.parseColor("#5195eb"));
            canvas.drawRoundRect(oval, bottomH, bottomH, strokePaint);
        }


        //底部文字
        textPaint.setTextSize(textSizes[0]);
        textPaint.setColor(Color.parseColor("#4b4b4b"));
        canvas.drawText("知识点进度：" + bookKonw + bookKonwTotal, 0.5555556f * width + xOffset, 0.87777776f * height, textPaint);


        super.onDraw(canvas);
    }

    /**
     * Overwritten by onMeasure on the next measure pass.
     */
    public void setWidth(int w) {
        width = w;
    }

    public void setHeight(int h) {
        height = h;
    }

    /**
     * The array must hold at least four entries, since onDraw reads index 3.
     */
    public void setTextsize(int[] size) {
        textSizes = size;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);//适配高度
        // Takes the sizes straight from the specs, so these are the sizes offered by the parent,
        // whatever the spec mode.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
    }

}
