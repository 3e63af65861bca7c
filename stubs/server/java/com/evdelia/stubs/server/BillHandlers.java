/* The stand-in server's endpoints for billers, counters, pending bills, internet accounts, recharge operators and plans, and savings clubs. */
package com.evdelia.stubs.server;

import static com.evdelia.stubs.server.StubResponse.error;
import static com.evdelia.stubs.server.StubState.amount;
import static com.evdelia.stubs.server.StubState.checkPayer;
import static com.evdelia.stubs.server.StubState.done;
import static com.evdelia.stubs.server.StubState.fee;
import static com.evdelia.stubs.server.StubState.money;
import static com.evdelia.stubs.server.StubState.name;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class BillHandlers {
    /** Paths of the calls, as the app's settings give them (strings_*.xml of the part's packages). */
    static final String BILLS = "mobiquitypay/v2/bill";
    static final String RECHARGE = "mobiquitypay/v2/recharge";
    static final String CLUBS = "mobiquitypay/v2/club";
    /** The billers' collection accounts: the app pays electricity to NEA's and water to the water board's. */
    static final String ELECTRICITY_BILLER = "767676";
    static final String WATER_BILLER = "250389";
    /** Landline billers; the app sends the biller's title without spaces as its name ("NepalTelecom", "NTADSL"). */
    static final String LANDLINE_BILLER = "9876767600";
    static final String ADSL_BILLER = "9876767601";
    /** Internet and TV operators (the ids that irecharge's and tvrecharge's settings name). */
    static final String FTTH_OPERATOR = "9876767622";
    static final String WORLDLINK_OPERATOR = "9876767677";
    static final String IPTV_OPERATOR = "9876767623";
    /** Mobile operators of airtime recharge, with the prefixes of their numbers. */
    static final String NT_OPERATOR = "9877223300";
    static final String NCELL_OPERATOR = "9877223355";
    /** A WorldLink account's package; its renewal plans are this many months of it. */
    static final String WORLDLINK_PACKAGE = "Fiber 60 Mbps";
    static final int[] WORLDLINK_PLAN_MONTHS = {1, 3};
    /** The biller code that the postpaid and dynamic bill screens pay to. */
    static final String POSTPAID_BILLER = "ta07";
    /** A biller's logo: a 1x1 PNG. */
    static final byte[] LOGO = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /** A consumer's account at a biller, with the bills it still owes. */
    static final class Account {
        final String name;
        final String address;
        final String mobile;
        /** Month -> amount owed, oldest first. */
        final Map<String, BigDecimal> dues = new LinkedHashMap<>();

        Account(String name, String address, String mobile) {
            this.name = name;
            this.address = address;
            this.mobile = mobile;
        }

        BigDecimal total() {
            BigDecimal total = BigDecimal.ZERO;
            for (BigDecimal due : dues.values()) total = total.add(due);
            return total;
        }
    }

    /**
     * A savings club (its code is a number, as the join screen takes it; its name fits the create
     * screen's 12 characters) and the mobile numbers of its members.
     */
    static final class Club {
        final String id;
        final String name;
        final String type;
        final String location;
        final Set<String> members = new LinkedHashSet<>();

        Club(String id, String name, String type, String location) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.location = location;
        }
    }

    private BillHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        // Electricity accounts by SC number, consumer id and counter; water accounts by customer code and counter.
        Map<String, Account> electricity = new LinkedHashMap<>();
        Map<String, Account> water = new LinkedHashMap<>();
        // WorldLink accounts by username (address: the branch; dues: month -> the package's monthly charge).
        Map<String, Account> worldlink = new LinkedHashMap<>();
        Map<String, Club> clubs = new LinkedHashMap<>();
        seed(state, electricity, water, worldlink, clubs);

        // ---------------------------------------------------------------- billers and counters
        server.route("GET", BILLS + "/electricity/billers", request -> StubResponse.json(operators(
                operator(ELECTRICITY_BILLER, "Nepal Electricity Authority", "NEA", "NEA"))));
        server.route("GET", BILLS + "/water/billers", request -> StubResponse.json(operators(
                operator(WATER_BILLER, "Kathmandu Upatyaka Khanepani", "KHANEPANI", "KHANEPANI"))));
        server.route("GET", BILLS + "/landline/billers", request -> StubResponse.json(operators(
                operator(LANDLINE_BILLER, "Nepal Telecom", "NepalTelecom", "NTLANDLINE"),
                operator(ADSL_BILLER, "NT ADSL", "NTADSL", "NTADSL"))));

        server.route("POST", BILLS + "/electricity/counters", request -> StubResponse.json(counters(
                "Kathmandu", "KTM", "Lalitpur", "LTP", "Pokhara", "PKR")));
        server.route("POST", BILLS + "/water/counters", request -> StubResponse.json(counters(
                "Maharajgunj", "MHJ", "Tripureshwor", "TPR")));

        // ---------------------------------------------------------------- pending bills
        server.route("POST", BILLS + "/electricity/pending", request -> {
            Account account = electricity.get(key(request.text("/scNo"), request.text("/consumerId"), request.text("/officeCode")));
            if (account == null) return error("ACCOUNT_NOT_FOUND", "No electricity account has this SC number and consumer id at this counter");
            List<Object> bills = new ArrayList<>();
            int days = 30 * account.dues.size();
            for (Map.Entry<String, BigDecimal> due : account.dues.entrySet()) {
                Map<String, Object> bill = new LinkedHashMap<>();
                bill.put("due_bill_of", due.getKey());
                bill.put("status", "UNPAID");
                bill.put("bill_amount", money(due.getValue()));
                bill.put("bill_date", due.getKey() + "-01");
                bill.put("days", days);
                bill.put("payable_amount", money(due.getValue()));
                bills.add(bill);
                days -= 30;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", true);
            body.put("session_id", (int) (state.next() % 100000));
            body.put("consumer_name", account.name);
            body.put("ref_stan", "RS" + state.next());
            body.put("bill_number", "BN" + state.next());
            body.put("total_due_amount", money(account.total()));
            body.put("due_bills", bills);
            return StubResponse.json(body);
        });

        server.route("POST", BILLS + "/water/pending", request -> {
            Account account = water.get(key(request.text("/customerCode"), request.text("/counter")));
            if (account == null) return error("ACCOUNT_NOT_FOUND", "No water account has this customer code at this counter");
            BigDecimal current = BigDecimal.ZERO;
            BigDecimal previous = BigDecimal.ZERO;
            int i = 0;
            for (BigDecimal due : account.dues.values()) {
                if (++i == account.dues.size()) current = due;
                else previous = previous.add(due);
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("status", true);
            body.put("customer_code", request.text("/customerCode"));
            body.put("customer_name", account.name);
            body.put("address", account.address);
            body.put("mobile_number", account.mobile);
            body.put("current_month_discount", "0.00");
            body.put("total_advance_amount", "0.00");
            body.put("total_credit_sales_amount", "0.00");
            body.put("current_month_fine", "0.00");
            body.put("previous_dues", money(previous));
            body.put("current_month_dues", money(current));
            body.put("total_dues", money(account.total()));
            body.put("minimum_payable_amount", money(account.total()));
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- internet accounts
        // The internet bill's account check (irecharge's validator; the provider credentials that
        // it sends aren't checked): "000" with the account, what it owes and its renewal plans.
        server.route("POST", BILLS + "/validate/worldlink", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            Account account = worldlink.get(key(request.text("/WlinkUserName")));
            if (account == null) {
                body.put("Code", "404");
                body.put("Message", "No WorldLink account has this username");
                return StubResponse.json(body);
            }
            BigDecimal monthly = account.dues.values().iterator().next();
            List<Object> plans = new ArrayList<>();
            for (int months : WORLDLINK_PLAN_MONTHS) {
                Map<String, Object> plan = new LinkedHashMap<>();
                plan.put("PlanId", "WL" + months);
                plan.put("PlanName", WORLDLINK_PACKAGE + ", " + months + (months == 1 ? " month" : " months"));
                plan.put("PlanAmount", monthly.multiply(BigDecimal.valueOf(months)));
                plans.add(plan);
            }
            body.put("Code", "000");
            body.put("Message", "Account found");
            body.put("WlinkUserName", request.text("/WlinkUserName"));
            body.put("CustomerName", account.name);
            body.put("CustomerPhone", account.mobile);
            body.put("CurrentPackageName", WORLDLINK_PACKAGE);
            body.put("CurrentPackageType", "Monthly");
            body.put("Branch", account.address);
            body.put("DaysRemaining", 0);
            body.put("BillAmount", account.total().intValue());
            body.put("RenewalPlans", plans);
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- bill payments from the wallet
        // Electricity, water, landline, internet and TV bills (BillPaymentSDK): the amount is the
        // payment instrument's, its fee the one that the merchant-payment fees answer quotes for it,
        // and a paid electricity or water account owes nothing more.
        server.route("POST", BILLS + "/ndpc/payment", request -> {
            StubState.User payer = payer(state, request, "/sender/idValue");
            StubResponse refused = checkPayer(payer, request.text("/sender/mpin"));
            if (refused != null) return refused;
            String biller = request.text("/receiver/idValue");
            if (biller == null || state.user(biller) == null) return error("BILLER_NOT_FOUND", "No biller has this code");
            BigDecimal amount = amount(request.text("/sender/paymentInstruments/0/amount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            Account account = null;
            if (ELECTRICITY_BILLER.equals(biller)) {
                account = electricity.get(key(request.text("/partnerData/scNo"), request.text("/partnerData/consumerId"),
                        request.text("/partnerData/officeCode")));
            } else if (WATER_BILLER.equals(biller)) {
                account = water.get(key(request.text("/partnerData/customerCode"), request.text("/partnerData/counter")));
            }
            if (account != null && account.total().signum() == 0) return error("NO_DUES", "This account has no bill to pay");
            StubState.Transaction txn;
            try {
                txn = state.transfer("BILLPAY", payer.msisdn, request.text("/sender/paymentInstruments/0/productId"),
                        biller, null, amount, fee(amount));
            } catch (StubState.InsufficientBalance e) {
                return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this bill");
            }
            if (account != null) account.dues.clear();
            txn.details.put("biller", biller);
            txn.details.put("consumerId", request.text("/partnerData/consumerId"));
            return StubResponse.json(done(state, txn, true, "BILLPAYOAP", "You paid " + money(amount) + " to " + name(state.user(biller))));
        });

        // Postpaid and dynamic bills (BillpaySDK): the fees, then the payment of amount + fee.
        server.route("GET", BILLS + "/billers", request -> StubResponse.json(billerCategories(
                "http://" + request.header("Host") + "/" + BILLS + "/logo/")));
        // The billers' logos, which the operator lists load and keep before one can be chosen.
        server.route("GET", BILLS + "/logo/{name}", request -> StubResponse.bytes(LOGO, "image/png"));

        server.route("POST", BILLS + "/fees", request -> {
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            return StubResponse.json(fees(state, fee(amount)));
        });

        server.route("POST", BILLS + "/payment", request -> {
            StubState.User payer = payer(state, request, "/transactor/idValue");
            StubResponse refused = checkPayer(payer, request.text("/transactor/mpin"));
            if (refused != null) return refused;
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            String biller = request.text("/receiver/idValue");
            if (biller == null || biller.isEmpty()) return error("BILLER_NOT_FOUND", "No biller has this code");
            StubState.Transaction txn;
            try {
                txn = state.transfer("BILLPAY", payer.msisdn, null, null, null, amount, fee(amount));
            } catch (StubState.InsufficientBalance e) {
                return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this bill");
            }
            txn.details.put("biller", biller);
            return StubResponse.json(done(state, txn, true, "BILLPAY", "You paid " + money(amount) + " to biller " + biller));
        });

        // ---------------------------------------------------------------- operators and plans
        server.route("GET", RECHARGE + "/operators", request -> StubResponse.json(operators(
                operator(NT_OPERATOR, "Nepal Telecom", "NT", "NT"),
                operator(NCELL_OPERATOR, "Ncell", "NCELL", "NCELL"))));
        server.route("GET", RECHARGE + "/internet/operators", request -> StubResponse.json(operators(
                operator(FTTH_OPERATOR, "Nepal Telecom FTTH", "NTFTTH", "NTFTTH"),
                operator(WORLDLINK_OPERATOR, "WorldLink", "WORLDLINK", "WORLDLINK"))));
        server.route("GET", RECHARGE + "/tv/operators", request -> StubResponse.json(operators(
                operator(IPTV_OPERATOR, "Nepal Telecom IPTV", "NTIPTV", "NTIPTV"))));

        server.route("GET", RECHARGE + "/plans", request -> {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put(NT_OPERATOR, StubServer.list(
                    category("1", "Data", plan(NT_OPERATOR, "Nepal Telecom", "D1", "99", "1 GB for 7 days", "Data", "1 GB", "Validity", "7 days"),
                            plan(NT_OPERATOR, "Nepal Telecom", "D2", "499", "10 GB for 28 days", "Data", "10 GB", "Validity", "28 days")),
                    category("2", "Voice", plan(NT_OPERATOR, "Nepal Telecom", "V1", "199", "300 minutes for 28 days", "Talk time", "300 min", "Validity", "28 days"))));
            body.put(NCELL_OPERATOR, StubServer.list(
                    category("1", "Data", plan(NCELL_OPERATOR, "Ncell", "N1", "149", "2 GB for 7 days", "Data", "2 GB", "Validity", "7 days"))));
            return StubResponse.json(body);
        });

        // ---------------------------------------------------------------- airtime recharge
        server.route("POST", RECHARGE + "/fees", request -> {
            BigDecimal amount = amount(request.text("/transactionAmount"));
            if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
            String operator = request.text("/receiver/idValue");
            if (!NT_OPERATOR.equals(operator) && !NCELL_OPERATOR.equals(operator)) return error("OPERATOR_NOT_FOUND", "Choose an operator");
            Map<String, Object> charge = new LinkedHashMap<>();
            charge.put("amount", money(fee(amount)));
            charge.put("isInclusive", false);
            charge.put("taxes", StubServer.list());
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("serviceCharges", StubServer.list(charge));
            message.put("commissions", StubServer.list());
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("serviceRequestId", "SR" + state.next());
            body.put("mfsTenantId", "mfsPrimaryTenant");
            body.put("language", "en");
            body.put("serviceFlow", "RC");
            body.put("status", "SUCCEEDED");
            body.put("message", message);
            return StubResponse.json(body);
        });

        for (String path : new String[]{RECHARGE + "/other", RECHARGE + "/self"}) {
            server.route("POST", path, request -> {
                StubState.User payer = payer(state, request, "/sender/idValue");
                StubResponse refused = checkPayer(payer, request.text("/sender/mpin"));
                if (refused != null) return refused;
                String operator = request.text("/receiver/idValue");
                String number = request.text("/rechargeReceiver/idValue");
                if (!NT_OPERATOR.equals(operator) && !NCELL_OPERATOR.equals(operator)) return error("OPERATOR_NOT_FOUND", "Choose an operator");
                if (number == null || !number.matches(NT_OPERATOR.equals(operator) ? "^(98[456]|97[456])\\d{7}$" : "^98[0-2]\\d{7}$")) {
                    return error("INVALID_NUMBER", "This number is not one of the operator's");
                }
                BigDecimal amount = amount(request.text("/sender/paymentInstruments/0/amount"));
                if (amount == null) amount = amount(request.text("/transactionAmount"));
                if (amount == null) return error("INVALID_AMOUNT", "Enter a valid amount");
                StubState.Transaction txn;
                try {
                    txn = state.transfer("RC", payer.msisdn, request.text("/sender/paymentInstruments/0/productId"), null, null,
                            amount, fee(amount));
                } catch (StubState.InsufficientBalance e) {
                    return error("INSUFFICIENT_BALANCE", "Your wallet balance is too low for this recharge");
                }
                txn.details.put("operator", operator);
                txn.details.put("rechargedNumber", number);
                return StubResponse.json(done(state, txn, true, "RC", "You recharged " + number + " with " + money(amount)));
            });
        }

        // ---------------------------------------------------------------- savings clubs
        server.route("POST", CLUBS + "/list", request -> {
            StubState.User user = payer(state, request, "/msisdn");
            if (user == null) return error("USER_NOT_FOUND", "No account has this mobile number");
            String clubId = request.text("/clubId");
            List<Object> list = new ArrayList<>();
            for (Club club : clubs.values()) {
                boolean wanted = clubId == null || clubId.isEmpty() ? club.members.contains(user.msisdn) : club.id.equals(clubId);
                if (wanted) list.add(club(club));
            }
            Map<String, Object> body = clubAnswer(state, "SUCCESS");
            body.put("transactionTimeStamp", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
            body.put("club", list);
            body.put("totalpages", "1");
            body.put("totalrecordscount", String.valueOf(list.size()));
            body.put("currentpagecount", "1");
            return StubResponse.json(body);
        });

        server.route("POST", CLUBS + "/create", request -> {
            StubState.User user = payer(state, request, "/msisdn");
            if (user == null) return error("USER_NOT_FOUND", "No account has this mobile number");
            String name = request.text("/clubName");
            if (name == null || name.trim().isEmpty()) return error("INVALID_CLUB_NAME", "Enter the club's name");
            for (Club club : clubs.values()) {
                if (club.name.equalsIgnoreCase(name.trim())) return error("CLUB_EXISTS", "A club already has this name");
            }
            Club club = new Club(String.valueOf(state.next()), name.trim(), request.text("/clubType"), request.text("/clubLocation"));
            join(club, user);
            clubs.put(club.id, club);
            Map<String, Object> body = clubAnswer(state, "SUCCESS");
            body.put("clubId", club.id);
            return StubResponse.json(body);
        });

        server.route("POST", CLUBS + "/join", request -> {
            StubState.User user = payer(state, request, "/msisdn");
            if (user == null) return error("USER_NOT_FOUND", "No account has this mobile number");
            Club club = clubs.get(request.text("/clubId"));
            if (club == null) return error("CLUB_NOT_FOUND", "No club has this code");
            if (!join(club, user)) return error("ALREADY_MEMBER", "You are already a member of this club");
            return StubResponse.json(clubAnswer(state, "SUCCESS"));
        });

        server.route("POST", CLUBS + "/resign", request -> {
            StubState.User user = payer(state, request, "/msisdn");
            if (user == null) return error("USER_NOT_FOUND", "No account has this mobile number");
            Club club = clubs.get(request.text("/clubId"));
            if (club == null) return error("CLUB_NOT_FOUND", "No club has this code");
            if (!club.members.remove(user.msisdn)) return error("NOT_A_MEMBER", "You are not a member of this club");
            clubsOf(user).remove(club.id);
            return StubResponse.json(clubAnswer(state, "SUCCESS"));
        });
    }

    private static void seed(StubState state, Map<String, Account> electricity, Map<String, Account> water,
                             Map<String, Account> worldlink, Map<String, Club> clubs) {
        // The billers' collection accounts are merchants, so the merchant-payment fees answer for them.
        merchant(state, ELECTRICITY_BILLER, "Nepal Electricity", "Authority");
        merchant(state, WATER_BILLER, "Kathmandu Upatyaka", "Khanepani");
        merchant(state, LANDLINE_BILLER, "Nepal Telecom", "Landline");
        merchant(state, ADSL_BILLER, "Nepal Telecom", "ADSL");
        merchant(state, FTTH_OPERATOR, "Nepal Telecom", "FTTH");
        merchant(state, WORLDLINK_OPERATOR, "WorldLink", "");
        merchant(state, IPTV_OPERATOR, "Nepal Telecom", "IPTV");

        Account hari = new Account("Hari Thapa", "Baneshwor, Kathmandu", "9841000001");
        hari.dues.put("2024-04", new BigDecimal("650.00"));
        hari.dues.put("2024-05", new BigDecimal("820.00"));
        electricity.put(key("012.34.567", "1001", "KTM"), hari);
        Account gita = new Account("Gita Rai", "Pulchowk, Lalitpur", "9841000002");
        gita.dues.put("2024-05", new BigDecimal("410.00"));
        electricity.put(key("045.67.890", "2002", "LTP"), gita);
        electricity.put(key("078.90.123", "3003", "PKR"), new Account("Ram K.C.", "Lakeside, Pokhara", "9841000004"));

        Account sita = new Account("Sita Shrestha", "Maharajgunj, Kathmandu", "9841000003");
        sita.dues.put("2024-04", new BigDecimal("200.00"));
        sita.dues.put("2024-05", new BigDecimal("310.00"));
        water.put(key("W2201", "MHJ"), sita);

        Account sanjay = new Account("Sanjay Maharjan", "Lalitpur", "9841000005");
        sanjay.dues.put("2024-05", new BigDecimal("1500.00"));
        worldlink.put(key("sanjay.wlink"), sanjay);

        Club thamel = new Club("1001", "Thamel Fund", "Basic", "Kathmandu");
        join(thamel, state.user("7700000001"));
        join(thamel, state.user("7700000002"));
        clubs.put(thamel.id, thamel);
        Club patan = new Club("1002", "Patan Club", "Premium", "Lalitpur");
        join(patan, state.user("7700000002"));
        clubs.put(patan.id, patan);
        Club kirtipur = new Club("1003", "Kirtipur Pot", "Basic", "Kirtipur");
        join(kirtipur, state.user("7700000001"));
        clubs.put(kirtipur.id, kirtipur);
    }

    /** Adds the user to the club; false when it was a member already. */
    private static boolean join(Club club, StubState.User user) {
        clubsOf(user).add(club.id);
        return club.members.add(user.msisdn);
    }

    /** The codes of the clubs that the user is a member of, kept in the user's details under "clubs". */
    @SuppressWarnings("unchecked")
    static Set<String> clubsOf(StubState.User user) {
        return (Set<String>) user.details.computeIfAbsent("clubs", k -> new LinkedHashSet<String>());
    }

    private static void merchant(StubState state, String code, String firstName, String lastName) {
        if (state.user(code) != null) return;
        StubState.User biller = state.addUser(code, "0000", firstName, lastName, BigDecimal.ZERO);
        biller.details.put("workspace", "BUSINESS");
        biller.details.put("categoryCode", "BILLER");
        biller.details.put("userRole", "MERCHANT");
    }

    private static String key(String... parts) {
        StringBuilder key = new StringBuilder();
        for (String part : parts) key.append(part == null ? "" : part.trim()).append('|');
        return key.toString();
    }

    /** The user that the request names at the pointer, else the one its token belongs to. */
    private static StubState.User payer(StubState state, StubRequest request, String pointer) {
        String msisdn = request.text(pointer);
        if (msisdn != null && !msisdn.isEmpty()) return state.user(msisdn);
        return state.userOf(request);
    }

    private static Map<String, Object> operators(Object... operators) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("operators", StubServer.list(operators));
        return body;
    }

    private static Map<String, Object> operator(String id, String title, String billerName, String code) {
        Map<String, Object> operator = new LinkedHashMap<>();
        operator.put("operatorID", id);
        operator.put("operatorTitle", title);
        operator.put("operatorImageURL", "");
        operator.put("billerName", billerName);
        operator.put("OperatorCode", code);
        operator.put("isFeeCalculationRequired", true);
        operator.put("validationRequired", "N");
        operator.put("questions", StubServer.list());
        return operator;
    }

    private static Map<String, Object> counters(String... namesAndValues) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            Map<String, Object> counter = new LinkedHashMap<>();
            counter.put("name", namesAndValues[i]);
            counter.put("value", namesAndValues[i + 1]);
            list.add(counter);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", true);
        body.put("counters", list);
        return body;
    }

    /** The bill categories of the postpaid and dynamic bill screens, with the fields their forms ask for. */
    private static Map<String, Object> billerCategories(String logos) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("type", "TEXT");
        account.put("placeholder", "Account number");
        account.put("regex", "^[0-9]{6,12}$");
        account.put("emptyErrorText", "Enter the account number");
        account.put("validationErrorText", "Enter 6 to 12 digits");
        account.put("isSecureEntry", false);
        account.put("keyBoardType", "number");
        account.put("maxLegth", 12);
        account.put("apiTag", "billAccountNumber");
        account.put("isEnabled", true);
        account.put("headerTitle", "Account number");
        Map<String, Object> postpaid = new LinkedHashMap<>();
        postpaid.put("operatorID", POSTPAID_BILLER);
        postpaid.put("operatorTitle", "Nepal Telecom Postpaid");
        postpaid.put("operatorImageURL", logos + POSTPAID_BILLER + ".png");
        postpaid.put("isBillDetailRequired", true);
        postpaid.put("isFeeCalculationRequired", true);
        postpaid.put("validationRequired", "N");
        postpaid.put("questions", StubServer.list(account));
        Map<String, Object> power = new LinkedHashMap<>(postpaid);
        power.put("operatorID", "ta08");
        power.put("operatorTitle", "Butwal Power Company");
        power.put("operatorImageURL", logos + "ta08.png");
        Map<String, Object> mobile = new LinkedHashMap<>();
        mobile.put("categoryID", "1");
        mobile.put("categoryTitle", "Postpaid");
        mobile.put("categoryImageURL", "");
        mobile.put("operatorHeaderTitle", "Choose your operator");
        mobile.put("operators", StubServer.list(postpaid));
        Map<String, Object> electricity = new LinkedHashMap<>(mobile);
        electricity.put("categoryID", "2");
        electricity.put("categoryTitle", "Electricity");
        electricity.put("operatorHeaderTitle", "Choose your biller");
        electricity.put("operators", StubServer.list(power));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("billers", StubServer.list(mobile, electricity));
        return body;
    }

    private static Map<String, Object> category(String id, String title, Object... plans) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("categoryID", id);
        category.put("categoryTitle", title);
        category.put("description", title + " packs");
        category.put("planList", StubServer.list(plans));
        return category;
    }

    private static Map<String, Object> plan(String operatorId, String operatorName, String id, String price, String description,
                                            String title1, String detail1, String title2, String detail2) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("planID", id);
        plan.put("price", price);
        plan.put("currency", StubState.CURRENCY);
        plan.put("planDescription", description);
        plan.put("planType", "PREPAID");
        plan.put("region", "ALL");
        plan.put("operatorID", operatorId);
        plan.put("operatorName", operatorName);
        plan.put("planDetail", StubServer.list(detail(title1, detail1), detail(title2, detail2)));
        return plan;
    }

    private static Map<String, Object> detail(String title, String detail) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("detail", detail);
        return row;
    }

    private static Map<String, Object> club(Club club) {
        List<Object> members = new ArrayList<>();
        for (String msisdn : club.members) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("msisdn", msisdn);
            members.add(member);
        }
        Map<String, Object> memberinfo = new LinkedHashMap<>();
        memberinfo.put("memberinfo", members);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("clubid", club.id);
        row.put("clubname", club.name);
        row.put("members", memberinfo);
        return row;
    }

    private static Map<String, Object> clubAnswer(StubState state, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("txnStatus", "200");
        body.put("message", message);
        body.put("trId", "CT" + state.next());
        body.put("trid", "CT" + state.next());
        return body;
    }

    /** A fees answer: the flat amounts, and "message" with one service-charge and one commission line. */
    private static Map<String, Object> fees(StubState state, BigDecimal fee) {
        Map<String, Object> charge = new LinkedHashMap<>();
        charge.put("amount", money(fee));
        charge.put("isInclusive", false);
        charge.put("taxes", StubServer.list());
        Map<String, Object> commission = new LinkedHashMap<>();
        commission.put("amount", "0.00");
        commission.put("isInclusive", false);
        commission.put("taxes", StubServer.list());
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("serviceCharge", StubServer.list(charge));
        message.put("commissions", StubServer.list(commission));
        message.put("taxes", StubServer.list());
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("serviceRequestId", "SR" + state.next());
        body.put("status", "SUCCEEDED");
        body.put("txnStatus", "TS");
        body.put("message", message);
        return body;
    }
}
