/*
 * Draws a three-bar radial percentage chart: one bar points straight up and two point 30 degrees
 * below the horizontal to the right and to the left, so the three sit 120 degrees apart around a
 * hub inside a two-circle ring. Before the view first draws, the caller hands in names and scores
 * through setNames and setScores, and the canvas size through setWidth and setHeight. onDraw reads
 * these fields and derives every radius and bar length from the stored width. Each score is read
 * as a percentage of chartHeight, and each name is drawn with its score beside the outer end of
 * its bar. One strokePaint is reused for every shape, so each step sets its own style, width and
 * colour before drawing.
 */
package com.dorvobex.zhishidituparent.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorvobex.zhishidituparent.core.UiUtils;

/**
 * Extends View directly and has no measuring of its own; the drawing size comes from setWidth and
 * setHeight, not from the laid-out bounds.
 */
public class BaogaoXXNLViewThree extends View {
    private Context context;
    private Paint strokePaint, textPaint;
    /**
     * viewWidth and viewHeight hold the values passed to setWidth and setHeight, and centerX and
     * centerY are recomputed from them at the start of every onDraw. Until both are set they stay
     * 0, which puts the chart at the canvas origin with zero radii and bar lengths.
     */
    private int viewHeight, viewWidth, centerX, centerY;
    /**
     * Pixel sizes that onDraw assigns from viewWidth before any use; at width 720 they become 200,
     * 160, 30, 20 and 240.
     */
    private int bigArcRadius, smallArcRadius, circleRadius, rectRadius,
            chartHeight;
    /**
     * Label per bar: index 0 is the vertical bar, 1 the right bar, 2 the left bar. onDraw reads
     * indexes 0 to 2, so the array must be set and hold at least three entries, or drawing throws;
     * a null entry only skips that bar's name and score text.
     */
    private String[] names = null;
    /**
     * Percentages matched by index to names; each bar's fill length is chartHeight * score / 100,
     * and all three entries are read even when the matching name is null.
     */
    private int[] scores = null;
    private int textSize;
    /**
     * Added to every x coordinate, so the whole chart moves sideways as one unit.
     */
    private int offsetX;

    /**
     * Every constructor comes here to create the paints and store the context, which onDraw uses.
     */
    public BaogaoXXNLViewThree(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(1);

        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
    }

