/*
 * Method annotation, kept at runtime for reflection, that names the ErrorBean subclass describing
 * that API method's error payload.
 */
package com.evdelia.platformsdk.data;

import com.evdelia.platformsdk.model.ErrorBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ErrorBody {
    Class<? extends ErrorBean> errorType();
}
