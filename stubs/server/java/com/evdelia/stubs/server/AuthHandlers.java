/* The stand-in server's endpoints for log-in, OTP, PIN, security questions, language, app configuration and log-out. */
package com.evdelia.stubs.server;

import static com.evdelia.stubs.server.StubResponse.error;
import static com.evdelia.stubs.server.StubState.serviceRequest;

import com.fasterxml.jackson.databind.JsonNode;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class AuthHandlers {
    /** Paths of the calls, as the log-in packages' string resources give them (login_context_path_text, ...). */
    static final String LOGIN = "mobiquitypay/v2/user/login";
    static final String PRIVILEGES = "mobiquitypay/v1/user/privileges";
    static final String OTP_GENERATE = "mobiquitypay/v1/otp/generate";
    static final String OTP_GENERATE_NEW = "mobiquitypay/v1/otp/generate/new";
    static final String OTP_VERIFY_DEVICE = "mobiquitypay/v1/otp/verify/device";
    static final String OTP_VERIFY = "mobiquitypay/v1/otp/verify";
    static final String OTP_RESEND = "mobiquitypay/v1/otp/resend";
    static final String PIN_CHANGE = "mobiquitypay/v1/user/pin/change";
    static final String PIN_RESET = "mobiquitypay/v1/user/pin/reset";
    static final String FORGOT_INITIATE = "forgotpin/v1/initiate";
    static final String FORGOT_OTP = "forgotpin/v1/otp/validate";
    static final String FORGOT_QUESTIONS = "forgotpin/v1/questions";
    static final String FORGOT_CONFIRM = "forgotpin/v1/pin/confirm";
    static final String FORGOT_SET = "forgotpin/v1/pin/set";
    static final String QUESTIONS = "mobiquitypay/v1/security-questions";
    static final String QUESTIONS_SET = "mobiquitypay/v1/security-questions/set";
    static final String QUESTIONS_USER = "mobiquitypay/v1/security-questions/user";
    static final String QUESTIONS_CHECK = "mobiquitypay/v1/security-questions/check";
    static final String MAF_QUESTIONS_ALL = "maf/v1/security-questions/all";
    static final String MAF_QUESTIONS_USER = "maf/v1/security-questions/user";
    static final String MAF_ANSWERS = "maf/v1/security-questions/answers";
    static final String MAF_ANSWERS_SET = "maf/v1/security-questions/answers/set";
    static final String MAF_VERIFY = "maf/v1/security-questions/verify";
    static final String MAF_LANGUAGE = "maf/v1/user/language";
    static final String MAF_USER_INFO = "maf/v1/user/info";
    static final String MAF_VERIFY_MOBILE = "maf/v1/user/verify-mobile";
    static final String LANGUAGE = "mobiquitypay/v1/user/language";
    static final String APP_CONFIG = "mobiquitypay/v1/appconfig";
    static final String LOGOUT_SELF = "mobiquitypay/v1/user/logout/self";

    /** Wrong PINs in a row after which a user is barred until the PIN is reset. */
    static final int MAX_WRONG_PINS = 3;
    /** Digits of an OTP. */
    static final int OTP_LENGTH = 6;
    /** Answers that a user sets, and that a forgotten PIN is reset with. */
    static final int REQUIRED_ANSWERS = 2;
    /** The languages that users may choose. */
    static final List<String> LANGUAGES = List.of("en", "ar");
    /** The security questions that users choose from: code -> question. */
    static final Map<String, String> QUESTION_TEXTS = new LinkedHashMap<>();
    /** The services a subscriber may use: code -> name. */
    static final Map<String, String> SERVICES = new LinkedHashMap<>();
    /** The versions of the app in the stores, and the oldest that still works. */
    static final String LATEST_VERSION = "1.0.0";
    static final String MIN_VERSION = "1.0.0";

    static {
        QUESTION_TEXTS.put("SQ1", "What is your mother's maiden name?");
        QUESTION_TEXTS.put("SQ2", "What was the name of your first school?");
        QUESTION_TEXTS.put("SQ3", "In which town were you born?");
        QUESTION_TEXTS.put("SQ4", "What was the name of your first pet?");
        QUESTION_TEXTS.put("SQ5", "What is your favourite colour?");
        SERVICES.put("P2P", "Send money");
        SERVICES.put("P2PNONREG", "Send money to an unregistered number");
        SERVICES.put("CASHOUT", "Cash out");
        SERVICES.put("MERCHPAY", "Pay merchant");
        SERVICES.put("BILLPAY", "Bill payment");
        SERVICES.put("RC", "Recharge");
        SERVICES.put("IWMT", "Intra-wallet transfer");
        SERVICES.put("CWBREQ", "Wallet to bank");
        SERVICES.put("CBWREQ", "Bank to wallet");
        SERVICES.put("SAVINGSCLUB", "Savings club");
    }

    /** An OTP sent for a service request: to whom, its code, what it confirms and whether it was used. */
    private static final class Otp {
        final String serviceRequestId;
        final String identifier;
        final String purpose;
        String code;
        int resends;
        boolean verified;

        Otp(String serviceRequestId, String identifier, String purpose) {
            this.serviceRequestId = serviceRequestId;
            this.identifier = identifier;
            this.purpose = purpose;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthHandlers() {
    }

    static void register(StubServer server) {
        StubState state = server.state();
        // Service request id -> the OTP it waits for.
        Map<String, Otp> otps = new LinkedHashMap<>();
        // Forgot-PIN service request id -> the user; true once the user proved who they are.
        Map<String, String> resets = new LinkedHashMap<>();
        Map<String, Boolean> resetsProven = new LinkedHashMap<>();
        // The seeded users have logged in on this device before; users registered later confirm
        // their first log-in with an OTP. The second one has set security questions.
        for (StubState.User user : state.users.values()) user.details.put("deviceBound", true);
        StubState.User second = state.user("7700000002");
        if (second != null) {
            second.securityAnswers.put("SQ1", "Lima");
            second.securityAnswers.put("SQ4", "Rex");
        }

        server.route("POST", LOGIN, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            if (!"Y".equals(user.status)) return error(400, "USER_BARRED", "This account is barred; reset your PIN to go on");
            if (!user.pin.equals(request.text("/authenticationValue"))) {
                user.wrongPinAttempts++;
                if (user.wrongPinAttempts >= MAX_WRONG_PINS) {
                    user.status = "B";
                    return error(400, "USER_BARRED", "Too many wrong PINs: this account is barred; reset your PIN to go on");
                }
                return error(400, "WRONG_PIN", "The PIN is not correct. Attempts left: " + (MAX_WRONG_PINS - user.wrongPinAttempts));
            }
            user.wrongPinAttempts = 0;
            if (user.firstLogin) return error(400, "FTL01", "This is your first log-in: set a new PIN to go on");
            Map<String, Object> body = serviceRequest(state);
            body.put("language", user.language);
            if (!Boolean.TRUE.equals(user.details.get("deviceBound"))) {
                // The log-in waits for the OTP sent to the user's mobile number.
                Otp otp = newOtp(state, otps, (String) body.get("serviceRequestId"), user.msisdn, "login");
                body.put("status", "PAUSED");
                body.put("message", "Enter the OTP sent to " + otp.identifier);
                return StubResponse.json(body);
            }
            return StubResponse.json(loggedIn(state, user, body));
        });

        server.route("GET", PRIVILEGES, request -> {
            StubState.User user = state.userOf(request);
            if (user == null) return error(401, "UNAUTHORIZED", "Log in first");
            List<Object> privileges = new ArrayList<>();
            for (Map.Entry<String, String> service : SERVICES.entrySet()) {
                Map<String, Object> privilege = new LinkedHashMap<>();
                privilege.put("code", service.getKey());
                privilege.put("name", service.getValue());
                privilege.put("gatewayTypes", StubServer.list("APP"));
                privilege.put("attributes", StubServer.list());
                privileges.add(privilege);
            }
            Map<String, Object> module = new LinkedHashMap<>();
            module.put("name", "Services");
            module.put("privileges", privileges);
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("modules", StubServer.list(module));
            return StubResponse.json(body);
        });

        server.route("POST", OTP_GENERATE, request -> {
            String msisdn = request.text("/transactor/mobileNumber");
            if (state.user(msisdn) == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            Map<String, Object> body = serviceRequest(state);
            Otp otp = newOtp(state, otps, (String) body.get("serviceRequestId"), msisdn, request.text("/otpServiceCode"));
            body.put("status", "SUCCEEDED");
            body.put("language", state.user(msisdn).language);
            body.put("message", "OTP sent to " + otp.identifier);
            return StubResponse.json(body);
        });

        server.route("POST", OTP_GENERATE_NEW, request -> {
            String identifier = request.text("/identifierValue");
            boolean email = "EMAIL".equals(request.text("/identifierType"));
            if (identifier == null || identifier.isEmpty()) return error(400, "IDENTIFIER_MISSING", "Enter a mobile number or e-mail address");
            if (!email && state.user(identifier) != null) return error(400, "USER_EXISTS", "This mobile number is already registered");
            Map<String, Object> body = serviceRequest(state);
            Otp otp = newOtp(state, otps, (String) body.get("serviceRequestId"), identifier, request.text("/otpServiceCode"));
            body.put("status", "SUCCEEDED");
            body.put("language", request.text("/language"));
            body.put("message", "OTP sent to " + otp.identifier);
            return StubResponse.json(body);
        });

        server.route("POST", OTP_VERIFY_DEVICE, request -> {
            Otp otp = otps.get(request.text("/resumeServiceRequestId"));
            StubResponse refused = checkOtp(otp, request.text("/otp"));
            if (refused != null) return refused;
            StubState.User user = state.user(otp.identifier);
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            user.details.put("deviceBound", true);
            Map<String, Object> body = serviceRequest(state);
            body.put("language", user.language);
            return StubResponse.json(loggedIn(state, user, body));
        });

        server.route("POST", OTP_VERIFY, request -> {
            Otp otp = otps.get(request.text("/resumeServiceRequestId"));
            StubResponse refused = checkOtp(otp, request.text("/otp"));
            if (refused != null) return refused;
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("message", "OTP verified");
            body.put("code", otp.purpose);
            return StubResponse.json(body);
        });

        server.route("POST", OTP_RESEND, request -> {
            Otp otp = otps.get(request.text("/resumeServiceRequestId"));
            if (otp == null || otp.verified) return error(400, "OTP_REQUEST_NOT_FOUND", "No OTP is pending for this request");
            otp.code = newCode();
            otp.resends++;
            state.otps.put(otp.identifier, otp.code);
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("message", "OTP sent again to " + otp.identifier);
            body.put("resendCount", otp.resends);
            return StubResponse.json(body);
        });

        server.route("POST", PIN_CHANGE, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            if (!user.pin.equals(request.text("/oldAuthenticationValue"))) return error(400, "WRONG_PIN", "The current PIN is not correct");
            StubResponse refused = checkNewPin(user, request.text("/newAuthenticationValue"), request.text("/confirmedAuthenticationValue"));
            if (refused != null) return refused;
            Map<String, Object> body = pinChanged(state, user, request.text("/newAuthenticationValue"));
            body.put("workspaceId", request.text("/workspaceId"));
            return StubResponse.json(body);
        });

        server.route("POST", PIN_RESET, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            if (!answersMatch(user, request.json().path("userQuestions"), "questionId", "answer")) {
                return error(400, "QA_002", "The answers to the security questions are not correct");
            }
            StubResponse refused = checkNewPin(user, request.text("/newAuthenticationValue"), request.text("/confirmedAuthenticationValue"));
            if (refused != null) return refused;
            Map<String, Object> body = pinChanged(state, user, request.text("/newAuthenticationValue"));
            body.put("workspaceId", request.text("/workspaceId"));
            return StubResponse.json(body);
        });

        server.route("POST", FORGOT_INITIATE, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            Map<String, Object> body = serviceRequest(state);
            String id = (String) body.get("serviceRequestId");
            resets.put(id, user.msisdn);
            resetsProven.put(id, false);
            Otp otp = newOtp(state, otps, id, user.msisdn, "forgotpin");
            body.put("status", "PAUSED");
            body.put("language", user.language);
            body.put("message", "Enter the OTP sent to " + otp.identifier);
            return StubResponse.json(body);
        });

        server.route("POST", FORGOT_OTP, request -> {
            String id = request.text("/resumeServiceRequestId");
            if (!resets.containsKey(id)) return error(400, "REQUEST_NOT_FOUND", "Start again from your mobile number");
            StubResponse refused = checkOtp(otps.get(id), request.text("/otp"));
            if (refused != null) return refused;
            resetsProven.put(id, true);
            return StubResponse.json(paused(state, id, "OTP verified: set your new PIN"));
        });

        server.route("POST", FORGOT_QUESTIONS, request -> {
            String id = request.text("/resumeServiceRequestId");
            StubState.User user = state.user(resets.get(id));
            if (user == null) return error(400, "REQUEST_NOT_FOUND", "Start again from your mobile number");
            if (!answersMatch(user, request.json().path("userQuestions"), "questionId", "answer")) {
                return error(400, "QA_002", "The answers to the security questions are not correct");
            }
            resetsProven.put(id, true);
            return StubResponse.json(paused(state, id, "Answers verified: set your new PIN"));
        });

        server.route("POST", FORGOT_CONFIRM, request -> {
            String id = request.text("/resumeServiceRequestId");
            StubState.User user = state.user(resets.get(id));
            if (user == null) return error(400, "REQUEST_NOT_FOUND", "Start again from your mobile number");
            if (!Boolean.TRUE.equals(resetsProven.get(id))) return error(400, "NOT_VERIFIED", "Verify the OTP first");
            StubResponse refused = checkNewPin(user, request.text("/newAuthenticationValue"), request.text("/confirmedAuthenticationValue"));
            if (refused != null) return refused;
            resets.remove(id);
            resetsProven.remove(id);
            Map<String, Object> body = pinChanged(state, user, request.text("/newAuthenticationValue"));
            body.put("serviceRequestId", id);
            return StubResponse.json(body);
        });

        server.route("POST", FORGOT_SET, request -> {
            JsonNode command = request.json().path("COMMAND");
            StubState.User user = state.user(command.path("MSISDN").asText(null));
            if (user == null) return command("00068", "No account has this mobile number", null);
            if (!Boolean.TRUE.equals(user.details.remove("questionsVerified"))) {
                return command("00593", "Answer your security questions first", null);
            }
            String newPin = command.path("NEWPIN").asText("");
            if (!newPin.equals(command.path("CONFIRMPIN").asText())) return command("00067", "The PINs do not match", null);
            if (newPin.equals(user.pin)) return command("00066", "The new PIN must differ from the current PIN", null);
            pinChanged(state, user, newPin);
            return command("200", "Your PIN has been changed", null);
        });

        server.route("POST", QUESTIONS, request -> {
            List<Object> questions = new ArrayList<>();
            for (Map.Entry<String, String> q : QUESTION_TEXTS.entrySet()) {
                Map<String, Object> text = new LinkedHashMap<>();
                text.put("language", "en");
                text.put("languageName", "English");
                text.put("question", q.getValue());
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("questionId", q.getKey());
                question.put("createdBy", "system");
                question.put("languages", StubServer.list(text));
                questions.add(question);
            }
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("questions", questions);
            return StubResponse.json(body);
        });

        server.route("POST", QUESTIONS_SET, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            if (!user.pin.equals(request.text("/authenticationValue"))) return error(400, "WRONG_PIN", "The PIN is not correct");
            Map<String, String> answers = new LinkedHashMap<>();
            for (JsonNode q : request.json().path("userQuestions")) {
                String code = q.path("questionId").asText();
                String answer = q.path("answer").asText("").trim();
                if (!QUESTION_TEXTS.containsKey(code)) return error(400, "QA_001", "Unknown security question " + code);
                if (answer.isEmpty()) return error(400, "QA_003", "Answer every question");
                answers.put(code, answer);
            }
            if (answers.size() < REQUIRED_ANSWERS) return error(400, "QA_003", "Answer " + REQUIRED_ANSWERS + " different questions");
            user.securityAnswers.clear();
            user.securityAnswers.putAll(answers);
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("message", "Your security questions are set");
            return StubResponse.json(body);
        });

        server.route("POST", QUESTIONS_USER, request -> {
            StubState.User user = state.user(request.text("/idValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            if (user.securityAnswers.isEmpty()) return error(400, "QA_004", "No security questions are set for this account");
            // With the PIN the answers are shown too (to edit them); without it only the questions.
            String pin = request.text("/authenticationValue");
            boolean withAnswers = pin != null && !pin.isEmpty();
            if (withAnswers && !user.pin.equals(pin)) return error(400, "WRONG_PIN", "The PIN is not correct");
            if (!withAnswers && state.userOf(request) != null && user != state.userOf(request)) {
                return error(403, "FORBIDDEN", "These are another user's questions");
            }
            List<Object> questions = new ArrayList<>();
            for (Map.Entry<String, String> a : user.securityAnswers.entrySet()) {
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("questionId", a.getKey());
                question.put("question", QUESTION_TEXTS.get(a.getKey()));
                question.put("language", "en");
                if (withAnswers) question.put("answer", a.getValue());
                questions.add(question);
            }
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("questions", questions);
            return StubResponse.json(body);
        });

        server.route("POST", QUESTIONS_CHECK, request -> {
            StubState.User user = state.user(request.text("/identifierValue"));
            if (user == null) return error(400, "USER_NOT_FOUND", "No account has this mobile number");
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("isQnASet", user.securityAnswers.isEmpty() ? "N" : "Y");
            return StubResponse.json(body);
        });

        server.route("POST", MAF_QUESTIONS_ALL, request -> {
            List<Object> questions = new ArrayList<>();
            for (Map.Entry<String, String> q : QUESTION_TEXTS.entrySet()) {
                questions.add(questionRow(q.getKey(), null, null, "Y"));
            }
            return command("200", "Security questions", questions);
        });

        server.route("POST", MAF_QUESTIONS_USER, request -> {
            StubState.User user = state.user(request.json().path("COMMAND").path("MSISDN").asText(null));
            if (user == null) return command("00068", "No account has this mobile number", null);
            if (user.securityAnswers.isEmpty()) return command("00593", "No security questions are set for this account", null);
            List<Object> questions = new ArrayList<>();
            for (String code : user.securityAnswers.keySet()) questions.add(questionRow(code, user.userId, null, null));
            return command("200", "Your security questions", questions);
        });

        server.route("POST", MAF_ANSWERS, request -> {
            StubState.User user = state.user(request.json().path("COMMAND").path("MSISDN").asText(null));
            if (user == null) return command("00068", "No account has this mobile number", null);
            if (state.userOf(request) != user) return command("00401", "Log in first", null);
            List<Object> questions = new ArrayList<>();
            for (Map.Entry<String, String> a : user.securityAnswers.entrySet()) {
                questions.add(questionRow(a.getKey(), user.userId, a.getValue(), null));
            }
            return command("200", "Your security questions", questions);
        });

        server.route("POST", MAF_ANSWERS_SET, request -> {
            JsonNode command = request.json().path("COMMAND");
            StubState.User user = state.user(command.path("MSISDN").asText(null));
            if (user == null) return command("00068", "No account has this mobile number", null);
            if (state.userOf(request) != user) return command("00401", "Log in first", null);
            Map<String, String> answers = new LinkedHashMap<>();
            for (JsonNode q : command.path("DATA").path("QUESTION")) {
                String code = q.path("QNSCODE").asText();
                String answer = q.path("ANSWER").asText("").trim();
                if (!QUESTION_TEXTS.containsKey(code) || answer.isEmpty()) return command("00594", "Answer every question", null);
                answers.put(code, answer);
            }
            if (answers.size() < REQUIRED_ANSWERS) return command("00594", "Answer " + REQUIRED_ANSWERS + " different questions", null);
            user.securityAnswers.clear();
            user.securityAnswers.putAll(answers);
            return command("200", "Your security questions are set", null);
        });

        server.route("POST", MAF_VERIFY, request -> {
            JsonNode command = request.json().path("COMMAND");
            StubState.User user = state.user(command.path("MSISDN").asText(null));
            if (user == null) return command("00068", "No account has this mobile number", null);
            if (!answersMatch(user, command.path("DATA").path("QUESTION"), "QNSCODE", "ANSWER")) {
                return command("00595", "The answers to the security questions are not correct", null);
            }
            user.details.put("questionsVerified", true);
            return command("200", "Answers verified: set your new PIN", null);
        });

        server.route("POST", MAF_LANGUAGE, request -> {
            JsonNode command = request.json().path("COMMAND");
            StubState.User user = state.user(command.path("MSISDN").asText(null));
            String language = command.path("LANGUAGE1").asText(null);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("TYPE", command.path("TYPE").asText(null));
            reply.put("TRID", "TR" + state.next());
            if (user == null) {
                reply.put("TXNSTATUS", "00068");
                reply.put("MESSAGE", "No account has this mobile number");
            } else if (!LANGUAGES.contains(language)) {
                reply.put("TXNSTATUS", "00069");
                reply.put("MESSAGE", "The language " + language + " is not offered");
            } else {
                user.language = language;
                reply.put("TXNSTATUS", "200");
                reply.put("MESSAGE", "Your language is now " + language);
            }
            return StubResponse.json(Map.of("COMMAND", reply));
        });

        server.route("PUT", LANGUAGE, request -> {
            StubState.User caller = state.userOf(request);
            if (caller == null) return error(401, "UNAUTHORIZED", "Log in first");
            if (!caller.userId.equals(request.text("/userId"))) return error(403, "FORBIDDEN", "You can change only your own language");
            String language = request.text("/language");
            if (!LANGUAGES.contains(language)) return error(400, "LANGUAGE_NOT_SUPPORTED", "The language " + language + " is not offered");
            caller.language = language;
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("message", "Your language is now " + language);
            body.put("userId", caller.userId);
            body.put("initiatedUserId", caller.userId);
            return StubResponse.json(body);
        });

        server.route("POST", MAF_USER_INFO, request -> {
            JsonNode command = request.json().path("COMMAND");
            StubState.User user = state.user(command.path("MSISDN").asText(null));
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("TYPE", command.path("TYPE").asText(null));
            if (user == null) {
                reply.put("TXNSTATUS", "00068");
                reply.put("MESSAGE", "No account has this mobile number");
            } else {
                reply.put("TXNSTATUS", "200");
                reply.put("MESSAGE", "User found");
                reply.put("FNAME", user.firstName);
            }
            return StubResponse.json(Map.of("COMMAND", reply));
        });

        server.route("POST", MAF_VERIFY_MOBILE, request -> {
            StubState.User user = state.user(request.text("/MSISDN"));
            Map<String, Object> reply = new LinkedHashMap<>();
            if (user == null) {
                reply.put("TXNSTATUS", "00068");
                reply.put("MESSAGE", "No account has this mobile number");
            } else {
                reply.put("TXNSTATUS", "200");
                reply.put("MESSAGE", "This mobile number belongs to " + user.firstName + " " + user.lastName);
            }
            return StubResponse.json(Map.of("serviceResponse", Map.of("COMMAND", reply)));
        });

        server.route("GET", APP_CONFIG, request -> {
            Map<String, Object> android = new LinkedHashMap<>();
            android.put("latestVersion", LATEST_VERSION);
            android.put("minVersion", MIN_VERSION);
            android.put("notes", "Version " + LATEST_VERSION + " is out");
            android.put("storeUrl", "market://details?id=com.evdelia.mobiquityconsumer");
            List<Object> currencies = new ArrayList<>();
            for (Map.Entry<String, String[]> known : WalletHandlers.CURRENCIES.entrySet()) {
                Map<String, Object> currency = new LinkedHashMap<>();
                currency.put("currencyCode", known.getValue()[0]);
                // ISO 4217's numeric code, which EMV QR codes carry (tag 53).
                currency.put("universalCurrencyCode", java.util.Currency.getInstance(known.getKey()).getNumericCodeAsString());
                currency.put("currencyName", java.util.Currency.getInstance(known.getKey()).getDisplayName(Locale.US));
                currency.put("currencyNameShort", known.getKey());
                currency.put("currencySymbol", known.getValue()[1]);
                currencies.add(currency);
            }
            Map<String, Object> referral = new LinkedHashMap<>();
            referral.put("refererAmount", "5");
            referral.put("refereeAmount", "2");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("appUpdate", Map.of("android", android));
            body.put("currency", currencies);
            body.put("referralProgram", referral);
            body.put("idealTimeOut", "5");
            body.put("txnReversalEligibilityDuration", "24");
            body.put("banners", Map.of("en", StubServer.list(), "ar", StubServer.list()));
            body.put("reasonForAccountDeletion", StubServer.list("I no longer use the app", "I have another account"));
            return StubResponse.json(body);
        });

        server.route("POST", LOGOUT_SELF, request -> {
            StubState.User user = state.userOf(request);
            if (user == null) return error(401, "UNAUTHORIZED", "You are not logged in");
            // Every session of the user ends: its access tokens stop working.
            state.tokens.values().removeIf(user.msisdn::equals);
            Map<String, Object> body = serviceRequest(state);
            body.put("status", "SUCCEEDED");
            body.put("message", "You have been logged out");
            body.put("userId", user.userId);
            return StubResponse.json(body);
        });
    }

    /** A finished log-in: the user's new session token (with its refresh token) and when the user last logged in. */
    private static Map<String, Object> loggedIn(StubState state, StubState.User user, Map<String, Object> body) {
        Map<String, Object> token = new LinkedHashMap<>();
        String access = state.issueToken(user.msisdn);
        token.put("access_token", access);
        token.put("token_type", "Bearer");
        token.put("refresh_token", state.issueRefreshToken(access));
        body.put("status", "SUCCEEDED");
        body.put("message", "Welcome " + user.firstName);
        body.put("token", token);
        Object last = user.details.get("lastLoginTime");
        body.put("lastLoginTime", last == null ? "" : last);
        user.details.put("lastLoginTime", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US).format(new Date()));
        return body;
    }

    private static Map<String, Object> paused(StubState state, String serviceRequestId, String message) {
        Map<String, Object> body = serviceRequest(state);
        body.put("serviceRequestId", serviceRequestId);
        body.put("status", "PAUSED");
        body.put("message", message);
        return body;
    }

    /** Sets the user's new PIN, which also ends a first-log-in or a bar for wrong PINs. */
    private static Map<String, Object> pinChanged(StubState state, StubState.User user, String pin) {
        user.pin = pin;
        user.firstLogin = false;
        user.wrongPinAttempts = 0;
        user.status = "Y";
        Map<String, Object> body = serviceRequest(state);
        body.put("status", "SUCCEEDED");
        body.put("message", "Your PIN has been changed");
        body.put("userId", user.userId);
        body.put("userName", user.firstName + " " + user.lastName);
        body.put("identifierType", "MSISDN");
        body.put("identifierValue", user.msisdn);
        return body;
    }

    /** Null when the new PIN is acceptable, else the refusal. */
    private static StubResponse checkNewPin(StubState.User user, String pin, String confirm) {
        if (pin == null || !pin.matches("[0-9]{4}")) return error(400, "PIN_INVALID", "The PIN must be 4 digits");
        if (!pin.equals(confirm)) return error(400, "PIN_MISMATCH", "The new PIN and the confirm PIN do not match");
        if (pin.equals(user.pin)) return error(400, "PIN_SAME", "The new PIN must differ from the current PIN");
        return null;
    }

    private static Otp newOtp(StubState state, Map<String, Otp> otps, String serviceRequestId, String identifier, String purpose) {
        Otp otp = new Otp(serviceRequestId, identifier, purpose);
        otp.code = newCode();
        otps.put(serviceRequestId, otp);
        // The stand-in for the SMS or e-mail that carries the OTP.
        state.otps.put(identifier, otp.code);
        return otp;
    }

    private static String newCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < OTP_LENGTH; i++) code.append(RANDOM.nextInt(10));
        return code.toString();
    }

    /** Null when the OTP matches (and marks it used), else the refusal. */
    private static StubResponse checkOtp(Otp otp, String code) {
        if (otp == null || otp.verified) return error(400, "OTP_REQUEST_NOT_FOUND", "No OTP is pending for this request");
        if (!otp.code.equals(code)) return error(400, "OTP_INVALID", "The OTP is not correct");
        otp.verified = true;
        return null;
    }

    /** Whether the given answers answer at least the required number of the user's questions, all correctly. */
    private static boolean answersMatch(StubState.User user, JsonNode given, String codeField, String answerField) {
        int right = 0;
        for (JsonNode q : given) {
            String expected = user.securityAnswers.get(q.path(codeField).asText());
            if (expected == null || !expected.equalsIgnoreCase(q.path(answerField).asText("").trim())) return false;
            right++;
        }
        return right >= Math.min(REQUIRED_ANSWERS, user.securityAnswers.size()) && right > 0;
    }

    private static Map<String, Object> questionRow(String code, String userId, String answer, String isMaster) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("LANGCODE", "en");
        row.put("QUESTION", QUESTION_TEXTS.get(code));
        row.put("QNSCODE", code);
        if (userId != null) row.put("USERID", userId);
        if (answer != null) row.put("ANSWER", answer);
        if (isMaster != null) row.put("ISMASTER", isMaster);
        return row;
    }

    /** A security-question command's answer: its status ("200" on success), message and questions. */
    private static StubResponse command(String status, String message, List<Object> questions) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("TXNSTATUS", status);
        reply.put("MESSAGE", message);
        if (questions != null) reply.put("DATA", Map.of("QUESTION", questions));
        return StubResponse.json(Map.of("COMMAND", reply));
    }
}
