/*
 * The stand-in server's memory (see StubServer): users with their PINs, wallets and balances, and
 * the transactions that moved money between them. Handlers of every part share it; what only one
 * part keeps (billers, banks, clubs, ...) lives in that part's handler class.
 */
package com.evdelia.stubs.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class StubState {

    public static final String CURRENCY = "USD";

    /** A wallet that holds money for a user. */
    public static final class Wallet {
        public final String walletId;
        public final String walletType;
        public final String walletName;
        public final String currency;
        public BigDecimal balance;
        public BigDecimal frozen = BigDecimal.ZERO;

        Wallet(String walletId, String walletType, String walletName, String currency, BigDecimal balance) {
            this.walletId = walletId;
            this.walletType = walletType;
            this.walletName = walletName;
            this.currency = currency;
            this.balance = balance;
        }
    }

    /** A registered user, reached by mobile number. */
    public static final class User {
        public final String msisdn;
        public final String userId;
        public String pin;
        public String firstName;
        public String lastName;
        public String email;
        public String language = "en";
        public String status = "Y";
        public String profilePic;
        /** Whether the user still has to change the PIN given at registration. */
        public boolean firstLogin;
        public int wrongPinAttempts;
        /** Question code -> answer. */
        public final Map<String, String> securityAnswers = new LinkedHashMap<>();
        /** Wallet id -> wallet; the first one is the normal wallet. */
        public final Map<String, Wallet> wallets = new LinkedHashMap<>();
        /** Anything else a part keeps of the user (address, KYC ids, referral code, ...). */
        public final Map<String, Object> details = new LinkedHashMap<>();

        User(String msisdn, String userId, String pin, String firstName, String lastName) {
            this.msisdn = msisdn;
            this.userId = userId;
            this.pin = pin;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public Wallet normalWallet() {
            return wallets.values().iterator().next();
        }
    }

    /** A money movement; from or to is null where money enters or leaves the platform. */
    public static final class Transaction {
        public final String transactionId;
        public final String serviceType;
        public final String fromMsisdn;
        public final String toMsisdn;
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final long time;
        public String status = "TS";
        public final Map<String, Object> details = new LinkedHashMap<>();

        Transaction(String transactionId, String serviceType, String fromMsisdn, String toMsisdn,
                    BigDecimal amount, BigDecimal fee, long time) {
            this.transactionId = transactionId;
            this.serviceType = serviceType;
            this.fromMsisdn = fromMsisdn;
            this.toMsisdn = toMsisdn;
            this.amount = amount;
            this.fee = fee;
            this.time = time;
        }
    }

    /** Thrown where a debit is larger than the balance. */
    public static final class InsufficientBalance extends RuntimeException {
        InsufficientBalance(String walletId) {
            super("Insufficient balance in wallet " + walletId);
        }
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Transaction> transactions = new ArrayList<>();
    /** Issued access tokens -> the user's mobile number (null for a token issued before log-in). */
    public final Map<String, String> tokens = new LinkedHashMap<>();
    /** Issued refresh tokens -> the access token that each was issued with. */
    public final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** The last OTP sent to each mobile number or e-mail address: the stand-in for the SMS or e-mail. */
    public final Map<String, String> otps = new LinkedHashMap<>();
    private final AtomicLong sequence = new AtomicLong(1000);

    StubState() {
        addUser("7700000001", "1357", "Asha", "Karim", new BigDecimal("5000.00"));
        addUser("7700000002", "2468", "Bruno", "Lima", new BigDecimal("1200.00"));
    }

    /** The next number of the server's sequence, for ids. */
    public long next() {
        return sequence.incrementAndGet();
    }

    public User addUser(String msisdn, String pin, String firstName, String lastName, BigDecimal balance) {
        User user = new User(msisdn, "US." + next(), pin, firstName, lastName);
        user.wallets.put("12", new Wallet("12", "Normal", "Main wallet", CURRENCY, balance));
        user.wallets.put("13", new Wallet("13", "Commission", "Commission wallet", CURRENCY, BigDecimal.ZERO));
        users.put(msisdn, user);
        return user;
    }

    /** The user with this mobile number, or null. */
    public User user(String msisdn) {
        return msisdn == null ? null : users.get(msisdn);
    }

    /** The user that a request's bearer token belongs to, or null. */
    public User userOf(StubRequest request) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return user(tokens.get(auth.substring("Bearer ".length())));
    }

    /** Issues a new access token for the user (null before log-in). */
    public String issueToken(String msisdn) {
        String token = "tk" + next() + Long.toHexString(System.nanoTime());
        tokens.put(token, msisdn);
        return token;
    }

    /** Issues a refresh token for the access token, which the token call's refresh grant takes. */
    public String issueRefreshToken(String accessToken) {
        String refresh = "rf" + next() + Long.toHexString(System.nanoTime());
        refreshTokens.put(refresh, accessToken);
        return refresh;
    }

    /**
     * Moves amount + fee out of the sender's wallet and amount into the receiver's, and records the
     * transaction. Either side may be null (money entering or leaving the platform).
     */
    public Transaction transfer(String serviceType, String fromMsisdn, String fromWallet,
                                String toMsisdn, String toWallet, BigDecimal amount, BigDecimal fee) {
        if (amount == null || amount.signum() <= 0) throw new IllegalArgumentException("Invalid amount");
        BigDecimal charge = fee == null ? BigDecimal.ZERO : fee;
        Wallet from = wallet(fromMsisdn, fromWallet);
        Wallet to = wallet(toMsisdn, toWallet);
        if (from != null) {
            BigDecimal total = amount.add(charge);
            if (from.balance.compareTo(total) < 0) throw new InsufficientBalance(from.walletId);
            from.balance = from.balance.subtract(total);
        }
        if (to != null) to.balance = to.balance.add(amount);
        Transaction txn = new Transaction("TX" + next(), serviceType, fromMsisdn, toMsisdn, amount, charge,
                System.currentTimeMillis());
        transactions.add(txn);
        return txn;
    }

    private Wallet wallet(String msisdn, String walletId) {
        User user = user(msisdn);
        if (user == null) return null;
        if (walletId != null && user.wallets.containsKey(walletId)) return user.wallets.get(walletId);
        return user.normalWallet();
    }

    /**
     * Records a transaction that waits for its payer (from) to approve it: no money moves until
     * complete(). Its status is "TI" and it has a service request id that approval names.
     */
    public Transaction pending(String serviceType, String fromMsisdn, String toMsisdn, BigDecimal amount, BigDecimal fee) {
        Transaction txn = new Transaction("TX" + next(), serviceType, fromMsisdn, toMsisdn, amount,
                fee == null ? BigDecimal.ZERO : fee, System.currentTimeMillis());
        txn.status = "TI";
        txn.details.put("serviceRequestId", "SR" + next());
        transactions.add(txn);
        return txn;
    }

    /** Pays an approved pending transaction between the two normal wallets, as transfer() does. */
    public void complete(Transaction txn) {
        Wallet from = wallet(txn.fromMsisdn, null);
        Wallet to = wallet(txn.toMsisdn, null);
        BigDecimal total = txn.amount.add(txn.fee);
        if (from != null && from.balance.compareTo(total) < 0) throw new InsufficientBalance(from.walletId);
        if (from != null) from.balance = from.balance.subtract(total);
        if (to != null) to.balance = to.balance.add(txn.amount);
        txn.status = "TS";
    }

    /** The user's transactions, newest first. */
    public List<Transaction> transactionsOf(String msisdn) {
        List<Transaction> list = new ArrayList<>();
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Transaction t = transactions.get(i);
            if (msisdn.equals(t.fromMsisdn) || msisdn.equals(t.toMsisdn)) list.add(t);
        }
        return list;
    }

    /** The transaction with this id, or null. */
    public Transaction transaction(String transactionId) {
        for (Transaction t : transactions) {
            if (t.transactionId.equals(transactionId)) return t;
        }
        return null;
    }
    // Helpers that several parts' handlers share.

    /** Transfers, merchant payments, recharges, postpaid and dynamic bills, cash-out and wallet-to-bank cost 1% of the amount, at least 1.00. */
    static final BigDecimal FEE_RATE = new BigDecimal("0.01");
    static final BigDecimal MIN_FEE = new BigDecimal("1.00");

    static BigDecimal fee(BigDecimal amount) {
        return amount.multiply(FEE_RATE).setScale(2, RoundingMode.HALF_UP).max(MIN_FEE);
    }

    /** A positive amount with two decimals, or null. */
    static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            return amount.signum() > 0 ? amount.setScale(2, RoundingMode.HALF_UP) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String name(User user) {
        return user.firstName + (user.lastName == null || user.lastName.isEmpty() ? "" : " " + user.lastName);
    }

    /** The user with this user id or mobile number, or null. */
    static User userById(StubState state, String id) {
        if (id == null) return null;
        for (User user : state.users.values()) {
            if (id.equals(user.userId) || id.equals(user.msisdn)) return user;
        }
        return null;
    }

    /** The wallet's user behind a request's payer fields: it must exist, be active and give its PIN. */
    static StubResponse checkPayer(User user, String pin) {
        if (user == null) return StubResponse.error("USER_NOT_FOUND", "No account has this mobile number");
        if (!"Y".equals(user.status)) return StubResponse.error("USER_BARRED", "This account is barred");
        // AUTH03 is the code that the app reads as a wrong PIN (TransactionStatusOptionBuilder), which offers a retry.
        if (pin == null || !pin.equals(user.pin)) return StubResponse.error("AUTH03", "The PIN is not correct");
        return null;
    }

    /** A new service request's id, tenant and time. */
    static Map<String, Object> serviceRequest(StubState state) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("mfsTenantId", "mfsPrimaryTenant");
        body.put("transactionTimeStamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
        return body;
    }

    /** The answer of a transaction the server carried out (or recorded, for a pending one); a bill's or a merchant payment's names its order too. */
    static Map<String, Object> done(StubState state, Transaction txn, boolean withOrderId, String flow, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("mfsTenantId", "mfsPrimaryTenant");
        body.put("transactionId", txn.transactionId);
        if (withOrderId) body.put("orderId", txn.transactionId);
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", txn.status);
        body.put("serviceFlow", flow);
        body.put("message", message);
        body.put("language", "en");
        body.put("transactionTimeStamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(txn.time)));
        return body;
    }
}
