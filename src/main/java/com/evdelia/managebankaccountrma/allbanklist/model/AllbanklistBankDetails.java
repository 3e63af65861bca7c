/*
 * Extends the common bank details with a branch list, an interface id and a priority. The branch
 * list is kept read-only to callers by wrapping it on both write and read.
 */
package com.evdelia.managebankaccountrma.allbanklist.model;

import androidx.annotation.NonNull;

import com.evdelia.managebankaccountrma.data.remote.model.ManagebankCommonBankDetails;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AllbanklistBankDetails extends ManagebankCommonBankDetails {

    /**
     * This initial ArrayList is reachable only through the unmodifiable wrapper in the getter, so
     * callers get a read-only list.
     */
    private List<AllbanklistBranchDetails> branchDetails = new ArrayList<>();
    private String interfaceId;
    private String priority;

    @JsonProperty("priority")
    @NonNull
    public String getPriority() {
        return priority;
    }

    @JsonProperty("priority")
    @NonNull
    public void setPriority(String priority) {
        this.priority = priority;
    }

    @JsonProperty("interfaceId")
    public String getInterfaceId() {
        return interfaceId;
    }

    @JsonProperty("interfaceId")
    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    @JsonProperty("branchDetails")
    public List<AllbanklistBranchDetails> getBranchDetails() {
        return Collections.unmodifiableList(branchDetails); // protect by unmodifiable list
    }

    @JsonProperty("branchDetails")
    public void setBranchDetails(List<AllbanklistBranchDetails> branchDetails) {
        // Null falls back to an immutable empty list, so the getter does not return null after
        // this call. A non-null list is wrapped as a view, so later changes through the caller's
        // own reference still appear.
        if (branchDetails != null) {
            this.branchDetails = Collections.unmodifiableList(branchDetails); // protect by unmodifiable list
        } else {
            this.branchDetails = Collections.emptyList(); // fall back to empty list
        }
    }
}
