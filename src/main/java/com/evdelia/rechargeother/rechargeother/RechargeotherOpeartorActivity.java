/*
 * Lists the operators from RechargeotherdataManager.operators and returns the tapped one to the
 * launching screen as an activity result. onCreate splits each operator model into three lists
 * (name, icon and code) and gives them, with a click callback, to RechargeotherAdapter. It then
 * styles the toolbar. A tap writes the three values into the result Intent, stores the code on
 * RechargeotherRouter.browseplancoreDependency and finishes. The back arrow finishes without a
 * result, so the caller receives RESULT_CANCELED.
 */
package com.evdelia.rechargeother.rechargeother;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.coresdk.utils.ColorUtils;
import com.evdelia.coresdk.utils.LocaleHelper;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.rechargeother.R;
import com.evdelia.rechargeother.RechargeotherRouter;
import com.evdelia.rechargeother.rechargeother.searchlist.RechargeotherOperatorModel;
import com.evdelia.rechargeother.rechargeotherdata.RechargeotherdataManager;
import com.evdelia.uisdk.Utils;
import com.evdelia.uisdk.customtextview.BoldTextView;
import com.evdelia.uisdk.toolbar.CustomToolBar;

import java.util.ArrayList;

public class RechargeotherOpeartorActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate by findViewById, so setNewpinToolbar must run after that lookup or it
     * will hit a null field.
     */
    private CustomToolBar setRechargeOperatorToolbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // This runs before onCreate, so layouts, strings and colours resolve in the user's locale.
        // The localized context is also stored in the CoreSDK singleton, so code that reads its
        // context gets the same language.
        String lang = PlatformDataManager.getMoneyUserInfo().getUserLocale();
        CoreSDK.getInstance().setContext(LocaleHelper.updateLanguage(newBase, lang));
        super.attachBaseContext(CoreSDK.getInstance().getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ColorUtils.setStatusBarColor(this, this.getResources().getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.rechargeotheroperator_activity);

        // Index i of name, icon and code always comes from the same operator, because one loop
        // fills all three together. An empty operator list gives an empty screen.
        ArrayList<String> name = new ArrayList<String>();
        ArrayList<String> icon = new ArrayList<String>();
        ArrayList<String> code = new ArrayList<String>();

        for (RechargeotherOperatorModel rechargeotherOperatorModel : RechargeotherdataManager.operators) {
            name.add(rechargeotherOperatorModel.getOperatorName());
            icon.add(rechargeotherOperatorModel.getOperatorIcon());
            code.add(rechargeotherOperatorModel.getOperatorCode());
        }

        RecyclerView mRecyclerView = findViewById(R.id.recyclerViewOpeartor);
        setRechargeOperatorToolbar = findViewById(R.id.setRechargeToolbar1);

        BoldTextView actionableTextViewopeartor = findViewById(R.id.actionableTextViewopeartor);
        actionableTextViewopeartor.setTextColor(getResources().getColor(R.color.billpay_operatortext_color));

        // Declares that adapter changes never resize the RecyclerView itself, so it can skip
        // remeasuring on updates.
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // specify an adapter
        RechargeotherAdapter.ServiceClick serviceClick = (title, imgUrl, operatorCode) -> {
            // The caller can get the selection back only by reading these three exact extra keys.
            Intent data = new Intent();
            data.putExtra("OPERATORNAME", title);
            data.putExtra("OPERATORIMG", imgUrl);
            data.putExtra("OPERATORCODE", operatorCode);
            // The code is recorded on the router's dependency as well, whether or not the caller
            // uses the result Intent.
            RechargeotherRouter.browseplancoreDependency.setSelectedOperatorId(operatorCode);
            // setResult must come before finish, or the data is not delivered with the result.
            setResult(Activity.RESULT_OK, data);
            finish();

        };

        RechargeotherAdapter mAdapter = new RechargeotherAdapter(name, icon, code, serviceClick, this);
        mRecyclerView.setAdapter(mAdapter);
        setNewpinToolbar();
    }

    /**
     * Sets a white bar, a centred title and a back arrow taken from Utils.getRTLDrawable. Tapping
     * the arrow finishes without calling setResult.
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
