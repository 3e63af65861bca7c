package com.evdelia.uisdk.graph;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.uisdk.R;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPointInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Graph series to draw the view.
 *
 * @param <E> the data point type.
 */
public class CustomLineGraphSeries<E extends DataPointInterface> extends BaseSeries<E> {

    private static final int THICKNESS_SIZE = 2;
    private static final float DATAPOINT_RADIUS = 10;
    protected float touchedX;
    protected float touchedY;
    private Styles mStyles;
    private Paint mPaint;
    private Path mPath;
    private double lastEndX;
    private double lastEndY;
    private double x;
    private double y;
    private double graphHeight;
    private double graphWidth;
    private double graphTop;
    private Paint mPaintBackground;
    private Path mPathBackground;
    /**
     * Screen position of each drawn point, keyed by the point itself, so lookups depend on E's
     * equals and hashCode. Entries are cleared and added again on every draw.
     */
    private Map<E, PointF> mDataPoints = new HashMap<>();
    private int gradientColorOne;
    private int gradientColorTwo;

    /**
     * Initializes an instance of {@link CustomLineGraphSeries}
     * <p>
     *
     * @category CustomLineGraphSeries
     */
    public CustomLineGraphSeries() {
        super();
        init();
    }

    /**
     * initializes the required fields/resources.
     *
     * @param values data points to draw the path.
     * @category CustomLineGraphSeries
     */
    public CustomLineGraphSeries(E[] values) {
        super(values);
        init();
    }

