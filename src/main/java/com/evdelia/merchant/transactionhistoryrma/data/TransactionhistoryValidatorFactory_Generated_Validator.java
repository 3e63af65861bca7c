/*
 * Checks model objects from the transaction, payment and order history packages against per-field
 * nullability rules, using RAVE's BaseValidator. The constructor lists the sixteen model classes
 * it handles and then registers the validator. Later, validateAs(Object, Class) picks the matching
 * typed overload by exact class match. Each typed overload reads every getter, tags the shared
 * ValidationContext with the getter's name, runs checkNullable and folds any errors into one list.
 * That list is thrown as a single InvalidModelException only after every field has been checked.
 * Two types are first checked under a parent type's rules through reEvaluateAsSuperType, then
 * under their own.
 */
package com.evdelia.merchant.transactionhistoryrma.data;

import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.AdditionalData;
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Fulfillment;
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Order;
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.OrderhistoryResponse;
import com.evdelia.merchant.transactionhistoryrma.orderhistory.model.Payment;
import com.evdelia.merchant.transactionhistoryrma.orderhistorydetail.model.OrderhistorydetailResponse;
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.PaymenthistoryResponse;
import com.evdelia.merchant.transactionhistoryrma.paymenthistory.model.Transactions;
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.EntriesModel;
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.EntriesReceiverSenderModel;
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.PaymenthistorydetailResponse;
import com.evdelia.merchant.transactionhistoryrma.paymenthistorydetail.model.ReceiverSenderModel;
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionHistory;
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryRequest;
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.TransactionhistoryResponse;
import com.evdelia.merchant.transactionhistoryrma.transactionhistory.model.Transactor;
import com.uber.rave.BaseValidator;
import com.uber.rave.InvalidModelException;
import com.uber.rave.RaveError;

import java.util.List;

/**
 * Final, so the handled classes and their rules live entirely in this class. Each class's rules
 * are the checkNullable calls in its private validateAs overload.
 */
public final class TransactionhistoryValidatorFactory_Generated_Validator extends BaseValidator {
	/**
	 * Package-private, so only code in this package can create it. registerSelf runs last, once
	 * the supported set is complete. A new model class needs three things: an addSupportedClass
	 * line here, a branch in validateAs(Object, Class) and its own overload, or it will be
	 * rejected.
	 */
	TransactionhistoryValidatorFactory_Generated_Validator() {
		// Explicily invoke superclass constructor
		super();

		// Add supported classes
		addSupportedClass(PaymenthistorydetailResponse.class);
		addSupportedClass(EntriesModel.class);
		addSupportedClass(ReceiverSenderModel.class);
		addSupportedClass(EntriesReceiverSenderModel.class);
		addSupportedClass(OrderhistorydetailResponse.class);
		addSupportedClass(Order.class);
		addSupportedClass(Payment.class);
		addSupportedClass(AdditionalData.class);
		addSupportedClass(Fulfillment.class);
		addSupportedClass(OrderhistoryResponse.class);
		addSupportedClass(TransactionhistoryRequest.class);
		addSupportedClass(TransactionhistoryResponse.class);
		addSupportedClass(Transactor.class);
		addSupportedClass(TransactionHistory.class);
		addSupportedClass(Transactions.class);
		addSupportedClass(PaymenthistoryResponse.class);

		// Register this validator
		registerSelf();
	}

