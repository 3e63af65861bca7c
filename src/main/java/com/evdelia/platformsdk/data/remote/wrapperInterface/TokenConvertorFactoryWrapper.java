/*
 * Chooses the converter factory for token calls from the product set in CoreSDK, and every factory
 * it creates is given the flag true.
 */
package com.evdelia.platformsdk.data.remote.wrapperInterface;

import com.evdelia.coresdk.CoreSDK;
import com.evdelia.platformsdk.data.remote.DbxpConverterFactory;
import com.evdelia.platformsdk.data.remote.MAFConverterFactory;
import com.evdelia.platformsdk.data.remote.MobiquityConvertorFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Converter;

public class TokenConvertorFactoryWrapper {


    /**
     * returns the Converter.Factory base on product
     *
     * @return Retrofit converter factory
     */
    public Converter.Factory getConvertorFactory() {
        // Any product outside the eight listed cases leaves this null, and a null product name
        // throws NullPointerException at the switch.
        Converter.Factory convertorFactory = null;
        switch (CoreSDK.getInstance().getProductName()) {
            // These products, PAYPLUS and PRETUPS among them, share the MAF factory created with
            // true and no custom mapper.
            case BPM: case MONEY: case WALLET: case MAFMONEY: case PAYPLUS: case PRETUPS:
                convertorFactory = MAFConverterFactory
                    .create(true);
                break;
            case MOBIQUITY:
                // MOBIQUITY and DBXP also take a mapper, built fresh on each call by the private
                // helper below.
                convertorFactory = MobiquityConvertorFactory
                        .create(getDeserializationObjectMapper(),true);
                break;
            case DBXP:
                convertorFactory = DbxpConverterFactory
                        .create(getDeserializationObjectMapper(),true);
                break;
        }
        return convertorFactory;
    }

    /**
     * Uses the same settings as the public mapper in ConvertorFactoryWrapper: a JSON null read
     * into a primitive fails, and unknown JSON fields are ignored.
     */
    private ObjectMapper getDeserializationObjectMapper(){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true);
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES,false);
        return objectMapper;
    }
}
