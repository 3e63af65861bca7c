/*
 * Hands RAVE a new FavouriteoperationValidatorFactory_Generated_Validator on each call, for models
 * annotated with this factory.
 */
package com.evdelia.mobiquityfavouritesdk.data;

import androidx.annotation.NonNull;

import com.uber.rave.BaseValidator;
import com.uber.rave.ValidatorFactory;

public class FavouriteoperationValidatorFactory implements ValidatorFactory {

    @Override
    @NonNull
    public BaseValidator generateValidator() {
        return new FavouriteoperationValidatorFactory_Generated_Validator();
    }
}
