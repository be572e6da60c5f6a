/*
 * Renders a summary of video count, practice count and energy points from the FirstPageInfo passed
 * to setFirstInfo, showing 0 for all three when none has been set. onMeasure stores the offered
 * width and height. Each onDraw then derives the content box, circle radius, column spacing and
 * circle centre from them. It draws the circles with their icons, then the white bold values, and
 * finally the titles below.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.R;
import com.dorvobex.zhishidituparent.bean.FirstPageData;

/**
 * Three filled circles with a value, icon and title each, laid out in a content box whose width is
 * 2.32 times the view height, or the view width where that is less.
 */
public class ShouYeBottomView extends View {
    int width;
    int height;
    private FirstPageData.FirstPageInfo firstInfo;
    /**
     * These defaults are recomputed by onDraw from the content width before they are used.
     */
    private int circleRadius = 70;
    private int circleCenterY = 100;
    private int columnSpacing = 120;
    /**
     * Replaced in onDraw by the drawtext2 and drawtext dimensions.
     */
    private float titleTextSize = 30;
    private float valueTextSize = 30;
    private int extraOffset = 0;

    public ShouYeBottomView(Context context) {
        super(context);

    }


    public ShouYeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShouYeBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FirstPageData.FirstPageInfo getFirstInfo() {
        return firstInfo;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A view wider than 2.32 times its height gets content height × 2.32 wide, centred with
        // offsetLeft; a narrower one keeps its own width, so the content stays inside. For
        // 1080×400: realWidth 928, offsetLeft 76.
        double scale = (double) width / height;
        double ruler = 2.32;
        int realWidth = width;
        int offsetLeft = 0;
        // An exact 2.32 ratio matches neither branch, keeping the full width and no offset.
        if (scale < ruler) {
            realWidth = width;
        } else if (scale > ruler) {
            realWidth = (int) (height * ruler);
            offsetLeft = (width - realWidth) / 2;
        }

        //circleRadius
        this.circleRadius = realWidth * 90 / 720;
        this.columnSpacing = realWidth / 6;
        //circleCenterY
        this.circleCenterY = this.circleRadius +  20 ;

        // Shifts all following drawing by offsetLeft, so every x below is measured inside the
        // content box.
        canvas.translate(offsetLeft, 0);

        //save the current state of the Canvas
        canvas.save();
        //绘制文字尺寸
        this.titleTextSize = getResources().getDimension(R.dimen.drawtext2);
        this.valueTextSize = getResources().getDimension(R.dimen.drawtext);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        //1
        paint.setColor(Color.parseColor("#f49008"));
        canvas.drawCircle(this.columnSpacing, this.circleCenterY, this.circleRadius, paint);
        //Bitmap
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firstpageicon_one);
        // The icon is centred horizontally on the circle, with its top a fifth of the radius below
        // the centre, under the value text.
        canvas.drawBitmap(mBitmap, this.columnSpacing - mBitmap.getWidth() / 2, circleCenterY + this.circleRadius / 5, paint);
        //2
        paint.setColor(Color.parseColor("#42cb4c"));
        canvas.drawCircle(this.columnSpacing * 3, this.circleCenterY, this.circleRadius, paint);
        //Bitmap
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firstpageicon_two);
        canvas.drawBitmap(mBitmap, this.columnSpacing * 3 - mBitmap.getWidth() / 2, circleCenterY + this.circleRadius / 5, paint);
        //3
        paint.setColor(Color.parseColor("#60bdf7"));
        canvas.drawCircle(this.columnSpacing * 5, this.circleCenterY, this.circleRadius, paint);
        //Bitmap
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firstpageicon_three);
        canvas.drawBitmap(mBitmap, this.columnSpacing * 5 - mBitmap.getWidth() / 2, circleCenterY + this.circleRadius / 5, paint);
        //value
        paint.setColor(Color.WHITE);
        paint.setTextSize(valueTextSize);
        //加粗
        paint.setStrokeWidth(50);
        paint.setFakeBoldText(true);
        // Values are drawn with their baseline on the circle centre, so the digits sit in the
        // upper half, above the icon.
        if (this.firstInfo != null) {
            //视频个数
            canvas.drawText(String.valueOf(this.firstInfo.getVideoNum()), this.columnSpacing - paint.measureText(String.valueOf(this.firstInfo.getVideoNum())) / 2, circleCenterY, paint);
            //练习题个数
            canvas.drawText(String.valueOf(this.firstInfo.getQuesiontNum()), this.columnSpacing * 3 - paint.measureText(String.valueOf(this.firstInfo.getQuesiontNum())) / 2, circleCenterY, paint);
            //能量值
            canvas.drawText(String.valueOf(this.firstInfo.getEnergyPoint()), this.columnSpacing * 5 - paint.measureText(String.valueOf(this.firstInfo.getEnergyPoint())) / 2, circleCenterY, paint);
        } else {
            canvas.drawText("0", this.columnSpacing - paint.measureText("0") / 2, circleCenterY, paint);
            canvas.drawText("0", this.columnSpacing * 3 - paint.measureText("0") / 2, circleCenterY, paint);
            canvas.drawText("0", this.columnSpacing * 5 - paint.measureText("0") / 2, circleCenterY, paint);
        }
        //title
        paint.setColor(Color.parseColor("#1c1c1c"));
        paint.setTextSize(this.titleTextSize);
        paint.setFakeBoldText(false);
        paint.setStrokeWidth(0);
        //视频titile
        canvas.drawText("视频", this.columnSpacing - paint.measureText("视频") / 2, this.circleRadius + circleCenterY + this.circleRadius * 3 / 5, paint);
        //练习题
        canvas.drawText("练习", this.columnSpacing * 3 - paint.measureText("练习") / 2, this.circleRadius + circleCenterY + this.circleRadius * 3 / 5, paint);
        //能量点title
        canvas.drawText("能量点", this.columnSpacing * 5 - paint.measureText("能量点") / 2, this.circleRadius + circleCenterY + this.circleRadius * 3 / 5, paint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Spec sizes are stored as given, so onDraw works from the size offered by the parent.
        this.width = MeasureSpec.getSize(widthMeasureSpec);
        this.height = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setFirstInfo(FirstPageData.FirstPageInfo firstInfo) {
        this.firstInfo = firstInfo;
    }
}
