package com.evdelia.mobiquityfavouritesdk.fetchfavourite.model;

import com.evdelia.mobiquityfavouritesdk.addfavourite.model.AddfavouriteResponse;

/**
 * Details model for a fetched favourite
 *
 */

public class FetchfavouriteDetails extends AddfavouriteResponse {

}
