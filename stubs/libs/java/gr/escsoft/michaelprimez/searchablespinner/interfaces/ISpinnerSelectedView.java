/*
 * Stand-in for the searchable-spinner library's ISpinnerSelectedView (no registry serves the
 * library). Written for this project from its one implementer, uisdk's SimpleArrayListAdapter:
 * an adapter that also builds the view shown for the selected row and for no selection.
 */
package gr.escsoft.michaelprimez.searchablespinner.interfaces;

import android.view.View;

public interface ISpinnerSelectedView {

    View getSelectedView(int position);

    View getNoSelectionView();
}
