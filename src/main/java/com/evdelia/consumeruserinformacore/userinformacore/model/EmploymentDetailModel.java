/*
 * Maps the five employment fields of the user information reply, each one a string under a JSON
 * key of the same name. None of its getters is marked @NonNull, so RAVE has no null rule to check
 * through the user information validator factory. There is no extra-key map, so only these five
 * keys are mapped.
 */
package com.evdelia.consumeruserinformacore.userinformacore.model;

import com.evdelia.consumeruserinformacore.data.UserinformacoreValidatorFactory;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.uber.rave.annotation.Validated;

/**
 * The user's employment details in the user information reply.
 */
@Validated(factory = UserinformacoreValidatorFactory.class)
public class EmploymentDetailModel {
    /**
     * Every field stays null when its key is missing from the reply, and because there is no
     * inclusion rule, a null field is written back as a JSON null.
     */
    private String division;
    private String employerName;
    private String occupation;
    private String designation;
    private String department;

    @JsonProperty("division")
    public String getDivision() {
        return division;
    }

    @JsonProperty("division")
    public void setDivision(String division) {
        this.division = division;
    }

    @JsonProperty("employerName")
    public String getEmployerName() {
        return employerName;
    }

    @JsonProperty("employerName")
    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    @JsonProperty("occupation")
    public String getOccupation() {
        return occupation;
    }

    @JsonProperty("occupation")
    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    @JsonProperty("designation")
    public String getDesignation() {
        return designation;
    }

    @JsonProperty("designation")
    public void setDesignation(String designation) {
        this.designation = designation;
    }

    @JsonProperty("department")
    public String getDepartment() {
        return department;
    }

    @JsonProperty("department")
    public void setDepartment(String department) {
        this.department = department;
    }
}
