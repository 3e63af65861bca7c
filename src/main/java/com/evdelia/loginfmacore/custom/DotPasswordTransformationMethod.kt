package com.evdelia.loginfmacore.custom

import android.text.method.PasswordTransformationMethod

/**
 * Masks each character of a PIN as a dot.
 */
class DotPasswordTransformationMethod : PasswordTransformationMethod()
