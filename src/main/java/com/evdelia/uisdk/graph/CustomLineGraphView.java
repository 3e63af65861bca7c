package com.evdelia.uisdk.graph;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.evdelia.uisdk.R;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.Series;

/**
 * GraphView that, after a tap, draws a dashed vertical line and a dot at the tapped point of its
 * series.
 */
public class CustomLineGraphView extends GraphView {

    /**
     * Number of horizontal label heights left free at the bottom of the dashed line.
     */
    private static final int HEIGHT_MULTIPLYER = 3;
    private boolean wasTouched;
    private CustomLineGraphSeries customLineGraphSeries;
    private int dottedLineColor;
    private int pointerColor;

    /**
     * Initializes an instance of CustomLineGraphView.
     * <p>
     *
     * @param context Context to create the view
     * @category CustomLineGraphView
     */
    public CustomLineGraphView(Context context) {
        super(context);
    }

    /**
     * Initializes an instance of CustomLineGraphView from xml.
     * <p>
     *
     * @param context Context to create the view
     * @param attrs   view attributes to parse
     * @category CustomLineGraphView
     */
    public CustomLineGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initializes an instance of CustomLineGraphView from xml.
     * <p>
     *
     * @param context      Context to create the view
     * @param attrs        view attributes to parse
     * @param defStyleAttr style attribute to apply to this view
     * @category CustomLineGraphView
     */
    public CustomLineGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The series is drawn first, so the highlight sits on top of it.
        super.onDraw(canvas);
        if (customLineGraphSeries != null && isWasTouched()) {
            // Cleared at once, so the highlight is drawn only on the redraw after the flag is set.
            setWasTouched(false);
            float touchedX = customLineGraphSeries.touchedX;
            float touchedY = customLineGraphSeries.touchedY;

            PointF point = customLineGraphSeries.findDataPointLocation(touchedX, touchedY);
            Path linePath = new Path();
            linePath.moveTo(point.x, point.y);
            // Example: height 600, label height 30 gives an end at y = 510.
            linePath.lineTo(point.x,
                    getHeight() - HEIGHT_MULTIPLYER * getGridLabelRenderer().getLabelHorizontalHeight());
            Paint circlePaint = new Paint();
            if (pointerColor == 0) {
                circlePaint.setColor(getContext().getResources().getColor(R.color.graph_dotted_line_color));
            } else {
                // pointerColor is passed to getColor as a color resource id, not a color value; 0
                // means the default.
                circlePaint.setColor(getContext().getResources().getColor(pointerColor));
            }

            circlePaint.setStrokeCap(Paint.Cap.ROUND);
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            Paint linePaint = new Paint();
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(R.dimen.graphStrokeWidth));
            if (dottedLineColor == 0) {
                linePaint.setColor(getContext().getResources().getColor(R.color.graph_dotted_line_color));
            } else {
                // Also a color resource id, with 0 meaning the default.
                linePaint.setColor(getContext().getResources().getColor(dottedLineColor));
            }
            // The dash length and the gap both use graphStrokeDashGap.
            linePaint.setPathEffect(new DashPathEffect(new float[]{getContext().getResources().getDimensionPixelSize(R.dimen.graphStrokeDashGap), getContext().getResources().getDimensionPixelSize(R.dimen.graphStrokeDashGap)}, 0));
            canvas.drawPath(linePath, linePaint);
            canvas.drawCircle(point.x, point.y, getContext().getResources().getDimensionPixelSize(R.dimen.graphPointRadius), circlePaint);
        }
    }

    @Override
    public void addSeries(Series series) {
        super.addSeries(series);
        // Every added series must be a CustomLineGraphSeries or the cast throws. Only the most
        // recently added series is tracked.
        customLineGraphSeries = (CustomLineGraphSeries) series;
    }

    /**
     * To check whether the series has been touched.
     *
     * @return wasTouched true if the series has been touched.
     * @category GraphView
     */
    public boolean isWasTouched() {
        return wasTouched;
    }

    /**
     * To set a flag for series click.
     *
     * @param wasTouched if touched then high-light the points on the graph.
     * @category GraphView
     */
    public void setWasTouched(boolean wasTouched) {
        this.wasTouched = wasTouched;
    }

    /**
     * Change the color of the dotted line.
     *
     * @param dottedLineColor the color to set.
     * @category GraphView
     */
    public void setDottedLineColor(int dottedLineColor) {
        this.dottedLineColor = dottedLineColor;
    }

    /**
     * Change the color of the pointer.
     *
     * @param pointerColor the color to set.
     * @category GraphView
     */
    public void setPointerColor(int pointerColor) {
        this.pointerColor = pointerColor;
    }
}
