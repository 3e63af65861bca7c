/*
 * Stand-in for the MultiSnapRecyclerView library (com.takusemba.multisnaprecyclerview), which no
 * registry serves. Written for this project from its callers, with only the members they call: a
 * RecyclerView snap helper that settles a list with an item at the given edge (or centre) and moves
 * at most snapCount items a fling.
 */
package com.takusemba.multisnaprecyclerview;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class MultiSnapHelper extends SnapHelper {
    private final SnapGravity gravity;
    private final int snapCount;

    public MultiSnapHelper(SnapGravity gravity, int snapCount) {
        this.gravity = gravity;
        this.snapCount = Math.max(1, snapCount);
    }

    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.canScrollHorizontally()
                ? OrientationHelper.createHorizontalHelper(layoutManager)
                : OrientationHelper.createVerticalHelper(layoutManager);
    }

    /** How far the view is from where the gravity wants it. */
    private int distance(OrientationHelper helper, View view) {
        switch (gravity) {
            case START:
                return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
            case END:
                return helper.getDecoratedEnd(view) - helper.getEndAfterPadding();
            default:
                return helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2
                        - (helper.getStartAfterPadding() + helper.getTotalSpace() / 2);
        }
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int d = distance(helper(layoutManager), targetView);
        return layoutManager.canScrollHorizontally() ? new int[]{d, 0} : new int[]{0, d};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        OrientationHelper helper = helper(layoutManager);
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            int d = Math.abs(distance(helper, child));
            if (d < best) {
                best = d;
                closest = child;
            }
        }
        return closest;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        View snapView = findSnapView(layoutManager);
        if (snapView == null) return RecyclerView.NO_POSITION;
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        int target = layoutManager.getPosition(snapView) + (velocity > 0 ? snapCount : velocity < 0 ? -snapCount : 0);
        return Math.max(0, Math.min(target, layoutManager.getItemCount() - 1));
    }
}
