/*
 * Picks the Retrofit converter factory for the product configured in CoreSDK, giving each product
 * its own factory built on a newly created Jackson mapper. The product is read on every
 * getConvertorFactory call, so the result follows whatever product is set at that moment.
 */
package com.evdelia.platformsdk.data.remote.wrapperInterface;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.remote.DbxpConverterFactory;
import com.evdelia.platformsdk.data.remote.MAFConverterFactory;
import com.evdelia.platformsdk.data.remote.MobiquityConvertorFactory;
import com.evdelia.platformsdk.data.remote.MoneyConverterFactory;
import com.evdelia.platformsdk.data.remote.MoneyMAFConvertorFactory;
import com.evdelia.platformsdk.data.remote.PayPlusCovertorFactory;
import com.evdelia.platformsdk.data.remote.PretupsConverterFactory;
import com.evdelia.platformsdk.data.remote.WalletConverterFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Converter;

public class ConvertorFactoryWrapper {

    /**
     * returns the Converter.Factory base on product
     *
     * @return Retrofit converter factory, or null for an unknown product
     */


    public Converter.Factory getConvertorFactory() {
        // This stays null when the product matches none of the eight cases, so callers must handle
        // a null factory.
        Converter.Factory convertorFactory = null;
        // A null product name makes this switch throw NullPointerException before any case is
        // tried.
        switch (CoreSDK.getInstance().getProductName()) {
            case PAYPLUS:
                convertorFactory = PayPlusCovertorFactory
                        .create(getDeserializationObjectMapper());
                break;
            case BPM:
                convertorFactory = MAFConverterFactory
                        .create(getDeserializationObjectMapper());
                break;
            case PRETUPS:
                convertorFactory = PretupsConverterFactory
                        .create(getDeserializationObjectMapper());
                break;
            case MONEY:
                convertorFactory = MoneyConverterFactory
                        .create(getDeserializationObjectMapper());
                break;
            case WALLET:
                convertorFactory = WalletConverterFactory
                        .create(getDeserializationObjectMapper());
                break;
            case MOBIQUITY:
                convertorFactory = MobiquityConvertorFactory
                        .create(getDeserializationObjectMapper());
                break;
            case MAFMONEY:
                convertorFactory = MoneyMAFConvertorFactory
                        .create(getDeserializationObjectMapper());
                break;
            case DBXP:
                convertorFactory = DbxpConverterFactory
                        .create(getDeserializationObjectMapper());
                break;
        }

        return convertorFactory;
    }

    /**
     * Builds a new mapper on every call, so each factory receives its own mapper instance.
     */
    public ObjectMapper getDeserializationObjectMapper() {
        ObjectMapper objectMapper = new ObjectMapper();
        // A JSON null for a primitive field, such as {"count": null} read into an int, fails
        // instead of becoming 0.
        objectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
        // Fields in the JSON that the target class lacks are skipped rather than failing the
        // parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return objectMapper;
    }
}
