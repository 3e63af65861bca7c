package com.evdelia.mobiquityuilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.mobiquityuilibrary.dialog.AlertDialogListener;
import com.evdelia.mobiquityuilibrary.dialog.MaterialDialog;
import com.evdelia.mobiquityuilibrary.edittext.EdittextPinBox;
import com.evdelia.mobiquityuilibrary.genericutils.Genericutils;
import com.evdelia.mobiquityuilibrary.operatorslist.OperatorslistActivity;
import com.evdelia.moneyplatformsdk.data.MoneyPlatformDataManager;
import com.evdelia.moneyplatformsdk.mobiquitybase.model.MobiquityUserWallet;
import com.evdelia.platformsdk.data.PlatformDataManager;
import com.evdelia.testsupport.TestSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** mobiquityuilibrary's dialogs, PIN box and operator list, and the wallet rules they show. */
@RunWith(RobolectricTestRunner.class)
public class MobiquityUiLibraryTest {

    private AppCompatActivity activity;

    @Before
    public void setUp() {
        TestSdk.setUp();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void materialDialogReportsItsButtons() {
        List<String> clicks = new ArrayList<>();
        MaterialDialog dialog = new MaterialDialog(new AlertDialogListener() {
            @Override
            public void onOkClick() {
                clicks.add("ok");
            }

            @Override
            public void onCancelClick() {
                clicks.add("cancel");
            }
        });
        dialog.showDialog(activity);
        dialog.setMessage("Insufficient balance");
        dialog.setCancelButtonText("Cancel");
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_cancel_buttonView).performClick();
        dialog.showDialog(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_ok_buttonView).performClick();
        assertEquals(Arrays.asList("cancel", "ok"), clicks);
        assertFalse(dialog.isDialogShowing());
    }

    @Test
    public void pinBoxHoldsTheEntryAndDeleteClearsItWhole() {
        EdittextPinBox pinBox = new EdittextPinBox(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(pinBox, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        pinBox.setOtpSize(4);
        pinBox.setOtpValue("135799");
        assertEquals("1357", pinBox.getOtpValue());
        pinBox.getOTPView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", pinBox.getOtpValue());
    }

    @Test
    public void operatorListReportsTheOperatorOfTheTappedFilteredRow() {
        List<String> selected = new ArrayList<>();
        MobiquityUILibrarySDK.INSTANCE.setOperatorslistFlowCallBack(
                (service, image, opCode) -> selected.addAll(Arrays.asList(service, image, opCode)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OperatorslistActivity.class)
                .putStringArrayListExtra("billersNameArr", new ArrayList<>(Arrays.asList("Alpha Power", "Beta Water", "Gamma Net")))
                .putStringArrayListExtra("billersImagesArr", new ArrayList<>(Arrays.asList("alpha.png", "beta.png", "gamma.png")))
                .putStringArrayListExtra("billersCodeArr", new ArrayList<>(Arrays.asList("OP1", "OP2", "OP3")))
                .putExtra("billersListHeading", "Choose biller");
        OperatorslistActivity screen = Robolectric.buildActivity(OperatorslistActivity.class, intent).setup().get();
        ((SearchView) screen.findViewById(R.id.editTextSearch)).setQuery("WATER", false);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.textViewName).performClick();
        assertEquals(Arrays.asList("Beta Water", "beta.png", "OP2"), selected);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void currencyListHoldsOnlyNormalWalletsWithTheProviderCurrencyFirst() {
        CoreSDK.getInstance().setNormalWalletTypeId("12");
        PlatformDataManager.getMoneyUserInfo().setUserProviderId("101");
        MoneyPlatformDataManager.setMobiquityUserWalletList(Arrays.asList(
                wallet("12", "102", "EUR"), wallet("13", "101", "USD commission"), wallet("12", "101", "USD")));
        List<MobiquityUserWallet> currencies = Genericutils.INSTANCE.getNormalMultiCurrency();
        assertEquals(2, currencies.size());
        assertEquals("USD", currencies.get(0).getWalletName());
        assertEquals("EUR", currencies.get(1).getWalletName());
    }

    @Test
    public void peerToPeerTitlesFollowTheDirectionAndUnknownServicesKeepTheirCode() {
        assertEquals(activity.getString(R.string.transactionhistory_money_sent_text),
                Genericutils.INSTANCE.getServiceNameTitle("P2P", "DR"));
        assertEquals(activity.getString(R.string.transactionhistory_money_received_text),
                Genericutils.INSTANCE.getServiceNameTitle("P2P", "CR"));
        assertEquals("LOYALTY", Genericutils.INSTANCE.getServiceName("LOYALTY", "DR"));
    }

    private static MobiquityUserWallet wallet(String typeId, String currencyCode, String name) {
        MobiquityUserWallet wallet = new MobiquityUserWallet();
        wallet.setWalletTypeId(typeId);
        wallet.setWalletCurrencyCode(currencyCode);
        wallet.setWalletName(name);
        return wallet;
    }
}
