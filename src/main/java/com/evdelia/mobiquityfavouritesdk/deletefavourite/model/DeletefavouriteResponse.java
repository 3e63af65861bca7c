package com.evdelia.mobiquityfavouritesdk.deletefavourite.model;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse;
import com.evdelia.mobiquityfavouritesdk.data.FavouriteoperationValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * Response model for delete favourite operation
 *
 */

@Validated(factory = FavouriteoperationValidatorFactory.class)
public class DeletefavouriteResponse extends AddfavouriteResponse {

}
