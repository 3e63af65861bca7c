/*
 * Shows a searchable list of countries, states, cities or districts, chosen by the CODE extra,
 * taken from the country tree held by AddressdetailsRouter.addressdetailsDependency. onCreate
 * fills two parallel lists: entry i of names is a display name and entry i of countryCode is its
 * code. The country block and the three loaders each test a different CODE value, so at most one
 * of them adds entries; any other CODE leaves the list empty. Typing narrows the list by
 * substring. Tapping an item returns CODE, the chosen name and its code to the caller with
 * RESULT_OK and closes the screen.
 */
package com.evdelia.mobiquityaddressdetailscore.addressdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.AddressdetailsAdapter;
import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.mobiquityaddressdetailscore.AddressdetailsRouter;
import com.evdelia.mobiquityaddressdetailscore.R;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.imageview.CustomImageview;

import java.util.ArrayList;
import java.util.Locale;

/**
 * AddressdetailsSearch allows user to search the address details based on the input
 */
public class AddressdetailsSearch extends AppCompatActivity {

    /**
     * These keys are read from the incoming intent and written again on the result intent, so the
     * caller uses the same names both ways.
     */
    private static final String SELECTED_VALUE_KEY = "SELECTED_VALUE";
    private static final String SELECTED_COUNTRY_CODE_KEY = "SELECTED_COUNTRY_CODE";
    private static final String CODE_KEY = "CODE";
    private AddressdetailsAdapter adapter;
    private BoldTextView heading;
    private SearchView editTextSearch;
    private CustomImageview addressdetailsToolbarBackImage;
    /**
     * The full, unfiltered list. filter always searches this list rather than the narrowed one, so
     * deleting typed characters widens the results again.
     */
    private ArrayList<String> names;
    /**
     * Codes kept in step with names. At country level these are country codes; at the lower levels
     * they are item ids.
     */
    ArrayList<String> countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // A light status bar draws dark icons, which keeps them visible on the white status bar
        // set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.addressdetails_search_view);
        names = new ArrayList<>();
        countryCode = new ArrayList<>();
        heading = findViewById(R.id.actionableTextView);
        // CODE "1" is the country level, which loads every country with no parent lookup.
        if ("1".equals(getIntent().getStringExtra(CODE_KEY))) {
            heading.setText(CoreSDK.getInstance().getContext().getResources().getText(R.string.addressdetails_select_country));
            for (int i = 0; i < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().size(); i++) {
                names.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getDisplayName());
                countryCode.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getCountryCode());
            }

        }
        // getState writes to the heading field, so it must run after heading is found above. All
        // loaders must finish before the adapter is built, because the adapter is given these two
        // lists.
        getState();
        getCityValue();
        getDistrict();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        editTextSearch = findViewById(R.id.editTextSearch);
        addressdetailsToolbarBackImage = findViewById(R.id.addressdetailsToolbarBackImage);
        heading.setTextColor(Color.parseColor("#AFAFB1"));
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so
        // refiltering does not resize the list view.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter supplies the tapped name and its code. CODE is passed back unchanged so the
        // caller knows which level was picked. For example, with CODE "2" a tap returns "2", the
        // state name and the state id.
        AddressdetailsAdapter.ServiceClick itemlisClick = (value, code) -> {
            Intent intent = new Intent();
            intent.putExtra(CODE_KEY, getIntent().getStringExtra(CODE_KEY));
            intent.putExtra(SELECTED_VALUE_KEY, value);
            intent.putExtra(SELECTED_COUNTRY_CODE_KEY, code);
            setResult(Activity.RESULT_OK, intent);
            finish();
        };
        adapter = new AddressdetailsAdapter(names, itemlisClick, countryCode);
        recyclerView.setAdapter(adapter);
        // Both callbacks filter the same way, so results follow each keystroke and also a submit.
        // Returning true marks the event as handled.
        editTextSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                filter(query);
                return true;
            }
        });
        setNewpinToolbar();
        setLayoutAlignmentProgramatically();
        setTextAligmentProgramatically();
    }


    /**
     * Mirrors the search view's layout for right-to-left languages and keeps it left-to-right
     * otherwise.
     */
    private void setLayoutAlignmentProgramatically() {
        if (Utils.isRTLLanguage()) {
            editTextSearch.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            editTextSearch.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

    }

    /**
     * Start alignment follows the text direction set below, so right-to-left text lines up on the
     * right.
     */
    private void setTextAligmentProgramatically() {
        editTextSearch.setTextAlignment(SearchView.TEXT_ALIGNMENT_VIEW_START);
        if (Utils.isRTLLanguage()) {
            editTextSearch.setTextDirection(SearchView.TEXT_DIRECTION_RTL);
        } else {
            editTextSearch.setTextDirection(SearchView.TEXT_DIRECTION_LTR);
        }
    }

    /**
     * CODE "2" lists states. SELECTED_VALUE is compared, ignoring case, with each country's
     * display name. Every matching country adds all its states with their ids, so "abc" matches a
     * country named "ABC".
     */
    private void getState() {
        if ("2".equals(getIntent().getStringExtra(CODE_KEY))) {
            heading.setText(CoreSDK.getInstance().getContext().getResources().getText(R.string.addressdetails_select_state));
            String value = getIntent().getStringExtra(SELECTED_VALUE_KEY);

            for (int i = 0; i < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().size(); i++) {
                if (value.equalsIgnoreCase(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getDisplayName())) {

                    for (int x = 0; x < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().size(); x++) {
                        names.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getDisplayName());
                        countryCode.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getId());
                    }
                }
            }
        }
    }

    /**
     * CODE "3" lists cities. Only a state name is passed in, so states in every country are
     * searched, and each state whose name matches adds its cities.
     */
    private void getCityValue() {
        if ("3".equals(getIntent().getStringExtra(CODE_KEY))) {
            BoldTextView heading = findViewById(R.id.actionableTextView);
            heading.setText(CoreSDK.getInstance().getContext()
                    .getResources().getText(R.string.addressdetails_select_city));
            String value = getIntent().getStringExtra(SELECTED_VALUE_KEY);

            for (int i = 0; i < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().size(); i++) {

                for (int x = 0; x < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().size(); x++) {
                    if (value.equalsIgnoreCase(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getDisplayName())) {

                        for (int y = 0; y < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getCityDetails().size(); y++) {
                            names.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getCityDetails().get(y).getDisplayName());
                            countryCode.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(x).getCityDetails().get(y).getId());
                        }
                    }
                }
            }
        }
    }

    /**
     * CODE "4" lists districts. Every city in every state and country is compared by name, and
     * each match adds its districts with their ids.
     */
    private void getDistrict() {
        if ("4".equals(getIntent().getStringExtra(CODE_KEY))) {
            BoldTextView heading = findViewById(R.id.actionableTextView);
            heading.setText(CoreSDK.getInstance().getContext()
                    .getResources().getText(R.string.addressdetails_select_district));
            String value = getIntent().getStringExtra(SELECTED_VALUE_KEY);

            for (int i = 0; i < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().size(); i++) {

                for (int j = 0; j < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().size(); j++) {

                    for (int x = 0; x < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(j).getCityDetails().size(); x++) {
                        if (value.equalsIgnoreCase(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(j).getCityDetails().get(x).getDisplayName())) {

                            for (int y = 0; y < AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(j).getCityDetails().get(x).getDistrictDetails().size(); y++) {
                                names.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(j).getCityDetails().get(x).getDistrictDetails().get(y).getDisplayName());
                                countryCode.add(AddressdetailsRouter.addressdetailsDependency.getCountryDetails().get(i).getStateDetails().get(j).getCityDetails().get(x).getDistrictDetails().get(y).getId());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The back image closes the screen without setResult, so the caller receives the default
     * RESULT_CANCELED and no extras.
     */
    private void setNewpinToolbar() {
        addressdetailsToolbarBackImage.setOnClickListener(v -> finish());
    }


    /**
     * Activity Filter is implemented to filter the list based on alphabets entered
     */
    private void filter(String text) {
        // Example: names ["Alpha", "Beta"] with query "AL" gives "alpha", which contains "al", so
        // only "Alpha" is kept. An empty query keeps every item, because every string contains "".
        ArrayList<String> filteredList = new ArrayList<>();
        for (String item : names) {
            // Lowercasing uses the user's locale tag, so case folding follows that language's
            // rules on both sides of the comparison.
            Locale locale = Locale.forLanguageTag(PlatformDataManager.getMoneyUserInfo().getUserLocale());
            if (item.toLowerCase(locale).contains(text.toLowerCase(locale))) {
                filteredList.add(item);
            }
        }
        // The adapter shows the new list, while names stays intact for the next query.
        adapter.filterList(filteredList);
    }

}
