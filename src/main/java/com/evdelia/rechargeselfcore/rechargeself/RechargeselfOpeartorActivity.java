/*
 * Lists the operators from RechargeselfRouter.rechargeselfDependency.operators and, on a tap,
 * records the choice in static fields on RechargeselfRouter before closing. onCreate splits each
 * operator model into name, icon and code lists for RechargeselfAdapter, then styles the toolbar.
 * No result Intent is set, so the launching screen has to read the router's selectedOperator,
 * oprImage and oprCode once this activity has finished.
 */
package com.evdelia.rechargeselfcore.rechargeself;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.rechargeselfcore.R;
import com.evdelia.rechargeselfcore.RechargeselfRouter;
import com.evdelia.rechargeselfcore.rechargeself.model.RechargeselfOperatorModel;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.toolbar.CustomToolBar;

import java.util.ArrayList;

public class RechargeselfOpeartorActivity extends AppCompatActivity {
    /**
     * Found in onCreate before setNewpinToolbar uses it, so the two calls must stay in that order.
     */
    private CustomToolBar setRechargeOperatorToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.rechargeselfoperator_activity);

        // The three lists stay index-aligned because one pass adds each operator's name, icon and
        // code together. No operators means no rows.
        ArrayList<String> name = new ArrayList<String>();
        ArrayList<String> icon = new ArrayList<String>();
        ArrayList<String> code = new ArrayList<String>();

        for (RechargeselfOperatorModel rechargeselfOperatorModel : RechargeselfRouter.rechargeselfDependency.operators) {
            name.add(rechargeselfOperatorModel.getOperatorName());
            icon.add(rechargeselfOperatorModel.getOperatorIcon());
            code.add(rechargeselfOperatorModel.getOperatorCode());
        }

        RecyclerView mRecyclerView = findViewById(R.id.rechargeselfrecyclerViewOpeartor);
        setRechargeOperatorToolbar = findViewById(R.id.rechargeselfRechargeToolbar1);

        BoldTextView actionableTextViewopeartor = findViewById(R.id.rechargeselfactionableTextViewopeartor);
        actionableTextViewopeartor.setTextColor(getResources().getColor(R.color.billpay_operatortext_color));

        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // specify an adapter
        RechargeselfAdapter.ServiceClick serviceClick = (title, imgUrl, operatorCode) -> {
            // These static fields outlive the activity. Leaving by the back arrow never runs this
            // callback, so the values from any earlier selection stay in place.
            RechargeselfRouter.selectedOperator = title;
            RechargeselfRouter.oprImage = imgUrl;
            RechargeselfRouter.oprCode = operatorCode;
            // As on the other-recharge operator screen, the chosen code also goes to
            // browseplancoreDependency.
            RechargeselfRouter.browseplancoreDependency.setSelectedOperatorId(operatorCode);
            finish();

        };

        RechargeselfAdapter mAdapter = new RechargeselfAdapter(name, icon, code, serviceClick);
        mRecyclerView.setAdapter(mAdapter);
        setNewpinToolbar();
    }

    /**
     * Uses the same styling as RechargeotherOpeartorActivity. The back arrow finishes the activity
     * without touching the router's selection fields.
     */
    private void setNewpinToolbar() {
        setRechargeOperatorToolbar.setToobarColor(getResources().getColor(R.color.white));
        setRechargeOperatorToolbar.setTitleText(getResources().getString(R.string.recharge_postpaidother_operator_text));
        setRechargeOperatorToolbar.setTitleTextColor(getResources().getColor(R.color.billpayelectricity_color_toolbar));
        setRechargeOperatorToolbar.setTextSize((float) Utils.getDimensionSize(R.dimen.forgotpin_toolbar_size));
        setRechargeOperatorToolbar.isTextAlignmentCenter(true);
        Drawable toolbarArrowDrawable = getResources().getDrawable(R.drawable.billpay_toolbar_backarrow);
        Drawable drawable = Utils.getRTLDrawable(toolbarArrowDrawable);
        setRechargeOperatorToolbar.setToolbarIcon(drawable);
        setRechargeOperatorToolbar.getToolbarImageView().setOnClickListener(v -> finish());
    }
}
