/* The stand-in server's endpoints for self-registration, profile, KYC documents, referral codes, account details and workflow requests. */
package com.evdelia.stubs.server;

import static com.evdelia.stubs.server.StubResponse.error;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Keeps, beside the users of StubState, the documents uploaded for KYC (by id) and the workflow
 * requests that KYC updates raise. A user's own details (address, KYC documents, regulatory
 * profile, referral code) live in its details map under the keys below.
 */
final class RegistrationHandlers {
    /** Paths of the calls, as the app's string settings give them (the registration, profile and KYC packages' strings_*.xml). */
    static final String REGISTRATION_DATA = "mobiquitypay/v2/user/registration-data";
    static final String SELF_REGISTRATION = "mobiquitypay/v2/user/self-registration";
    static final String UNIQUENESS = "mobiquitypay/v2/user/uniqueness";
    static final String USER_INFO = "mobiquitypay/v2/user/info";
    static final String USER_SEARCH = "mobiquitypay/v2/user/search";
    static final String PROFILE_PICTURE = "mobiquitypay/v2/user/profile-picture";
    static final String EMAIL = "mobiquitypay/v2/user/email";
    static final String KYC_UPDATE = "mobiquitypay/v2/user/kyc";
    static final String DOCUMENTS = "mobiquitypay/v2/documents";
    static final String REFERRAL_CODE = "mobiquitypay/v2/referral-code";
    static final String WORKFLOW_STATUS = "mobiquitypay/v2/workflow/status";
    static final String WORKFLOW_REQUESTS = "mobiquitypay/v2/workflow/requests";

    /** The profiles a self-registered user gets; a full KYC update moves it to FULL_KYC. */
    static final String AUTH_PROFILE = "SUBS_AUTH";
    static final String MARKETING_PROFILE = "SUBS_MP";
    static final String REGULATORY_PROFILE = "NO_KYC";
    static final String SECURITY_PROFILE = "SUBS_SEC";

    /** An uploaded file. */
    static final class Document {
        final String documentId;
        final String fileName;
        final String contentType;
        final String referenceId;
        final String documentType;
        final byte[] content;

        Document(String documentId, String fileName, String contentType, String referenceId, String documentType,
                 byte[] content) {
            this.documentId = documentId;
            this.fileName = fileName;
            this.contentType = contentType;
            this.referenceId = referenceId;
            this.documentType = documentType;
            this.content = content;
        }
    }

    /** A request waiting in (or done with) a workflow, such as a KYC upgrade. */
    static final class WorkflowRequest {
        final String serviceRequestId;
        final String workflowId;
        final String userId;
        final List<Map<String, Object>> kycs;
        String status;

        WorkflowRequest(String serviceRequestId, String workflowId, String userId, List<Map<String, Object>> kycs,
                        String status) {
            this.serviceRequestId = serviceRequestId;
            this.workflowId = workflowId;
            this.userId = userId;
            this.kycs = kycs;
            this.status = status;
        }
    }

    private final StubState state;
    final Map<String, Document> documents = new LinkedHashMap<>();
    final List<WorkflowRequest> workflows = new ArrayList<>();

    private RegistrationHandlers(StubState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        RegistrationHandlers h = new RegistrationHandlers(server.state());
        server.route("GET", REGISTRATION_DATA, r -> StubResponse.json(registrationData()));
        server.route("GET", UNIQUENESS, h::uniqueness);
        server.route("POST", SELF_REGISTRATION, h::selfRegister);
        server.route("GET", USER_INFO, h::userInfo);
        server.route("GET", USER_SEARCH, h::userSearch);
        server.route("PUT", PROFILE_PICTURE, h::profilePicture);
        server.route("PUT", EMAIL, h::editEmail);
        server.route("PUT", KYC_UPDATE, h::kycUpdate);
        server.route("POST", DOCUMENTS, h::upload);
        server.route("GET", DOCUMENTS + "/{id}", h::download);
        server.route("DELETE", DOCUMENTS + "/{id}", h::delete);
        server.route("GET", REFERRAL_CODE, h::referralCode);
        server.route("POST", REFERRAL_CODE + "/validate", h::validateReferralCode);
        server.route("POST", WORKFLOW_STATUS, h::workflowStatus);
        server.route("GET", WORKFLOW_REQUESTS + "/{id}", h::workflowDetails);
    }

