package com.evdelia.platformsdk.token.payplus;

/**
 * This is the class to get and set payplus Tokens.
 */
public class Tokens {

    private String financialToken;

    private String nonFinancialToken;

    private String concurrentToken;

    /**
     * This method returns the financial token.
     *
     * @return the financial token.
     */
    public String getFinancialToken() {
        return financialToken;
    }

    /**
     * This method set the financial token.
     *
     * @param financialToken this is the financial token.
     */
    public void setFinancialToken(final String financialToken) {
        this.financialToken = financialToken;
    }

    /**
     * This method returns the non financial token.
     *
     * @return nonFinancialToken this is the non financial token.
     */
    public String getNonFinancialToken() {
        return nonFinancialToken;
    }

    /**
     * This method set the non financial token.
     *
     * @param nonFinancialToken This is the non financial token.
     */
    public void setNonFinancialToken(final String nonFinancialToken) {
        this.nonFinancialToken = nonFinancialToken;
    }

    /**
     * This method returns the concurrent Token.
     *
     * @return the concurrentToken this is the concurrent Token.
     */
    public String getConcurrentToken() {
        return concurrentToken;
    }

    /**
     * This method set the concurrent Token.
     *
     * @param concurrentToken the the concurrent Token.
     */
    public void setConcurrentToken(final String concurrentToken) {
        this.concurrentToken = concurrentToken;
    }

}
