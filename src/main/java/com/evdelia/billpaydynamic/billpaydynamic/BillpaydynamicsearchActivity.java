/*
 * Shows a searchable list of billers passed in by the caller and hands the chosen one back through
 * static fields on BillpaydynamiccoreRouter. onCreate reads three parallel lists of names, images
 * and codes from the Intent and builds a CustomsearchAdapter over them. It re-filters the list by
 * name on every query change or submit. A tap stores the biller's name, image and code in the
 * router and finishes. The toolbar back icon and the system back button instead set
 * isSearchBackPressed to true, which onCreate had reset to false.
 */
package com.evdelia.billpaydynamic.billpaydynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.CustomsearchAdapter;
import com.evdelia.billpaydynamic.BillpaydynamiccoreRouter;
import com.evdelia.billpaydynamic.R;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.imageview.CustomImageview;

import java.util.ArrayList;
import java.util.Locale;

public class BillpaydynamicsearchActivity extends AppCompatActivity {
    // action bar variables
    private SearchView editTextSearch;
    private CustomImageview setNewPinToolbar;

    //search variables
    private RecyclerView recyclerView;
    private CustomsearchAdapter adapter;
    private ArrayList<String> images,names,oprCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every start, so the router sees true only when this visit ended by back
        // navigation, not by a selection.
        BillpaydynamiccoreRouter.isSearchBackPressed=false;

        ColorUtils.setStatusBarColor(this,this.getResources().getColor(R.color.white));
        // The light status bar flag makes the status bar icons dark so they stay visible on the
        // white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.searchlist_activity);

        // The three extras are parallel lists matched by position; filter iterates names, so
        // billersNameArr must be present.
        names=getIntent().getStringArrayListExtra("billersNameArr");
        images=getIntent().getStringArrayListExtra("billersImagesArr");
        oprCode=getIntent().getStringArrayListExtra("billersCodeArr");

        recyclerView = findViewById(R.id.recyclerView);
        editTextSearch = findViewById(R.id.editTextSearch);
        setNewPinToolbar=findViewById(R.id.setNewPinToolbar);

        // Text color of title
        BoldTextView boldTextView=findViewById(R.id.actionableTextView);
        boldTextView.setTextColor(Color.parseColor("#AFAFB1"));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));



        // Store the picked operator for the router and close the search
        CustomsearchAdapter.ServiceClick click = (str, imgStr, code) -> {
            // A selection leaves isSearchBackPressed false, which is how the router can tell a
            // pick from a cancel.
            BillpaydynamiccoreRouter.selectedOperator=str;
            BillpaydynamiccoreRouter.oprImage=imgStr;
            BillpaydynamiccoreRouter.oprCode=code;
            finish();

        };
        adapter = new CustomsearchAdapter(names, images,oprCode,click);
        recyclerView.setAdapter(adapter);
        editTextSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                filter(s);
                return true;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                filter(s);
                return true;
            }
        });

        setNewpinToolbar();

    }



    /**
     * Method to close the activity on toolbar back press
     */

    private void setNewpinToolbar() {

        setNewPinToolbar.setOnClickListener(v -> {
            BillpaydynamiccoreRouter.isSearchBackPressed=true;
            finish();
        });


    }


    /**
     * Builds a new list of matching names and hands only that list to the adapter, leaving names
     * itself unchanged. An empty query matches every item, so clearing the search restores the
     * full list.
     */
    private void filter(String text) {
        ArrayList<String> filteredlist = new ArrayList<>();

        // running a for loop to compare elements.
        for (String item : names) {
            // checking if the entered string matched with any item of our recycler view.
            Locale locale = Locale.forLanguageTag(PlatformDataManager.getMoneyUserInfo().getUserLocale());
            // Case-insensitive substring match lowercased with the user's locale; for example the
            // query "pow" keeps "City Power".
            if (item.toLowerCase(locale).contains(text.toLowerCase(locale))) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
        // passing the filtered list to our adapter class.
        adapter.filterList(filteredlist);

    }

    /**
     * Marks the visit as cancelled, the same as the toolbar back icon handler.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        BillpaydynamiccoreRouter.isSearchBackPressed=true;

    }

}
