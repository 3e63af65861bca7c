/*
 * Describes the client device as nine independent strings with plain getters and setters. Nothing
 * is checked or derived, so every value is serialized exactly as a caller set it, and an unset one
 * stays null.
 */
package com.evdelia.platformsdk.model.wallet;

import com.evdelia.platformsdk.data.remote.RaveValidatorFactory;
import com.uber.rave.annotation.Validated;

/**
 * The device's details that wallet requests carry.
 */
@Validated(factory = RaveValidatorFactory.class)
public class WalletDeviceDetails {
    private String deviceManufacturer;
    private String deviceModel;
    private String deviceOS;
    private String deviceOSVersion;
    /**
     * This imei is separate from the imei fields of WalletUserInfo and UserInfo, and each must be
     * set on its own object.
     */
    private String imei;
    /**
     * ipAddress is a String, so any text is accepted, including an empty one.
     */
    private String ipAddress;
    /**
     * rnsId and uuid are stored as given with no format check.
     */
    private String rnsId;
    /**
     * serviceProvider is free text, and no list of allowed values is enforced here.
     */
    private String serviceProvider;
    private String uuid;

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceOSVersion() {
        return deviceOSVersion;
    }

    public void setDeviceOSVersion(String deviceOSVersion) {
        this.deviceOSVersion = deviceOSVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getRnsId() {
        return rnsId;
    }

    public void setRnsId(String rnsId) {
        this.rnsId = rnsId;
    }

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
