/*
 * The stand-in server's endpoints for balances, statements, history, pending transactions,
 * intra-wallet transfers and the merchant SDK calls. Everything is computed from StubState: the
 * users' wallets and the transactions that every part's endpoints recorded. The first seeded user
 * also holds a euro wallet beside the dollar one, so that money can move between own wallets.
 */
package com.evdelia.stubs.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class WalletHandlers {
    /** Paths of the calls, as the app's settings give them (the *_context_path strings). */
    static final String BALANCE = "mobiquitypay/v2/user/balance";
    static final String CHILD_BALANCE = "mobiquitypay/v2/user/child-balance";
    static final String TRANSACTIONS = "mobiquitypay/v2/user/transactions";
    static final String PAYMENTS = "mobiquitypay/v2/user/payments";
    static final String PAYMENT = "mobiquitypay/v2/user/payment";
    static final String ORDERS = "mobiquitypay/v2/user/orders";
    static final String ORDER = "mobiquitypay/v2/user/order";
    static final String STATEMENT_EXPORT = "mobiquitypay/v2/user/statement/export";
    static final String STATEMENT_DOCUMENT = "mobiquitypay/v2/user/statement/document";
    static final String EXCHANGE_RATE = "mobiquitypay/v2/exchange-rate";
    static final String INTRA_WALLET = "mobiquitypay/v2/transaction/intra-wallet";
    static final String C2C = "mobiquitypay/v2/transaction/c2c";
    static final String PENDING = "mobiquitypay/v2/transaction/pending";
    static final String MERCHANT = "txnadmin/merchant";
    static final String DBXP_ACCOUNT = "dbxp/v1/account";
    static final String DBXP_BANK_STATEMENT = "dbxp/v1/account/statement/export";

    /** The currencies that wallets hold: ISO code -> numeric code, symbol, value of one unit in dollars. */
    static final Map<String, String[]> CURRENCIES = new LinkedHashMap<>();
    /** The fee of a transfer to another customer: a percentage of the amount, at least the minimum. */
    static final BigDecimal C2C_FEE_PERCENT = new BigDecimal("1");
    static final BigDecimal C2C_FEE_MINIMUM = new BigDecimal("0.50");

    static {
        CURRENCIES.put("USD", new String[]{"101", "$", "1"});
        CURRENCIES.put("EUR", new String[]{"102", "€", "1.08"});
    }

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final String[] QUERY_DATES = {"dd/MM/yyyy", "dd-MM-yyyy", "yyyy-MM-dd", "dd MMM yyyy"};

    private WalletHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        StubState.User first = state.user("7700000001");
        if (first != null) {
            first.wallets.put("12EUR", new StubState.Wallet("12EUR", "Normal", "Euro wallet", "EUR", new BigDecimal("1000.00")));
        }
        // Exported statements that wait to be downloaded: document id -> content type and bytes.
        Map<String, Object[]> documents = new LinkedHashMap<>();

        server.route("POST", BALANCE, request -> {
            StubState.User user = caller(state, request, request.text("/transactor/idValue"));
            if (user == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            String currency = request.text("/currency");
            String walletType = request.text("/transactor/productId");
            boolean opening = "Y".equalsIgnoreCase(request.text("/openingBalanceReq"));
            List<Object> balances = new ArrayList<>();
            for (StubState.Wallet wallet : user.wallets.values()) {
                if (!empty(currency) && !sameCurrency(currency, wallet.currency)) continue;
                if (!empty(walletType) && !walletType.equals(typeId(wallet))) continue;
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("walletName", wallet.walletName);
                balance.put("walletTypeId", typeId(wallet));
                balance.put("currency", CURRENCIES.get(wallet.currency)[0]);
                balance.put("currencyName", wallet.currency);
                balance.put("balance", money(wallet.balance));
                balance.put("frozenAmount", money(wallet.frozen));
                balance.put("ficAmount", money(BigDecimal.ZERO));
                if (opening) balance.put("openingBalance", money(openingBalance(state, user, wallet)));
                balances.add(balance);
            }
            Map<String, Object> body = succeeded(state, "Balances of " + user.firstName + " " + user.lastName);
            body.put("balances", balances);
            return StubResponse.json(body);
        });

        StubServer.Handler childBalance = request -> {
            StubState.User parent = state.userOf(request);
            if (parent == null) return StubResponse.status(401, errors("UNAUTHORIZED", "Log in first"));
            String userId = request.pathParam("userId");
            StubState.User child = userId == null ? parent : userById(state, userId);
            if (child == null) return refused("USER_NOT_FOUND", "No account has the user id " + userId);
            Map<String, String> query = request.query();
            List<Object> balances = new ArrayList<>();
            for (StubState.Wallet wallet : child.wallets.values()) {
                if (!empty(query.get("currency")) && !sameCurrency(query.get("currency"), wallet.currency)) continue;
                if (!empty(query.get("walletType")) && !query.get("walletType").equals(typeId(wallet))) continue;
                Map<String, Object> balance = new LinkedHashMap<>();
                balance.put("walletType", typeId(wallet));
                balance.put("currency", CURRENCIES.get(wallet.currency)[0]);
                balance.put("balance", money(wallet.balance));
                balance.put("frozenAmount", money(wallet.frozen));
                balance.put("ficAmount", money(BigDecimal.ZERO));
                balance.put("primary", wallet == child.normalWallet() ? "Y" : "N");
                balances.add(balance);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("transactionTimeStamp", now());
            body.put("balances", balances);
            return StubResponse.json(body);
        };
        server.route("GET", CHILD_BALANCE, childBalance);
        server.route("GET", CHILD_BALANCE + "/{userId}", childBalance);

        server.route("POST", TRANSACTIONS, request -> {
            StubState.User user = caller(state, request, request.text("/transactor/idValue"));
            if (user == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            JsonNode json = request.json();
            List<StubState.Transaction> found = history(state, user, json.path("fromDate").asText(""), json.path("toDate").asText(""),
                    json.path("transactionType").asText(""), json.path("requestedServiceType").asText(""),
                    json.path("secondPartyMSISDN").asText(""), json.path("currency").asText(""), "SUCCESS");
            int size = Math.max(1, json.path("size").asInt(10));
            int page = Math.max(1, json.path("pageNo").asInt(1));
            int pages = Math.max(1, (found.size() + size - 1) / size);
            List<Object> rows = new ArrayList<>();
            for (StubState.Transaction txn : page(found, page, size)) {
                Entry entry = new Entry(state, user, txn, json.path("currency").asText(""));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("transferId", txn.transactionId);
                row.put("serviceRequestId", serviceRequestId(txn));
                row.put("serviceCode", txn.serviceType);
                row.put("serviceName", serviceName(txn.serviceType));
                row.put("transactionType", entry.debit ? "DEBIT" : "CREDIT");
                row.put("transferAmount", entry.amount);
                row.put("postBalance", entry.postBalance);
                row.put("transferDate", dateTime(txn.time));
                row.put("from", txn.fromMsisdn);
                row.put("to", txn.toMsisdn);
                row.put("transactor", user.msisdn);
                row.put("counterPartyMsisdn", entry.counterparty == null ? "" : entry.counterparty);
                row.put("counterPartyCode", txn.serviceType);
                StubState.User other = state.user(entry.counterparty);
                row.put("firstName", other == null ? "" : other.firstName);
                row.put("lastName", other == null ? "" : other.lastName);
                row.put("paymentTypeId", 12);
                rows.add(row);
            }
            Map<String, Object> body = succeeded(state, found.size() + " transactions");
            body.put("totalRecordCount", found.size());
            body.put("numberOfTxns", rows.size());
            body.put("currentPageCount", page);
            body.put("totalPages", pages);
            body.put("transactionHistory", rows);
            return StubResponse.json(body);
        });

        server.route("GET", PAYMENTS, request -> {
            StubState.User user = state.userOf(request);
            if (user == null) return StubResponse.status(401, errors("UNAUTHORIZED", "Log in first"));
            Map<String, String> query = request.query();
            String status = empty(query.get("status")) ? "SUCCESS" : query.get("status");
            List<StubState.Transaction> found = history(state, user, query.get("fromDate"), query.get("toDate"), "",
                    query.get("serviceType"), "", query.get("currency"), status);
            int size = parseInt(query.get("limit"), 10);
            List<StubState.Transaction> shown = page(found, parseInt(query.get("offset"), 1), size);
            if (shown.isEmpty() && parseInt(query.get("offset"), 1) > 1) return refused("no.data.found", "No more transactions");
            List<Object> rows = new ArrayList<>();
            for (StubState.Transaction txn : shown) rows.add(payment(state, user, txn, query.get("currency")));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceRequestId", "SR" + state.next());
            body.put("totalRecords", String.valueOf(found.size()));
            body.put("transactions", rows);
            return StubResponse.json(body);
        });

        server.route("GET", PAYMENT + "/{userId}/{transactionId}", request -> {
            StubState.User user = userById(state, request.pathParam("userId"));
            if (user == null) user = state.userOf(request);
            StubState.Transaction txn = state.transaction(request.pathParam("transactionId"));
            if (user == null || txn == null || !involves(txn, user)) {
                return refused("TRANSACTION_NOT_FOUND", "No transaction " + request.pathParam("transactionId") + " of this user");
            }
            return StubResponse.json(paymentDetail(state, user, txn));
        });

        server.route("GET", ORDERS, request -> {
            Map<String, String> query = request.query();
            StubState.User user = caller(state, request, query.get("id_value"));
            if (user == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            List<StubState.Transaction> found = new ArrayList<>();
            for (StubState.Transaction txn : history(state, user, query.get("fromDate"), query.get("toDate"), "", "", "", "", "")) {
                if (orderCode(txn.serviceType) != null) found.add(txn);
            }
            List<StubState.Transaction> shown = page(found, parseInt(query.get("offset"), 1), parseInt(query.get("limit"), 10));
            if (shown.isEmpty() && parseInt(query.get("offset"), 1) > 1) return refused("no.data.found", "No more orders");
            List<Object> orders = new ArrayList<>();
            for (StubState.Transaction txn : shown) orders.add(order(user, txn));
            return StubResponse.json(Map.of("orders", orders));
        });

        server.route("GET", ORDER + "/{orderId}", request -> {
            StubState.User user = state.userOf(request);
            for (StubState.Transaction txn : state.transactions) {
                if (request.pathParam("orderId").equals(orderId(txn)) && user != null && involves(txn, user)) {
                    return StubResponse.json(order(user, txn));
                }
            }
            return refused("ORDER_NOT_FOUND", "No order " + request.pathParam("orderId"));
        });

        server.route("GET", EXCHANGE_RATE, request -> {
            Map<String, String> query = request.query();
            String from = isoCode(query.get("from"));
            String to = isoCode(query.get("to"));
            if (from == null || to == null) return refused("CURRENCY_NOT_SUPPORTED", "No exchange rate between these currencies");
            BigDecimal amount = amount(query.get("amount"));
            if (amount == null) return refused("INVALID_AMOUNT", "The amount is not valid");
            BigDecimal rate = rate(from, to);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("rate", rate.toPlainString());
            info.put("timestamp", System.currentTimeMillis() / 1000);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("success", true);
            body.put("query", Map.of("from", from, "to", to, "amount", amount.toPlainString()));
            body.put("info", info);
            body.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            body.put("result", amount.multiply(rate).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString());
            return StubResponse.json(body);
        });

        server.route("POST", INTRA_WALLET + "/fees", request -> {
            StubState.User user = caller(state, request, request.text("/sender/idValue"));
            if (user == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            StubResponse refused = checkIntraWallet(user, request);
            if (refused != null) return refused;
            return StubResponse.json(fees(state, user, user, BigDecimal.ZERO));
        });

        server.route("POST", INTRA_WALLET, request -> {
            StubState.User user = caller(state, request, request.text("/sender/idValue"));
            if (user == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            StubResponse refused = checkIntraWallet(user, request);
            if (refused == null) refused = checkPin(user, request.text("/sender/mpin"), request.text("/sender/pin"));
            if (refused != null) return refused;
            StubState.Wallet from = normalWallet(user, isoCode(request.text("/currency")));
            StubState.Wallet to = normalWallet(user, isoCode(request.text("/targetCurrency")));
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (from.balance.compareTo(amount) < 0) return refused("INSUFFICIENT_BALANCE", "Your " + from.walletName + " has too little money");
            BigDecimal converted = amount.multiply(rate(from.currency, to.currency)).setScale(2, RoundingMode.HALF_UP);
            // transfer() credits the amount as it is; the target wallet gets the converted amount.
            StubState.Transaction txn = state.transfer("IWMT", user.msisdn, from.walletId, user.msisdn, to.walletId, amount, BigDecimal.ZERO);
            to.balance = to.balance.subtract(amount).add(converted);
            txn.details.put("currency", from.currency);
            txn.details.put("targetCurrency", to.currency);
            txn.details.put("targetAmount", converted);
            txn.details.put("remarks", request.text("/remarks"));
            Map<String, Object> body = succeeded(state, "You moved " + money(amount) + " " + from.currency + " to your " + to.walletName
                    + " (" + money(converted) + " " + to.currency + ")");
            body.put("transactionId", txn.transactionId);
            body.put("txnStatus", "TS");
            body.put("language", user.language);
            txn.details.put("serviceRequestId", body.get("serviceRequestId"));
            return StubResponse.json(body);
        });

        server.route("POST", C2C + "/fees", request -> {
            StubState.User sender = caller(state, request, request.text("/senderProxy/idValue"));
            StubState.User receiver = state.user(request.text("/receiverProxy/idValue"));
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (sender == null || receiver == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            if (amount == null) return refused("INVALID_AMOUNT", "The amount is not valid");
            return StubResponse.json(fees(state, sender, receiver, c2cFee(amount)));
        });

        server.route("POST", C2C, request -> {
            StubState.User sender = caller(state, request, request.text("/senderProxy/idValue"));
            StubState.User receiver = state.user(request.text("/receiverProxy/idValue"));
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (sender == null || receiver == null) return refused("USER_NOT_FOUND", "No account has this mobile number");
            if (sender == receiver) return refused("SAME_PARTY", "You can't send money to yourself");
            if (amount == null) return refused("INVALID_AMOUNT", "The amount is not valid");
            StubResponse refused = checkPin(sender, request.text("/senderProxy/mpin"), request.text("/senderProxy/pin"));
            if (refused != null) return refused;
            StubState.Transaction txn;
            try {
                txn = state.transfer("C2C", sender.msisdn, null, receiver.msisdn, null, amount, c2cFee(amount));
            } catch (StubState.InsufficientBalance e) {
                return refused("INSUFFICIENT_BALANCE", e.getMessage());
            }
            txn.details.put("remarks", request.text("/remarks"));
            Map<String, Object> body = succeeded(state, "You sent " + money(amount) + " to " + receiver.firstName + " " + receiver.lastName);
            txn.details.put("serviceRequestId", body.get("serviceRequestId"));
            body.put("transactionId", txn.transactionId);
            body.put("txnStatus", "TS");
            body.put("language", sender.language);
            body.put("code", "C2C");
            body.put("serviceFlow", txn.serviceType);
            return StubResponse.json(body);
        });

        // A pending transaction waits for its payer: resume pays it with the payer's PIN, cancel drops it.
        for (String base : new String[]{C2C, PENDING}) {
            server.route("POST", base + "/resume", request -> settle(state, request, true));
            server.route("POST", base + "/cancel", request -> settle(state, request, false));
        }

        server.route("GET", STATEMENT_EXPORT, request -> {
            StubState.User user = state.userOf(request);
            if (user == null) return StubResponse.status(401, errors("UNAUTHORIZED", "Log in first"));
            Map<String, String> query = request.query();
            String format = "csv".equalsIgnoreCase(query.get("statementType")) ? "csv" : "pdf";
            List<StubState.Transaction> found = history(state, user, query.get("fromDate"), query.get("toDate"), "", "", "",
                    query.get("currency"), "SUCCESS");
            byte[] document = statement(state, user, found, format, query.get("currency"));
            Map<String, Object> body = succeeded(state, "");
            if ("download".equals(query.get("action"))) {
                String documentId = "DOC" + state.next();
                documents.put(documentId, new Object[]{format, document});
                body.put("documentId", documentId);
                body.put("documentUrl", "/" + STATEMENT_DOCUMENT + "/" + documentId + "." + format);
                body.put("message", "Your statement is ready");
            } else {
                String email = query.get("emailId");
                if (empty(email) || !email.contains("@")) return refused("INVALID_EMAIL", "Enter a valid e-mail address");
                // The stand-in for the e-mail: the statements sent to each address.
                List<Object> sent = (List<Object>) user.details.computeIfAbsent("statementsSent", k -> new ArrayList<>());
                sent.add(Map.of("email", email, "format", format, "transactions", found.size()));
                body.put("message", "Your statement has been sent to " + email);
            }
            return StubResponse.json(body);
        });

        server.route("GET", STATEMENT_DOCUMENT + "/{file}", request -> {
            String file = request.pathParam("file");
            Object[] document = documents.get(file.contains(".") ? file.substring(0, file.indexOf('.')) : file);
            if (document == null) return StubResponse.status(404, errors("DOCUMENT_NOT_FOUND", "No document " + file));
            String format = (String) document[0];
            return StubResponse.html(new String((byte[]) document[1], StandardCharsets.UTF_8))
                    .header("Content-Type", "csv".equals(format) ? "text/csv" : "application/pdf")
                    .header("Content-Disposition", "attachment; filename=\"statement." + format + "\"");
        });

        server.route("GET", DBXP_ACCOUNT, request -> account(state, request, false));
        server.route("GET", DBXP_ACCOUNT + "/statement", request -> account(state, request, true));

        server.route("POST", MERCHANT + "/balance", request -> {
            StubState.User user = state.user(request.text("/MSISDN"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("TYPE", "RBERESP");
            if (user == null) return money("00068", "No account has the mobile number " + request.text("/MSISDN"), reply);
            StubState.Wallet wallet = user.normalWallet();
            String payId = request.text("/PAYID");
            if (!empty(payId) && user.wallets.containsKey(payId)) wallet = user.wallets.get(payId);
            reply.put("BALANCE", money(wallet.balance));
            reply.put("FRBALANCE", money(wallet.frozen));
            reply.put("FICBALANCE", money(BigDecimal.ZERO));
            reply.put("TXNID", "TX" + state.next());
            // The answer names one other wallet: the first of the user's others.
            for (StubState.Wallet other : user.wallets.values()) {
                if (other == wallet) continue;
                reply.put("OTHERWALLETS", Map.of("WALLETNAME", other.walletName, "BALANCE", money(other.balance), "FBALANCE", money(other.frozen)));
                break;
            }
            return money("200", "The balance of " + wallet.walletName + " is " + money(wallet.balance), reply);
        });

        server.route("POST", MERCHANT + "/otp", request -> {
            String msisdn = request.text("/MSISDN");
            if (state.user(msisdn) == null) return money("00068", "No account has the mobile number " + msisdn, new LinkedHashMap<>());
            // The stand-in for the SMS: the code waits in the state's OTPs.
            String code = String.format(Locale.US, "%06d", Math.floorMod(Long.hashCode(state.next() * 7919L + System.nanoTime()), 1000000));
            state.otps.put(msisdn, code);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("TXNSTATUS", "200");
            reply.put("TXNMESSAGE", "OTP sent to " + msisdn);
            return StubResponse.json(reply);
        });

        server.route("POST", MERCHANT + "/otp/validate", request -> {
            String msisdn = request.text("/MSISDN");
            String otp = request.text("/OTP");
            if (otp == null || !otp.equals(state.otps.get(msisdn))) {
                return money("00602", "The OTP is wrong or has expired", new LinkedHashMap<>());
            }
            state.otps.remove(msisdn);
            return money("200", "OTP validated", new LinkedHashMap<>());
        });

        server.route("POST", MERCHANT + "/device", request -> {
            StubState.User user = state.user(request.text("/MSISDN"));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("TYPE", "CVMPINRESP");
            if (user == null) return money("00068", "No account has this mobile number", reply);
            String otp = request.text("/OTP");
            if (otp == null || !otp.equals(state.otps.get(user.msisdn))) return money("00602", "The OTP is wrong or has expired", reply);
            if (!user.pin.equals(request.text("/MPIN"))) return money("00066", "The PIN is wrong", reply);
            state.otps.remove(user.msisdn);
            user.details.put("deviceBound", true);
            reply.put("TRID", "TR" + state.next());
            return money("200", "This device is now registered for " + user.msisdn, reply);
        });
    }

    /** The user that a request is for: the one its token belongs to, else the one the mobile number names. */
    private static StubState.User caller(StubState state, StubRequest request, String msisdn) {
        StubState.User user = state.userOf(request);
        return user != null ? user : state.user(msisdn);
    }

    private static StubState.User userById(StubState state, String userId) {
        for (StubState.User user : state.users.values()) {
            if (user.userId.equals(userId)) return user;
        }
        return null;
    }

    private static boolean involves(StubState.Transaction txn, StubState.User user) {
        return user.msisdn.equals(txn.fromMsisdn) || user.msisdn.equals(txn.toMsisdn);
    }

    /** A wallet type id: the wallet id's leading digits ("12" normal, "13" commission). */
    static String typeId(StubState.Wallet wallet) {
        return wallet.walletId.replaceAll("\\D.*", "");
    }

    /** The ISO code of a currency given by its ISO or numeric code, or null. */
    static String isoCode(String code) {
        if (code == null) return null;
        for (Map.Entry<String, String[]> currency : CURRENCIES.entrySet()) {
            if (currency.getKey().equalsIgnoreCase(code) || currency.getValue()[0].equals(code)) return currency.getKey();
        }
        return null;
    }

    private static boolean sameCurrency(String code, String iso) {
        return iso.equals(isoCode(code));
    }

    /** How many units of one currency buy a unit of another, to 4 places: the rate that is quoted and credited. */
    static BigDecimal rate(String from, String to) {
        return new BigDecimal(CURRENCIES.get(from)[2]).divide(new BigDecimal(CURRENCIES.get(to)[2]), 4, RoundingMode.HALF_UP)
                .stripTrailingZeros();
    }

    private static StubState.Wallet normalWallet(StubState.User user, String iso) {
        for (StubState.Wallet wallet : user.wallets.values()) {
            if ("12".equals(typeId(wallet)) && wallet.currency.equals(iso)) return wallet;
        }
        return null;
    }

    private static BigDecimal c2cFee(BigDecimal amount) {
        BigDecimal fee = amount.multiply(C2C_FEE_PERCENT).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
        return fee.max(C2C_FEE_MINIMUM);
    }

    private static StubResponse checkIntraWallet(StubState.User user, StubRequest request) {
        String from = isoCode(request.text("/currency"));
        String to = isoCode(request.text("/targetCurrency"));
        if (from == null || to == null || normalWallet(user, from) == null || normalWallet(user, to) == null) {
            return refused("WALLET_NOT_FOUND", "You have no wallet in this currency");
        }
        if (from.equals(to)) return refused("SAME_WALLET", "Choose two different wallets");
        BigDecimal amount = amount(request.text("/transactionAmount"));
        if (amount == null) return refused("INVALID_AMOUNT", "The amount is not valid");
        return null;
    }

    /** Refuses a wrong PIN; either field may carry it. */
    private static StubResponse checkPin(StubState.User user, String mpin, String pin) {
        if (user.pin.equals(mpin) || user.pin.equals(pin)) return null;
        return refused("AUTH03", "The PIN is wrong");
    }

    /** Approves (pays) or rejects the pending transaction that a request names, as its payer. */
    private static StubResponse settle(StubState state, StubRequest request, boolean approve) {
        String serviceRequestId = request.text("/resumeServiceRequestId");
        StubState.Transaction txn = null;
        for (StubState.Transaction t : state.transactions) {
            if ("TI".equals(t.status) && serviceRequestId != null && serviceRequestId.equals(serviceRequestId(t))) txn = t;
        }
        if (txn == null) return settleRefused(serviceRequestId, "TRANSACTION_NOT_FOUND", "No pending transaction " + serviceRequestId);
        StubState.User payer = state.user(txn.fromMsisdn);
        String party = request.text("/party/idValue");
        if (payer == null || (party != null && !party.isEmpty() && !party.equals(payer.msisdn))) {
            return settleRefused(serviceRequestId, "NOT_THE_PAYER", "Only the payer can settle this transaction");
        }
        // Paying needs the payer's PIN; turning the request down does not.
        if (approve && !payer.pin.equals(request.text("/party/mpin")) && !payer.pin.equals(request.text("/party/pin"))) {
            return settleRefused(serviceRequestId, "AUTH03", "The PIN is wrong");
        }
        if (approve) {
            try {
                state.complete(txn);
            } catch (StubState.InsufficientBalance e) {
                return settleRefused(serviceRequestId, "INSUFFICIENT_BALANCE", e.getMessage());
            }
        } else {
            txn.status = "TF";
            txn.details.put("failureReason", "Rejected by the payer");
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", serviceRequestId);
        body.put("mfsTenantId", "mfsPrimaryTenant");
        body.put("status", "SUCCEEDED");
        body.put("transactionId", txn.transactionId);
        body.put("message", approve ? "You paid " + money(txn.amount) : "You rejected the request of " + money(txn.amount));
        return StubResponse.json(body);
    }

    private static StubResponse settleRefused(String serviceRequestId, String code, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", "FAILED");
        body.put("serviceRequestId", serviceRequestId);
        body.put("errors", StubServer.list(Map.of("code", code, "message", message)));
        return StubResponse.status(400, body);
    }

    /** The fee answer of a transfer from one user to another. */
    private static Map<String, Object> fees(StubState state, StubState.User sender, StubState.User receiver, BigDecimal fee) {
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("amount", money(fee));
        charge.put("isInclusive", false);
        charge.put("sender", party(sender));
        charge.put("receiver", party(receiver));
        charge.put("taxes", StubServer.list());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("sender", party(sender));
        message.put("receiver", party(receiver));
        message.put("serviceCharge", StubServer.list(charge));
        message.put("commissions", StubServer.list());
        message.put("taxes", StubServer.list());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("message", message);
        return body;
    }

    private static Map<String, Object> party(StubState.User user) {
        Map<String, Object> party = new LinkedHashMap<>();
        party.put("mobileNumber", user.msisdn);
        party.put("userName", user.firstName + " " + user.lastName);
        party.put("productId", "12");
        return party;
    }

    /**
     * The user's transactions, newest first, that match the filters: a date range (inclusive),
     * CR/DR directions, service codes, the other party, a currency and a status (SUCCESS, PENDING or
     * FAILED; empty for any). A pending transaction shows to its payer only.
     */
    private static List<StubState.Transaction> history(StubState state, StubState.User user, String fromDate, String toDate,
                                                       String directions, String services, String counterparty,
                                                       String currency, String status) {
        Long from = day(fromDate);
        Long to = day(toDate);
        List<StubState.Transaction> found = new ArrayList<>();
        for (StubState.Transaction txn : state.transactionsOf(user.msisdn)) {
            if (from != null && txn.time < from) continue;
            if (to != null && txn.time >= to + 24L * 3600 * 1000) continue;
            if (!empty(status) && !status.equalsIgnoreCase(statusName(txn.status))) continue;
            if ("TI".equals(txn.status) && !user.msisdn.equals(txn.fromMsisdn)) continue;
            // In a statement of one currency, a transfer between the user's own wallets is a credit in its target currency.
            boolean debit = user.msisdn.equals(txn.fromMsisdn) && (empty(currency) || sameCurrency(currency, currencyOf(txn)));
            if (!empty(directions) && !directions.toUpperCase(Locale.US).contains(debit ? "DR" : "CR")) continue;
            if (!empty(services) && !listed(services, txn.serviceType)) continue;
            String other = debit ? txn.toMsisdn : txn.fromMsisdn;
            if (!empty(counterparty) && !counterparty.equals(other)) continue;
            if (!empty(currency) && !sameCurrency(currency, debit ? currencyOf(txn) : targetCurrencyOf(txn))) continue;
            found.add(txn);
        }
        return found;
    }

    private static boolean listed(String list, String value) {
        for (String item : list.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static <T> List<T> page(List<T> items, int page, int size) {
        int start = (Math.max(page, 1) - 1) * Math.max(size, 1);
        if (start >= items.size()) return new ArrayList<>();
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + Math.max(size, 1))));
    }

    /** One transaction as a user sees it: which way the money went, the other party and the balance after it. */
    private static final class Entry {
        final boolean debit;
        final String counterparty;
        final BigDecimal postBalance;
        /** The user's wallet that the transaction moved money in. */
        final StubState.Wallet wallet;
        /** The amount that left or came into that wallet (a transfer between own wallets credits the converted amount). */
        final BigDecimal amount;

        Entry(StubState state, StubState.User user, StubState.Transaction txn, String statementCurrency) {
            debit = user.msisdn.equals(txn.fromMsisdn) && (empty(statementCurrency) || sameCurrency(statementCurrency, currencyOf(txn)));
            counterparty = debit ? txn.toMsisdn : txn.fromMsisdn;
            Object target = txn.details.get("targetAmount");
            amount = !debit && target instanceof BigDecimal ? (BigDecimal) target : txn.amount;
            // The balance after it: the wallet's balance now, less every later movement of that wallet.
            String currency = debit ? currencyOf(txn) : targetCurrencyOf(txn);
            wallet = normalWallet(user, currency);
            BigDecimal balance = wallet == null ? BigDecimal.ZERO : wallet.balance;
            for (StubState.Transaction later : state.transactionsOf(user.msisdn)) {
                if (later == txn) break;
                balance = balance.subtract(effect(user, later, currency));
            }
            postBalance = balance;
        }
    }

    /** How much a transaction changed the user's normal wallet in a currency. */
    private static BigDecimal effect(StubState.User user, StubState.Transaction txn, String currency) {
        if (!"TS".equals(txn.status)) return BigDecimal.ZERO;
        BigDecimal change = BigDecimal.ZERO;
        if (user.msisdn.equals(txn.fromMsisdn) && currency.equals(currencyOf(txn))) change = change.subtract(txn.amount.add(txn.fee));
        if (user.msisdn.equals(txn.toMsisdn) && currency.equals(targetCurrencyOf(txn))) {
            Object target = txn.details.get("targetAmount");
            change = change.add(target instanceof BigDecimal ? (BigDecimal) target : txn.amount);
        }
        return change;
    }

    private static String currencyOf(StubState.Transaction txn) {
        Object currency = txn.details.get("currency");
        return currency instanceof String && CURRENCIES.containsKey(currency) ? (String) currency : StubState.CURRENCY;
    }

    private static String targetCurrencyOf(StubState.Transaction txn) {
        Object currency = txn.details.get("targetCurrency");
        return currency instanceof String && CURRENCIES.containsKey(currency) ? (String) currency : currencyOf(txn);
    }

    private static BigDecimal openingBalance(StubState state, StubState.User user, StubState.Wallet wallet) {
        if (!"12".equals(typeId(wallet))) return wallet.balance;
        long today = day(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));
        BigDecimal balance = wallet.balance;
        for (StubState.Transaction txn : state.transactionsOf(user.msisdn)) {
            if (txn.time >= today) balance = balance.subtract(effect(user, txn, wallet.currency));
        }
        return balance;
    }

    static String serviceRequestId(StubState.Transaction txn) {
        Object id = txn.details.get("serviceRequestId");
        return id == null ? "SR" + txn.transactionId.substring(2) : id.toString();
    }

    private static String serviceName(String serviceType) {
        String name = AuthHandlers.SERVICES.get(serviceType);
        return name != null ? name : serviceType;
    }

    private static String statusName(String status) {
        switch (status) {
            case "TS": return "SUCCESS";
            case "TI": return "PENDING";
            default: return "FAILED";
        }
    }

    /** A row of the payment history (wallet history and pending transactions). */
    private static Map<String, Object> payment(StubState state, StubState.User user, StubState.Transaction txn, String currency) {
        Entry entry = new Entry(state, user, txn, currency);
        StubState.User other = state.user(entry.counterparty);
        StubState.User initiator = state.user("TI".equals(txn.status) ? txn.toMsisdn : txn.fromMsisdn);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("serviceRequestId", serviceRequestId(txn));
        row.put("serviceType", txn.serviceType);
        row.put("serviceName", serviceName(txn.serviceType));
        row.put("transferId", txn.transactionId);
        row.put("transferAmount", money(entry.amount));
        row.put("transferDate", dateTime(txn.time));
        row.put("entryType", entry.debit ? "DR" : "CR");
        row.put("postBalance", entry.postBalance);
        row.put("paymentMethodType", "WALLET");
        row.put("status", statusName(txn.status));
        row.put("secondPartyName", other == null ? "" : other.firstName + " " + other.lastName);
        row.put("secondPartyAccountId", entry.counterparty == null ? "" : entry.counterparty);
        row.put("secondPartyUserId", other == null ? "" : other.userId);
        row.put("orderId", orderId(txn));
        row.put("walletTypeId", entry.wallet == null ? "" : typeId(entry.wallet));
        row.put("currency", CURRENCIES.get(entry.debit ? currencyOf(txn) : targetCurrencyOf(txn))[0]);
        Object remarks = txn.details.get("remarks");
        row.put("remarks", remarks == null ? "" : remarks.toString());
        row.put("initiatedBy", initiator == null ? "" : initiator.msisdn);
        row.put("initiatorName", initiator == null ? "" : initiator.firstName + " " + initiator.lastName);
        row.put("initiatorMsisdn", initiator == null ? "" : initiator.msisdn);
        return row;
    }

    private static Map<String, Object> paymentDetail(StubState state, StubState.User user, StubState.Transaction txn) {
        Entry entry = new Entry(state, user, txn, "");
        BigDecimal movement = entry.debit ? txn.amount.add(txn.fee) : txn.amount;
        Map<String, Object> sender = side(state, txn.fromMsisdn, currencyOf(txn));
        Map<String, Object> receiver = side(state, txn.toMsisdn, targetCurrencyOf(txn));
        List<Object> entries = new ArrayList<>();
        entries.add(Map.of("amount", money(txn.amount), "entryType", entry.debit ? "DR" : "CR", "sender", sender, "receiver", receiver));
        if (txn.fee.signum() > 0) {
            entries.add(Map.of("amount", money(txn.fee), "entryType", "DR", "sender", sender,
                    "receiver", Map.of("paymentMethodType", "FEE", "accountId", "SERVICECHARGE", "currency", sender.get("currency"))));
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("transactionId", txn.transactionId);
        body.put("externalRefId", serviceRequestId(txn));
        body.put("orderId", orderId(txn));
        body.put("serviceCode", txn.serviceType);
        body.put("status", statusName(txn.status));
        body.put("transactionStatus", txn.status);
        body.put("transferDate", dateTime(txn.time));
        body.put("transferValue", money(txn.amount));
        body.put("postBalance", money(entry.postBalance));
        body.put("preBalance", money(entry.debit ? entry.postBalance.add(movement) : entry.postBalance.subtract(movement)));
        body.put("narration", serviceName(txn.serviceType));
        Object remarks = txn.details.get("remarks");
        body.put("remarks", remarks == null ? "" : remarks.toString());
        Object failure = txn.details.get("failureReason");
        body.put("failureReason", failure == null ? "" : failure.toString());
        body.put("userId", user.userId);
        body.put("entries", entries);
        body.put("sender", sender);
        body.put("receiver", receiver);
        return body;
    }

    private static Map<String, Object> side(StubState state, String msisdn, String currency) {
        StubState.User user = state.user(msisdn);
        StubState.Wallet wallet = user == null ? null : normalWallet(user, currency);
        Map<String, Object> side = new LinkedHashMap<>();
        side.put("paymentMethodType", user == null ? "BANK" : "WALLET");
        side.put("accountId", msisdn == null ? "" : msisdn);
        side.put("currency", CURRENCIES.get(currency)[0]);
        side.put("userId", user == null ? "" : user.userId);
        side.put("walletTypeId", wallet == null ? "" : typeId(wallet));
        return side;
    }

    /** The order code of a service that goes through an order (bank, card and recharge services), or null. */
    private static String orderCode(String serviceType) {
        switch (serviceType) {
            case "BANKTOWALLET": case "CBWREQ": return "CBWREQ";
            case "WALLETTOBANK": case "CWBREQ": return "CWBREQ";
            case "RC": case "RECHARGE": return "RC";
            default: return null;
        }
    }

    private static String orderId(StubState.Transaction txn) {
        Object id = txn.details.get("orderId");
        return id == null ? "OR" + txn.transactionId.substring(2) : id.toString();
    }

    private static Map<String, Object> order(StubState.User user, StubState.Transaction txn) {
        String code = orderCode(txn.serviceType);
        boolean intoWallet = "CBWREQ".equals(code);
        Map<String, Object> payment = new LinkedHashMap<>();
        payment.put("amount", money(txn.amount.add(txn.fee)));
        payment.put("instrumentType", intoWallet ? "BANK" : "WALLET");
        payment.put("instrumentSubType", intoWallet ? "" : "12");
        payment.put("bankTransactionId", "BT" + txn.transactionId.substring(2));
        Object account = txn.details.get("bankAccountNumber");
        payment.put("bankAccountNumber", account == null ? "" : account.toString());
        payment.put("paymentTime", isoTime(txn.time));
        Map<String, Object> fulfillment = new LinkedHashMap<>();
        fulfillment.put("fulfillmentId", "FF" + txn.transactionId.substring(2));
        Object receiver = txn.details.get("rechargedNumber");
        fulfillment.put("fulfillmentReceiverIdValue", receiver != null ? receiver.toString() : intoWallet ? user.msisdn : "");
        fulfillment.put("fulfillmentTime", isoTime(txn.time));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId(txn));
        order.put("amount", money(txn.amount));
        order.put("serviceCharge", money(txn.fee));
        order.put("currencyCode", CURRENCIES.get(currencyOf(txn))[0]);
        order.put("createdOn", isoTime(txn.time));
        order.put("serviceCode", code);
        order.put("status", statusName(txn.status));
        order.put("statusDescription", serviceName(txn.serviceType));
        order.put("payerIdType", "mobileNumber");
        order.put("payerIdValue", intoWallet ? "" : user.msisdn);
        order.put("payeeIdType", "mobileNumber");
        order.put("payeeIdValue", intoWallet ? user.msisdn : "");
        Object remarks = txn.details.get("remarks");
        if (remarks != null) order.put("remarks", remarks.toString());
        Object failure = txn.details.get("failureReason");
        if (failure != null) order.put("errorMessage", failure.toString());
        order.put("payments", StubServer.list(payment));
        order.put("fulfillment", fulfillment);
        return order;
    }

    /** A statement of transactions: CSV text, or a one-page PDF that lists them. */
    private static byte[] statement(StubState state, StubState.User user, List<StubState.Transaction> txns, String format, String currency) {
        List<String> lines = new ArrayList<>();
        lines.add("Date,Transaction,Service,Type,Amount,Fee,Balance");
        for (StubState.Transaction txn : txns) {
            Entry entry = new Entry(state, user, txn, currency);
            lines.add(dateTime(txn.time) + "," + txn.transactionId + "," + txn.serviceType + "," + (entry.debit ? "DR" : "CR") + ","
                    + money(entry.amount) + "," + money(entry.debit ? txn.fee : BigDecimal.ZERO) + "," + money(entry.postBalance));
        }
        if ("csv".equals(format)) return (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8);
        StringBuilder text = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL (Statement of " + user.firstName + " " + user.lastName
                + " " + user.msisdn + ") Tj T*");
        for (String line : lines) text.append(" (").append(line.replace("(", "[").replace(")", "]")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The account of a signed-in user as the DBXP account screens see it: balance and statement. */
    private static StubResponse account(StubState state, StubRequest request, boolean statementOnly) {
        StubState.User user = state.userOf(request);
        if (user == null) return StubResponse.status(401, errors("UNAUTHORIZED", "Log in first"));
        Map<String, String> query = request.query();
        String type = query.get("type");
        List<Object> rows = new ArrayList<>();
        for (StubState.Transaction txn : history(state, user, query.get("fromDate"), query.get("toDate"),
                "All".equalsIgnoreCase(type) ? "" : type, "", "", "", "SUCCESS")) {
            boolean debit = user.msisdn.equals(txn.fromMsisdn);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date(txn.time)));
            row.put("transactionAmount", money(txn.amount));
            row.put("transactionMessage", serviceName(txn.serviceType));
            row.put("transactionId", txn.transactionId);
            row.put("transactionType", debit ? "DR" : "CR");
            row.put("transactionMode", "WALLET");
            row.put("contact", debit ? txn.toMsisdn : txn.fromMsisdn);
            row.put("status", statusName(txn.status));
            rows.add(row);
        }
        List<Object> shown = page(rows, parseInt(query.get("pageNo"), 1), parseInt(query.get("pageSize"), 20));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("accountType", "WALLET");
        body.put("currency", CURRENCIES.get(user.normalWallet().currency)[0]);
        body.put("netBalance", money(user.normalWallet().balance));
        if (!statementOnly) body.put("alerts", StubServer.list());
        body.put("transactions", shown);
        return StubResponse.json(body);
    }

    /** A money-platform command answer: its status and message beside the command's fields. */
    private static StubResponse money(String status, String message, Map<String, Object> reply) {
        reply.put("TXNSTATUS", status);
        reply.put("MESSAGE", message);
        return StubResponse.json(reply);
    }

    private static Map<String, Object> succeeded(StubState state, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("mfsTenantId", "mfsPrimaryTenant");
        body.put("transactionTimeStamp", now());
        body.put("status", "SUCCEEDED");
        body.put("message", message);
        return body;
    }

    static StubResponse refused(String code, String message) {
        return StubResponse.status(400, errors(code, message));
    }

    private static Map<String, Object> errors(String code, String message) {
        return Map.of("errors", StubServer.list(Map.of("code", code, "message", message)));
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A positive amount, or null. */
    static BigDecimal amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value.trim().replace(",", ""));
            return amount.signum() > 0 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The first moment of a day given in one of the app's date formats, or null. */
    private static Long day(String date) {
        if (empty(date)) return null;
        for (String pattern : QUERY_DATES) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(date.trim()).getTime();
            } catch (ParseException e) {
                // the next pattern
            }
        }
        return null;
    }

    private static String dateTime(long time) {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date(time));
    }

    private static String isoTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }
}
