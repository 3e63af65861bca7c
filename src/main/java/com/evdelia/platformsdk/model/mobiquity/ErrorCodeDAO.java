package com.evdelia.platformsdk.model.mobiquity;

public class ErrorCodeDAO {
}
