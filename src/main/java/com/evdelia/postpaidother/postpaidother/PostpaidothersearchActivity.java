/*
 * Shows a list of billers taken from the launching Intent and hands the user's pick back through
 * static fields on PostpaidotherRouter. onCreate styles the status bar and reads three string
 * lists from the Intent extras. It then builds a vertical RecyclerView whose adapter gets those
 * lists and a click callback. When an item is tapped, the callback stores the chosen operator,
 * image and code on the router and closes the screen. The toolbar back icon also closes it without
 * storing anything.
 */
package com.evdelia.postpaidother.postpaidother;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.PostpaidotherSearchAdapter;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.postpaidother.PostpaidotherRouter;
import com.evdelia.postpaidother.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.toolbar.CustomToolBar;

import java.util.ArrayList;

public class PostpaidothersearchActivity extends AppCompatActivity
{

    private CustomToolBar setNewPinToolbar;
    private ArrayList<String> names;
    private ArrayList<String> images;
    private ArrayList<String> oprCode;
    private RecyclerView recyclerView;
    private PostpaidotherSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The light-status-bar flag draws the status bar icons dark so they stay visible on the
        // white bar set just above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.postpaidother_searchlist_activity);
        // getStringArrayListExtra returns null for a missing key, so any of these three lists can
        // be null, and they go to the adapter unchanged.
        names = getIntent().getStringArrayListExtra("billersNameArr");
        images = getIntent().getStringArrayListExtra("billersImagesArr");
        oprCode = getIntent().getStringArrayListExtra("billersCodeArr");
        recyclerView = findViewById(R.id.recyclerView);
        setNewPinToolbar = (CustomToolBar) findViewById(R.id.setNewPinToolbar);
        BoldTextView bt_confirm = findViewById(R.id.actionableTextView);
        bt_confirm.setTextColor(getResources().getColor(R.color.billpay_operatortext_color));

        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself, so it can
        // skip re-measuring itself on updates.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The result travels through static router fields rather than setResult, so the caller
        // must read them after this activity finishes; they keep their value until the next
        // selection overwrites them.
        PostpaidotherSearchAdapter.ServiceClick click=(selectedOperator, oprImage, oprCode) -> {
           PostpaidotherRouter.selectedOperator=selectedOperator;
            PostpaidotherRouter.oprImage=oprImage;
            PostpaidotherRouter.oprCode=oprCode;
            finish();
        };

        adapter = new PostpaidotherSearchAdapter(names,images,oprCode,click);
        recyclerView.setAdapter(adapter);
        // Runs after setContentView, because setNewPinToolbar is only assigned by the findViewById
        // call above.
        setNewpinToolbar();

    }

    private void setNewpinToolbar()
    {
        setNewPinToolbar.setToobarColor(getResources().getColor(R.color.white));
        setNewPinToolbar.setTitleText(getResources().getString(R.string.postpaidother_operator_text));
        setNewPinToolbar.setTitleTextColor(getResources().getColor(R.color.billpayelectricity_color_toolbar));
        setNewPinToolbar.setTextSize((float) Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size));
        setNewPinToolbar.isTextAlignmentCenter(true);
        setNewPinToolbar
                .setToolbarIcon(Utils.getRTLDrawable(getResources().getDrawable(R.drawable.billpay_toolbar_backarrow)));
        // Back leaves the router fields untouched, so the caller still sees its earlier selection,
        // if any.
        setNewPinToolbar.getToolbarImageView().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               finish();
            }
        });
    }
}
