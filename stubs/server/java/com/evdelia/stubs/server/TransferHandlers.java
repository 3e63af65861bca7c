/* The stand-in server's endpoints for send and request money, favourites, QR, merchant payments, fees and promo codes. */
package com.evdelia.stubs.server;

import static com.evdelia.stubs.server.StubResponse.error;
import static com.evdelia.stubs.server.StubState.amount;
import static com.evdelia.stubs.server.StubState.checkPayer;
import static com.evdelia.stubs.server.StubState.done;
import static com.evdelia.stubs.server.StubState.fee;
import static com.evdelia.stubs.server.StubState.money;
import static com.evdelia.stubs.server.StubState.name;
import static com.evdelia.stubs.server.StubState.userById;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class TransferHandlers {
    /** Paths of the calls, as the app's settings give them (p2p_*, requestmoney_*, paymerchant_*, *favourite*, getfees_*). */
    static final String P2P = "mobiquitypay/v2/transaction/p2p";
    static final String P2P_NONREG = "mobiquitypay/v2/transaction/p2p-nonreg";
    static final String REQUEST_MONEY = "mobiquitypay/v2/transaction/request-money";
    static final String MERCHANT_PAYMENT = "mobiquitypay/v2/transaction/merchant-payment";
    static final String FEES = "mobiquitypay/v2/transaction/fees";
    static final String FAVOURITES = "mobiquitypay/v2/favourites";
    /** The promo-code service's path (RechargeApiService), reached through the couponcode_context_path setting. */
    static final String PROMO_CODE = "infi/infinity/gifting-service/participation/check-code-benefit";
    /** A merchant that the seeded users can pay. */
    static final String MERCHANT = "7700000060";
    /** The promo codes that the gifting service knows: code -> cashback rate and its ceiling. */
    static final Map<String, BigDecimal[]> PROMO_CODES = Map.of(
            "WELCOME10", new BigDecimal[]{new BigDecimal("0.10"), new BigDecimal("50.00")},
            "CASHBACK5", new BigDecimal[]{new BigDecimal("0.05"), new BigDecimal("20.00")});

    private static final SecureRandom RANDOM = new SecureRandom();

    private TransferHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        // Favourite id -> the favourite as the app sends and reads it.
        Map<String, ObjectNode> favourites = new LinkedHashMap<>();
        if (state.user(MERCHANT) == null) {
            StubState.User merchant = state.addUser(MERCHANT, "6060", "Corner", "Shop", BigDecimal.ZERO);
            merchant.details.put("workspace", "BUSINESS");
            merchant.details.put("categoryCode", "MER");
            merchant.details.put("userRole", "MERCHANT");
        }

        // ---------------------------------------------------------------- send money
        // The agent cash-out asks its fees here too, naming the payer withdrawer and the agent transactor.
        server.route("POST", P2P + "/fees", request -> {
            StubState.User sender = state.user(idValue(request, "sender", "withdrawer"));
            StubState.User receiver = state.user(idValue(request, "receiver", "transactor"));
            if (sender == null) return error("USER_NOT_FOUND", "No account has the sender's mobile number");
            if (receiver == null) return error("AUTH_06", "The receiver has no wallet");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, sender.msisdn, name(sender), receiver.msisdn, name(receiver), fee(amount)));
        });

        server.route("POST", P2P_NONREG + "/fees", request -> {
            StubState.User sender = state.user(request.text("/sender/idValue"));
            String receiver = request.text("/receiver/idValue");
            if (sender == null) return error("USER_NOT_FOUND", "No account has the sender's mobile number");
            if (receiver == null || receiver.isEmpty()) return error("INVALID_RECEIVER", "Enter the receiver's mobile number");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, sender.msisdn, name(sender), receiver, receiver, fee(amount)));
        });

        server.route("POST", P2P, request -> {
            StubState.User sender = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(sender, request.text("/sender/mpin"));
            if (refused != null) return refused;
            StubState.User receiver = state.user(request.text("/receiver/idValue"));
            if (receiver == null) return error("AUTH_06", "The receiver has no wallet");
            if (receiver == sender) return error("SAME_PARTY", "You cannot send money to yourself");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            StubState.Transaction txn;
            try {
                txn = state.transfer("P2P", sender.msisdn, request.text("/sender/productId"), receiver.msisdn, null,
                        amount, fee(amount));
            } catch (StubState.InsufficientBalance e) {
                return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this transfer");
            }
            note(state, txn, request);
            return StubResponse.json(done(state, txn, false, "P2P", "You sent " + money(amount) + " to " + name(receiver)));
        });

        server.route("POST", P2P_NONREG, request -> {
            StubState.User sender = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(sender, request.text("/sender/mpin"));
            if (refused != null) return refused;
            String receiver = request.text("/receiver/idValue");
            if (receiver == null || receiver.isEmpty()) return error("INVALID_RECEIVER", "Enter the receiver's mobile number");
            if (state.user(receiver) != null) return error("REGISTERED_RECEIVER", "This number has a wallet: send to it directly");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            StubState.Transaction txn;
            try {
                // The money leaves the platform until the receiver collects it with the code sent by SMS.
                txn = state.transfer("P2P", sender.msisdn, request.text("/sender/productId"), null, null,
                        amount, fee(amount));
            } catch (StubState.InsufficientBalance e) {
                return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this transfer");
            }
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            state.otps.put(receiver, code);
            txn.details.put("receiverMsisdn", receiver);
            txn.details.put("collectionCode", code);
            note(state, txn, request);
            return StubResponse.json(done(state, txn, false, "P2PNONREG", "You sent " + money(amount) + " to " + receiver
                    + "; the receiver collects it with the code sent by SMS"));
        });

        // ---------------------------------------------------------------- request money
        // The requester is the receiver (who gives the PIN); the sender is the payer, who approves the
        // pending request later (pending/resume) or rejects it (pending/cancel).
        server.route("POST", REQUEST_MONEY + "/fees", request -> {
            StubState.User requester = state.user(request.text("/receiver/idValue"));
            StubState.User payer = state.user(request.text("/sender/idValue"));
            if (requester == null) return error("USER_NOT_FOUND", "No account has your mobile number");
            if (payer == null) return error("AUTH_06", "The payer has no wallet");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, payer.msisdn, name(payer), requester.msisdn, name(requester), fee(amount)));
        });

        server.route("POST", REQUEST_MONEY, request -> {
            StubState.User requester = state.user(request.text("/receiver/idValue"));
            String pin = request.text("/receiver/mpin");
            StubResponse refused = checkPayer(requester, pin != null ? pin : request.text("/receiver/pin"));
            if (refused != null) return refused;
            StubState.User payer = state.user(request.text("/sender/idValue"));
            if (payer == null) return error("AUTH_06", "The payer has no wallet");
            if (payer == requester) return error("SAME_PARTY", "You cannot request money from yourself");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            StubState.Transaction txn = state.pending("P2P", payer.msisdn, requester.msisdn, amount, fee(amount));
            txn.details.put("requestMoney", true);
            note(state, txn, request);
            Map<String, Object> body = done(state, txn, false, "REQUESTMONEY", "You asked " + name(payer) + " for " + money(amount));
            body.put("serviceRequestId", txn.details.get("serviceRequestId"));
            body.put("txnStatus", "TI");
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- merchant payment
        server.route("POST", MERCHANT_PAYMENT + "/fees", request -> {
            StubState.User payer = state.user(request.text("/sender/idValue"));
            StubState.User merchant = state.user(request.text("/receiver/idValue"));
            if (payer == null) return error("USER_NOT_FOUND", "No account has your mobile number");
            if (!isMerchant(merchant)) return error("MERCHANT_NOT_FOUND", "No merchant has this number");
            BigDecimal amount = merchantAmount(request);
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, payer.msisdn, name(payer), merchant.msisdn, name(merchant), fee(amount)));
        });

        server.route("POST", MERCHANT_PAYMENT, request -> {
            StubState.User payer = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(payer, request.text("/sender/mpin"));
            if (refused != null) return refused;
            StubState.User merchant = state.user(request.text("/receiver/idValue"));
            if (!isMerchant(merchant)) return error("MERCHANT_NOT_FOUND", "No merchant has this number");
            BigDecimal amount = merchantAmount(request);
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            StubState.Transaction txn;
            try {
                txn = state.transfer("MERCHPAY", payer.msisdn, request.text("/sender/paymentInstruments/0/productId"),
                        merchant.msisdn, null, amount, fee(amount));
            } catch (StubState.InsufficientBalance e) {
                return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this payment");
            }
            note(state, txn, request);
            return StubResponse.json(done(state, txn, true, "MERCHPAYOAP", "You paid " + money(amount) + " to " + name(merchant)));
        });

        // ---------------------------------------------------------------- fees of a legacy command
        server.route("POST", FEES, request -> {
            BigDecimal amount = amount(request.text("/AMOUNT"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("TXNSTATUS", "200");
            body.put("MESSAGE", "Fees of " + money(amount));
            body.put("SERVICEREQUESTID", "SR" + state.next());
            body.put("SERVICECHARGE", money(fee(amount)));
            body.put("COMMISSION", "0.00");
            body.put("TAX", "0.00");
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- favourites and recents
        server.route("GET", FAVOURITES, request -> {
            Map<String, String> query = request.query();
            StubState.User user = userById(state, query.get("userId"));
            if (user == null) return error("USER_NOT_FOUND", "No user has this id");
            List<Object> found = new ArrayList<>();
            for (ObjectNode favourite : favourites.values()) {
                if (user.userId.equals(favourite.path("userId").asText())
                        && matches(query.get("serviceId"), favourite.path("serviceId").asText())) found.add(favourite);
            }
            return StubResponse.json(found);
        });

        server.route("POST", FAVOURITES, request -> {
            JsonNode body = request.json();
            StubState.User user = userById(state, request.text("/userId"));
            if (user == null) return error("USER_NOT_FOUND", "No user has this id");
            String msisdn = body.path("additionalData").path("msisdn").asText("");
            String service = body.path("serviceId").asText("");
            for (ObjectNode favourite : favourites.values()) {
                if (user.userId.equals(favourite.path("userId").asText()) && service.equals(favourite.path("serviceId").asText())
                        && !msisdn.isEmpty() && msisdn.equals(favourite.path("additionalData").path("msisdn").asText())) {
                    return error("FAVOURITE_EXISTS", "This number is already a favourite");
                }
            }
            ObjectNode favourite = body.deepCopy();
            favourite.put("userId", user.userId);
            favourite.put("favoriteId", "FV" + state.next());
            favourites.put(favourite.get("favoriteId").asText(), favourite);
            return StubResponse.json(favourite);
        });

        server.route("PUT", FAVOURITES + "/{favoriteId}", request -> {
            ObjectNode favourite = favourites.get(request.pathParam("favoriteId"));
            if (favourite == null) return error("FAVOURITE_NOT_FOUND", "No favourite has this id");
            String nickName = request.text("/nickName");
            if (nickName == null || nickName.trim().isEmpty()) return error("INVALID_NICKNAME", "Enter a nickname");
            favourite.put("nickName", nickName.trim());
            JsonNode details = request.json().path("additionalData");
            if (details.isObject()) {
                ObjectNode kept = (ObjectNode) favourite.path("additionalData");
                details.fields().forEachRemaining(e -> {
                    if (!e.getValue().isNull() && !e.getValue().asText().isEmpty()) kept.set(e.getKey(), e.getValue());
                });
            }
            return StubResponse.json(favourite);
        });

        server.route("DELETE", FAVOURITES + "/{favoriteId}", request -> {
            ObjectNode favourite = favourites.remove(request.pathParam("favoriteId"));
            if (favourite == null) return error("FAVOURITE_NOT_FOUND", "No favourite has this id");
            return StubResponse.json(favourite);
        });

        // The user's latest transfers of the service, one a counterpart, newest first.
        server.route("POST", FAVOURITES + "/recents", request -> {
            StubState.User user = userById(state, request.text("/userId"));
            if (user == null) return error("USER_NOT_FOUND", "No user has this id");
            String service = request.text("/serviceId");
            List<Object> recents = new ArrayList<>();
            Set<String> seen = new LinkedHashSet<>();
            for (StubState.Transaction txn : state.transactionsOf(user.msisdn)) {
                if (!matches(service, txn.serviceType) || "TF".equals(txn.status) || recents.size() >= 10) continue;
                boolean requested = Boolean.TRUE.equals(txn.details.get("requestMoney"));
                String other;
                if (requested && user.msisdn.equals(txn.toMsisdn)) other = txn.fromMsisdn;
                else if (!requested && user.msisdn.equals(txn.fromMsisdn)) other = txn.toMsisdn != null ? txn.toMsisdn
                        : (String) txn.details.get("receiverMsisdn");
                else continue;
                if (other == null || !seen.add(other)) continue;
                StubState.User party = state.user(other);
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("msisdn", requested ? "" : other);
                details.put("senderMobileNumber", requested ? other : user.msisdn);
                details.put("requestMoney", requested);
                details.put("amount", money(txn.amount));
                details.put("currency", StubState.CURRENCY);
                details.put("currencyCode", StubState.CURRENCY);
                details.put("productId", "12");
                details.put("nickName", party == null ? "" : name(party));
                if (party != null) {
                    details.put("firstName", party.firstName);
                    details.put("lastName", party.lastName);
                }
                Map<String, Object> recent = new LinkedHashMap<>();
                recent.put("userId", user.userId);
                recent.put("serviceId", txn.serviceType);
                recent.put("nickName", party == null ? "" : name(party));
                recent.put("referenceId", txn.transactionId);
                recent.put("additionalData", details);
                recents.add(recent);
            }
            return StubResponse.json(recents);
        });

        // ---------------------------------------------------------------- promo codes
        server.route("POST", PROMO_CODE, request -> {
            String code = request.text("/code");
            BigDecimal reward = cashback(code, amount(request.text("/params/TRANSACTION_AMOUNT")));
            Map<String, Object> body = new LinkedHashMap<>();
            if (reward == null) {
                boolean known = code != null && PROMO_CODES.containsKey(code.trim().toUpperCase(Locale.ROOT));
                body.put("codeStatus", "INVALID");
                body.put("benefitDesc", known ? "Enter the amount first" : "This promo code is not valid");
                body.put("benefitDetailList", StubServer.list());
                return StubResponse.json(body);
            }
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("BENEFIT_TYPE", "CASHBACK");
            params.put("REWARD_VALUE", reward.doubleValue());
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("desc", "Cashback of " + money(reward));
            detail.put("params", params);
            body.put("codeStatus", "VALID");
            body.put("benefitDesc", "You get " + money(reward) + " cashback");
            body.put("benefitDetailList", StubServer.list(detail));
            return StubResponse.json(body);
        });
    }

    private static boolean isMerchant(StubState.User user) {
        return user != null && "BUSINESS".equals(user.details.get("workspace"));
    }

    /** A merchant payment's amount: the transaction amount, else the sum of the payment instruments' amounts. */
    private static BigDecimal merchantAmount(StubRequest request) {
        BigDecimal amount = amount(request.text("/transactionAmount"));
        if (amount != null) return amount;
        BigDecimal total = BigDecimal.ZERO;
        for (JsonNode instrument : request.json().path("sender").path("paymentInstruments")) {
            BigDecimal part = amount(instrument.path("amount").asText());
            if (part != null) total = total.add(part);
        }
        return total.signum() > 0 ? total : null;
    }

    /** An absent filter matches any value. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    /** The cashback that the promo code gives on the amount, or null for an unknown code or no amount. */
    private static BigDecimal cashback(String code, BigDecimal amount) {
        BigDecimal[] rule = code == null ? null : PROMO_CODES.get(code.trim().toUpperCase(Locale.ROOT));
        if (rule == null || amount == null) return null;
        return amount.multiply(rule[0]).setScale(2, RoundingMode.HALF_UP).min(rule[1]);
    }

    /** Keeps the remarks and the promo code on the transaction; a paid one's payer gets the code's cashback. */
    private static void note(StubState state, StubState.Transaction txn, StubRequest request) {
        txn.details.put("remarks", request.text("/remarks"));
        String voucher = request.text("/partnerData/voucherCode");
        if (voucher != null && !voucher.isEmpty()) txn.details.put("voucherCode", voucher);
        BigDecimal reward = cashback(voucher, txn.amount);
        if (reward != null && "TS".equals(txn.status)) {
            txn.details.put("cashbackTransactionId", state.transfer("CASHBACK", null, null, txn.fromMsisdn, null, reward, null).transactionId);
        }
    }

    /**
     * A fees answer in both shapes that the app reads: the flat amounts, and "message" with the
     * parties and the payer's service-charge line.
     */
    private static Map<String, Object> fees(StubState state, String payer, String payerName, String payee,
                                            String payeeName, BigDecimal fee) {
        Map<String, Object> sender = party(payer, payerName);
        Map<String, Object> receiver = party(payee, payeeName);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("amount", money(fee));
        line.put("isInclusive", false);
        line.put("sender", sender);
        line.put("receiver", receiver);
        line.put("taxes", StubServer.list());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("sender", sender);
        message.put("receiver", receiver);
        message.put("serviceCharge", fee.signum() == 0 ? StubServer.list() : StubServer.list(line));
        message.put("commissions", StubServer.list());
        message.put("taxes", StubServer.list());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("serviceChargeAmount", money(fee));
        body.put("serviceChargeInclusive", false);
        body.put("serviceTaxAmount", "0");
        body.put("serviceTaxInclusive", false);
        body.put("commissionAmount", "0");
        body.put("commissionInclusive", false);
        body.put("taxAmount", "0");
        body.put("taxInclusive", false);
        body.put("message", message);
        return body;
    }

    /** The idValue of the party under the first name that has one. */
    private static String idValue(StubRequest request, String name, String otherName) {
        String value = request.text("/" + name + "/idValue");
        return value == null || value.isEmpty() ? request.text("/" + otherName + "/idValue") : value;
    }

    private static Map<String, Object> party(String msisdn, String userName) {
        Map<String, Object> party = new LinkedHashMap<>();
        party.put("mobileNumber", msisdn);
        party.put("userName", userName);
        party.put("productId", "12");
        return party;
    }
}
