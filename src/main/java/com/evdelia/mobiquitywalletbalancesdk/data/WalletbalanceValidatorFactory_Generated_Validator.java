/*
 * Checks the wallet-balance and child-user-balance models against their nullability rules for the
 * RAVE library. The constructor lists the five supported model classes and registers the
 * validator. validateAs(Object, Class) then confirms the object is an instance of the requested
 * class and routes it, by exact class match, to one typed overload. Each overload walks a fixed
 * list of getters on one shared ValidationContext, labelling the context with each getter's name.
 * It collects any errors into one list and throws a single InvalidModelException at the end, so a
 * caller sees every failing getter at once rather than only the first.
 */
package com.evdelia.mobiquitywalletbalancesdk.data;

import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceDeatils;
import com.evdelia.mobiquitywalletbalancesdk.childuserbalance.model.ChilduserbalanceResponse;
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.Walletbalance;
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceRequest;
import com.evdelia.mobiquitywalletbalancesdk.walletbalancerma.model.WalletbalanceResponse;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

public final class WalletbalanceValidatorFactory_Generated_Validator extends BaseValidator {
    /**
     * Package-private, so code outside this package obtains an instance through
     * WalletbalanceValidatorFactory.generateValidator.
     */
    WalletbalanceValidatorFactory_Generated_Validator() {
        super();
        addSupportedClass(WalletbalanceResponse.class);
        addSupportedClass(WalletbalanceRequest.class);
        addSupportedClass(Walletbalance.class);
        addSupportedClass(ChilduserbalanceDeatils.class);
        addSupportedClass(ChilduserbalanceResponse.class);
        // Runs after the five addSupportedClass calls, so the set of supported classes is complete
        // when the validator registers itself.
        registerSelf();
    }

    @Override
    protected void validateAs(Object o, Class<?> validatedClass) throws InvalidModelException {
        // The instance check comes first, so a mismatched object is rejected before any of the
        // casts below could fail with ClassCastException.
        if (!validatedClass.isInstance(o)) {
            throw new IllegalArgumentException(o.getClass().getCanonicalName() + "is not of type" + validatedClass.getCanonicalName());
        }
        // Dispatch compares the requested class with equals, not the object's runtime class. A
        // subclass instance asked to be validated as Walletbalance passes the instance check above
        // and is held to the Walletbalance rules.
        if (validatedClass.equals(WalletbalanceResponse.class)) {
            validateAs((WalletbalanceResponse) o);
        } else if (validatedClass.equals(WalletbalanceRequest.class)) {
            validateAs((WalletbalanceRequest) o);
        } else if (validatedClass.equals(Walletbalance.class)) {
            validateAs((Walletbalance) o);
        } else if (validatedClass.equals(ChilduserbalanceDeatils.class)) {
            validateAs((ChilduserbalanceDeatils) o);
        } else if (validatedClass.equals(ChilduserbalanceResponse.class)) {
            validateAs((ChilduserbalanceResponse) o);
        } else {
              // Reached when the object matches the requested class but that class is none of the
              // five handled here.
              throw new IllegalArgumentException(o.getClass().getCanonicalName() + " is not supported by validator " + getClass().getCanonicalName());
        }
    }

