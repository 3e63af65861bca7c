/*
 * Carries the result of validating an internet account: a code and message, customer details,
 * figures for the current package and billing, one Option, and lists of dues, renewal plans,
 * packages and Dinominations. Every member is a plain getter and setter with no checks or
 * conversions, so any field can be null when the reply leaves it out. RenewalPlan is imported from
 * the tvrecharge model package, while the other nested types come from this package.
 */
package com.evdelia.irecharge.recharge.model;

import com.evdelia.tvrecharge.recharge.model.RenewalPlan;

import java.util.List;

public class InternetValidaterResponse {

    /**
     * Code and Message are plain strings, so any status test on them has to compare text.
     */
    private String Code;
    private String Message;
    /**
     * Seven separately named identifier fields follow, from WlinkUserName to ArrownetUserName.
     * Each is independent, and nothing here chooses among them or fills one from another.
     */
    private String WlinkUserName;
    private String VianetCustomerId;
    private String SubisuUserName;
    private String ClassicTechUserName;
    private String TechmindsUserName;
    private String FirstLinkUserName;
    private String ArrownetUserName;
    /**
     * The customer contact fields are free text. Nothing here checks the format of the email,
     * phone or address.
     */
    private String CustomerId;
    private String CustomerName;
    private String CustomerEmail;
    private String CustomerPhone;
    private String CustomerAddress;
    private String PaymentMessage;
    private String CurrentPackageName;
    /**
     * CurrentPackageId is a boxed Integer, so unboxing it to an int when it was never set throws a
     * NullPointerException.
     */
    private Integer CurrentPackageId;
    private String CurrentPackageType;
    private String Branch;
    /**
     * DaysRemaining, BillAmount, Balance and MonthlyCharge are whole-number Integers, so they
     * cannot hold fractional amounts. Each is null until it is set.
     */
    private Integer DaysRemaining;
    private Integer BillAmount;
    /**
     * This String field is named Package, the same as the Package class. In type positions Java
     * still resolves the name to the class, so the List<Package> declaration below refers to the
     * model type and not to this field.
     */
    private String Package;
    private String PackageDuration;
    private String Expiration;
    private Integer Balance;
    private Integer MonthlyCharge;
    /**
     * The field and its type share the name Option. Java keeps type names and variable names
     * apart, so the declaration compiles and getOption returns the nested object.
     */
    private Option Option;
    /**
     * The four lists start as null rather than empty, so callers must check for null before
     * iterating. Their setters store the given list itself, so later changes by the caller show
     * through.
     */
    private List<DueDetail> DueDetail = null;
    private List<RenewalPlan> RenewalPlans = null;
    private List<Package> Packages = null;
    private List<Dinominations> Dinominations = null;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getWlinkUserName() {
        return WlinkUserName;
    }

    public void setWlinkUserName(String wlinkUserName) {
        this.WlinkUserName = wlinkUserName;
    }

    public String getVianetCustomerId() {
        return VianetCustomerId;
    }

    public void setVianetCustomerId(String vianetCustomerId) {
        this.VianetCustomerId = vianetCustomerId;
    }

    public String getSubisuUserName() {
        return SubisuUserName;
    }

    public void setSubisuUserName(String subisuUserName) {
        this.SubisuUserName = subisuUserName;
    }

    public String getClassicTechUserName() {
        return ClassicTechUserName;
    }

    public void setClassicTechUserName(String classicTechUserName) {
        this.ClassicTechUserName = classicTechUserName;
    }

    public String getTechmindsUserName() {
        return TechmindsUserName;
    }

    public void setTechmindsUserName(String techmindsUserName) {
        this.TechmindsUserName = techmindsUserName;
    }

    public String getFirstLinkUserName() {
        return FirstLinkUserName;
    }

    public void setFirstLinkUserName(String firstLinkUserName) {
        this.FirstLinkUserName = firstLinkUserName;
    }

    public String getArrownetUserName() {
        return ArrownetUserName;
    }

    public void setArrownetUserName(String arrownetUserName) {
        this.ArrownetUserName = arrownetUserName;
    }

    public String getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(String customerId) {
        this.CustomerId = customerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        this.CustomerName = customerName;
    }

    public String getCustomerEmail() {
        return CustomerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.CustomerEmail = customerEmail;
    }

    public String getCustomerPhone() {
        return CustomerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.CustomerPhone = customerPhone;
    }

    public String getCustomerAddress() {
        return CustomerAddress;
    }

    public void setCustomerAddress(String customerAddress) {
        this.CustomerAddress = customerAddress;
    }

    public String getPaymentMessage() {
        return PaymentMessage;
    }

    public void setPaymentMessage(String paymentMessage) {
        this.PaymentMessage = paymentMessage;
    }

    public String getCurrentPackageName() {
        return CurrentPackageName;
    }

    public void setCurrentPackageName(String currentPackageName) {
        this.CurrentPackageName = currentPackageName;
    }

    public Integer getCurrentPackageId() {
        return CurrentPackageId;
    }

    public void setCurrentPackageId(Integer currentPackageId) {
        this.CurrentPackageId = currentPackageId;
    }

    public String getCurrentPackageType() {
        return CurrentPackageType;
    }

    public void setCurrentPackageType(String currentPackageType) {
        this.CurrentPackageType = currentPackageType;
    }

    public String getBranch() {
        return Branch;
    }

    public void setBranch(String branch) {
        this.Branch = branch;
    }

    public Integer getDaysRemaining() {
        return DaysRemaining;
    }

    public void setDaysRemaining(Integer daysRemaining) {
        this.DaysRemaining = daysRemaining;
    }

    public Integer getBillAmount() {
        return BillAmount;
    }

    public void setBillAmount(Integer billAmount) {
        this.BillAmount = billAmount;
    }

    public String getPackage() {
        return Package;
    }

    /**
     * The parameter is named _package because package is a reserved Java keyword.
     */
    public void setPackage(String _package) {
        this.Package = _package;
    }

    public String getPackageDuration() {
        return PackageDuration;
    }

    public void setPackageDuration(String packageDuration) {
        this.PackageDuration = packageDuration;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        this.Expiration = expiration;
    }

    public Integer getBalance() {
        return Balance;
    }

    public void setBalance(Integer balance) {
        this.Balance = balance;
    }

    public Integer getMonthlyCharge() {
        return MonthlyCharge;
    }

    public void setMonthlyCharge(Integer monthlyCharge) {
        this.MonthlyCharge = monthlyCharge;
    }

    public List<DueDetail> getDueDetail() {
        return DueDetail;
    }

    public void setDueDetail(List<DueDetail> dueDetail) {
        this.DueDetail = dueDetail;
    }

    public List<RenewalPlan> getRenewalPlans() {
        return RenewalPlans;
    }

    public void setRenewalPlans(List<RenewalPlan> renewalPlans) {
        this.RenewalPlans = renewalPlans;
    }

    public List<Package> getPackages() {
        return Packages;
    }

    public void setPackages(List<Package> packages) {
        this.Packages = packages;
    }

    public List<Dinominations> getDinominations() {
        return Dinominations;
    }

    public void setDinominations(List<Dinominations> dinominations) {
        this.Dinominations = dinominations;
    }

    public Option getOption() {
        return Option;
    }

    public void setOption(Option option) {
        this.Option = option;
    }

}