    /**
     * Inflation constructor; passes 0 as the default style attribute.
     */
    public BaogaoXXNLViewThree(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor for creation from code, with no attributes.
     */
    public BaogaoXXNLViewThree(Context context) {
        this(context, null);
    }

    /**
     * Returns the array given to setNames itself, not a copy, or null before setNames is called.
     */
    public String[] getNames() {
        return names;
    }

    /**
     * Returns the array given to setScores itself, or null before it is set.
     */
    public int[] getScores() {
        return scores;
    }

    /**
     * Paints the ring, the vertical bar, the two slanted bars, their white backgrounds, score
     * fills, ticks and labels, and the hub last; later shapes cover earlier ones, so this order
     * decides what stays visible. Throws if names or scores is null or shorter than three.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // textSize is applied to the text paint in pixels on each draw, so a new setTextsize value
        // shows on the next draw.
        textPaint.setTextSize(textSize);
        // Integer division: an odd width of 721 gives centerX 360.
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // All sizes scale from a 720 px reference width and are truncated to int; at width 1080
        // they become 300, 240, 45 and 30.
        bigArcRadius = (int) (viewWidth * 200.0 / 720.0);
        smallArcRadius = (int) (viewWidth * 160.0 / 720.0);
        circleRadius = (int) (viewWidth * 30.0 / 720.0);

        rectRadius = (int) (viewWidth * 20.0 / 720.0);
        // Full length of every bar, which is 100 percent on each scale; 1.2 times the outer ring
        // radius, so the bars reach past the ring, e.g. 240 against 200 at width 720.
        chartHeight = (int) (bigArcRadius * 1.2);

        // The black 1 px outline of the outer ring, set again here because the previous onDraw
        // leaves strokePaint as a white fill. The fill drawn next covers its inside.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX + offsetX, centerY, bigArcRadius, strokePaint);

        // Fill of the outer disc, drawn over its 1 px outline so only the outline's outer half
        // stays visible.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(1);
        strokePaint.setARGB(255, 173, 216, 230);
        canvas.drawCircle(centerX + offsetX, centerY, bigArcRadius, strokePaint);

        // Outline and then white fill of the inner disc; together with the outer disc this leaves
        // a coloured band between smallArcRadius and bigArcRadius, 160 to 200 px at width 720.
        strokePaint.setStrokeWidth(1);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        canvas.drawCircle(centerX + offsetX, centerY, smallArcRadius, strokePaint);

        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + offsetX, centerY, smallArcRadius, strokePaint);

        // vertical bar for the first score
        strokePaint.setStrokeWidth(2);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The bar spans x from centerX - rectRadius to centerX + rectRadius and y from centerY up
        // to centerY - chartHeight, 40 by 240 px at width 720; the outline goes first so the white
        // fill covers its inner half.
        canvas.drawRect(centerX - rectRadius + offsetX, centerY - chartHeight, centerX + rectRadius + offsetX, centerY,
                strokePaint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(centerX - rectRadius + offsetX, centerY - chartHeight, centerX + rectRadius + offsetX, centerY,
                strokePaint);

        // Name and score sit above the bar top at offsets from UiUtils.dp2px; with names[0] null
        // both are skipped, but scores[0] is still read for the fill below.
        if (names[0] != null) {
            // The x is a fixed 30 px left of the centre line and is not derived from the text
            // width.
            canvas.drawText(names[0], centerX - 30 + offsetX, centerY - chartHeight - UiUtils.dp2px(context, 23),
                    textPaint);
            canvas.drawText(scores[0] + "%", centerX - 30 + offsetX, centerY - chartHeight - UiUtils.dp2px(context, 7),
                    textPaint);
        }

        // Score fill: its top is centerY - chartHeight * scores[0] / 100, e.g. 240 * 75 / 100 =
        // 180 px above centre; a score above 100 reaches past the bar top.
        strokePaint.setColor(Color.parseColor("#4CB4FB"));
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(centerX - rectRadius + offsetX, centerY - chartHeight / 100.0f * scores[0],
                centerX + rectRadius + offsetX, centerY, strokePaint);
        strokePaint.setColor(Color.BLACK);
        // 21 ticks, one per 5 percent, from i = 0 at the centre to i = 20 at the bar top, spaced
        // chartHeight / 20 (12 px at width 720). They are drawn after the fill so they stay
        // visible, and drawLine ignores the FILL style still set.
        for (int i = 0; i < 21; i++) {
            // Short ticks run from the left edge rectRadius / 2 inward (integer halving); the 50
            // percent tick at i == 10 runs a full rectRadius to the centre line.
            if (i != 10) {
                canvas.drawLine(centerX - rectRadius + offsetX, centerY - chartHeight / 20.0f * i,
                        centerX - rectRadius / 2 + offsetX, centerY - chartHeight / 20.0f * i, strokePaint);
            } else {
                canvas.drawLine(centerX - rectRadius + offsetX, centerY - chartHeight / 20.0f * i,
                        centerX + offsetX, centerY - chartHeight / 20.0f * i, strokePaint);
            }
        }

        // outlines of the two slanted bars
        strokePaint.setStyle(Paint.Style.STROKE);
        // Each slanted bar is a rectangle 2 * rectRadius wide whose inner edge is a diameter of
        // the circle of radius rectRadius, perpendicular to the bar's direction. This line is the
        // right bar's inner edge, from the 60-degree point (centerX + r/2, centerY - 0.866r) to
        // the 240-degree point opposite it, with y growing downward.
        canvas.drawLine((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius),
                (float) centerX - (float) (Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(60)) * rectRadius), strokePaint);

        // Long side from the 60-degree point along (cos 30, sin 30), down and to the right, for
        // chartHeight: 2r - cos30 * tan60 * r equals r/2, so at width 720 the far corner is the
        // centre plus (217.85, 102.68).
        canvas.drawLine((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius),
                (float) (centerX + rectRadius * 2)
                        + (float) (Math.cos(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)),
                strokePaint);

        // Far end of the right bar. The y term r / sin60 + sin30 * (H - 0.5 * r / sin60)
        // rearranges to the 240-degree point plus chartHeight along the bar, so at width 720 this
        // corner is the centre plus (197.85, 137.32).
        canvas.drawLine((float) (centerX + rectRadius * 2)
                        + (float) (Math.cos(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)),
                (float) (centerX + (float) Math.cos(Math.toRadians(30)) * (chartHeight - 0.5
                        * (float) (rectRadius / Math.sin(Math.toRadians(60))))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                        + (float) Math.sin(Math.toRadians(30)) * (chartHeight - 0.5 * (float) (rectRadius / Math
                        .sin(Math.toRadians(60))))),
                strokePaint);

        // Closes the right outline at the 240-degree point, the other end of the inner edge.
        canvas.drawLine((float) (centerX + (float) Math.cos(Math.toRadians(30)) * (chartHeight - 0.5
                        * (float) (rectRadius / Math.sin(Math.toRadians(60))))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                        + (float) Math.sin(Math.toRadians(30)) * (chartHeight - 0.5 * (float) (rectRadius / Math
                        .sin(Math.toRadians(60))))),
                (float) centerX + (float) (Math.cos(Math.toRadians(240)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(240)) * rectRadius),
                strokePaint);

        // The left bar mirrors the right one: its inner edge joins the 120-degree point (centerX -
        // r/2, centerY - 0.866r) to the 300-degree point, since sin30 * r and cos30 * r equal
        // cos60 * r and sin60 * r.
        canvas.drawLine((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius),
                (float) centerX + (float) (Math.sin(Math.toRadians(30)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.cos(Math.toRadians(30)) * rectRadius), strokePaint);

        // Long side from the 120-degree point along (-cos 30, sin 30), down and to the left, for
        // chartHeight; at width 720 the far corner is the centre plus (-217.85, 102.68).
        canvas.drawLine((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius),
                (float) (centerX - rectRadius * 2)
                        - (float) (Math.cos(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)),
                strokePaint);

        // r * tan30 equals half of r / sin60, so this corner is the 300-degree point plus
        // chartHeight along the bar, the mirror of the right bar's far corner.
        canvas.drawLine((float) (centerX - rectRadius * 2)
                        - (float) (Math.cos(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight - Math.tan(Math.toRadians(60))
                        * rectRadius)),
                (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight - rectRadius * Math.tan(Math
                        .toRadians(30)))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                        + (float) Math.sin(Math.toRadians(30)) * (chartHeight - rectRadius * Math.tan(Math.toRadians
                        (30)))),
                strokePaint);

        // Closes the left outline at the 300-degree point.
        canvas.drawLine((float) centerX + (float) (Math.sin(Math.toRadians(30)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.cos(Math.toRadians(30)) * rectRadius),
                (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight - rectRadius * Math.tan(Math
                        .toRadians(30)))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                        + (float) Math.sin(Math.toRadians(30)) * (chartHeight - rectRadius * Math.tan(Math.toRadians
                        (30)))),
                strokePaint);
        // White backgrounds of the slanted bars, painted over their outlines so the part beyond
        // each score fill stays white. Its far corners are shifted a few pixels from the outline
        // corners.
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);
        Path whiteRightPath = new Path();
        whiteRightPath.moveTo((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        whiteRightPath.lineTo((float) (centerX + rectRadius * 2)
                + (float) (Math.cos(Math.toRadians(30))
                * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius))
                - 1 + offsetX, (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight - Math.tan(Math
                .toRadians(60))
                * rectRadius)));
        whiteRightPath.lineTo((float) (centerX + (float) Math.cos(Math.toRadians(30)) * (chartHeight - 0.5
                * (float) (10.0 / Math.sin(Math.toRadians(60))))) - 5 + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                + (float) Math.sin(Math.toRadians(30)) * (chartHeight - 0.5 * (float) (rectRadius / Math.sin(Math
                .toRadians(60))))) - 3);
        whiteRightPath.lineTo((float) centerX - (float) (Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        whiteRightPath.lineTo((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        canvas.drawPath(whiteRightPath, strokePaint);
        textPaint.setColor(Color.BLACK);
        // The right bar's name and score start just beyond its far corner on the 60-degree edge,
        // the name dp2px(context, 10) below it and the score dp2px(context, 28) below it.
        if (names[1] != null) {
            canvas.drawText(names[1], (float) (centerX + rectRadius * 2)
                            + (float) (Math.cos(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 5)
                            + offsetX,
                    (float) centerY + (float) (Math.sin(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 10),
                    textPaint);
            canvas.drawText(scores[1] + "%", (float) (centerX + rectRadius * 2)
                            + (float) (Math.cos(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 5)
                            + offsetX,
                    (float) centerY + (float) (Math.sin(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 28),
                    textPaint);
        }

        // The FILL style from the right background is still in effect for this path.
        strokePaint.setColor(Color.WHITE);
        Path whiteLeftPath = new Path();
        whiteLeftPath.moveTo((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        whiteLeftPath.lineTo((float) (centerX - rectRadius * 2)
                - (float) (Math.cos(Math.toRadians(30))
                * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + offsetX, (float) centerY + (float) (Math
                .sin(Math.toRadians(30))
                * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)));
        whiteLeftPath.lineTo((float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight - rectRadius
                * Math.tan(Math.toRadians(30)))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                + (float) Math.sin(Math.toRadians(30)) * (chartHeight - rectRadius * Math.tan(Math.toRadians(30)))));
        whiteLeftPath.lineTo((float) centerX + (float) (Math.sin(Math.toRadians(30)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.cos(Math.toRadians(30)) * rectRadius));
        whiteLeftPath.lineTo((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        canvas.drawPath(whiteLeftPath, strokePaint);
        textPaint.setColor(Color.BLACK);
        // drawText extends text rightward from x, so the left labels start dp2px(context, 34) left
        // of the far corner to keep them clear of the bar.
        if (names[2] != null) {
            canvas.drawText(names[2], (float) (centerX - rectRadius * 2)
                            - (float) (Math.cos(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) - UiUtils.dp2px(context, 34)
                            + offsetX,
                    (float) centerY + (float) (Math.sin(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 8),
                    textPaint);
            canvas.drawText(scores[2] + "%", (float) (centerX - rectRadius * 2)
                            - (float) (Math.cos(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) - UiUtils.dp2px(context, 34)
                            + offsetX,
                    (float) centerY + (float) (Math.sin(Math.toRadians(30))
                            * (chartHeight - Math.tan(Math.toRadians(60)) * rectRadius)) + UiUtils.dp2px(context, 25),
                    textPaint);
        }

        // Right bar fill for scores[1]: the outline rectangle with chartHeight replaced by
        // chartHeight * score / 100. At score 0 both far corners fall on the inner-edge points and
        // the path encloses no area; at score 50 and width 720 the fill reaches 120 px along the
        // bar.
        strokePaint.setColor(Color.parseColor("#FE6601"));
        strokePaint.setStyle(Paint.Style.FILL);
        Path orangePath = new Path();
        orangePath.moveTo((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        // The 60-degree point moved scores[1] percent of chartHeight along the bar, by the same
        // reduction as the outline corner.
        orangePath.lineTo((float) (centerX + rectRadius * 2)
                + (float) (Math.cos(Math.toRadians(30))
                * (chartHeight / 100.0f * scores[1] - Math.tan(Math.toRadians(60)) * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30)) * (chartHeight / 100.0f * scores[1] - Math
                        .tan(Math.toRadians(60)) * rectRadius)));
        // The 240-degree point moved by the same distance, which keeps the fill 2 * rectRadius
        // wide.
        orangePath.lineTo((float) (centerX + (float) Math.cos(Math.toRadians(30)) * (chartHeight / 100.0f * scores[1]
                - 0.5 * (float) (rectRadius / Math.sin(Math.toRadians(60))))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                + (float) Math.sin(Math.toRadians(30)) * (chartHeight / 100.0f * scores[1] - 0.5 * (float) (rectRadius
                / Math.sin(Math.toRadians(60))))));
        orangePath.lineTo((float) centerX - (float) (Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        orangePath.lineTo((float) (centerX + Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        canvas.drawPath(orangePath, strokePaint);

        // Left bar fill for scores[2], built like the right one with the direction mirrored, and
        // drawn over the white background.
        strokePaint.setColor(Color.parseColor("#59CE99"));
        strokePaint.setStyle(Paint.Style.FILL);
        Path greenPath = new Path();
        greenPath.moveTo((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        greenPath.lineTo((float) (centerX - rectRadius * 2)
                - (float) (Math.cos(Math.toRadians(30))
                * (chartHeight / 100.0f * scores[2] - Math.tan(Math.toRadians(60)) * rectRadius)) + offsetX,
                (float) centerY + (float) (Math.sin(Math.toRadians(30))
                        * (chartHeight / 100.0f * scores[2] - Math.tan(Math.toRadians(60)) * rectRadius)));
        greenPath.lineTo((float) (centerX - (float) Math.cos(Math.toRadians(30))
                        * (chartHeight / 100.0f * scores[2] - rectRadius * Math.tan(Math.toRadians(30)))) + offsetX,
                (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                        + (float) Math.sin(Math.toRadians(30))
                        * (chartHeight / 100.0f * scores[2] - rectRadius * Math.tan(Math.toRadians(30)))));
        greenPath.lineTo((float) centerX + (float) (Math.sin(Math.toRadians(30)) * rectRadius) + offsetX,
                (float) centerY + (float) (Math.cos(Math.toRadians(30)) * rectRadius));
        greenPath.lineTo((float) (centerX - Math.cos(Math.toRadians(60)) * rectRadius) + offsetX,
                (float) centerY - (float) (Math.sin(Math.toRadians(60)) * rectRadius));
        canvas.drawPath(greenPath, strokePaint);

        // scale ticks along the slanted bars, longer at the middle mark
        strokePaint.setColor(Color.BLACK);
        // Left bar ticks: step i puts the start chartHeight * i / 20 along the edge from the
        // 300-degree point. The end is offset by (-5 sin30, -5 cos30) = (-2.5, -4.33), a 5 px tick
        // perpendicular to the bar toward its inside, 10 px at i == 10. These lengths are fixed
        // pixels and do not scale with the width.
        for (int i = 0; i < 21; i++) {
            if (i != 10) {
                canvas.drawLine(
                        (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius
                                * Math.tan(Math.toRadians(30)))) + offsetX,
                        (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                                + (float) Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius * Math
                                .tan(Math.toRadians(30)))),
                        (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius
                                * Math.tan(Math.toRadians(30))) - 5 * Math.sin(Math.toRadians(30))) + offsetX,
                        (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                                + (float) Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius * Math.tan
                                (Math.toRadians(30))) - 5 * Math.cos(Math.toRadians(30))),
                        strokePaint);
            } else {
                canvas.drawLine(
                        (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius
                                * Math.tan(Math.toRadians(30)))) + offsetX,
                        (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                                + (float) Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius * Math
                                .tan(Math.toRadians(30)))),
                        (float) (centerX - (float) Math.cos(Math.toRadians(30)) * (chartHeight / 20.0f * i - rectRadius
                                * Math.tan(Math.toRadians(30))) - 10 * Math.sin(Math.toRadians(30))) + offsetX,
                        (float) ((float) centerY + (float) (rectRadius / Math.sin(Math.toRadians(60)))
                                + (float) Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i -
                                rectRadius * Math.tan(Math.toRadians(30))) - 10 * Math.cos(Math.toRadians(30))),
                        strokePaint);
            }
        }
        // Right bar ticks on the edge from the 60-degree point; the offset (-2.5, +4.33) points
        // toward the 240-degree edge, into the bar, and doubles at the 50 percent mark.
        for (int i = 0; i < 21; i++) {
            if (i != 10) {
                canvas.drawLine(
                        (float) (centerX + rectRadius * 2) + (float) (Math.cos(Math.toRadians(30)) * (chartHeight /
                                20.0f * i - Math.tan(Math.toRadians(60)) * rectRadius)) + offsetX,
                        (float) (centerY) + (float) (Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - Math
                                .tan(Math.toRadians(60)) * rectRadius)),
                        (float) (centerX + rectRadius * 2) + (float) (Math.cos(Math.toRadians(30)) * (chartHeight /
                                20.0f * i - Math.tan(Math.toRadians(60)) * rectRadius)) - (float) (5 * Math.sin(Math
                                .toRadians(30))) + offsetX,
                        (float) (centerY) + (float) (Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - Math
                                .tan(Math.toRadians(60)) * rectRadius)) + (float) (5 * Math.cos(Math.toRadians(30))),
                        strokePaint);
            } else {
                canvas.drawLine(
                        (float) (centerX + rectRadius * 2) + (float) (Math.cos(Math.toRadians(30)) * (chartHeight /
                                20.0f * i - Math.tan(Math.toRadians(60)) * rectRadius)) + offsetX,
                        (float) (centerY) + (float) (Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - Math
                                .tan(Math.toRadians(60)) * rectRadius)),
                        (float) (centerX + rectRadius * 2) + (float) (Math.cos(Math.toRadians(30)) * (chartHeight /
                                20.0f * i - Math.tan(Math.toRadians(60)) * rectRadius)) - (float) (10 * Math.sin(Math
                                .toRadians(30))) + offsetX,
                        (float) (centerY) + (float) (Math.sin(Math.toRadians(30)) * (chartHeight / 20.0f * i - Math
                                .tan(Math.toRadians(60)) * rectRadius)) + (float) (10 * Math.cos(Math.toRadians(30))),
                        strokePaint);
            }
        }

        // Hub drawn last to hide where the bars meet: its radius is 1.5 times rectRadius (30
        // against 20 at width 720), and every inner-edge corner lies rectRadius from the centre.
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX + offsetX, centerY, circleRadius, strokePaint);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX + offsetX, centerY, circleRadius, strokePaint);

        textPaint.setColor(Color.BLACK);
        // Centres the text horizontally with measureText; the baseline sits a fixed 10 px below
        // centre.
        canvas.drawText("0", centerX - textPaint.measureText("0") / 2 + offsetX, centerY + 10, textPaint);

        super.onDraw(canvas);
    }

    public void setBigArcRadius(int bigArcRadius) {
        this.bigArcRadius = bigArcRadius;
    }

    public void setCircleRadius(int circleRadius) {
        this.circleRadius = circleRadius;
    }

    /**
     * Sets the height that centerY comes from; nothing here requests a redraw, so call it before
     * the first draw or invalidate afterwards.
     */
    public void setHeight(int height) {
        this.viewHeight = height;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array appear on the next draw.
     */
    public void setNames(String[] names) {
        this.names = names;
    }

    public void setRectRadius(int rectRadius) {
        this.rectRadius = rectRadius;
    }

    /**
     * Keeps the caller's array reference; values are read on each draw as percentages of
     * chartHeight.
     */
    public void setScores(int[] scores) {
        this.scores = scores;
    }

    public void setSmallArcRadius(int smallArcRadius) {
        this.smallArcRadius = smallArcRadius;
    }

    /**
     * Text size in pixels for names, scores and the hub label, applied at the start of each
     * onDraw.
     */
    public void setTextsize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Width from which centerX and every size derive; e.g. 720 gives rectRadius 20 and chartHeight
     * 240.
     */
    public void setWidth(int width) {
        this.viewWidth = width;
    }
}