    private static Map<String, Object> node(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** The countries, states, cities and districts that addresses are picked from, and the document types. */
    static Map<String, Object> registrationData() {
        List<Object> countries = StubServer.list(
                node("id", "IN", "displayName", "India", "countryCode", "IN", "stateList", StubServer.list(
                        node("id", "KA", "displayName", "Karnataka", "cityList", StubServer.list(
                                node("id", "BLR", "displayName", "Bengaluru", "districtList", StubServer.list(
                                        node("id", "BLR-U", "displayName", "Bengaluru Urban"),
                                        node("id", "BLR-R", "displayName", "Bengaluru Rural"))),
                                node("id", "MYS", "displayName", "Mysuru", "districtList", StubServer.list(
                                        node("id", "MYS-C", "displayName", "Mysuru City"))))),
                        node("id", "MH", "displayName", "Maharashtra", "cityList", StubServer.list(
                                node("id", "PUN", "displayName", "Pune", "districtList", StubServer.list(
                                        node("id", "PUN-H", "displayName", "Haveli"))))))),
                node("id", "KE", "displayName", "Kenya", "countryCode", "KE", "stateList", StubServer.list(
                        node("id", "NBO", "displayName", "Nairobi County", "cityList", StubServer.list(
                                node("id", "NBI", "displayName", "Nairobi", "districtList", StubServer.list(
                                        node("id", "NBI-W", "displayName", "Westlands"))))))));
        List<Object> documentTypes = StubServer.list(
                node("id", "PASSPORT", "displayName", "Passport", "fields", StubServer.list()),
                node("id", "NATIONAL_ID", "displayName", "National ID card", "fields", StubServer.list()),
                node("id", "DRIVING_LICENCE", "displayName", "Driving licence", "fields", StubServer.list()));
        return node("countryList", countries, "supportedDocumentList", documentTypes,
                "profileDetails", node("authProfile", AUTH_PROFILE, "marketingProfile", MARKETING_PROFILE,
                        "regulatoryProfile", REGULATORY_PROFILE, "securityProfile", SECURITY_PROFILE));
    }

    private StubState.User userByEmail(String email) {
        for (StubState.User u : state.users.values()) {
            if (email != null && email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    private StubState.User userByCode(String code) {
        for (StubState.User u : state.users.values()) {
            if (code.equalsIgnoreCase((String) u.details.get("userCode"))) return u;
        }
        return null;
    }

    private StubState.User userById(String userId) {
        for (StubState.User u : state.users.values()) {
            if (u.userId.equals(userId)) return u;
        }
        return null;
    }

    /** The signed-in user, or else the user that the request names by id. */
    private StubState.User caller(StubRequest r, String userId) {
        StubState.User user = state.userOf(r);
        return user != null ? user : userId == null ? null : userById(userId);
    }

    /** Whether a mobile number or an e-mail is still free to register ("Y") or taken ("N"). */
    StubResponse uniqueness(StubRequest r) {
        Map<String, String> q = r.query();
        String value = q.get("uniqunessValue");
        if (value == null || value.isEmpty()) return error(400, "UNQ001", "A value to check is required");
        boolean taken = "emailId".equals(q.get("uniqueIdType")) ? userByEmail(value) != null : state.user(value) != null;
        return StubResponse.json(node("isAvailable", taken ? "N" : "Y"));
    }

    /** Creates the user with the details, address, documents and profiles of the request. */
    StubResponse selfRegister(StubRequest r) {
        JsonNode info = r.json().at("/payload/userInformation/basicInformation");
        String msisdn = text(info, "mobileNumber");
        String firstName = text(info, "firstName");
        if (msisdn == null || msisdn.isEmpty() || firstName == null || firstName.trim().isEmpty()) {
            return error(400, "SELF001", "The mobile number and the first name are required");
        }
        if (state.user(msisdn) != null) return error(400, "AUTH_06", "A user with this mobile number is already registered");
        String email = text(info, "emailId");
        if (email != null && !email.isEmpty() && userByEmail(email) != null) {
            return error(400, "SELF002", "A user with this e-mail is already registered");
        }
        String referral = text(info, "referenceId");
        StubState.User referrer = referral == null || referral.isEmpty() ? null : userByReferralCode(referral);
        if (referral != null && !referral.isEmpty() && referrer == null) return error(400, "REF001", "The referral code is not valid");
        String pin = text(info, "authenticationValue");
        // Without a PIN of its own (registration by self gives none) the user gets a temporary PIN,
        // sent as OTPs are, and sets a new one at the first log-in.
        boolean temporaryPin = pin == null || pin.isEmpty();
        if (temporaryPin) pin = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        StubState.User user = state.addUser(msisdn, pin, firstName.trim(), text(info, "lastName"), BigDecimal.ZERO);
        user.firstLogin = temporaryPin;
        if (temporaryPin) state.otps.put(msisdn, pin);
        user.email = email;
        if (text(info, "preferredLanguage") != null) user.language = text(info, "preferredLanguage");
        user.profilePic = text(info, "profilePhotoURI");
        for (String key : new String[]{"middleName", "gender", "dateOfBirth", "address1", "address2", "city",
                "district", "state", "country", "postalCode", "nationality"}) {
            if (text(info, key) != null) user.details.put(key, text(info, key));
        }
        if (referrer != null) user.details.put("referredBy", referrer.userId);
        user.details.put("kycs", kycsOf(r.json().at("/payload/kycs")));
        JsonNode profiles = r.json().at("/payload/profileDetails");
        user.details.put("regulatoryProfile", textOr(profiles, "regulatoryProfile", REGULATORY_PROFILE));
        user.details.put("marketingProfile", textOr(profiles, "marketingProfile", MARKETING_PROFILE));
        JsonNode workspace = r.json().at("/payload/userInformation/workspaceInformation");
        user.details.put("workspace", textOr(workspace, "workspace", "SUBSCRIBER"));
        user.details.put("categoryCode", textOr(workspace, "categoryCode", "SUBS"));
        return StubResponse.json(node("serviceRequestId", "SR" + state.next(), "serviceFlow", "SELFREG",
                "message", "Dear " + user.firstName + ", your account has been registered", "userId", user.userId,
                "status", "SUCCEEDED"));
    }

    private static String text(JsonNode n, String field) {
        JsonNode v = n.path(field);
        return v.isMissingNode() || v.isNull() ? null : v.asText();
    }

    private static String textOr(JsonNode n, String field, String fallback) {
        String v = text(n, field);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static List<Map<String, Object>> kycsOf(JsonNode array) {
        List<Map<String, Object>> kycs = new ArrayList<>();
        for (JsonNode k : array) {
            Map<String, Object> kyc = new LinkedHashMap<>();
            k.fields().forEachRemaining(f -> kyc.put(f.getKey(), f.getValue().isNull() ? null : f.getValue().asText()));
            kycs.add(kyc);
        }
        return kycs;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> kycs(StubState.User user) {
        return (List<Map<String, Object>>) user.details.computeIfAbsent("kycs", k -> new ArrayList<>());
    }

    private static Object detail(StubState.User user, String key) {
        return user.details.get(key);
    }

    /** The user that the identifier names (a mobile number, or a user id for USER_ID), with profile, account and documents. */
    StubResponse userInfo(StubRequest r) {
        Map<String, String> q = r.query();
        String value = q.get("identifierValue");
        StubState.User user = "USER_ID".equals(q.get("identifierType")) ? userById(value) : state.user(value);
        // AUTH_06 is the code that the app's send- and request-money flows read as an unregistered number.
        if (user == null) return error(400, "AUTH_06", "No user has this identifier");
        Map<String, Object> profile = node("firstName", user.firstName, "lastName", user.lastName,
                "middleName", detail(user, "middleName"), "gender", detail(user, "gender"),
                "dateOfBirth", detail(user, "dateOfBirth"), "email", user.email,
                "preferredLanguage", user.language, "workspaceId", String.valueOf(user.details.getOrDefault("workspace", "SUBSCRIBER")),
                "categoryId", String.valueOf(user.details.getOrDefault("categoryCode", "SUBS")),
                "address1", detail(user, "address1"), "address2", detail(user, "address2"), "city", detail(user, "city"),
                "district", detail(user, "district"), "state", detail(user, "state"), "country", detail(user, "country"),
                "postalCode", detail(user, "postalCode"), "nationality", detail(user, "nationality"),
                "profilePhotoURI", user.profilePic);
        List<Object> wallets = new ArrayList<>();
        for (StubState.Wallet w : user.wallets.values()) {
            wallets.add(node("walletType", w.walletId, "status", "ACTIVE", "mfsProvider", "101", "gradeName", "Gold Subscriber"));
        }
        Map<String, Object> account = node("regulatoryProfile", user.details.getOrDefault("regulatoryProfile", REGULATORY_PROFILE),
                "marketingProfileCode", user.details.getOrDefault("marketingProfile", MARKETING_PROFILE),
                "accountStatus", "Y".equals(user.status) ? "ACTIVE" : "SUSPENDED", "walletDetails", wallets,
                "defaultCurrencyCode", StubState.CURRENCY, "barred", "N");
        Map<String, Object> details = node("userId", user.userId, "mobileNumber", user.msisdn, "kycs", kycs(user),
                "defaultAccountNumber", user.normalWallet().walletId, "userStatus", user.status, "profileDetails", profile,
                "paymentHandles", StubServer.list(node("paymentHandleType", "MSISDN", "paymentHandleValue", user.msisdn,
                        "isPrimaryHandle", "Y", "accountNumber", user.normalWallet().walletId)));
        return StubResponse.json(node("serviceRequestId", "SR" + state.next(), "status", "SUCCEEDED",
                "transactionTimeStamp", LocalDateTime.now().toString(), "accountDetails", account, "userDetails", details,
                "authenticationDetails", node("identifierType", "MSISDN", "identifierValue", user.msisdn,
                        "isAuthenticationBlocked", user.wrongPinAttempts >= 3 ? "Y" : "N")));
    }

    /** The user found by mobile number, e-mail, user id or user code, in the workspace that the search names. */
    StubResponse userSearch(StubRequest r) {
        String value = r.query().get("searchValue");
        StubState.User user = state.user(value);
        if (user == null) user = userByEmail(value);
        if (user == null && value != null) user = userById(value);
        if (user == null && value != null) user = userByCode(value);
        // A search that names a workspace (pay merchant's: BUSINESS) finds only that workspace's users.
        String workspace = r.query().get("workspaceId");
        if (user != null && workspace != null && !workspace.equals(user.details.getOrDefault("workspace", "SUBSCRIBER"))) user = null;
        if (user == null) return error(400, "USR002", "No user matches " + value);
        return StubResponse.json(node("serviceRequestId", "SR" + state.next(), "status", "SUCCEEDED",
                "transactionTimeStamp", LocalDateTime.now().toString(), "userDetails", node("userId", user.userId,
                        "workspaceId", String.valueOf(user.details.getOrDefault("workspace", "SUBSCRIBER")), "msisdn", user.msisdn,
                        "firstName", user.firstName, "lastName", user.lastName == null ? "" : user.lastName,
                        "status", user.status)));
    }

    StubResponse profilePicture(StubRequest r) {
        StubState.User user = caller(r, r.text("/userId"));
        if (user == null) return error(400, "USR001", "No user has this identifier");
        String photo = r.text("/profilePhotoURI");
        if (photo == null || !documents.containsKey(photo)) return error(400, "DOC002", "No document has the id " + photo);
        user.profilePic = photo;
        return StubResponse.json(node("serviceRequestId", "SR" + state.next(), "status", "SUCCEEDED",
                "transactionTimeStamp", LocalDateTime.now().toString(), "profilePhotoURI", photo));
    }

    StubResponse editEmail(StubRequest r) {
        StubState.User user = state.userOf(r);
        if (user == null) return error(400, "AUTH_01", "Log in to change the e-mail");
        String newEmail = r.text("/newEmailId");
        if (newEmail == null || !newEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return error(400, "EML001", "The new e-mail is not valid");
        StubState.User other = userByEmail(newEmail);
        if (other != null && other != user) return error(400, "EML002", "Another user has this e-mail");
        user.email = newEmail;
        return StubResponse.json(node("serviceRequestId", "SR" + state.next(), "status", "SUCCEEDED",
                "message", "Your e-mail is now " + newEmail));
    }

    /** Raises a KYC upgrade request with the documents; without approval it applies them at once. */
    StubResponse kycUpdate(StubRequest r) {
        StubState.User user = caller(r, r.text("/userId"));
        if (user == null) return error(400, "USR001", "No user has this identifier");
        List<Map<String, Object>> kycs = kycsOf(r.json().at("/payload/kycs"));
        if (kycs.isEmpty()) return error(400, "KYC001", "At least one document is required");
        WorkflowRequest request = new WorkflowRequest("SR" + state.next(), "KYC_UPGRADE", user.userId, kycs, "INITIATED");
        workflows.add(request);
        if ("N".equalsIgnoreCase(r.text("/isApprovalRequired"))) {
            apply(user, request, textOr(r.json().at("/payload/profileDetails"), "regulatoryProfile", "FULL_KYC"));
        }
        return StubResponse.json(node("status", "SUCCEEDED", "userId", user.userId, "message",
                "COMPLETED".equals(request.status) ? "Your KYC has been updated"
                        : "Your KYC update " + request.serviceRequestId + " is waiting for approval"));
    }

    /** Approves a KYC request: the user's documents follow its actions and the profile is upgraded. */
    void apply(StubState.User user, WorkflowRequest request, String regulatoryProfile) {
        List<Map<String, Object>> current = kycs(user);
        for (Map<String, Object> kyc : request.kycs) {
            current.removeIf(k -> String.valueOf(k.get("kycIdValue")).equals(String.valueOf(kyc.get("kycIdValue"))));
            if (!"DELETE".equals(kyc.get("action"))) current.add(kyc);
        }
        user.details.put("regulatoryProfile", regulatoryProfile);
        request.status = "COMPLETED";
    }

    /** Stores the "file" part of the multipart body. */
    StubResponse upload(StubRequest r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return error(400, "DOC001", "A multipart file is required");
        byte[] body = r.bytes();
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd);
            if (next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"file\"")) {
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                if (content.length == 0) return error(400, "DOC003", "The file is empty");
                String fileName = between(headers, "filename=\"", "\"");
                Map<String, String> q = r.query();
                Document doc = new Document("DOC" + state.next(), fileName, between(headers, "Content-Type: ", "\r\n"),
                        q.get("referenceId"), q.get("documentType"), content);
                documents.put(doc.documentId, doc);
                return StubResponse.json(node("status", "SUCCEEDED", "payload", node("documentId", doc.documentId,
                        "fileName", fileName, "message", "The document has been uploaded", "referenceId", doc.referenceId)));
            }
            start = next;
        }
        return error(400, "DOC001", "A multipart file is required");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? s.substring(i + from.length()) : s.substring(i + from.length(), j);
    }

    /** The stored file itself. */
    StubResponse download(StubRequest r) {
        Document doc = documents.get(r.pathParam("id"));
        if (doc == null) return error(400, "DOC002", "No document has the id " + r.pathParam("id"));
        return StubResponse.bytes(doc.content, doc.contentType == null ? "application/octet-stream" : doc.contentType);
    }

    StubResponse delete(StubRequest r) {
        Document doc = documents.remove(r.pathParam("id"));
        if (doc == null) return error(400, "DOC002", "No document has the id " + r.pathParam("id"));
        return StubResponse.json(node("status", "SUCCEEDED", "message", "The document has been deleted"));
    }

    /** A user's referral code: fixed by its user id, so that it can be looked up again. */
    static String referralCodeOf(StubState.User user) {
        return (String) user.details.computeIfAbsent("referralCode", k -> "REF" + user.userId.replaceAll("\\D", ""));
    }

    private StubState.User userByReferralCode(String code) {
        for (StubState.User u : state.users.values()) {
            if (referralCodeOf(u).equalsIgnoreCase(code)) return u;
        }
        return null;
    }

    StubResponse referralCode(StubRequest r) {
        StubState.User user = caller(r, r.query().get("userId"));
        if (user == null) return error(400, "AUTH_01", "Log in to get your referral code");
        return StubResponse.json(node("referralCode", referralCodeOf(user), "status", "SUCCEEDED"));
    }

    StubResponse validateReferralCode(StubRequest r) {
        StubState.User referrer = userByReferralCode(String.valueOf(r.text("/referralCode")));
        if (referrer == null) return error(400, "REF001", "The referral code is not valid");
        return StubResponse.json(node("referrerUserId", referrer.userId));
    }

    /** The user's requests of the workflow, newest first; WF000042 when there are none. */
    StubResponse workflowStatus(StubRequest r) {
        StubState.User user = caller(r, r.text("/userId"));
        if (user == null) return error(400, "USR001", "No user has this identifier");
        String workflowId = r.text("/workflowId");
        List<Object> records = new ArrayList<>();
        for (int i = workflows.size() - 1; i >= 0; i--) {
            WorkflowRequest w = workflows.get(i);
            if (w.userId.equals(user.userId) && (workflowId == null || workflowId.equals(w.workflowId))) {
                records.add(node("serviceRequestId", w.serviceRequestId, "status", w.status));
            }
        }
        if (records.isEmpty()) return error(400, "WF000042", "No request of this workflow was found");
        return StubResponse.json(node("status", "SUCCEEDED", "records", records));
    }

    StubResponse workflowDetails(StubRequest r) {
        for (WorkflowRequest w : workflows) {
            if (w.serviceRequestId.equals(r.pathParam("id"))) {
                return StubResponse.json(node("requestPayload", node("payload", node("kycs", w.kycs))));
            }
        }
        return error(400, "WF000043", "No workflow request has the id " + r.pathParam("id"));
    }
}
