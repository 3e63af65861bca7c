/* Stand-in for the MultiSnapRecyclerView library's SnapGravity (see MultiSnapHelper). */
package com.takusemba.multisnaprecyclerview;

public enum SnapGravity {
    CENTER, START, END
}
