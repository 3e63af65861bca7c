/*
 * Shows a list of billers from the launching Intent and reports the tapped one through static
 * fields on PostpaidselfRouter. onCreate styles the status bar and reads the name, image and code
 * lists from the extras. It then wires a vertical RecyclerView to a PostpaidSelfCustomAdapter with
 * a click callback. A tap stores the selection on the router and finishes the activity. The
 * toolbar back icon finishes it without storing anything.
 */
package com.evdelia.postpaidself.postpaidself;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.billpayconsumercore.billpayconsumer.searchlist.PostpaidSelfCustomAdapter;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.postpaidself.PostpaidselfRouter;
import com.evdelia.postpaidself.R;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.toolbar.CustomToolBar;

import java.util.ArrayList;

public class PostpaidselfsearchActivity extends AppCompatActivity {
    private CustomToolBar setNewPinToolbar;
    private ArrayList<String> names;
    private ArrayList<String> images;
    private ArrayList<String> oprCode;
    private RecyclerView recyclerView;
    private PostpaidSelfCustomAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // The light-status-bar flag makes the status bar icons dark, so they stay readable against
        // the white color set on the line before.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.postpaidselfsearchlist_activity);
        // Each of these lists is null if the Intent lacks that extra, and they are passed to the
        // adapter as-is.
        names = getIntent().getStringArrayListExtra("billersNameArr");
        images = getIntent().getStringArrayListExtra("billersImagesArr");
        oprCode = getIntent().getStringArrayListExtra("billersCodeArr");
        recyclerView = findViewById(R.id.recyclerView);
        setNewPinToolbar = (CustomToolBar) findViewById(R.id.setNewPinToolbar);
        BoldTextView bt_confirm = findViewById(R.id.actionableTextView);
        bt_confirm.setTextColor(getResources().getColor(R.color.billpay_operatortext_color));
        // Lets RecyclerView skip re-measuring its own bounds when the adapter contents change.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The chosen values go into static PostpaidselfRouter fields, not an Intent result, and
        // stay there until the next tap replaces them, so the caller reads them once this screen
        // closes.
        PostpaidSelfCustomAdapter.ServiceClick click = (selectedOperator, oprImage, oprCode) -> {
            PostpaidselfRouter.selectedOperator = selectedOperator;
            PostpaidselfRouter.oprImage = oprImage;
            PostpaidselfRouter.oprCode = oprCode;
            finish();
        };

        adapter = new PostpaidSelfCustomAdapter(names, images, oprCode, click);
        recyclerView.setAdapter(adapter);
        // Must follow setContentView and the findViewById that assigns setNewPinToolbar.
        setNewpinToolbar();

    }

    private void setNewpinToolbar() {
        setNewPinToolbar.setToobarColor(getResources().getColor(R.color.white));
        // The title text comes from the postpaidother_operator_text string resource.
        setNewPinToolbar.setTitleText(getResources().getString(R.string.postpaidother_operator_text));
        setNewPinToolbar.setTitleTextColor(getResources().getColor(R.color.billpayelectricity_color_toolbar));
        setNewPinToolbar.setTextSize((float) Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size));
        setNewPinToolbar.isTextAlignmentCenter(true);
        setNewPinToolbar
                .setToolbarIcon(Utils.getRTLDrawable(getResources().getDrawable(R.drawable.billpay_toolbar_backarrow)));
        // Closing here leaves any earlier router selection in place.
        setNewPinToolbar.getToolbarImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }
}
