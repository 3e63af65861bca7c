package com.evdelia.mobiquityselfregistrationcore.util

import android.text.method.PasswordTransformationMethod

/**
 * Masks each digit of a PIN as a dot, while the field keeps the real text.
 */
class DotPasswordTransformationMethod : PasswordTransformationMethod()
