package com.evdelia.mobiquityfavouritesdk.editfavourite.model;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse;
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Edit favourite Response model POJO
 *
 */

@Validated(factory = FavouriteoperationValidatorFactory.class)
public class EditfavouriteResponse extends AddfavouriteResponse {
}
