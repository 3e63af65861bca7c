package com.evdelia.mobiquitywalletbalancesdk

import android.content.Context
import android.content.Intent

import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.ChilduserbalanceActivity
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.ChilduserbalanceModule
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaFlowCallBack
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.WalletbalancermaModule

/**
 *
 * Class to hold configuration against the dependency of external sdk. Use it for passing the
 * configuration from the front-end application if any chance in parameter against the mobile sdk
 * dependencies. This Class is passing parameters to dependant SDK during initial SDK
 * initialization process.
 */

class WalletbalancermaSDK {

  @Deprecated("No More Use")
  fun init() {
      WalletbalancermaModule.walletBalanceSDK = this
  }

    var walletBalanceExtraParam: HashMap<String, Any> = HashMap()
    var childuserBalanceExtraParam: HashMap<String, Any> = HashMap()

    /**
     * lateinit, so it must be assigned before it is first read, or reading it throws.
     */
    lateinit var walletBalanceFlowCallBack: WalletbalancermaFlowCallBack
    var openingBalanceReq: String = ""
    var currency: String = ""

    // add parameters required for walletbalancerma sdk.
    var initiator: String = ""
    var idtype: String = ""
    var productId: String = ""

    // add parameters required for childuserbalance sdk.
    var childUserBalanceCurrency: String = ""
    var childUserBalanceWalletType: String = ""

  /**
   * NEW_TASK lets initChildUserBalance start the activity from a non-Activity context such as the
   * application.
   */
  var activityFlags: Int = Intent.FLAG_ACTIVITY_NEW_TASK

    /**
     * Constructing an instance registers it in both modules, so the most recently built SDK is the
     * one later view models receive. It must exist before any view model is created, because both
     * module fields are lateinit and reading them unset throws.
     */
    init {
        WalletbalancermaModule.walletBalanceSDK = this

        ChilduserbalanceModule.walletBalanceSDK = this
    }

  fun initChildUserBalance(context: Context) {
      val intent = Intent(context, ChilduserbalanceActivity::class.java)
      intent.flags = activityFlags
      context.startActivity(intent)
  }

}
