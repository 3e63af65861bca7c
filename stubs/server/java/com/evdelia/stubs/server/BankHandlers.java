/*
 * The stand-in server's endpoints for cash-out at agents and ATMs, the banks and the bank
 * accounts that users link, bank-to-wallet (add money) and wallet-to-bank transfers, and plain
 * stand-ins for the bank and payment-gateway pages (e-banking, mobile banking, card, connectIPS,
 * NPS) with their checks. The banks keep their own accounts and balances here; money moves between
 * them and the users' wallets through StubState.transfer.
 */
package com.evdelia.stubs.server;

import static com.evdelia.stubs.server.StubResponse.error;
import static com.evdelia.stubs.server.StubState.amount;
import static com.evdelia.stubs.server.StubState.fee;
import static com.evdelia.stubs.server.StubState.serviceRequest;
import static com.evdelia.stubs.server.StubState.userById;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class BankHandlers {
    /** Paths of the calls, as the cash-out and bank packages' string resources and endpoint settings give them. */
    static final String AGENT_FEES = "mobiquitypay/v2/cashout/agent/fees";
    static final String AGENT_CASHOUT = "mobiquitypay/v2/cashout/agent";
    static final String ATM_FEES = "mobiquitypay/v2/cashout/atm/fees";
    static final String ATM_CASHOUT = "mobiquitypay/v2/cashout/atm";
    static final String ALL_BANKS = "mobiquitypay/v2/bank/all";
    static final String BANK_LIST = "mobiquitypay/v2/bank/list";
    static final String LINKED = "mobiquitypay/v2/bank/linked/{userId}";
    static final String BALANCE = "mobiquitypay/v2/bank/balance";
    static final String LINK = "mobiquitypay/v2/bank/link";
    static final String UNLINK = "mobiquitypay/v2/bank/unlink";
    static final String INSTRUMENTS = "mobiquitypay/v2/instruments";
    static final String REGISTER = "mobiquitypay/v2/bank/register";
    static final String VERIFY = "mobiquitypay/v2/bank/verify";
    static final String RESEND_OTP = "mobiquitypay/v2/bank/resend-otp";
    static final String ASSOCIATE = "mobiquitypay/v2/bank/associate";
    static final String DELINK = "mobiquitypay/v2/bank/delink";
    static final String BTW_FEES = "mobiquitypay/v2/banktowallet/fees";
    static final String BTW = "mobiquitypay/v2/banktowallet";
    static final String ORDER_BTW = "mobiquitypay/v2/order/bank-to-wallet";
    static final String ORDER_WTB = "mobiquitypay/v2/order/wallet-to-bank";
    static final String ORDER_GATEWAY = "mobiquitypay/v2/order/gateway-to-wallet";
    static final String ORDER_RESUME = "mobiquitypay/v2/order/resume";
    static final String NCHL_BANKS = "mobiquitypay/nchl/api/banklist";
    static final String NPS_BANKS = "mobiquitypay/nps/api/banklist";
    static final String STATIC_BANKS = "mobiquitypay/v2/banklist/static";
    static final String NCHL_TOKEN = "mobiquitypay/nchl/oauth/token";
    static final String NCHL_VALIDATE = "mobiquitypay/nchl/api/validatebankaccount";
    static final String NPS_TOKEN = "mobiquitypay/nps/api/unlinkedBankSignIn";
    static final String NPS_VALIDATE = "mobiquitypay/nps/api/accountVerification";
    static final String RBB_VALIDATE = "mobiquitypay/nps/api/verifyAccount";
    static final String NPS_REDIRECTION = "mobiquitypay/nps/api/redirection";
    /** The bank and gateway pages and checks (the app's add-money entry points their addresses here, through its base URL). */
    static final String EBANKING = "epay.xhtml";
    static final String MOBILE_BANKING = "thirdparty-merchant-payment-web";
    static final String CARD = "pay";
    static final String CARD_RECEIPT = "card/receipt";
    static final String CARD_CANCEL = "card/cancel";
    static final String RETURN_PAGE = "merchant/return";
    static final String CONNECT_IPS_SUCCESS = "connectips/successru";
    static final String CONNECT_IPS_FAILED = "connectips/failedru";
    static final String NPS_PAID = "nps/paid";
    static final String NPS_CANCELLED = "nps/cancelled";
    static final String CONNECT_IPS = "connectipswebgw/loginpage";
    static final String CONNECT_IPS_DETAILS = "connectipswebws/api/creditor/gettxndetail";
    /** The public key (X.509, Base64) of the merchant's connectIPS registration, whose private key signs the app's payments. */
    static final String CONNECT_IPS_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2QL8zV3TcGApt6T62DLVy1MJKGIZ/0BA3z2pCcDlkJBZp2nh9Bk7atoaDZbbgNmMQ9m2adjHZSBZyH7zKy5c9VtzOkCL+55z77R7n8wPENvGmd3ukglkDzuxJHLfXF8pl4ZwK3dYXOKQh/gq7OsE8gj8Gwz2CCG9YG9Jm6AHo7t5Qx+Y5/b8zJcLpLCZrq7Ziu42PgCZUajWUrf1nUGPegcmz3ePKXQACI4mUqm3KBUzv+NOiYbJbslUvjlnnWwMGgKPbaGmg4IHPw0E/pErqk5wqD0yN+98d0Jt6hATdk7X2qdKCJqFeSv/PVseyq8aB4Cv2spy8sXwA63puBylfQIDAQAB";
    static final String NPS_PROCESS_ID = "GetProcessId";
    static final String NPS_PAGE = "payment/index";

    /** The clearing house's own sign-in (the wallet-to-bank dependency's defaults). */
    static final String NCHL_USER = "YOUR_TOKEN_USER";
    static final String NCHL_PASSWORD = "YOUR_TOKEN_PASSWORD";
    /** The code under which the wallets name their currency (StubState.CURRENCY), as bank accounts carry it. */
    static final String CURRENCY_CODE = "101";
    /** A cash agent, registered like any user, who pays out cash. */
    static final String AGENT = "7700000050";
    /** The agent's code, which the user may type instead of its number. */
    static final String AGENT_CODE = "AG5050";
    /** What a new account at a stand-in bank holds when it is first used. */
    static final BigDecimal OPENING_BALANCE = new BigDecimal("10000.00");
    /**
     * A fixed fee of 2.00 for every ATM and every amount. A real ATM network's charge is set by
     * the operator and need not be flat.
     */
    static final BigDecimal ATM_FEE = new BigDecimal("2.00");

    /** A bank that the banks lists show. */
    static final class Bank {
        final String id;
        final String name;
        /** How transfers reach it: NCHL (the clearing house), NPS, RBB. */
        final String route;
        /** How the add-money gateways reach it: MBanking or EBanking. */
        final String gateway;
        final String branchCode;

        Bank(String id, String name, String route, String gateway, String branchCode) {
            this.id = id;
            this.name = name;
            this.route = route;
            this.gateway = gateway;
            this.branchCode = branchCode;
        }
    }

    /** A bank account that a user linked to the wallet. */
    static final class Link {
        final String instrumentId;
        final String msisdn;
        final String bankId;
        final String accountNumber;
        final String holder;
        final String nickname;
        final String token;
        String status = "A";

        Link(String instrumentId, String msisdn, String bankId, String accountNumber, String holder,
             String nickname, String token) {
            this.instrumentId = instrumentId;
            this.msisdn = msisdn;
            this.bankId = bankId;
            this.accountNumber = accountNumber;
            this.holder = holder;
            this.nickname = nickname;
            this.token = token;
        }
    }

    /** A registration of a bank account that waits for the OTP the bank sent. */
    static final class Registration {
        final String linkId;
        final String transactionId;
        final String msisdn;
        final String bankId;
        final String accountNumber;
        final String accountName;
        String token;

        Registration(String linkId, String transactionId, String msisdn, String bankId, String accountNumber,
                     String accountName) {
            this.linkId = linkId;
            this.transactionId = transactionId;
            this.msisdn = msisdn;
            this.bankId = bankId;
            this.accountNumber = accountNumber;
            this.accountName = accountName;
        }
    }

    /** Money that a payment gateway is to bring into a wallet once the user paid on its page. */
    static final class Order {
        final String serviceRequestId;
        final String orderId;
        final String msisdn;
        final BigDecimal amount;
        /** CREATED, PAID (the gateway took the money), DONE (in the wallet) or FAILED. */
        String state = "CREATED";
        /** Paid through the card gateway or NPS, which tell the platform themselves: the money comes in when paid. */
        boolean settledByGateway;

        Order(String serviceRequestId, String orderId, String msisdn, BigDecimal amount) {
            this.serviceRequestId = serviceRequestId;
            this.orderId = orderId;
            this.msisdn = msisdn;
            this.amount = amount;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private BankHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        Map<String, Bank> banks = new LinkedHashMap<>();
        // The bank list is fixed to these four banks, each with one branch. A real clearing house
        // or NPS list comes from their registries and changes over time.
        for (Bank bank : List.of(
                new Bank("NICENPKA", "NIC Asia Bank", "NCHL", "EBanking", "001"),
                new Bank("GLBBNPKA", "Global IME Bank", "NCHL", "MBanking", "002"),
                new Bank("NPSBANK1", "Himal Bank", "NPS", "EBanking", "003"),
                new Bank("RBBANPKA", "Rastriya Banijya Bank", "RBB", "MBanking", "004"))) {
            banks.put(bank.id, bank);
        }
        // Accounts held at the banks: "bankId:number" -> balance.
        Map<String, BigDecimal> accounts = new LinkedHashMap<>();
        // Instrument id -> linked account.
        Map<String, Link> links = new LinkedHashMap<>();
        Map<String, Registration> registrations = new LinkedHashMap<>();
        // Service request id -> gateway order.
        Map<String, Order> orders = new LinkedHashMap<>();
        // Tokens that the clearing house and NPS issued.
        List<String> bankTokens = new ArrayList<>();
        if (state.user(AGENT) == null) {
            StubState.User agent = state.addUser(AGENT, "5050", "Cash", "Agent", new BigDecimal("20000.00"));
            agent.details.put("userRole", "AGENT");
            agent.details.put("userCode", AGENT_CODE);
        }

        // ---------------------------------------------------------------- cash-out
        server.route("POST", AGENT_FEES, request -> {
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, fee(amount), request.text("/withdrawer/idValue"), request.text("/transactor/idValue")));
        });

        server.route("POST", AGENT_CASHOUT, request -> {
            StubState.User user = state.user(request.text("/withdrawer/idValue"));
            StubState.User agent = state.user(request.text("/transactor/idValue"));
            StubResponse refused = checkPayer(user, request.text("/withdrawer/mpin"));
            if (refused != null) return refused;
            if (agent == null || !"AGENT".equals(agent.details.get("userRole"))) {
                return error(400, "AGENT_NOT_FOUND", "No agent has this number or code");
            }
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            return cashOut(state, "CASHOUT", user, agent.msisdn, amount, fee(amount));
        });

        server.route("POST", ATM_FEES, request -> {
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, ATM_FEE, request.text("/sender/idValue"), request.text("/receiver/idValue")));
        });

        server.route("POST", ATM_CASHOUT, request -> {
            StubState.User user = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(user, request.text("/sender/mpin"));
            if (refused != null) return refused;
            String atm = request.text("/receiver/idValue");
            // Any non-empty ATM code is accepted, and no ATM is looked up or asked to pay out
            // cash. The wallet is simply debited here, where a real ATM withdrawal depends on the
            // machine dispensing.
            if (atm == null || atm.isEmpty()) return error(400, "ATM_NOT_FOUND", "Enter the ATM's code");
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            return cashOut(state, "ATMCASHOUT", user, null, amount, ATM_FEE);
        });

        // ---------------------------------------------------------------- banks
        server.route("GET", ALL_BANKS, request -> {
            List<Object> list = new ArrayList<>();
            for (Bank bank : banks.values()) {
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("bankId", bank.id);
                details.put("name", bank.name);
                details.put("priority", String.valueOf(list.size() + 1));
                details.put("branchDetails", StubServer.list(Map.of("branchName", bank.name + " main branch",
                        "branchId", bank.branchCode, "branchCode", bank.branchCode)));
                list.add(details);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", "success");
            body.put("bankDetails", list);
            return StubResponse.json(body);
        });

        server.route("POST", BANK_LIST, request -> {
            List<Object> list = new ArrayList<>();
            for (Bank bank : banks.values()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("BankID", bank.id);
                item.put("RoutingKey", bank.route);
                item.put("bankName", bank.name);
                item.put("BankImageURL", "");
                item.put("currency", CURRENCY_CODE);
                item.put("priority", String.valueOf(list.size() + 1));
                list.add(item);
            }
            return StubResponse.json(Map.of("bankList", list));
        });

        for (String path : List.of(NCHL_BANKS, NPS_BANKS, STATIC_BANKS)) {
            server.route("GET", path, request -> {
                List<Object> list = new ArrayList<>();
                for (Bank bank : banks.values()) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("bankId", bank.id);
                    item.put("bankName", bank.name);
                    // The static list tells the add-money gateways apart; the others the transfer routes.
                    item.put("routingKey", path.equals(STATIC_BANKS) ? bank.gateway : bank.route);
                    item.put("bankImageURL", "");
                    item.put("priority", String.valueOf(list.size() + 1));
                    item.put("branchCode", bank.branchCode);
                    list.add(item);
                }
                return StubResponse.json(Map.of("bankList", list));
            });
        }

        // ---------------------------------------------------------------- linked accounts
        server.route("GET", LINKED, request -> {
            StubState.User user = userById(state, request.pathParam("userId"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No such user");
            List<Object> list = new ArrayList<>();
            for (Link link : links.values()) {
                if (!link.msisdn.equals(user.msisdn) || !"A".equals(link.status)) continue;
                Map<String, Object> details = new LinkedHashMap<>();
                details.put("bankId", link.bankId);
                details.put("name", banks.get(link.bankId).name);
                details.put("nickname", link.nickname);
                details.put("accountHolderName", link.holder);
                details.put("accountNumber", link.accountNumber);
                details.put("accountType", "savings");
                details.put("currency", CURRENCY_CODE);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("instrumentId", link.instrumentId);
                item.put("typeMapId", "603");
                item.put("typeName", "BANK");
                item.put("status", link.status);
                item.put("isDefault", list.isEmpty() ? "Y" : "N");
                item.put("userId", user.userId);
                item.put("balance", accountBalance(accounts, link.bankId, link.accountNumber).toPlainString());
                item.put("bankDetails", details);
                list.add(item);
            }
            return StubResponse.json(Map.of("instrumentList", list));
        });

        server.route("POST", INSTRUMENTS, request -> {
            StubState.User user = userById(state, request.text("/userId"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No such user");
            List<Object> list = new ArrayList<>();
            for (Link link : links.values()) {
                if (!link.msisdn.equals(user.msisdn)) continue;
                Map<String, Object> fields = new LinkedHashMap<>();
                fields.put("BA_ACCHLDNAME", link.holder);
                fields.put("BA_ACCNUM", link.accountNumber);
                fields.put("BA_NICKNAME", link.nickname.isEmpty() ? banks.get(link.bankId).name : link.nickname);
                fields.put("BA_ACCOUNT_TYPE", "savings");
                fields.put("CURRENCY", CURRENCY_CODE);
                fields.put("BA_BANK_ID", link.bankId);
                fields.put("BA_IFSC", banks.get(link.bankId).route);
                fields.put("BA_3RDTOKEN", link.token);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("instrumentId", link.instrumentId);
                item.put("userId", user.userId);
                item.put("isDefault", list.isEmpty() ? "Y" : "N");
                item.put("typeMapId", "603");
                item.put("typeName", "BANK");
                item.put("status", link.status);
                item.put("fields", fields);
                list.add(item);
            }
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("instrumentList", list);
            return StubResponse.json(body);
        });

        server.route("GET", BALANCE, request -> {
            StubState.User user = state.userOf(request);
            if (user == null) return error(401, "UNAUTHORIZED", "Log in first");
            Link link = links.get(request.query().get("instrumentId"));
            if (link == null || !link.msisdn.equals(user.msisdn) || !"A".equals(link.status)) {
                return error(400, "ACCOUNT_NOT_FOUND", "This bank account is not linked to your wallet");
            }
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "200");
            body.put("balance", accountBalance(accounts, link.bankId, link.accountNumber).toPlainString());
            body.put("currency", CURRENCY_CODE);
            return StubResponse.json(body);
        });

        server.route("POST", LINK, request -> {
            StubState.User user = state.user(request.text("/transactor/idValue"));
            StubResponse refused = checkPayer(user, request.text("/transactor/mpin"));
            if (refused != null) return refused;
            Map<String, String> fields = new LinkedHashMap<>();
            for (JsonNode field : request.json().at("/instrumentDetails/fields")) {
                fields.put(field.path("fieldKey").asText(), field.path("fieldValue").asText());
            }
            String bankId = request.text("/instrumentDetails/bankId");
            String number = fields.get("BA_ACCNUM");
            if (!banks.containsKey(bankId)) return error(400, "BANK_NOT_FOUND", "No such bank");
            if (number == null || number.isEmpty()) return error(400, "ACCOUNT_NUMBER_MISSING", "Enter the account number");
            if (linked(links, user.msisdn, bankId, number) != null) {
                return error(400, "ACCOUNT_EXISTS", "This account is already linked");
            }
            Link link = addLink(state, links, accounts, user.msisdn, bankId, number,
                    fields.getOrDefault("BA_ACCHLDNAME", ""), fields.getOrDefault("BA_NICKNAME", ""), token());
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("txnStatus", "TS");
            body.put("transactionId", link.instrumentId);
            body.put("serviceFlow", request.text("/serviceCode"));
            body.put("message", "Bank account linked");
            return StubResponse.json(body);
        });

        server.route("POST", UNLINK, request -> {
            StubState.User user = state.user(request.text("/transactor/idValue"));
            StubResponse refused = checkPayer(user, request.text("/transactor/mpin"));
            if (refused != null) return refused;
            Link link = links.get(request.text("/instrumentDetails/instrumentId"));
            if (link == null || !link.msisdn.equals(user.msisdn) || !"A".equals(link.status)) {
                return error(400, "ACCOUNT_NOT_FOUND", "This bank account is not linked to your wallet");
            }
            link.status = "D";
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("txnStatus", "TS");
            body.put("transactionId", "TX" + state.next());
            body.put("serviceFlow", request.text("/serviceCode"));
            body.put("message", "Bank account removed");
            return StubResponse.json(body);
        });

        // Linking with the bank's OTP: register, verify (with a resend), then associate.
        server.route("POST", REGISTER, request -> {
            String msisdn = request.text("/mobileNumber");
            String bankId = request.text("/bankCode");
            String number = request.text("/accountNumber");
            Map<String, Object> body = new LinkedHashMap<>();
            if (state.user(msisdn) == null || !banks.containsKey(bankId) || number == null || number.isEmpty()) {
                body.put("code", "1");
                body.put("status", "FAILED");
                body.put("message", "The bank could not find this account");
                return StubResponse.json(body);
            }
            if (linked(links, msisdn, bankId, number) != null) {
                body.put("code", "2");
                body.put("status", "FAILED");
                body.put("message", "This account is already linked");
                return StubResponse.json(body);
            }
            Registration registration = new Registration("LK" + state.next(), "TX" + state.next(), msisdn,
                    bankId, number, request.text("/accountName"));
            registrations.put(registration.linkId, registration);
            // No SMS goes out; the code is only stored in state.otps under the number, where a
            // real bank texts it to the customer. Tests have to read it from the state.
            sendOtp(state, msisdn, request.text("/otpLength"));
            body.put("code", "0");
            body.put("status", "SUCCEEDED");
            body.put("message", "The bank sent an OTP to " + msisdn);
            body.put("transactionId", registration.transactionId);
            body.put("linkId", registration.linkId);
            return StubResponse.json(body);
        });

        server.route("POST", VERIFY, request -> {
            Registration registration = registrations.get(request.text("/linkId"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (registration == null || !registration.transactionId.equals(request.text("/transactionId"))) {
                body.put("code", "1");
                body.put("status", "FAILED");
                body.put("message", "No account registration waits for this OTP");
                return StubResponse.json(body);
            }
            String sent = state.otps.get(registration.msisdn);
            if (sent == null || !sent.equals(request.text("/otpCode"))) {
                body.put("code", "3");
                body.put("status", "FAILED");
                body.put("message", "The OTP is not correct");
                return StubResponse.json(body);
            }
            state.otps.remove(registration.msisdn);
            registration.token = token();
            body.put("code", "0");
            body.put("status", "SUCCEEDED");
            body.put("message", "Account verified");
            body.put("token", registration.token);
            return StubResponse.json(body);
        });

        server.route("POST", RESEND_OTP, request -> {
            Registration registration = registrations.get(request.text("/linkId"));
            Map<String, Object> body = new LinkedHashMap<>();
            if (registration == null) {
                body.put("code", "1");
                body.put("status", "FAILED");
                body.put("message", "No account registration waits for an OTP");
                return StubResponse.json(body);
            }
            sendOtp(state, registration.msisdn, request.text("/otpLength"));
            body.put("code", "0");
            body.put("status", "SUCCEEDED");
            body.put("message", "The bank sent a new OTP to " + registration.msisdn);
            return StubResponse.json(body);
        });

        server.route("POST", ASSOCIATE, request -> {
            StubState.User user = state.user(request.text("/transactor/idValue"));
            StubResponse refused = checkPayer(user, request.text("/transactor/mpin"));
            if (refused != null) return refused;
            Map<String, String> fields = new LinkedHashMap<>();
            for (JsonNode field : request.json().at("/instrumentDetails/fields")) {
                fields.put(field.path("fieldKey").asText(), field.path("fieldValue").asText());
            }
            Registration registration = null;
            for (Registration r : registrations.values()) {
                if (r.token != null && r.token.equals(fields.get("BA_3RDTOKEN"))) registration = r;
            }
            if (registration == null || !registration.msisdn.equals(user.msisdn)) {
                return error(400, "ACCOUNT_NOT_VERIFIED", "Verify the account with the bank's OTP first");
            }
            registrations.remove(registration.linkId);
            Link link = addLink(state, links, accounts, user.msisdn, registration.bankId, registration.accountNumber,
                    fields.getOrDefault("BA_ACCHLDNAME", registration.accountName),
                    fields.getOrDefault("BA_NICKNAME", ""), registration.token);
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("serviceFlow", "BANKASSOCIATION");
            body.put("message", "Bank account " + link.accountNumber + " linked");
            return StubResponse.json(body);
        });

        server.route("POST", DELINK, request -> {
            Link found = null;
            for (Link link : links.values()) {
                if (link.token.equals(request.text("/token")) && "A".equals(link.status)) found = link;
            }
            if (found == null) {
                return StubResponse.json(Map.of("response", "Failed", "tokenStatus", "UNKNOWN",
                        "message", "No linked account has this token"));
            }
            found.status = "D";
            return StubResponse.json(Map.of("response", "Success", "tokenStatus", "REVOKED",
                    "message", "Bank account " + found.accountNumber + " unlinked"));
        });

        // ---------------------------------------------------------------- bank to wallet, wallet to bank
        server.route("POST", BTW_FEES, request -> {
            BigDecimal amount = firstAmount(request.json().at("/sender/paymentInstruments"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            // Adding money from a bank is free; sending money to a bank is charged.
            boolean toBank = "WALLET".equals(request.text("/sender/paymentInstruments/0/paymentInstrumentType"));
            return StubResponse.json(fees(state, toBank ? fee(amount) : BigDecimal.ZERO, request.text("/sender/idValue"),
                    request.text("/receiver/idValue")));
        });

        server.route("POST", BTW, request -> {
            StubState.User user = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(user, request.text("/sender/mpin"));
            if (refused != null) return refused;
            Link link = links.get(request.text("/sender/paymentInstruments/0/instrumentId"));
            BigDecimal amount = firstAmount(request.json().at("/sender/paymentInstruments"));
            return bankToWallet(state, accounts, link, user, amount, "BANKTOWALLET");
        });

        server.route("POST", ORDER_BTW, request -> {
            StubState.User user = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(user, request.text("/sender/mpin"));
            if (refused != null) return refused;
            Link link = links.get(request.text("/sender/paymentInstruments/0/instrumentId"));
            if (link != null && !link.token.equals(request.text("/partnerData/token"))) {
                return error(400, "TOKEN_INVALID", "The bank did not authorise this account");
            }
            BigDecimal amount = firstAmount(request.json().at("/sender/paymentInstruments"));
            return bankToWallet(state, accounts, link, user, amount, "BANKTOWALLET");
        });

        server.route("POST", ORDER_WTB, request -> {
            StubState.User user = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(user, request.text("/sender/mpin"));
            if (refused != null) return refused;
            BigDecimal amount = firstAmount(request.json().at("/sender/paymentInstruments"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            String bankId = request.text("/receiver/paymentInstruments/0/bankId");
            String number = request.text("/receiver/paymentInstruments/0/bankAccountNumber");
            Bank bank = banks.get(bankId);
            if (bank == null || number == null || number.isEmpty()) {
                return error(400, "ACCOUNT_NOT_FOUND", "The bank could not find this account");
            }
            BigDecimal fee = fee(amount);
            StubState.Transaction txn;
            try {
                // The bank account is credited in this same call and the order is reported
                // COMPLETED at once. A real wallet-to-bank transfer goes through the clearing
                // house before the bank credits it.
                txn = state.transfer("WALLETTOBANK", user.msisdn, null, null, null, amount, fee);
            } catch (StubState.InsufficientBalance e) {
                return error(400, "INSUFFICIENT_BALANCE", "Your wallet balance is too low for this transfer");
            }
            accounts.put(bankId + ":" + number, accountBalance(accounts, bankId, number).add(amount));
            txn.details.put("bankId", bankId);
            txn.details.put("accountNumber", number);
            Map<String, Object> body = serviceRequest(state);
            body.put("code", "200");
            body.put("status", "SUCCEEDED");
            body.put("orderId", txn.transactionId);
            body.put("orderStatus", "COMPLETED");
            body.put("message", amount.toPlainString() + " sent to " + bank.name + " account " + number);
            return StubResponse.json(body);
        });

        // A payment through a gateway opens an order; its page takes the money; resume brings it in.
        server.route("POST", ORDER_GATEWAY, request -> {
            StubState.User user = state.user(request.text("/sender/idValue"));
            StubResponse refused = checkPayer(user, request.text("/sender/mpin"));
            if (refused != null) return refused;
            BigDecimal amount = firstAmount(request.json().at("/sender/paymentInstruments"));
            if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
            Map<String, Object> body = serviceRequest(state);
            Order order = new Order((String) body.get("serviceRequestId"), "OR" + state.next(), user.msisdn, amount);
            orders.put(order.serviceRequestId, order);
            body.put("code", "200");
            body.put("status", "PAUSED");
            body.put("orderId", order.orderId);
            body.put("orderStatus", "CREATED");
            body.put("message", "Pay " + amount.toPlainString() + " on the gateway's page");
            return StubResponse.json(body);
        });

        server.route("POST", ORDER_RESUME, request -> {
            Order order = orders.get(request.text("/resumeServiceRequestId"));
            if (order == null) return error(400, "ORDER_NOT_FOUND", "No order waits under this service request");
            Map<String, Object> body = serviceRequest(state);
            if (!"true".equals(request.text("/paymentStatus")) || !"PAID".equals(order.state)) {
                order.state = "FAILED";
                body.put("code", "200");
                body.put("status", "FAILED");
                body.put("orderId", order.orderId);
                body.put("message", "The payment was not made; nothing was added");
                return StubResponse.json(body);
            }
            StubState.Transaction txn = state.transfer("BANKTOWALLET", null, null, order.msisdn, null, order.amount, BigDecimal.ZERO);
            order.state = "DONE";
            body.put("code", "200");
            body.put("status", "SUCCEEDED");
            body.put("orderId", order.orderId);
            body.put("transactionId", txn.transactionId);
            body.put("message", order.amount.toPlainString() + " added to your wallet");
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- clearing house, NPS, RBB
        server.route("POST", NCHL_TOKEN, request -> {
            Map<String, String> form = request.form();
            if (!NCHL_USER.equals(form.get("username")) || !NCHL_PASSWORD.equals(form.get("password"))) {
                return StubResponse.status(401, Map.of("error", "invalid_grant", "error_description", "Bad credentials"));
            }
            String token = token();
            bankTokens.add("Bearer " + token);
            // The token is kept in bankTokens for the life of this server, so it never lapses.
            // This holds even though the answer gives expires_in 3600, which under OAuth 2.0 means
            // the token expires after that many seconds.
            return StubResponse.json(Map.of("access_token", token, "token_type", "Bearer", "expires_in", 3600));
        });

        server.route("POST", NCHL_VALIDATE, request -> {
            if (!bankTokens.contains(request.header("Authorization"))) return error(401, "UNAUTHORIZED", "Sign in to the clearing house first");
            Bank bank = banks.get(request.text("/bankId"));
            String number = request.text("/accountId");
            String name = request.text("/accountName");
            // Any non-empty account number at a listed bank counts as found. The returned name is
            // a registered user's full name when the given name matches one, else the given name
            // trimmed, so the match percentage is usually 100. A real bank answers from its own
            // account records.
            if (bank == null || number == null || number.isEmpty()) return error(400, "ACCOUNT_NOT_FOUND", "The bank could not find this account");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("bankId", bank.id);
            body.put("accountId", number);
            body.put("accountName", holderName(state, name));
            body.put("matchPercentate", nameMatch(name, holderName(state, name)));
            body.put("responseMessage", "Account found at " + bank.name);
            return StubResponse.json(body);
        });

        server.route("POST", NPS_TOKEN, request -> {
            // Every request gets a new token here, with no credentials read from the body. A real
            // sign-in checks the merchant's credentials before issuing one.
            String token = token();
            bankTokens.add(token);
            return StubResponse.json(Map.of("token", token));
        });

        server.route("POST", NPS_VALIDATE, request -> {
            if (!bankTokens.contains(request.text("/token"))) {
                return StubResponse.json(Map.of("errors", StubServer.list(Map.of("error_code", "401", "error_message", "Sign in to NPS first"))));
            }
            Bank bank = banks.get(request.text("/bankCode"));
            String number = request.text("/accountNumber");
            if (bank == null || number == null || number.isEmpty()) {
                return StubResponse.json(Map.of("errors", StubServer.list(Map.of("error_code", "404", "error_message", "The bank could not find this account"))));
            }
            String name = request.text("/accountName");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("AccountName", holderName(state, name));
            data.put("MobileNumber", "");
            data.put("NameMatchPercentage", nameMatch(name, holderName(state, name)));
            return StubResponse.json(Map.of("data", data, "errors", StubServer.list()));
        });

        server.route("POST", RBB_VALIDATE, request -> {
            // Any token either sign-in issued passes here. That includes the clearing house's
            // "Bearer ..." header form, since both sign-ins add to the same bankTokens list.
            if (!bankTokens.contains(request.header("Authorization"))) return StubResponse.json(Map.of("code", "401", "message", "Sign in to the clearing house first"));
            String number = request.text("/AccountNumber");
            if (number == null || number.isEmpty()) return StubResponse.json(Map.of("code", "404", "message", "The bank could not find this account"));
            // Any non-empty account number is reported as found, with no bank, name or mobile
            // number compared. A real account verification checks the bank's records.
            return StubResponse.json(Map.of("code", "0", "message", "Account found"));
        });

        server.route("GET", NPS_REDIRECTION, request -> {
            Order order = orderById(orders, request.query().get("MerchantTxnId"));
            return StubResponse.json("\"" + (order != null && "PAID".equals(order.state) ? "SUCCESS" : "FAILED") + "\"");
        });

        // ---------------------------------------------------------------- gateway pages and checks
        // e-Banking: MD=P shows the bank's page, MD=V checks a payment (XML).
        server.route("GET", EBANKING, request -> {
            Map<String, String> q = request.query();
            Order order = orderById(orders, q.get("PRN"));
            if ("V".equals(q.get("MD"))) {
                // The bank writes its answer on a line of its own.
                return xml("<response><response_code>\n" + (order != null && "PAID".equals(order.state) ? "success" : "failed")
                        + "\n</response_code></response>");
            }
            return page(state, orders, "e-Banking", q.get("RU"), q.get("PRN"), q.get("AMT"), "PRN", "PAID");
        });
        // Mobile banking: the order travels as UniqueId (PRN is the merchant's own reference).
        server.route("GET", MOBILE_BANKING, request -> {
            Map<String, String> q = request.query();
            String reference = q.get("UniqueId") != null ? q.get("UniqueId") : q.get("PRN");
            Order order = orderById(orders, reference);
            if ("V".equals(q.get("MD"))) {
                boolean paid = order != null && "PAID".equals(order.state);
                return xml("<response><response_code>" + (paid ? "000" : "999") + "</response_code><prn>" + q.get("PRN")
                        + "</prn><merchant_code>" + q.get("MC") + "</merchant_code><amount>"
                        + (order == null ? "" : order.amount.toPlainString()) + "</amount><unique_id>" + reference
                        + "</unique_id><txn_success>" + paid + "</txn_success><banksmart_trace_id>BS" + state.next()
                        + "</banksmart_trace_id><remark>" + (paid ? "success" : "failure") + "</remark></response>");
            }
            return page(state, orders, "Mobile banking", q.get("RU"), reference, q.get("AMT"), "UniqueId", "PAID");
        });
        // The card gateway returns to the merchant's receipt or cancel page (its profile's settings: here two plain pages).
        server.route("POST", CARD, request -> {
            Order order = orderById(orders, request.form().get("reference_number"));
            if (order == null) return StubResponse.html("<html><body><h1>Card</h1><p>No payment waits under this reference.</p></body></html>");
            order.settledByGateway = true;
            return StubResponse.html("<html><body><h1>Card</h1><p>Pay " + order.amount.toPlainString() + " to the wallet (order "
                    + order.orderId + ")</p><a id=\"pay\" href=\"/gateway/pay/" + enc(order.orderId) + "?back=" + enc("/" + CARD_RECEIPT)
                    + "\">Pay</a> <a id=\"cancel\" href=\"/gateway/cancel/" + enc(order.orderId) + "?back=" + enc("/" + CARD_CANCEL)
                    + "\">Cancel</a></body></html>");
        });
        server.route("GET", CARD_RECEIPT, request -> StubResponse.html("<html><body><p>Payment received</p></body></html>"));
        server.route("GET", CARD_CANCEL, request -> StubResponse.html("<html><body><p>Payment cancelled</p></body></html>"));
        // The merchant's return page where the banks' and gateways' pages send the user back.
        server.route("GET", RETURN_PAGE, request -> StubResponse.html("<html><body><p>Back at the merchant</p></body></html>"));
        // connectIPS returns to the merchant's success or failure page (its registration's settings: here two plain pages).
        server.route("POST", CONNECT_IPS, request -> {
            Order order = orderById(orders, request.form().get("REFERENCEID"));
            if (order == null) return StubResponse.html("<html><body><h1>connectIPS</h1><p>No payment waits under this reference.</p></body></html>");
            if (!signedByMerchant(request.form())) return StubResponse.html("<html><body><h1>connectIPS</h1><p>The payment's token is not the merchant's signature.</p></body></html>");
            String txn = "?TXNID=" + enc(order.orderId);
            return StubResponse.html("<html><body><h1>connectIPS</h1><p>Pay " + order.amount.toPlainString() + " to the wallet (order "
                    + order.orderId + ")</p><a id=\"pay\" href=\"/gateway/pay/" + enc(order.orderId) + "?back="
                    + enc("/" + CONNECT_IPS_SUCCESS + txn) + "\">Pay</a> <a id=\"cancel\" href=\"/gateway/cancel/"
                    + enc(order.orderId) + "?back=" + enc("/" + CONNECT_IPS_FAILED + txn) + "\">Cancel</a></body></html>");
        });
        server.route("GET", CONNECT_IPS_SUCCESS, request -> StubResponse.html("<html><body><p>Payment received</p></body></html>"));
        server.route("GET", CONNECT_IPS_FAILED, request -> StubResponse.html("<html><body><p>Payment failed</p></body></html>"));
        // NPS returns to the merchant's paid or cancelled page (its registration's settings: here two plain pages).
        server.route("POST", NPS_PAGE, request -> {
            Order order = orderById(orders, request.form().get("MerchantTxnId"));
            if (order == null) return StubResponse.html("<html><body><h1>NPS</h1><p>No payment waits under this reference.</p></body></html>");
            order.settledByGateway = true;
            return StubResponse.html("<html><body><h1>NPS</h1><p>Pay " + order.amount.toPlainString() + " to the wallet (order "
                    + order.orderId + ")</p><a id=\"pay\" href=\"/gateway/pay/" + enc(order.orderId) + "?back=" + enc("/" + NPS_PAID)
                    + "\">Pay</a> <a id=\"cancel\" href=\"/gateway/cancel/" + enc(order.orderId) + "?back=" + enc("/" + NPS_CANCELLED)
                    + "\">Cancel</a></body></html>");
        });
        server.route("GET", NPS_PAID, request -> StubResponse.html("<html><body><p>Payment received</p></body></html>"));
        server.route("GET", NPS_CANCELLED, request -> StubResponse.html("<html><body><p>Payment cancelled</p></body></html>"));
        // Any path of a gateway page's answers: "pay" or "cancel" on the stand-in page lands here.
        server.route("GET", "gateway/{action}/{orderId}", request -> {
            Order order = orderById(orders, request.pathParam("orderId"));
            if (order == null) return StubResponse.status(404, "{\"error\":\"no such order\"}");
            String back = request.query().get("back");
            boolean pay = "pay".equals(request.pathParam("action"));
            // Pressing Pay only moves the order to PAID; no card or bank account is charged. A
            // real gateway takes the money from the payer before it reports success.
            if (pay && "CREATED".equals(order.state)) order.state = "PAID";
            if (pay && order.settledByGateway && "PAID".equals(order.state)) {
                state.transfer("BANKTOWALLET", null, null, order.msisdn, null, order.amount, BigDecimal.ZERO);
                order.state = "DONE";
            }
            if (!pay && "CREATED".equals(order.state)) order.state = "FAILED";
            return StubResponse.status(302, "").header("Location", back);
        });
        server.route("POST", CONNECT_IPS_DETAILS, request -> {
            Order order = orderById(orders, request.text("/referenceId"));
            return StubResponse.json(Map.of("status", order != null && "PAID".equals(order.state) ? "SUCCESS" : "FAILED"));
        });
        server.route("POST", NPS_PROCESS_ID, request -> {
            // Only the presence of an Authorization header is checked, never its value, and any
            // such request gets a new process id. A real merchant sign-in validates the
            // credentials it carries.
            if (request.header("Authorization") == null) return StubResponse.json(Map.of("message", "Sign in as the merchant"));
            return StubResponse.json(Map.of("message", "Process id issued",
                    "data", Map.of("ProcessId", "PR" + state.next())));
        });
    }

    /** A stand-in page of a bank or gateway: the payment, and links that pay or cancel and then return. */
    private static StubResponse page(StubState state, Map<String, Order> orders, String gateway, String back,
                                     String reference, String amount, String referenceKey, String paidKey) {
        Order order = orderById(orders, reference);
        if (order == null || back == null) {
            return StubResponse.html("<html><body><h1>" + gateway + "</h1><p>No payment waits under this reference.</p></body></html>");
        }
        String sep = back.contains("?") ? "&" : "?";
        String done = back + sep + referenceKey + "=" + enc(reference) + "&AMT=" + enc(order.amount.toPlainString())
                + "&BID=" + enc("BK" + state.next()) + "&Remark=" + enc(gateway);
        String pay = "/gateway/pay/" + enc(order.orderId) + "?back=" + enc(done + "&" + paidKey + "=Y");
        String cancel = "/gateway/cancel/" + enc(order.orderId) + "?back=" + enc(done + "&" + paidKey + "=C");
        return StubResponse.html("<html><body><h1>" + gateway + "</h1><p>Pay " + order.amount.toPlainString()
                + " to the wallet (order " + order.orderId + ")</p><a id=\"pay\" href=\"" + pay + "\">Pay</a> "
                + "<a id=\"cancel\" href=\"" + cancel + "\">Cancel</a></body></html>");
    }

    /** Whether the form's TOKEN is the merchant's SHA256withRSA signature of the form's fields, as connectIPS checks it. */
    private static boolean signedByMerchant(Map<String, String> form) {
        String signed = "MERCHANTID=" + form.get("MERCHANTID") + ",APPID=" + form.get("APPID") + ",APPNAME=" + form.get("APPNAME")
                + ",TXNID=" + form.get("TXNID") + ",TXNDATE=" + form.get("TXNDATE") + ",TXNCRNCY=" + form.get("TXNCRNCY")
                + ",TXNAMT=" + form.get("TXNAMT") + ",REFERENCEID=" + form.get("REFERENCEID") + ",REMARKS=" + form.get("REMARKS")
                + ",PARTICULARS=" + form.get("PARTICULARS") + ",TOKEN=TOKEN";
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(CONNECT_IPS_PUBLIC_KEY))));
            verifier.update(signed.getBytes(StandardCharsets.UTF_8));
            return form.get("TOKEN") != null && verifier.verify(Base64.getDecoder().decode(form.get("TOKEN")));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static StubResponse xml(String body) {
        return StubResponse.html(body).header("Content-Type", "application/xml;charset=utf-8");
    }

    /** The order that a gateway's reference names: its order id or its service request id. */
    private static Order orderById(Map<String, Order> orders, String reference) {
        if (reference == null) return null;
        if (orders.containsKey(reference)) return orders.get(reference);
        for (Order order : orders.values()) {
            if (order.orderId.equals(reference)) return order;
        }
        return null;
    }

    private static StubResponse cashOut(StubState state, String service, StubState.User user, String to,
                                        BigDecimal amount, BigDecimal fee) {
        StubState.Transaction txn;
        try {
            txn = state.transfer(service, user.msisdn, null, to, null, amount, fee);
        } catch (StubState.InsufficientBalance e) {
            return error(400, "INSUFFICIENT_BALANCE", "Your wallet balance is too low for this withdrawal");
        }
        Map<String, Object> body = serviceRequest(state);
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("serviceFlow", service);
        body.put("transactionId", txn.transactionId);
        body.put("message", "You withdrew " + amount.toPlainString() + "; fee " + fee.toPlainString());
        return StubResponse.json(body);
    }

    private static StubResponse bankToWallet(StubState state, Map<String, BigDecimal> accounts, Link link,
                                             StubState.User user, BigDecimal amount, String service) {
        if (link == null || !link.msisdn.equals(user.msisdn) || !"A".equals(link.status)) {
            return error(400, "ACCOUNT_NOT_FOUND", "This bank account is not linked to your wallet");
        }
        if (amount == null) return error(400, "INVALID_AMOUNT", "Enter a valid amount");
        BigDecimal balance = accountBalance(accounts, link.bankId, link.accountNumber);
        if (balance.compareTo(amount) < 0) return error(400, "BANK_BALANCE_LOW", "Your bank account's balance is too low");
        accounts.put(link.bankId + ":" + link.accountNumber, balance.subtract(amount));
        StubState.Transaction txn = state.transfer(service, null, null, user.msisdn, null, amount, BigDecimal.ZERO);
        txn.details.put("bankId", link.bankId);
        txn.details.put("accountNumber", link.accountNumber);
        Map<String, Object> body = serviceRequest(state);
        body.put("code", "200");
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("orderId", txn.transactionId);
        body.put("orderStatus", "COMPLETED");
        body.put("transactionId", txn.transactionId);
        body.put("message", amount.toPlainString() + " added to your wallet");
        return StubResponse.json(body);
    }

    private static Link addLink(StubState state, Map<String, Link> links, Map<String, BigDecimal> accounts, String msisdn,
                                String bankId, String number, String holder, String nickname, String token) {
        Link link = new Link("IN" + state.next(), msisdn, bankId, number, holder == null ? "" : holder,
                nickname == null ? "" : nickname, token);
        links.put(link.instrumentId, link);
        accountBalance(accounts, bankId, number);
        return link;
    }

    private static Link linked(Map<String, Link> links, String msisdn, String bankId, String number) {
        for (Link link : links.values()) {
            if (link.msisdn.equals(msisdn) && link.bankId.equals(bankId) && link.accountNumber.equals(number)
                    && "A".equals(link.status)) return link;
        }
        return null;
    }

    private static BigDecimal accountBalance(Map<String, BigDecimal> accounts, String bankId, String number) {
        // Any account number at any bank exists here, and it starts with OPENING_BALANCE the first
        // time it is looked up. The balance is stored at that moment, so later transfers change it
        // from 10000.00. A real bank holds only the accounts it opened, with their actual
        // balances.
        return accounts.computeIfAbsent(bankId + ":" + number, k -> OPENING_BALANCE);
    }

    /** The wallet's user behind a request's payer fields: it must exist, be active and give its PIN. */
    private static StubResponse checkPayer(StubState.User user, String pin) {
        if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
        if (!"Y".equals(user.status)) return error(400, "USER_BARRED", "This account is barred");
        if (pin == null || !pin.equals(user.pin)) return error(400, "WRONG_PIN", "The PIN is not correct");
        return null;
    }

    /** The account holder's name as the bank knows it: the registered user's of that name, else the name given. */
    private static String holderName(StubState state, String given) {
        if (given == null) return "";
        for (StubState.User user : state.users.values()) {
            String full = user.firstName + " " + user.lastName;
            if (full.equalsIgnoreCase(given.trim()) || user.firstName.equalsIgnoreCase(given.trim())) return full;
        }
        return given.trim();
    }

    /** How much of the bank's name the given name matches, in percent (by words). */
    private static float nameMatch(String given, String known) {
        if (given == null || known.isEmpty()) return 0f;
        String[] words = known.toLowerCase(Locale.ROOT).split("\\s+");
        int found = 0;
        for (String word : words) {
            if (given.toLowerCase(Locale.ROOT).contains(word)) found++;
        }
        return 100f * found / words.length;
    }

    private static BigDecimal firstAmount(JsonNode instruments) {
        return instruments.size() == 0 ? null : amount(instruments.get(0).path("amount").asText());
    }

    /** A fees answer in both shapes that the app reads: the flat amounts and the fee lines of "message". */
    private static Map<String, Object> fees(StubState state, BigDecimal fee, String payer, String payee) {
        Map<String, Object> body = serviceRequest(state);
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("serviceChargeAmount", fee.toPlainString());
        body.put("serviceChargeInclusive", false);
        body.put("serviceTaxAmount", "0");
        body.put("serviceTaxInclusive", false);
        body.put("commissionAmount", "0");
        body.put("commissionInclusive", false);
        body.put("taxAmount", "0");
        body.put("taxInclusive", false);
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("amount", fee.toPlainString());
        line.put("isInclusive", false);
        line.put("taxes", StubServer.list());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("serviceCharge", fee.signum() == 0 ? StubServer.list() : StubServer.list(line));
        message.put("commissions", StubServer.list());
        message.put("taxes", StubServer.list());
        message.put("sender", party(state, payer));
        message.put("receiver", party(state, payee));
        body.put("message", message);
        return body;
    }

    /** A party of a fee answer: its number, and the user's name when it is a user's. */
    private static Map<String, Object> party(StubState state, String id) {
        StubState.User user = id == null ? null : state.user(id);
        Map<String, Object> party = new LinkedHashMap<>();
        party.put("mobileNumber", id == null ? "" : id);
        party.put("userName", user == null ? (id == null ? "" : id) : user.firstName + " " + user.lastName);
        party.put("productId", "12");
        return party;
    }

    private static void sendOtp(StubState state, String msisdn, String length) {
        int digits;
        try {
            digits = Integer.parseInt(length);
        } catch (RuntimeException e) {
            digits = 6;
        }
        StringBuilder otp = new StringBuilder();
        for (int i = 0; i < digits; i++) otp.append(RANDOM.nextInt(10));
        state.otps.put(msisdn, otp.toString());
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
    }

    private static String enc(String value) {
        return URLEncoder.encode(value == null ? "" : value, StandardCharsets.UTF_8);
    }
}