	/**
	 * Entry point that receives an object and the class it should be checked as. The chain
	 * compares classes with equals, not isInstance, so only a class listed exactly is handled. For
	 * example, passing ReceiverSenderModel.class runs the ReceiverSenderModel rules even if the
	 * object's runtime class is a further subclass.
	 */
	@Override
	protected void validateAs(Object object, Class<?> classOfObject) throws InvalidModelException {
		// Guard: the object must be an instance of the requested class, so none of the casts below
		// can fail. An Order passed with Payment.class falls to the outer else and throws
		// IllegalArgumentException rather than reaching a cast.
		if (classOfObject.isInstance(object)) {
			// Branches follow the constructor's registration order. Because each test is exact
			// equality, no earlier branch can capture a later class, so reordering them would not
			// change which overload runs.
			if (classOfObject.equals(PaymenthistorydetailResponse.class)) {
				validateAs ((PaymenthistorydetailResponse)object);
			}
			else if (classOfObject.equals(EntriesModel.class)) {
				validateAs ((EntriesModel)object);
			}
			else if (classOfObject.equals(ReceiverSenderModel.class)) {
				validateAs ((ReceiverSenderModel)object);
			}
			else if (classOfObject.equals(EntriesReceiverSenderModel.class)) {
				validateAs ((EntriesReceiverSenderModel)object);
			}
			else if (classOfObject.equals(OrderhistorydetailResponse.class)) {
				validateAs ((OrderhistorydetailResponse)object);
			}
			else if (classOfObject.equals(Order.class)) {
				validateAs ((Order)object);
			}
			else if (classOfObject.equals(Payment.class)) {
				validateAs ((Payment)object);
			}
			else if (classOfObject.equals(AdditionalData.class)) {
				validateAs ((AdditionalData)object);
			}
			else if (classOfObject.equals(Fulfillment.class)) {
				validateAs ((Fulfillment)object);
			}
			else if (classOfObject.equals(OrderhistoryResponse.class)) {
				validateAs ((OrderhistoryResponse)object);
			}
			else if (classOfObject.equals(TransactionhistoryRequest.class)) {
				validateAs ((TransactionhistoryRequest)object);
			}
			else if (classOfObject.equals(TransactionhistoryResponse.class)) {
				validateAs ((TransactionhistoryResponse)object);
			}
			else if (classOfObject.equals(Transactor.class)) {
				validateAs ((Transactor)object);
			}
			else if (classOfObject.equals(TransactionHistory.class)) {
				validateAs ((TransactionHistory)object);
			}
			else if (classOfObject.equals(Transactions.class)) {
				validateAs ((Transactions)object);
			}
			else if (classOfObject.equals(PaymenthistoryResponse.class)) {
				validateAs ((PaymenthistoryResponse)object);
			}
			else {
				// Reached when the object does fit the requested class, but that class is none of
				// the sixteen listed. The message names the object's runtime class and this
				// validator's class.
				StringBuilder builder = new StringBuilder();
				builder.append(object.getClass().getCanonicalName());
				builder.append(" is not supported by validator ");
				builder.append(this.getClass().getCanonicalName());
				throw new IllegalArgumentException(builder.toString());
			}
		} else {
			// Reached when the object is not an instance of the requested class. The message joins
			// the object's class name and the requested class name.
			StringBuilder builder = new StringBuilder();
			builder.append(object.getClass().getCanonicalName());
			builder.append("is not of type");
			builder.append(classOfObject.getCanonicalName());
			throw new IllegalArgumentException(builder.toString());
		}
	}

