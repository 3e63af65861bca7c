package com.evdelia.mobiquityfavouritesdk.editfavourite.model;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteRequest;
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Edit favourite request POJO
 *
 */

@Validated(factory = FavouriteoperationValidatorFactory.class)
public class EditfavouriteRequest extends AddfavouriteRequest {
}
