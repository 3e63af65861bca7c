package com.evdelia.mobiquity.banktowallet.npsprocessid.model;

import com.google.gson.annotations.SerializedName;

/**
 * The NPS gateway's answer: the process id that the payment page is opened with.
 */
public class GetNPSProcessIdResponse {

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /** The process id of the payment. */
    public static class Data {
        @SerializedName("ProcessId")
        private String processId;

        public String getProcessId() {
            return processId;
        }
    }
}
