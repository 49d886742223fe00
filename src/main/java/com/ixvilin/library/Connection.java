/*
 * Client for a server that takes signed JSON requests, plus a card-token endpoint. Each public
 * action method resets the shared result fields and builds a request body. It then adds a SHA-1
 * hex signature over chosen fields in a fixed order, posts the body through HttpApi, and copies
 * the response's ec, info and other values into fields that callers read through the getters. Each
 * call overwrites what the previous call left, and nothing is synchronized, so read the getters
 * right after the call. addCard packs card data into a length-prefixed string that getTokenv2
 * later unpacks to request a token, and getTokenv2 failures are reported back through a LOG
 * request.
 */
package com.ixvilin.library;

import android.os.Build;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Connection {

    /**
     * Holds the server's info text after a request, or a bracketed local message such as "[json
     * error]"; most calls reset it to "" before doing anything else.
     */
    private String info = "";
    private String order = "";
    private String bank_result = "";
    private String otp_url = "";
    private String token_id = "";
    private String card_hash = "";
    /**
     * Filled from the "session" key of AUTH and PROPERTIES responses, and left unchanged when a
     * response has no such key.
     */
    private String session_result = "";
    /**
     * Stays -1 until a response is parsed. Codes set locally are 1 for a connection failure or no
     * network, 2 for a JSON failure, 3 for a missing token, 4 for a token without a redirect, 5
     * for a decode failure and 153 for a zero amount; otherwise it holds the server's ec value.
     */
    private int errorcode = -1;

    /**
     * Live and sandbox hosts for every signed request; each request picks one from
     * IxviLinLib.issandbox at the moment it is sent.
     */
    private final String HOST_URL = "https://lib-gateway.example:4122/lib.demo.bb/v1/request.php";
    private final String HOST_URL_SANDBOX = "https://lib-gateway.example:4122/lib/sandbox.v1/request.php";
    /**
     * Both token URLs end with "bank=", so getTokenv2 appends the bank code directly and then adds
     * the remaining query parameters.
     */
    private final String TOKEN_URL = "https://api.veritrans.co.id/v2/token/encrypt?secure=true&bank=";
    private final String TOKEN_URL_SANDBOX = "https://api.sandbox.veritrans.co.id/v2/token/encrypt?secure=true&bank=";


    /*
     **
     * Ambil Error message setelah request dari server/ error message
     */
    public String ErrorMessage() {
        return this.info;
    }

    /**
     * Empty after a failed token or submit call, but null after getSaveToken, so callers must
     * handle both.
     */
    public String getOtpUrl() {
        return this.otp_url;
    }

    public void setOtpUrl(String str) {
        this.otp_url = str;
    }

    public String getTokenId() {
        return this.token_id;
    }

    public String getOrder() {
        return this.order;
    }

    public String getBankResult() {
        return this.bank_result;
    }

    public int getErrorCode() {
        return this.errorcode;
    }

    public void setErrorcode(int code) {
        this.errorcode = code;
    }

    /**
     * Set only when addCard gets ec 0 and a "hash" value back; "" otherwise.
     */
    public String getCardHash() {
        return card_hash;
    }

    /**
     * May still hold a session from an earlier call, because it is replaced only when a response
     * carries one.
     */
    public String getSession() {
        return session_result;
    }

    /**
     * Packs four card fields into one string, each preceded by its length written as three digits.
     * For example, cc "1234567890123" (13 chars), month "12", year "28" and cvv "123" give
     * "0131234567890123" + "00212" + "00228" + "003123". decrpytCC reverses this, and addCard
     * returns the packed string to its caller.
     */
    private String cryptCC(String cc, String expMonth, String expYear, String cvv) {
        String result;

        // The extra 12 characters are the four three-digit length prefixes.
        StringBuffer b = new StringBuffer(cc.length() + 12 + expMonth.length() + expYear.length() + cvv.length());

        // Pads the length to three digits: 9 becomes "009", 16 becomes "016" and 123 stays "123".
        // Lengths up to 999 fit the field that decrpytCC reads back.
        if (cc.length() < 10) b.append("00");
        else if (cc.length() < 100) b.append("0");

        b.append(String.valueOf(cc.length()));
        b.append(cc);

        if (expMonth.length() < 10) b.append("00");
        else if (expMonth.length() < 100) b.append("0");

        b.append(String.valueOf(expMonth.length()));
        b.append(expMonth);

        if (expYear.length() < 10) b.append("00");
        else if (expYear.length() < 100) b.append("0");

        b.append(String.valueOf(expYear.length()));
        b.append(expYear);

        if (cvv.length() < 10) b.append("00");
        else if (cvv.length() < 100) b.append("0");

        b.append(String.valueOf(cvv.length()));
        b.append(cvv);

        result = b.toString();

        return result;
    }

    /**
     * Reads up to four fields, each one a three-digit length followed by that many characters, and
     * returns them as card number, month, year and cvv.
     */
    private String[] decrpytCC(String cc) {
        String[] a = new String[4];
        int k = 0;
        int i = 0, j = 0;

        // Stops after four fields or at the end of input; fields it never reaches stay null in the
        // array.
        while (k < 4 && i < cc.length()) {
            // If the input is too short for the next prefix or field, this throws
            // StringIndexOutOfBoundsException; a non-numeric prefix throws NumberFormatException.
            // Neither exception is caught here or in getTokenv2.
            String temp = cc.substring(i, i + 3);
            i += 3;
            j = Integer.valueOf(temp);
            a[k] = cc.substring(i, i + j);
            i += j;
            k++;
        }
        return a; // cc, month, year, cvv
    }

    private String VT_URLEncode(String str) {
        // Only '+' and '/' are percent-escaped, and '+' needs the regex escape because replaceAll
        // takes a pattern. Other reserved characters such as '&' or '=' reach the URL unchanged.
        return str.replaceAll("\\+", "%2B").replaceAll("/", "%2F");
    }

    /**
     * Builds and posts an AUTH request with nested name, password and secret_question objects.
     * Every String argument must be non-null, because each one is hashed with getBytes, which
     * throws NullPointerException on null.
     */
    private JSONObject auth(String api_key, String session, String imsi, int actionindex, String firtname, String lastname, String idcard, String gender, String email, String phone, String address1, String address2, String birthdate, String userid, String currentpassword,
                            String newpassword1, String newpassword2, String question, String answer, JSONArray card, String zip_code1, String zip_code2) throws JSONException, NoSuchAlgorithmException, IOException {

        // The same date string goes into both the body and the signature, so the server can
        // recompute the hash from the body.
        String date = HttpApi.getDate();
        MessageDigest digest;
        JSONObject json = new JSONObject();
        json.put("session", session);
        json.put("api_key", IxviLinLib.api_key);
        json.put("imsi", imsi);
        json.put("date", date);
        json.put("action", "AUTH");
        json.put("action_index", actionindex);
        JSONObject name = new JSONObject();
        name.put("first", firtname);
        name.put("last", lastname);

        json.put("name", name);
        json.put("idcard", idcard);
        json.put("gender", gender);
        json.put("email", email);
        json.put("phone", phone);
        json.put("address1", address1);
        json.put("address2", address2);
        json.put("zip_code1", zip_code1);
        json.put("zip_code2", zip_code2);
        json.put("userid", userid);
        json.put("birthdate", birthdate);

        JSONObject password = new JSONObject();
        password.put("current", currentpassword);
        password.put("new1", newpassword1);
        password.put("new2", newpassword2);

        json.put("password", password);
        JSONObject secretquestion = new JSONObject();
        secretquestion.put("hash", question);
        secretquestion.put("answer", answer);

        json.put("secret_question", secretquestion);
        // A null card list is sent as an empty array, so "cards" is always present; the cards are
        // not part of the signature.
        if (card != null)
            json.put("cards", card);
        else
            json.put("cards", new JSONArray());

        // The hash order is session, key, date, action, index, names, birthdate, email, userid,
        // phone, the three passwords, question, answer, imsi, addresses, idcard, gender and zip
        // codes. The server must hash the same sequence, and getBytes uses the platform default
        // charset.
        digest = MessageDigest.getInstance("SHA1");
        digest.update(session.getBytes());
        digest.update(api_key.getBytes());
        digest.update(date.getBytes());
        digest.update("AUTH".getBytes());
        digest.update(String.valueOf(actionindex).getBytes());
        digest.update(firtname.getBytes());
        digest.update(lastname.getBytes());
        digest.update(birthdate.getBytes());
        digest.update(email.getBytes());
        digest.update(userid.getBytes());
        digest.update(phone.getBytes());
        digest.update(currentpassword.getBytes());
        digest.update(newpassword1.getBytes());
        digest.update(newpassword2.getBytes());
        digest.update(question.getBytes());
        digest.update(answer.getBytes());
        digest.update(imsi.getBytes());
        digest.update(address1.getBytes());
        digest.update(address2.getBytes());
        digest.update(idcard.getBytes());
        digest.update(gender.getBytes());
        digest.update(zip_code1.getBytes());
        digest.update(zip_code2.getBytes());
        byte[] output = digest.digest();
        json.put("signature", HttpApi.toHex(output, 0, output.length));

        return HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);
    }


    /**
     * Registers a user through AUTH with action index 0. It sends empty idcard, gender and address
     * fields and puts newpassword1 in both new-password slots, so no confirmation mismatch can
     * occur.
     */
    public void createBiodata(String api_key, String session, String imsi, String firstname, String
            lastname, String email, String phone, String birthdate, String username, String question, String answer, String newpassword1) {
        try {
            info = "";
            errorcode = -1;
            JSONObject obj = auth(api_key, session, imsi, 0, firstname, lastname, "", "", email, phone, "", "", birthdate, username, "", newpassword1, newpassword1, question, answer, null, "", "");
            // A response without an "ec" key leaves errorcode at -1.
            errorcode = JSonUtil.getInt(obj, "ec", -1);
            if (obj.has("info"))
                info = obj.getString("info");
            if (obj.has("session"))
                session_result = obj.getString("session");
        } catch (JSONException e) {
            errorcode = 2;

        } catch (IOException e) {
            errorcode = 1; // connection
        } catch (NoSuchAlgorithmException e) {
            // A missing SHA1 algorithm keeps the initial -1, so this failure looks the same as a
            // response with no ec.
            errorcode = -1;
        }
    }

    /**
     * Packs the card with cryptCC and sends it as a CARD request with action index 0 and an empty
     * hash.
     */
    public String addCard(String session, String currentpassword, String binnumber, String
            firstname, String lastname, String cc, String expmonth, String expyear, String address1, String address2, String city, String state, String zipcode, String cvv, String hash) {
        try {
            info = "";
            errorcode = -1;
            card_hash = "";
            String cc2 = cryptCC(cc, expmonth, expyear, cvv);
            JSONObject obj = card(session, currentpassword, binnumber, 0, "", firstname, lastname, cc2, address1, address2, city, state, zipcode);
            errorcode = JSonUtil.getInt(obj, "ec", -1);
            if (obj.has("info"))
                info = obj.getString("info");
            // On ec 0 this stores the server's card hash and returns the packed string, which the
            // caller keeps and later passes to getTokenv2 as cc. If ec is 0 but the response has
            // no "hash", getString throws and errorcode becomes 2.
            if (errorcode == 0) {
                card_hash = obj.getString("hash");
                return cc2;
            }
        } catch (IOException e) {
            errorcode = 1; // connection
        } catch (JSONException e) {
            errorcode = 2;
        } catch (NoSuchAlgorithmException e) {
            errorcode = -1;
        }

        // Any failure or non-zero ec returns "", and errorcode and info tell why.
        return "";
    }

    private JSONObject card(String session, String currentpassword, String binnumber, int actionindex, String hash, String firstname, String lastname, String cc, String address1, String address2, String city, String state, String zipcode) throws JSONException, NoSuchAlgorithmException, IOException {
        // Clears info so a stale message from an earlier call is not read after this request.
        info = "";
        MessageDigest digest;

        String date = HttpApi.getDate();

        JSONObject json = new JSONObject();

        json.put("session", session);
        json.put("api_key", IxviLinLib.api_key);
        json.put("date", date);
        json.put("action", "CARD");
        json.put("action_index", actionindex);
        // addCard passes an empty hash; the hash is still sent and signed, and hashing an empty
        // string adds nothing to the digest.
        json.put("hash", hash);

        JSONObject card = new JSONObject();
        JSONObject name = new JSONObject();
        name.put("first", firstname);
        name.put("last", lastname);
        card.put("name", name);
        card.put("cc", cc);
        card.put("bin_number", binnumber);


        JSONObject address = new JSONObject();
        address.put("address1", address1);
        address.put("address2", address2);
        address.put("city", city);
        address.put("state", state);
        address.put("zip_code", zipcode);

        card.put("address", address);

        json.put("card", card);

        JSONObject password = new JSONObject();
        password.put("current", currentpassword);

        json.put("password", password);

        // generate signature

        digest = MessageDigest.getInstance("SHA1");
        // Only flat values are hashed, in this order: session, key, date, action, index, password,
        // hash, names, packed card, bin and address parts. The JSON structure itself is not
        // signed.
        digest.update(session.getBytes());
        digest.update(IxviLinLib.api_key.getBytes());
        digest.update(date.getBytes());
        digest.update("CARD".getBytes());
        digest.update(String.valueOf(actionindex).getBytes());
        digest.update(currentpassword.getBytes());
        digest.update(hash.getBytes());
        digest.update(firstname.getBytes());
        digest.update(lastname.getBytes());
        digest.update(cc.getBytes());
        digest.update(binnumber.getBytes());
        digest.update(address1.getBytes());
        digest.update(address2.getBytes());
        digest.update(city.getBytes());
        digest.update(state.getBytes());
        digest.update(zipcode.getBytes());

        byte[] output = digest.digest();

        json.put("signature", HttpApi.toHex(output, 0, output.length));

        return HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);
    }

    /**
     * Unpacks the string produced by addCard and requests a card token with a GET call. The result
     * is left in errorcode, token_id, otp_url and info: 0 means a token and a redirect URL were
     * returned, and 4 means only a token.
     */
    public void getTokenv2(String client_key, String cc, String total, String bank) {
        info = "";
        token_id = "";
        otp_url = "";
        order = "";

        // A null, empty or zero total ends the call with code 153 and "Free" before any network
        // call. A non-numeric total such as "10.5" makes Integer.valueOf throw
        // NumberFormatException, which is not caught.
        if (total == null || total.length() <= 0 || Integer.valueOf(total) == 0) {
            info = "Free";
            errorcode = 153;
            return;
        }

        String[] cc2 = decrpytCC(cc);
        if (cc2 == null) {
            info = "[decrypt error]";
            errorcode = 5;
            return;
        }

        // The card fields come from the unpacked array in order 0 to 3, matching cryptCC's order:
        // number, month, year, cvv. client_key and total are appended without escaping.
        StringBuffer buff = new StringBuffer(IxviLinLib.issandbox ? TOKEN_URL_SANDBOX + bank : TOKEN_URL + bank);
        buff.append("&gross_amount=")
                .append(total)
                .append("&card_number=")
                .append(VT_URLEncode(cc2[0]))
                .append("&card_exp_month=")
                .append(VT_URLEncode(cc2[1]))
                .append("&card_exp_year=")
                .append(VT_URLEncode(cc2[2]))
                .append("&card_cvv=")
                .append(VT_URLEncode(cc2[3]))
                .append("&client_key=").append(client_key);
        String result = HttpApi.getString(buff.toString());

        try {
            JSONObject json = new JSONObject(result);

            String code = JSonUtil.getString(json, "status_code", "");

            // The token service reports its own status in "status_code"; only "200" counts as
            // success here.
            if (code.equals("200")) {
                if (json.has("token_id") && json.has("redirect_url")) {
                    errorcode = 0;
                    this.token_id = json.getString("token_id");
                    this.otp_url = json.getString("redirect_url");

                } else if (json.has("token_id")) {
                    errorcode = 4;
                    this.token_id = json.getString("token_id");
                } else {
                    errorcode = 3;
                    // The second check runs last, so when both keys are missing info ends up as
                    // "[redirect_url null]".
                    if (!json.has("token_id")) info = "[token_id null]";
                    if (!json.has("redirect_url")) info = "[redirect_url null]";
                }
            } else {
                // A status_code of "HTTP" gives code 3 with the service's message in brackets; any
                // other non-200 code, including a missing one, gives code 1.
                errorcode = (code.equals("HTTP")) ? 3 : 1;
                if (errorcode == 3) {
                    info = "[" + JSonUtil.getString(json, "status_message", "") + "]";
                } else if (IxviLinLib.issandbox) {
                    // In sandbox only, this one AMEX message is treated as a token-only result
                    // (code 4) with a token made from "AMEX-SANDBOX" and the response id; a
                    // missing "id" throws and ends as code 2.
                    if (JSonUtil.getString(json, "status_message", "").toLowerCase().equals
                            ("No MID/TID for paymentNetwork AMEX".toLowerCase())) {
                        errorcode = 4;
                        token_id = "AMEX-SANDBOX" + json.getString("id");
                    } else {
                        info = "[no network]" + JSonUtil.getString(json, "status_message", "");
                    }
                } else {
                    info = "[no network]";
                }
            }
        } catch (JSONException e) {
            errorcode = 2;
            info = "[json error]";
        }
        // Each outcome except 0 and 4 sends the raw response text to the server as a LOG entry.
        if (errorcode != 0 && errorcode != 4) {
            sendErrorCode(result);
        }
    }

    /**
     * Reuses a token saved earlier instead of calling the token service; a zero or empty total
     * gets the same "Free" 153 result as getTokenv2.
     */
    public void getSaveToken(String token_id, String total) {
        info = "";
        this.token_id = "";
        otp_url = "";
        order = "";
        if (total == null || total.length() <= 0 || Integer.valueOf(total) == 0) {
            info = "Free";
            errorcode = 153;
            return;
        }

        errorcode = 0;
        this.token_id = token_id;
        // otp_url is null here, not "", which tells callers that no OTP step is expected for a
        // saved token.
        this.otp_url = null;
    }

    /**
     * Posts a LOG request whose message is the Base64 form of the given text, using the library's
     * session and customer id. The server's reply is ignored and JSON or hash failures are
     * swallowed, so the caller's errorcode is never changed. A null session, customer id or msg
     * throws NullPointerException, which is not caught.
     */
    private void sendErrorCode(String msg) {
        try {
            byte[] data = Base64.encodeBase64(msg.getBytes());
            msg = new String(data);
            String phone = IxviLinLib.customerid;
            String session = IxviLinLib.session;
            MessageDigest digest;
            JSONObject json;
            String date = HttpApi.getDate();
            json = new JSONObject();
            json.put("session", session);
            json.put("api_key", IxviLinLib.api_key);
            json.put("date", date);
            json.put("action", "LOG");
            // The index is sent as the string "0" and hashed as "0", so body and signature agree.
            json.put("action_index", "0");
            json.put("message", msg);
            json.put("email", "");
            json.put("first", "");
            json.put("last", "");
            json.put("phone", phone);

            digest = MessageDigest.getInstance("SHA1");
            digest.update(session.getBytes());
            digest.update(IxviLinLib.api_key.getBytes());
            digest.update(date.getBytes());
            digest.update("LOG".getBytes());
            digest.update("0".getBytes());
            digest.update(msg.getBytes());
            // These three empty updates stand for email, first and last; they add no bytes but
            // keep the list aligned with the body fields.
            digest.update("".getBytes());
            digest.update("".getBytes());
            digest.update("".getBytes());
            digest.update(phone.getBytes());

            byte[] output = digest.digest();
            json.put("signature", HttpApi.toHex(output, 0, output.length));
            HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);
        } catch (JSONException je) {
        } catch (NoSuchAlgorithmException ne) {

        }
    }

    /**
     * Posts a SUBMIT request for a purchase and stores order, otp_url, token and bank_result from
     * the response. It returns 0 in every path, so callers must read errorcode and the getters for
     * the outcome.
     */
    public int submit(String session, String api_key, String password, String
            category, String phone, String operator, String price, String mtrxs, String order, int
                              quantity, String
                              creditcardhastoken, String bank_tokenid, String actionindex, boolean
                              save_tokenid, String gross_amount, boolean
                              use_tokenid, String cc_info, String bank, JSONObject extra) {

        MessageDigest digest;
        errorcode = -1;
        info = "";
        // this.order is the result field; the parameter named order is the trxid sent in the body.
        this.order = "";
        this.otp_url = "";
        this.token_id = "";
        try {
            String date = HttpApi.getDate();
            JSONObject json = new JSONObject();
            json.put("session", session);
            json.put("api_key", api_key);
            json.put("date", date);
            json.put("action", "SUBMIT");
            json.put("action_index", actionindex);
            JSONObject pass = new JSONObject();
            pass.put("current", password);
            json.put("password", pass);

            json.put("type", category);
            json.put("operator", operator);
            json.put("customerid", phone);
            json.put("amount", price);
            json.put("gross_amount", gross_amount);
            json.put("mtrxid", mtrxs);
            json.put("trxid", order);
            json.put("quantity", quantity);

            JSONObject creditcard = new JSONObject();
            creditcard.put("hash", creditcardhastoken);
            creditcard.put("token", bank_tokenid);
            creditcard.put("save_token_id", save_tokenid);
            creditcard.put("use_save_token", use_tokenid);
            creditcard.put("bank", bank);
            creditcard.put("cc_info", cc_info);

            json.put("card", creditcard);
            // A null extra is sent as an empty string, not as an empty object.
            if (extra != null)
                json.put("extra", extra);
            else
                json.put("extra", "");

            // The signature ends with bank_tokenid; the card flags, bank, cc_info and extra are
            // sent but not signed. Every hashed argument must be non-null.
            digest = MessageDigest.getInstance("SHA1");
            digest.update(session.getBytes());
            digest.update(api_key.getBytes());
            digest.update(date.getBytes());

            digest.update("SUBMIT".getBytes());
            digest.update(actionindex.getBytes());
            digest.update(password.getBytes());
            digest.update(category.getBytes());
            digest.update(operator.getBytes());
            digest.update(phone.getBytes());
            digest.update(price.getBytes());
            digest.update(gross_amount.getBytes());
            digest.update(mtrxs.getBytes());
            digest.update(order.getBytes());
            digest.update(String.valueOf(quantity).getBytes());
            digest.update(creditcardhastoken.getBytes());
            digest.update(bank_tokenid.getBytes());

            byte[] output = digest.digest();
            json.put("signature", HttpApi.toHex(output, 0, output.length));

            JSONObject obj = HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);

            errorcode = JSonUtil.getInt(obj, "ec", -1);

            if (obj.has("info"))
                info = obj.getString("info");

            if (obj.has("order"))
                this.order = obj.getString("order");
            if (obj.has("otp_url"))
                this.otp_url = obj.getString("otp_url");
            if (obj.has("token"))
                this.token_id = obj.getString("token");
            // bank_result is not reset at the start of submit, so it keeps an earlier value when
            // this response has none.
            if (obj.has("bank_result"))
                bank_result = obj.getString("bank_result");
        } catch (JSONException e) {
            errorcode = 2;
        } catch (NoSuchAlgorithmException e) {
            errorcode = -1;
        }

        return 0;
    }

    /**
     * Hashes, with SHA-1, the values of the listed keys in the order given and returns lowercase
     * or uppercase hex as HttpApi.toHex produces it. Keys absent from json are skipped, and so are
     * values that getString rejects. It returns null only when SHA1 is unavailable.
     */
    public String getnerateSig(JSONObject json, String argc[]) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA1");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        // The key array sets the hash order, so it must match the server's list exactly; adding a
        // body field does not sign it unless its key is added here too.
        for (String s : argc) {
            if (json.has(s)) {
                try {
                    String value = json.getString(s);
                    if (value != null)
                        digest.update(value.getBytes());
                } catch (JSONException e) {
                }
            }
        }

        byte[] output = digest.digest();
        return HttpApi.toHex(output, 0, output.length);
    }

    /**
     * Sends a PROPERTIES request describing the device and returns the first secret question's
     * hash, or a fixed default hash whenever none can be read.
     */
    public String getProperties(String imsi) {
        info = "";
        errorcode = -1;
        // This request carries no session, and the imsi value is sent under both "imsi" and
        // "imei".
        JSONObject json = new JSONObject();
        try {
            json.put("api_key", IxviLinLib.api_key);
            json.put("date", HttpApi.getDate());
            json.put("action", "PROPERTIES");
            json.put("action_index", "0");

            json.put("imsi", imsi);
            json.put("imei", imsi);
            json.put("app_version", "1.0.0.1");
            json.put("app_code", "1000");
            json.put("os", "ANDROID");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("handset_version", Build.MODEL);
            json.put("manufacture", Build.MANUFACTURER);
            json.put("cid", "0");
            json.put("lac", "0");
            json.put("register_id", "");
            json.put("lat", "0");
            json.put("lon", "0");
            json.put("lang", "EN");
            json.put("facebook", "");
            json.put("twitter", "");

            // facebook and twitter are sent but left out of this key list, so they are not signed.
            String sig = getnerateSig(json, new String[]{
                    "api_key",
                    "date",
                    "action",
                    "action_index",
                    "imsi",
                    "imei",
                    "app_version",
                    "app_code",
                    "os",
                    "os_version",
                    "handset_version",
                    "manufacture",
                    "cid",
                    "lac",
                    "register_id",
                    "lat",
                    "lon",
                    "lang"
            });

            json.put("signature", sig);
        } catch (JSONException e) {
        }

        try {
            JSONObject obj = HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);
            errorcode = JSonUtil.getInt(obj, "ec", -1);

            if (obj.has("info"))
                info = obj.getString("info");

            if (obj.has("session"))
                session_result = obj.getString("session");

            // The user agent from "extra" is stored globally in IxviLinLib, with a fixed browser
            // string used when "useragent" is absent.
            if (obj.has("extra"))
                IxviLinLib.user_agent = JSonUtil.getString(obj.getJSONObject("extra"), "useragent", "Mozilla/5.0 (Windows NT 6.1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/32.0.1700.107 Safari/537.36");

            JSONArray arr = JSonUtil.getArray(obj, "secret_questions");
            if (arr != null) {
                // An empty secret_questions array makes getJSONObject(0) throw, which leads to the
                // default hash below.
                obj = arr.getJSONObject(0);
                return JSonUtil.getString(obj, "hash", "29bec9434692d3d613542d43db1f7321dfd066bf");
            }

            return "29bec9434692d3d613542d43db1f7321dfd066bf";
        } catch (JSONException e) {
            // When the error happens after ec was parsed, the server's code is kept; only a
            // missing ec becomes 2.
            if (errorcode == -1) errorcode = 2;
        }
        return "29bec9434692d3d613542d43db1f7321dfd066bf";

    }

    /**
     * Sends the same AUTH body as auth, but it does not reset info and it returns the raw response
     * instead of setting errorcode from ec.
     */
    JSONObject login(String session, String imsi, int actionindex, String firtname, String lastname, String idcard, String gender, String email, String phone, String address1, String address2, String birthdate, String userid, String currentpassword,
                     String newpassword1, String newpassword2, String question, String answer, JSONArray card, String zip_code1, String zip_code2) throws JSONException, NoSuchAlgorithmException {
        int ec = -1;
        String date = HttpApi.getDate();
        JSONObject json = new JSONObject();
        json.put("api_key", IxviLinLib.api_key);
        json.put("session", session);
        json.put("imsi", imsi);
        json.put("date", date);
        json.put("action", "AUTH");
        json.put("action_index", actionindex);
        JSONObject name = new JSONObject();
        name.put("first", firtname);
        name.put("last", lastname);

        json.put("name", name);
        json.put("idcard", idcard);
        json.put("gender", gender);
        json.put("email", email);
        json.put("phone", phone);
        json.put("address1", address1);
        json.put("address2", address2);
        json.put("zip_code1", zip_code1);
        json.put("zip_code2", zip_code2);


        json.put("userid", userid);
        json.put("birthdate", birthdate);

        JSONObject password = new JSONObject();
        password.put("current", currentpassword);
        password.put("new1", newpassword1);
        password.put("new2", newpassword2);

        json.put("password", password);
        JSONObject secretquestion = new JSONObject();
        secretquestion.put("hash", question);
        secretquestion.put("answer", answer);

        json.put("secret_question", secretquestion);
        if (card != null)
            json.put("cards", card);
        else
            json.put("cards", new JSONArray());

        // Unlike auth, this hash starts with IxviLinLib.api_key and then the session, and the same
        // key is used in the body.
        MessageDigest digest = MessageDigest.getInstance("SHA1");
        digest.update(IxviLinLib.api_key.getBytes());
        digest.update(session.getBytes());
        digest.update(date.getBytes());
        digest.update("AUTH".getBytes());
        digest.update(String.valueOf(actionindex).getBytes());
        digest.update(firtname.getBytes());
        digest.update(lastname.getBytes());
        digest.update(birthdate.getBytes());
        digest.update(email.getBytes());
        digest.update(userid.getBytes());
        digest.update(phone.getBytes());
        digest.update(currentpassword.getBytes());
        digest.update(newpassword1.getBytes());
        digest.update(newpassword2.getBytes());
        digest.update(question.getBytes());
        digest.update(answer.getBytes());
        digest.update(imsi.getBytes());
        digest.update(address1.getBytes());
        digest.update(address2.getBytes());
        digest.update(idcard.getBytes());
        digest.update(gender.getBytes());
        digest.update(zip_code1.getBytes());
        digest.update(zip_code2.getBytes());

        byte[] output = digest.digest();
        json.put("signature", HttpApi.toHex(output, 0, output.length));
        JSONObject obj = null;
        try {

            obj = HttpApi.postJson(IxviLinLib.issandbox ? HOST_URL_SANDBOX : HOST_URL, json);

            ec = JSonUtil.getInt(obj, "ec", -1);

            if (obj.has("info"))
                info = obj.getString("info");

            if (obj.has("session"))
                session_result = obj.getString("session");

        } catch (JSONException e) {
            // If postJson itself throws, obj stays null, so callers must check for null before
            // reading the result.
            errorcode = 2;
        }
        return obj;
    }

}