    /**
     * All twelve getters are passed with true, which tells checkNullable that null is allowed, so
     * no field of this response is required to be present.
     */
    private void validateAs( WalletbalanceResponse o)
            throws InvalidModelException {
        ValidationContext ctx = getValidationContext(WalletbalanceResponse.class);
        // Starts as null rather than an empty list; mergeErrors builds the list only as errors
        // appear, which is why the final test guards against both null and empty.
        List<RaveError> errors = null;
        // The item name is set before each check so that an error from that check is reported
        // against this getter; skipping one rename would attribute the error to the previous
        // getter.
        ctx.setValidatedItemName("getTxnStatus()");
        errors = mergeErrors(errors, checkNullable(o.getTxnStatus(), true, ctx));
        ctx.setValidatedItemName("getServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(o.getServiceRequestId(), true, ctx));
        ctx.setValidatedItemName("getMfsTenantId()");
        errors = mergeErrors(errors, checkNullable(o.getMfsTenantId(), true, ctx));
        ctx.setValidatedItemName("getServiceFlow()");
        errors = mergeErrors(errors, checkNullable(o.getServiceFlow(), true, ctx));
        ctx.setValidatedItemName("getTransactionTimeStamp()");
        errors = mergeErrors(errors, checkNullable(o.getTransactionTimeStamp(), true, ctx));
        ctx.setValidatedItemName("getMessage()");
        errors = mergeErrors(errors, checkNullable(o.getMessage(), true, ctx));
        ctx.setValidatedItemName("getTransactionId()");
        errors = mergeErrors(errors, checkNullable(o.getTransactionId(), true, ctx));
        ctx.setValidatedItemName("getOriginalServiceRequestId()");
        errors = mergeErrors(errors, checkNullable(o.getOriginalServiceRequestId(), true, ctx));
        ctx.setValidatedItemName("getStatus()");
        errors = mergeErrors(errors, checkNullable(o.getStatus(), true, ctx));
        ctx.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(o.getAdditionalParams(), true, ctx));
        ctx.setValidatedItemName("getErrorCodeDAOList()");
        errors = mergeErrors(errors, checkNullable(o.getErrorCodeDAOList(), true, ctx));
        ctx.setValidatedItemName("getBalances()");
        errors = mergeErrors(errors, checkNullable(o.getBalances(), true, ctx));
        // Thrown only after every getter has been checked, so the one exception carries all
        // collected errors.
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Seven getters, all passed with true, so a request with every field unset is accepted.
     */
    private void validateAs( WalletbalanceRequest o)
            throws InvalidModelException {
        ValidationContext ctx = getValidationContext(WalletbalanceRequest.class);
        List<RaveError> errors = null;
        ctx.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(o.getAdditionalParams(), true, ctx));
        ctx.setValidatedItemName("getCurrency()");
        errors = mergeErrors(errors, checkNullable(o.getCurrency(), true, ctx));
        ctx.setValidatedItemName("getOpeningBalanceReq()");
        errors = mergeErrors(errors, checkNullable(o.getOpeningBalanceReq(), true, ctx));
        ctx.setValidatedItemName("getLanguage()");
        errors = mergeErrors(errors, checkNullable(o.getLanguage(), true, ctx));
        ctx.setValidatedItemName("getBearerCode()");
        errors = mergeErrors(errors, checkNullable(o.getBearerCode(), true, ctx));
        ctx.setValidatedItemName("getInitiator()");
        errors = mergeErrors(errors, checkNullable(o.getInitiator(), true, ctx));
        ctx.setValidatedItemName("getTransactor()");
        errors = mergeErrors(errors, checkNullable(o.getTransactor(), true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    private void validateAs( Walletbalance o)
            throws InvalidModelException {
        ValidationContext ctx = getValidationContext(Walletbalance.class);
        List<RaveError> errors = null;
        ctx.setValidatedItemName("getCurrencyName()");
        errors = mergeErrors(errors, checkNullable(o.getCurrencyName(), false, ctx));
        ctx.setValidatedItemName("getBalance()");
        errors = mergeErrors(errors, checkNullable(o.getBalance(), false, ctx));
        ctx.setValidatedItemName("getWalletName()");
        errors = mergeErrors(errors, checkNullable(o.getWalletName(), false, ctx));
        ctx.setValidatedItemName("getCurrency()");
        errors = mergeErrors(errors, checkNullable(o.getCurrency(), false, ctx));
        ctx.setValidatedItemName("getWalletTypeId()");
        errors = mergeErrors(errors, checkNullable(o.getWalletTypeId(), false, ctx));
        ctx.setValidatedItemName("getFicAmount()");
        errors = mergeErrors(errors, checkNullable(o.getFicAmount(), false, ctx));
        ctx.setValidatedItemName("getFrozenAmount()");
        errors = mergeErrors(errors, checkNullable(o.getFrozenAmount(), false, ctx));
        ctx.setValidatedItemName("getOpeningBalance()");
        errors = mergeErrors(errors, checkNullable(o.getOpeningBalance(), true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * Only getBalance and getPrimary are passed with false and so must be non-null; currency, the
     * two amounts and wallet type may be null.
     */
    private void validateAs( ChilduserbalanceDeatils o)
            throws InvalidModelException {
        ValidationContext ctx = getValidationContext(ChilduserbalanceDeatils.class);
        List<RaveError> errors = null;
        ctx.setValidatedItemName("getBalance()");
        errors = mergeErrors(errors, checkNullable(o.getBalance(), false, ctx));
        ctx.setValidatedItemName("getCurrency()");
        errors = mergeErrors(errors, checkNullable(o.getCurrency(), true, ctx));
        ctx.setValidatedItemName("getFicAmount()");
        errors = mergeErrors(errors, checkNullable(o.getFicAmount(), true, ctx));
        ctx.setValidatedItemName("getFrozenAmount()");
        errors = mergeErrors(errors, checkNullable(o.getFrozenAmount(), true, ctx));
        ctx.setValidatedItemName("getPrimary()");
        errors = mergeErrors(errors, checkNullable(o.getPrimary(), false, ctx));
        ctx.setValidatedItemName("getWalletType()");
        errors = mergeErrors(errors, checkNullable(o.getWalletType(), true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }

    /**
     * getBalances is the one required getter, so a response whose balances value is null fails
     * even when the timestamp and additional params are present.
     */
    private void validateAs( ChilduserbalanceResponse o)
            throws InvalidModelException {
        ValidationContext ctx = getValidationContext(ChilduserbalanceResponse.class);
        List<RaveError> errors = null;
        ctx.setValidatedItemName("getTransactionTimeStamp()");
        errors = mergeErrors(errors, checkNullable(o.getTransactionTimeStamp(), true, ctx));
        ctx.setValidatedItemName("getBalances()");
        errors = mergeErrors(errors, checkNullable(o.getBalances(), false, ctx));
        ctx.setValidatedItemName("getAdditionalParams()");
        errors = mergeErrors(errors, checkNullable(o.getAdditionalParams(), true, ctx));
        if (errors != null && !errors.isEmpty()) {
            throw new InvalidModelException(errors);
        }
    }
}