    /**
     * To initalize resources.
     *
     * @category CustomLineGraphSeries
     */
    private void init() {
        mStyles = new Styles();

        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStyle(Paint.Style.STROKE);

        mPaintBackground = new Paint();

        mPathBackground = new Path();
        mPath = new Path();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.jjoe64.graphview.series.BaseSeries#onTap(float, float)
     */
    @Override
    public void onTap(float touchedX, float touchedY) {
        // Kept so CustomLineGraphView can look up the tapped point on its next onDraw.
        this.touchedX = touchedX;
        this.touchedY = touchedY;
        super.onTap(touchedX, touchedY);
    }

    /**
     * To find the location on graph.
     *
     * @param x points on graph to locate.
     * @param y points on graph to locate.
     * @return the pointf to locate.
     * @category CustomLineGraphSeries
     */
    protected PointF findDataPointLocation(float x, float y) {
        // Returns null when the base class finds no point or the point has no stored screen
        // position.
        E p = super.findDataPoint(x, y);
        return mDataPoints.get(p);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.jjoe64.graphview.series.BaseSeries#draw(com.jjoe64.graphview.
     * GraphView, android.graphics.Canvas, boolean)
     */
    @Override
    public void draw(GraphView graphView, Canvas canvas, boolean isSecondScale) {
        // Clears the points registered by the last draw before this pass registers them again.
        resetDataPoints();
        mDataPoints.clear();

        // get maxX maxY minX minY
        double maxX = graphView.getViewport().getMaxX(false);
        double minX = graphView.getViewport().getMinX(false);
        double maxY;
        double minY;
        if (isSecondScale) {
            maxY = graphView.getSecondScale().getMaxY(false);
            minY = graphView.getSecondScale().getMinY(false);
        } else {
            maxY = graphView.getViewport().getMaxY(false);
            minY = graphView.getViewport().getMinY(false);
        }

        Iterator<E> values = getValues(minX, maxX);

        lastEndY = 0;
        lastEndX = 0;

        // Style values are applied on every draw, so setter changes show on the next redraw.
        mPaint.setStrokeWidth(mStyles.thickness);
        mPaint.setColor(getColor());

        mPaintBackground.setColor(mStyles.backgroundColor);

        // Circles share the line paint, which uses STROKE, so data points are drawn as rings.
        Paint target = mPaint;

        resetPathBackground();

        // These stay 0 when fewer than two points are in range, so the background closes at x = 0.
        double startX = 0;
        double firstX = 0;
        double lastScreenX = 0;

        // draw data
        double diffY = maxY - minY;
        double height = graphView.getGraphContentHeight();
        double diffX = maxX - minX;
        this.graphHeight = height;
        this.graphWidth = graphView.getGraphContentWidth();
        double left = graphView.getGraphContentLeft();
        this.graphTop = graphView.getGraphContentTop();

        int curDataPoint = 0;
        lastEndY = 0;
        lastEndX = 0;
        while (values.hasNext()) {
            E value = values.next();

            // Requires maxY != minY and maxX != minX, or the ratios divide by zero. The result y
            // is measured upward from the bottom: minY 0, maxY 100, height 400, value 25 gives y =
            // 100.
            double valY = value.getY() - minY;
            double ratY = valY / diffY;
            y = height * ratY;

            double valX = value.getX() - minX;
            double ratX = valX / diffX;
            x = this.graphWidth * ratX;

            double startYScreen;
            double endYScreen;

            // only if it is not the first data point

            if (curDataPoint > 0) {
                // Clip the end against the content box first, then the start. The start clips use
                // the already clipped end, so this order matters.
                endRight();
                endBottom();
                endTop();
                startBottom();
                startLeft();
                startTop();

                // The +1 shifts everything one pixel right of the content's left edge.
                startX = (float) lastEndX + left + 1;
                // Flips y to canvas coordinates: graphTop 20, graphHeight 400, y 100 gives 320.
                startYScreen = (float) (graphTop - lastEndY) + graphHeight;
                lastScreenX = (float) x + left + 1;
                endYScreen = (float) (graphTop - y) + graphHeight;

                if (mStyles.drawDataPoints) {
                    canvas.drawCircle((float) lastScreenX, (float) endYScreen, mStyles.dataPointsRadius, target);
                }
                registerDataPoint((float) lastScreenX, (float) endYScreen, value);
                // Same screen position as registered above, kept for findDataPointLocation.
                mDataPoints.put(value, new PointF((float) lastScreenX, (float) endYScreen));

                // draw line segment
                mPath.reset();
                mPath.moveTo((float) startX, (float) startYScreen);
                mPath.lineTo((float) lastScreenX, (float) endYScreen);
                canvas.drawPath(mPath, target);

                if (mStyles.drawBackground) {
                    // The fill starts at the first segment's start, which may already be clipped.
                    if (curDataPoint == 1) {
                        mPathBackground.moveTo((float) startX, (float) startYScreen);
                        firstX = startX;
                    }
                    mPathBackground.lineTo((float) lastScreenX, (float) endYScreen);
                    // Rebuilds the same shader for every segment; it depends only on graphHeight
                    // and the colors.
                    setGradientColor();
                }
            }

            // Stores the raw end, so the next segment starts from the real point rather than the
            // clipped position.
            lastEndY = height * ratY;
            lastEndX = this.graphWidth * ratX;

            curDataPoint++;
        }
        setPaintBackground(lastScreenX, firstX, canvas);
    }

    /**
     * To reset the background path.
     *
     * @category CustomLineGraphSeries
     */
    private void resetPathBackground() {
        if (mStyles.drawBackground) {
            mPathBackground.reset();
        }
    }

    /**
     * Method to set gradient color.
     *
     * @category CustomLineGraphSeries
     */
    private void setGradientColor() {
        // 0 means unset, and both colors must be set, or both resource defaults are used. A fully
        // transparent black (0) cannot be chosen this way.
        if (getGradientColorOne() != 0 && getGradientColorTwo() != 0) {

            // Color two at y = graphHeight, color one at y = 0, in canvas coordinates without the
            // graphTop offset. MIRROR reflects the gradient outside that span.
            mPaintBackground.setShader(new LinearGradient(0, (float) graphHeight, 0, 0, getGradientColorTwo(),
                    getGradientColorOne(), Shader.TileMode.MIRROR));

        } else {
            mPaintBackground.setShader(new LinearGradient(0, (float) graphHeight, 0, 0,
                    CoreSDK.getInstance().getContext().getResources().getColor(R.color.graph_gradient_color_two),
                    CoreSDK.getInstance().getContext().getResources().getColor(R.color.graph_gradient_color_one),
                    Shader.TileMode.MIRROR));
        }
    }

    /**
     * Drops the line's end and start to the content bottom and closes the shape, giving the filled
     * area under the line.
     */
    private void setPaintBackground(double lastScreenX, double startX, Canvas canvas) {
        // end / close path
        if (mStyles.drawBackground) {
            mPathBackground.lineTo((float) lastScreenX, (float) (graphHeight + graphTop));
            mPathBackground.lineTo((float) startX, (float) (graphHeight + graphTop));
            mPathBackground.close();

            canvas.drawPath(mPathBackground, mPaintBackground);
        }
    }

    /**
     * previous next point ends right.
     *
     * @category CustomLineGraphSeries
     */
    private void endRight() {
        // Moves the end to the right edge along the segment. lastEnd (100, 50), end (300, 150),
        // width 200 gives y = 50 + 100 * 100 / 200 = 100.
        if (x > graphWidth) {
            // endX
            double diffX = x - lastEndX;
            double stopDiffX = graphWidth - lastEndX;
            y = lastEndY + stopDiffX * (y - lastEndY) / diffX;
            x = graphWidth;

        }
    }

    /**
     * previous next point ends at bottom.
     *
     * @category CustomLineGraphSeries
     */
    private void endBottom() {
        // Moves the end to y = 0 along the segment. Reached only when y < 0, and y cannot equal
        // lastEndY unless lastEndY is also below 0.
        if (y < 0) {
            // endY
            double diffY = y - lastEndY;
            double stopDiffY = 0 - lastEndY;
            x = lastEndX + stopDiffY * (x - lastEndX) / diffY;
            y = 0;
        }
    }

    /**
     * previous next point ends at top.
     *
     * @category CustomLineGraphSeries
     */
    private void endTop() {
        // Same as endBottom, but against the top edge graphHeight.
        if (y > graphHeight) {
            // endY
            double diffY = y - lastEndY;
            double stopDiffY = graphHeight - lastEndY;
            x = lastEndX + stopDiffY * (x - lastEndX) / diffY;
            y = graphHeight;
        }
    }

    /**
     * previous next point starts at bottom.
     *
     * @category CustomLineGraphSeries
     */
    private void startBottom() {
        // Moves the start up to y = 0, keeping the already clipped end fixed.
        if (lastEndY < 0) {
            // startY
            double diffY = lastEndY - y;
            double stopDiffY = 0 - y;
            lastEndX = x - stopDiffY * (x - lastEndX) / diffY;
            lastEndY = 0;
        }
    }

    /**
     * previous next point starts at top.
     *
     * @category CustomLineGraphSeries
     */
    private void startTop() {
        // Moves the start down to graphHeight, keeping the already clipped end fixed.
        if (lastEndY > graphHeight) {
            // startY
            double diffY = lastEndY - y;
            double stopDiffY = graphHeight - y;
            lastEndX = x - stopDiffY * (x - lastEndX) / diffY;
            lastEndY = graphHeight;
        }
    }

    /**
     * previous next point starts at left.
     *
     * @category CustomLineGraphSeries
     */
    private void startLeft() {
        // Moves the start to x = 0, interpolating y toward the end point.
        if (lastEndX < 0) {
            // startX
            double diffX = lastEndX - x;
            double stopDiffX = 0 - x;
            lastEndY = y - stopDiffX * (y - lastEndY) / diffX;
            lastEndX = 0;
        }
    }

    /**
     * Selection highlight is drawn by CustomLineGraphView.onDraw instead.
     */
    @Override
    public void drawSelection(GraphView view, Canvas canvas, boolean isSecondScale, DataPointInterface value) {
        // do nothing here
    }

    /**
     * To get the thickness.
     *
     * @return thickness to draw.
     * @category CustomLineGraphSeries
     */
    public int getThickness() {
        return mStyles.thickness;
    }

    /**
     * To set the thickness for the series.
     *
     * @param thickness to set.
     * @category CustomLineGraphSeries
     */
    public void setThickness(int thickness) {
        mStyles.thickness = thickness;
    }

    /**
     * To get the flag whether the background is drawn.
     *
     * @return true if the background is drawn.
     * @category CustomLineGraphSeries
     */
    public boolean isDrawBackground() {
        return mStyles.drawBackground;
    }

    /**
     * To set the flag whether to draw the background for the series.
     *
     * @param val true to draw the background.
     * @category CustomLineGraphSeries
     */
    public void setDrawBackground(boolean val) {
        mStyles.drawBackground = val;
    }

    /**
     * To get the draw points flag.
     *
     * @return true if data points are drawn.
     * @category CustomLineGraphSeries
     */
    public boolean isDrawDataPoints() {
        return mStyles.drawDataPoints;
    }

    /**
     * To set the flag whether to draw points or not.
     *
     * @param val to set flag whether to draw or not.
     * @category CustomLineGraphSeries
     */
    public void setDrawDataPoints(boolean val) {
        mStyles.drawDataPoints = val;
    }

    /**
     * To get the radius of the dataPoints.
     *
     * @return the radius to draw for the points.
     * @category CustomLineGraphSeries
     */
    public float getDataPointsRadius() {
        return mStyles.dataPointsRadius;
    }

    /**
     * To set the radius of the dataPoints.
     *
     * @param dataPointsRadius the radius to draw for the points.
     * @category CustomLineGraphSeries
     */
    public void setDataPointsRadius(float dataPointsRadius) {
        mStyles.dataPointsRadius = dataPointsRadius;
    }

    /**
     * To get the background color.
     *
     * @return the background color.
     * @category CustomLineGraphSeries
     */
    public int getBackgroundColor() {
        return mStyles.backgroundColor;
    }

    /**
     * To set the background color for the view.
     *
     * @param backgroundColor color to set.
     * @category CustomLineGraphSeries
     */
    public void setBackgroundColor(int backgroundColor) {
        mStyles.backgroundColor = backgroundColor;
    }

    /**
     * To get the gradient color one.
     *
     * @return the first color for gradient.
     * @category CustomLineGraphSeries
     */
    public int getGradientColorOne() {
        return gradientColorOne;
    }

    /**
     * To set the gradient color one.
     *
     * @param gradientColorOne to set.
     * @category CustomLineGraphSeries
     */
    public void setGradientColorOne(int gradientColorOne) {
        this.gradientColorOne = gradientColorOne;
    }

    /**
     * To get the gradient color two.
     *
     * @return the second color value.
     * @category CustomLineGraphSeries
     */
    public int getGradientColorTwo() {
        return gradientColorTwo;
    }

    /**
     * To set the gradient color two.
     *
     * @param gradientColorTwo to set.
     * @category CustomLineGraphSeries
     */
    public void setGradientColorTwo(int gradientColorTwo) {
        this.gradientColorTwo = gradientColorTwo;
    }

    /**
     * Style settings of the series.
     *
     * @category CustomLineGraphSeries
     */
    private static final class Styles {
        /**
         * Unset fields default to false or 0: no background fill, no point circles, background
         * color 0.
         */
        private int thickness;
        private boolean drawBackground;
        private int backgroundColor;
        private boolean drawDataPoints;
        private float dataPointsRadius;

        private Styles() {
            thickness = THICKNESS_SIZE;
            dataPointsRadius = DATAPOINT_RADIUS;
        }
    }
}
