/*
 * Global UI settings: OTP length (default 7), plus font and colour helpers that must be assigned
 * before use.
 */
package com.evdelia.ahlibankuisdk

import com.evdelia.ahlibankuisdk.utils.ColorUtils
import com.evdelia.ahlibankuisdk.utils.FontHelper

object AhliUIHelper {
 var otpLength: Int = 7
 lateinit var fontHelper: FontHelper
 lateinit var colorUtils: ColorUtils
}
