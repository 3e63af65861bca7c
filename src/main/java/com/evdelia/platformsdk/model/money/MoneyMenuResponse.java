package com.evdelia.platformsdk.model.money;

/**
 * The money menu that PlatformDataManager keeps for the session; no caller reads a member of it.
 */
public class MoneyMenuResponse {
}