	/**
	 * Every check here passes true as checkNullable's nullability flag, so a null result from any
	 * of these seventeen getters is accepted.
	 */
	private void validateAs (PaymenthistorydetailResponse object) throws InvalidModelException {
		// The context is fetched once and reused for every field. setValidatedItemName mutates it
		// before each check, so any RaveError produced records which getter it came from; moving a
		// check above its name line would mislabel the error.
		ValidationContext context = getValidationContext(PaymenthistorydetailResponse.class);
		// Starts as null rather than an empty list and is passed straight to mergeErrors. The
		// final test checks both null and empty so that either state means no errors.
		List<RaveError> errors = null;
		context.setValidatedItemName("getExternalRefId()");
		errors = mergeErrors(errors, checkNullable(object.getExternalRefId(), true, context));
		context.setValidatedItemName("getFailureReason()");
		errors = mergeErrors(errors, checkNullable(object.getFailureReason(), true, context));
		context.setValidatedItemName("getNarration()");
		errors = mergeErrors(errors, checkNullable(object.getNarration(), true, context));
		context.setValidatedItemName("getOrderId()");
		errors = mergeErrors(errors, checkNullable(object.getOrderId(), true, context));
		context.setValidatedItemName("getPostBalance()");
		errors = mergeErrors(errors, checkNullable(object.getPostBalance(), true, context));
		context.setValidatedItemName("getPreBalance()");
		errors = mergeErrors(errors, checkNullable(object.getPreBalance(), true, context));
		context.setValidatedItemName("getRemarks()");
		errors = mergeErrors(errors, checkNullable(object.getRemarks(), true, context));
		context.setValidatedItemName("getServiceCode()");
		errors = mergeErrors(errors, checkNullable(object.getServiceCode(), true, context));
		context.setValidatedItemName("getStatus()");
		errors = mergeErrors(errors, checkNullable(object.getStatus(), true, context));
		context.setValidatedItemName("getTransactionId()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionId(), true, context));
		context.setValidatedItemName("getTransactionStatus()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionStatus(), true, context));
		context.setValidatedItemName("getTransferDate()");
		errors = mergeErrors(errors, checkNullable(object.getTransferDate(), true, context));
		context.setValidatedItemName("getTransferValue()");
		errors = mergeErrors(errors, checkNullable(object.getTransferValue(), true, context));
		context.setValidatedItemName("getUserId()");
		errors = mergeErrors(errors, checkNullable(object.getUserId(), true, context));
		context.setValidatedItemName("getEntries()");
		// Entries, sender and receiver are checked only as references; this overload makes no
		// further call on their contents.
		errors = mergeErrors(errors, checkNullable(object.getEntries(), true, context));
		context.setValidatedItemName("getSender()");
		errors = mergeErrors(errors, checkNullable(object.getSender(), true, context));
		context.setValidatedItemName("getReceiver()");
		errors = mergeErrors(errors, checkNullable(object.getReceiver(), true, context));
		// Thrown only after all seventeen getters have been checked, so one exception carries
		// every failing field, not just the first.
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Checks the four EntriesModel fields, all nullable, including its own sender and receiver
	 * references.
	 */
	private void validateAs (EntriesModel object) throws InvalidModelException {
		ValidationContext context = getValidationContext(EntriesModel.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getAmount()");
		errors = mergeErrors(errors, checkNullable(object.getAmount(), true, context));
		context.setValidatedItemName("getEntryType()");
		errors = mergeErrors(errors, checkNullable(object.getEntryType(), true, context));
		context.setValidatedItemName("getSender()");
		errors = mergeErrors(errors, checkNullable(object.getSender(), true, context));
		context.setValidatedItemName("getReceiver()");
		errors = mergeErrors(errors, checkNullable(object.getReceiver(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Applies the EntriesReceiverSenderModel rules first, then checks its own two fields. Errors
	 * from both go into one list, so a bad inherited field and a bad own field are reported in the
	 * same exception.
	 */
	private void validateAs (ReceiverSenderModel object) throws InvalidModelException {
		ValidationContext context = getValidationContext(ReceiverSenderModel.class);
		List<RaveError> errors = null;
		// The parent-type result is merged like any field check, so the parent's errors join this
		// list instead of ending the method early. The parent class must stay registered in the
		// constructor for this step to find its rules.
		errors = mergeErrors(errors, reEvaluateAsSuperType(EntriesReceiverSenderModel.class, object));
		context.setValidatedItemName("getUserId()");
		errors = mergeErrors(errors, checkNullable(object.getUserId(), true, context));
		context.setValidatedItemName("getWalletTypeId()");
		errors = mergeErrors(errors, checkNullable(object.getWalletTypeId(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * These rules serve both ReceiverSenderModel, through the super-type step above, and
	 * EntriesReceiverSenderModel when it is requested directly. Changing a check here affects
	 * both.
	 */
	private void validateAs (EntriesReceiverSenderModel object) throws InvalidModelException {
		ValidationContext context = getValidationContext(EntriesReceiverSenderModel.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getPaymentMethodType()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentMethodType(), true, context));
		context.setValidatedItemName("getAccountId()");
		errors = mergeErrors(errors, checkNullable(object.getAccountId(), true, context));
		context.setValidatedItemName("getCurrency()");
		errors = mergeErrors(errors, checkNullable(object.getCurrency(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Has no fields of its own to check, so every error it reports comes from the Order rules.
	 */
	private void validateAs (OrderhistorydetailResponse object) throws InvalidModelException {
		getValidationContext(OrderhistorydetailResponse.class);
		List<RaveError> errors = null;
		// Evaluates the object as an Order, so Order's non-nullable fields also bind order detail
		// responses.
		errors = mergeErrors(errors, reEvaluateAsSuperType(Order.class, object));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Order is the only type here with checks passing false as the nullability flag, which marks
	 * them as required. The seven required fields are amount, createdOn, currencyCode, orderId,
	 * payerIdValue, serviceCode and status. Example: an Order with null amount and null status
	 * ends with two errors, tagged getAmount() and getStatus(), and both are thrown in one
	 * exception.
	 */
	private void validateAs (Order object) throws InvalidModelException {
		ValidationContext context = getValidationContext(Order.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getAmount()");
		errors = mergeErrors(errors, checkNullable(object.getAmount(), false, context));
		context.setValidatedItemName("getCreatedOn()");
		errors = mergeErrors(errors, checkNullable(object.getCreatedOn(), false, context));
		context.setValidatedItemName("getCurrencyCode()");
		errors = mergeErrors(errors, checkNullable(object.getCurrencyCode(), false, context));
		context.setValidatedItemName("getExternalReferenceNo()");
		// The external reference number, fulfillment and order summary stay nullable, unlike the
		// identifiers and amounts checked around them.
		errors = mergeErrors(errors, checkNullable(object.getExternalReferenceNo(), true, context));
		context.setValidatedItemName("getFulfillment()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillment(), true, context));
		context.setValidatedItemName("getOrderId()");
		errors = mergeErrors(errors, checkNullable(object.getOrderId(), false, context));
		context.setValidatedItemName("getOrderSummary()");
		errors = mergeErrors(errors, checkNullable(object.getOrderSummary(), true, context));
		context.setValidatedItemName("getPayeeIdType()");
		errors = mergeErrors(errors, checkNullable(object.getPayeeIdType(), true, context));
		context.setValidatedItemName("getPayeeIdValue()");
		errors = mergeErrors(errors, checkNullable(object.getPayeeIdValue(), true, context));
		context.setValidatedItemName("getPayerIdType()");
		errors = mergeErrors(errors, checkNullable(object.getPayerIdType(), true, context));
		context.setValidatedItemName("getPayerIdValue()");
		// Of the four payer and payee fields, only the payer's id value is required; the payer id
		// type and both payee fields may be null.
		errors = mergeErrors(errors, checkNullable(object.getPayerIdValue(), false, context));
		context.setValidatedItemName("getPayments()");
		errors = mergeErrors(errors, checkNullable(object.getPayments(), true, context));
		context.setValidatedItemName("getServiceCharge()");
		errors = mergeErrors(errors, checkNullable(object.getServiceCharge(), true, context));
		context.setValidatedItemName("getServiceCode()");
		errors = mergeErrors(errors, checkNullable(object.getServiceCode(), false, context));
		context.setValidatedItemName("getServiceFlowId()");
		errors = mergeErrors(errors, checkNullable(object.getServiceFlowId(), true, context));
		context.setValidatedItemName("getState()");
		errors = mergeErrors(errors, checkNullable(object.getState(), true, context));
		context.setValidatedItemName("getStateDescription()");
		errors = mergeErrors(errors, checkNullable(object.getStateDescription(), true, context));
		context.setValidatedItemName("getStatus()");
		errors = mergeErrors(errors, checkNullable(object.getStatus(), false, context));
		context.setValidatedItemName("getStatusDescription()");
		errors = mergeErrors(errors, checkNullable(object.getStatusDescription(), true, context));
		context.setValidatedItemName("getRemarks()");
		errors = mergeErrors(errors, checkNullable(object.getRemarks(), true, context));
		context.setValidatedItemName("getErrorMessage()");
		errors = mergeErrors(errors, checkNullable(object.getErrorMessage(), true, context));
		// errors is still null when every check passes, so a valid Order returns without throwing.
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Every Payment field is nullable, including amount, which Order by contrast requires.
	 */
	private void validateAs (Payment object) throws InvalidModelException {
		ValidationContext context = getValidationContext(Payment.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getAmount()");
		errors = mergeErrors(errors, checkNullable(object.getAmount(), true, context));
		context.setValidatedItemName("getBankTransactionId()");
		errors = mergeErrors(errors, checkNullable(object.getBankTransactionId(), true, context));
		context.setValidatedItemName("getCardBin()");
		errors = mergeErrors(errors, checkNullable(object.getCardBin(), true, context));
		context.setValidatedItemName("getCardScheme()");
		errors = mergeErrors(errors, checkNullable(object.getCardScheme(), true, context));
		context.setValidatedItemName("getInstrumentSubType()");
		errors = mergeErrors(errors, checkNullable(object.getInstrumentSubType(), true, context));
		context.setValidatedItemName("getInstrumentType()");
		errors = mergeErrors(errors, checkNullable(object.getInstrumentType(), true, context));
		context.setValidatedItemName("getMaskedCard()");
		errors = mergeErrors(errors, checkNullable(object.getMaskedCard(), true, context));
		context.setValidatedItemName("getPaymentReversalId()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentReversalId(), true, context));
		context.setValidatedItemName("getPaymentReversalTime()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentReversalTime(), true, context));
		context.setValidatedItemName("getPaymentTime()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentTime(), true, context));
		context.setValidatedItemName("getReferenceNumber()");
		errors = mergeErrors(errors, checkNullable(object.getReferenceNumber(), true, context));
		context.setValidatedItemName("getBankAccountNumber()");
		errors = mergeErrors(errors, checkNullable(object.getBankAccountNumber(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Both voucher fields are nullable, so an AdditionalData whose getters all return null passes.
	 */
	private void validateAs (AdditionalData object) throws InvalidModelException {
		ValidationContext context = getValidationContext(AdditionalData.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getVoucherAccepted()");
		errors = mergeErrors(errors, checkNullable(object.getVoucherAccepted(), true, context));
		context.setValidatedItemName("getVoucherCode()");
		errors = mergeErrors(errors, checkNullable(object.getVoucherCode(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * All seven fulfillment fields are nullable.
	 */
	private void validateAs (Fulfillment object) throws InvalidModelException {
		ValidationContext context = getValidationContext(Fulfillment.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getFulfillmentId()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentId(), true, context));
		context.setValidatedItemName("getFulfillmentReceiverIdType()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentReceiverIdType(), true, context));
		context.setValidatedItemName("getFulfillmentReceiverIdValue()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentReceiverIdValue(), true, context));
		context.setValidatedItemName("getFulfillmentReversalId()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentReversalId(), true, context));
		context.setValidatedItemName("getFulfillmentReversalTime()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentReversalTime(), true, context));
		context.setValidatedItemName("getFulfillmentTime()");
		errors = mergeErrors(errors, checkNullable(object.getFulfillmentTime(), true, context));
		context.setValidatedItemName("getAdditionalData()");
		// Only the reference to AdditionalData is checked here; that object's own fields are
		// checked when AdditionalData itself is validated.
		errors = mergeErrors(errors, checkNullable(object.getAdditionalData(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * The orders list is checked only as a reference; no call here visits its elements.
	 */
	private void validateAs (OrderhistoryResponse object) throws InvalidModelException {
		ValidationContext context = getValidationContext(OrderhistoryResponse.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getOrders()");
		errors = mergeErrors(errors, checkNullable(object.getOrders(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Only getAdditionalParams is checked, and it is nullable, so this overload accepts a request
	 * whose params are null.
	 */
	private void validateAs (TransactionhistoryRequest object) throws InvalidModelException {
		ValidationContext context = getValidationContext(TransactionhistoryRequest.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getAdditionalParams()");
		errors = mergeErrors(errors, checkNullable(object.getAdditionalParams(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Sixteen getters, all nullable. The paging counts, the transaction history list and the error
	 * code list are each checked only as references.
	 */
	private void validateAs (TransactionhistoryResponse object) throws InvalidModelException {
		ValidationContext context = getValidationContext(TransactionhistoryResponse.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(object.getServiceRequestId(), true, context));
		context.setValidatedItemName("getCurrentPageCount()");
		errors = mergeErrors(errors, checkNullable(object.getCurrentPageCount(), true, context));
		context.setValidatedItemName("getMfsTenantId()");
		errors = mergeErrors(errors, checkNullable(object.getMfsTenantId(), true, context));
		context.setValidatedItemName("getNumberOfTxns()");
		errors = mergeErrors(errors, checkNullable(object.getNumberOfTxns(), true, context));
		context.setValidatedItemName("getServiceFlow()");
		errors = mergeErrors(errors, checkNullable(object.getServiceFlow(), true, context));
		context.setValidatedItemName("getTransactionTimeStamp()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionTimeStamp(), true, context));
		context.setValidatedItemName("getMessage()");
		errors = mergeErrors(errors, checkNullable(object.getMessage(), true, context));
		context.setValidatedItemName("getType()");
		errors = mergeErrors(errors, checkNullable(object.getType(), true, context));
		context.setValidatedItemName("getTransactionId()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionId(), true, context));
		context.setValidatedItemName("getTotalRecordCount()");
		errors = mergeErrors(errors, checkNullable(object.getTotalRecordCount(), true, context));
		context.setValidatedItemName("getOriginalServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(object.getOriginalServiceRequestId(), true, context));
		context.setValidatedItemName("getTxnStatus()");
		errors = mergeErrors(errors, checkNullable(object.getTxnStatus(), true, context));
		context.setValidatedItemName("getTotalPages()");
		errors = mergeErrors(errors, checkNullable(object.getTotalPages(), true, context));
		context.setValidatedItemName("getTransactionHistory()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionHistory(), true, context));
		context.setValidatedItemName("getStatus()");
		errors = mergeErrors(errors, checkNullable(object.getStatus(), true, context));
		context.setValidatedItemName("getErrorCodeDAOList()");
		errors = mergeErrors(errors, checkNullable(object.getErrorCodeDAOList(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Runs the same single check as the TransactionhistoryRequest overload. It is a separate
	 * method because dispatch goes by exact class.
	 */
	private void validateAs (Transactor object) throws InvalidModelException {
		ValidationContext context = getValidationContext(Transactor.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getAdditionalParams()");
		errors = mergeErrors(errors, checkNullable(object.getAdditionalParams(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Sixteen nullable fields. getTransactor is checked as a reference only; Transactor's own rule
	 * applies when that class is validated.
	 */
	private void validateAs (TransactionHistory object) throws InvalidModelException {
		ValidationContext context = getValidationContext(TransactionHistory.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getLastName()");
		errors = mergeErrors(errors, checkNullable(object.getLastName(), true, context));
		context.setValidatedItemName("getServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(object.getServiceRequestId(), true, context));
		context.setValidatedItemName("getServiceCode()");
		errors = mergeErrors(errors, checkNullable(object.getServiceCode(), true, context));
		context.setValidatedItemName("getTransferAmount()");
		errors = mergeErrors(errors, checkNullable(object.getTransferAmount(), true, context));
		context.setValidatedItemName("getTransferId()");
		errors = mergeErrors(errors, checkNullable(object.getTransferId(), true, context));
		context.setValidatedItemName("getTransferDate()");
		errors = mergeErrors(errors, checkNullable(object.getTransferDate(), true, context));
		context.setValidatedItemName("getServiceName()");
		errors = mergeErrors(errors, checkNullable(object.getServiceName(), true, context));
		context.setValidatedItemName("getTransactor()");
		errors = mergeErrors(errors, checkNullable(object.getTransactor(), true, context));
		context.setValidatedItemName("getTransactionType()");
		errors = mergeErrors(errors, checkNullable(object.getTransactionType(), true, context));
		context.setValidatedItemName("getPostBalance()");
		errors = mergeErrors(errors, checkNullable(object.getPostBalance(), true, context));
		context.setValidatedItemName("getFirstName()");
		errors = mergeErrors(errors, checkNullable(object.getFirstName(), true, context));
		context.setValidatedItemName("getPaymentTypeId()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentTypeId(), true, context));
		context.setValidatedItemName("getFrom()");
		errors = mergeErrors(errors, checkNullable(object.getFrom(), true, context));
		context.setValidatedItemName("getTo()");
		errors = mergeErrors(errors, checkNullable(object.getTo(), true, context));
		context.setValidatedItemName("getCounterPartyMsisdn()");
		errors = mergeErrors(errors, checkNullable(object.getCounterPartyMsisdn(), true, context));
		context.setValidatedItemName("getCounterPartyCode()");
		errors = mergeErrors(errors, checkNullable(object.getCounterPartyCode(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Twenty fields, all nullable, so a Transactions object whose getters all return null raises
	 * no error.
	 */
	private void validateAs (Transactions object) throws InvalidModelException {
		ValidationContext context = getValidationContext(Transactions.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getServiceName()");
		errors = mergeErrors(errors, checkNullable(object.getServiceName(), true, context));
		context.setValidatedItemName("getTransferAmount()");
		errors = mergeErrors(errors, checkNullable(object.getTransferAmount(), true, context));
		context.setValidatedItemName("getTransferId()");
		errors = mergeErrors(errors, checkNullable(object.getTransferId(), true, context));
		context.setValidatedItemName("getTransferDate()");
		errors = mergeErrors(errors, checkNullable(object.getTransferDate(), true, context));
		context.setValidatedItemName("getEntryType()");
		errors = mergeErrors(errors, checkNullable(object.getEntryType(), true, context));
		context.setValidatedItemName("getPostBalance()");
		errors = mergeErrors(errors, checkNullable(object.getPostBalance(), true, context));
		context.setValidatedItemName("getWalletTypeId()");
		errors = mergeErrors(errors, checkNullable(object.getWalletTypeId(), true, context));
		context.setValidatedItemName("getSecondPartyName()");
		errors = mergeErrors(errors, checkNullable(object.getSecondPartyName(), true, context));
		context.setValidatedItemName("getSecondPartyUserId()");
		errors = mergeErrors(errors, checkNullable(object.getSecondPartyUserId(), true, context));
		context.setValidatedItemName("getRemarks()");
		errors = mergeErrors(errors, checkNullable(object.getRemarks(), true, context));
		context.setValidatedItemName("getOrderId()");
		errors = mergeErrors(errors, checkNullable(object.getOrderId(), true, context));
		context.setValidatedItemName("getStatus()");
		errors = mergeErrors(errors, checkNullable(object.getStatus(), true, context));
		context.setValidatedItemName("getServiceType()");
		errors = mergeErrors(errors, checkNullable(object.getServiceType(), true, context));
		context.setValidatedItemName("getCurrency()");
		errors = mergeErrors(errors, checkNullable(object.getCurrency(), true, context));
		context.setValidatedItemName("getSecondPartyAccountId()");
		errors = mergeErrors(errors, checkNullable(object.getSecondPartyAccountId(), true, context));
		context.setValidatedItemName("getPaymentMethodType()");
		errors = mergeErrors(errors, checkNullable(object.getPaymentMethodType(), true, context));
		context.setValidatedItemName("getServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(object.getServiceRequestId(), true, context));
		context.setValidatedItemName("getInitiatedBy()");
		errors = mergeErrors(errors, checkNullable(object.getInitiatedBy(), true, context));
		context.setValidatedItemName("getInitiatorMsisdn()");
		errors = mergeErrors(errors, checkNullable(object.getInitiatorMsisdn(), true, context));
		context.setValidatedItemName("getInitiatorName()");
		errors = mergeErrors(errors, checkNullable(object.getInitiatorName(), true, context));
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}

	/**
	 * Three nullable fields. getTransactions is checked as a reference, while each Transactions
	 * element has its own overload above.
	 */
	private void validateAs (PaymenthistoryResponse object) throws InvalidModelException {
		ValidationContext context = getValidationContext(PaymenthistoryResponse.class);
		List<RaveError> errors = null;
		context.setValidatedItemName("getTransactions()");
		errors = mergeErrors(errors, checkNullable(object.getTransactions(), true, context));
		context.setValidatedItemName("getTotalRecords()");
		errors = mergeErrors(errors, checkNullable(object.getTotalRecords(), true, context));
		context.setValidatedItemName("getServiceRequestId()");
		errors = mergeErrors(errors, checkNullable(object.getServiceRequestId(), true, context));
		// As in every overload, the exception comes after the last field check, so all failures
		// are gathered into one report.
		if (errors != null && !errors.isEmpty()) {
			throw new InvalidModelException(errors);
		}
	}
}
