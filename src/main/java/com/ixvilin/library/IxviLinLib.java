/*
 * Static entry point of the library. initlib stores the listener, sandbox flag and API key.
 * regcard and login delegate to a lazily created RegCard, while paycard and paytoken first load
 * the payment fields into public static state and then hand off to a lazily created CardPayment.
 * Each call first rejects a missing listener or context with a short message and stores the
 * context in _context. OTPBrowser's background submit later reads these static payment fields, so
 * they must be set before that screen runs.
 */
package com.ixvilin.library;

import android.content.Context;

import org.json.JSONObject;

public class IxviLinLib {
	public static String api_key;
	public static int quantity;
	public static String action_index;
	/**
	 * Empty by default. getString always sends it as User-Agent, but OTPBrowser applies it to its
	 * WebView only when it is non-empty.
	 */
	public static String user_agent = "";
	public static String session;
	public static String type;
	public static String amount;
	public static String trxid;
	public static String customerid;
	public static String operator;
	public static String cardhash;
	public static String gross_amount;
	public static String mtrxid;
	public static String cc_info;
	public static String bank;
	public static JSONObject extra;
	
	private static RegCard _reg = null;
	private static CardPayment _pay = null;
	public static IxviLinListener _listener = null;
	public static Context _context = null;
	public static boolean save_token_id = false;
	public static boolean issandbox = false;
	public static String client_key;
	
	/**
	 * Must run before the other calls here, or each of them returns "callback null". isSandbox is
	 * unboxed on assignment, so a null Boolean throws NullPointerException.
	 */
	public static void initlib(IxviLinListener listener, Boolean isSandbox, String key){
		api_key = key;
		issandbox = isSandbox;
		_listener = listener;
	}
	
	public static String regcard(Context ctx, String email, String password, String firstName, String lastName, String address, String cardName, String cardNumber, String cardExp, String cardCvv, String zipCode, String phoneCountryCode, String phoneNumber){
		if (_listener == null)
			return "callback null";
		if (ctx == null)
			return "context null";
		_context = ctx;
		if (_reg == null)
			_reg = new RegCard();
		// Each later step runs only when the previous one returned null, so the returned string is
		// the first step's non-null result, or sendregister's result when both earlier steps
		// returned null.
		String result = _reg.inputregister(email, password, firstName, lastName, address);
		if (result == null)
			result = _reg.inputcard(cardName, cardNumber, cardExp, cardCvv, zipCode, phoneCountryCode, phoneNumber);
		if (result == null)
			result = _reg.sendregister();
		return result;
	}
	
	public static String login(Context ctx, String email, String password, String hash){
		if (_listener == null)
			return "callback null";
		if (ctx == null)
			return "context null";
		_context = ctx;
		if (_reg == null)
			_reg = new RegCard();
		return _reg.sendLogin(email, password, hash);
	}
	
	public static String paycard(Context ctx, int hour, int minute, String cck, String session, String customerid, String cc_info, String merchantTransID, String operator, String bank, String amount, String cardHash, String clientKey, boolean save_token_id){
		if (_listener == null)
			return "callback null";
		if (ctx == null)
			return "context null";
		_context = ctx;
		if (_pay == null)
			_pay = new CardPayment();
			
		// Both payment paths set amount to "0", put the caller's amount in gross_amount, and use
		// quantity 1 with an empty trxid.
		IxviLinLib.quantity= 1;
		IxviLinLib.session = session;
		IxviLinLib.type= "OTHER_PAYMENT";
		IxviLinLib.customerid= customerid;
		IxviLinLib.operator= operator;
		IxviLinLib.amount= "0";
		IxviLinLib.gross_amount = amount;
		IxviLinLib.trxid = "";
		IxviLinLib.cardhash = cardHash;
		IxviLinLib.action_index = "0";
		IxviLinLib.save_token_id = save_token_id;
		IxviLinLib.client_key = clientKey;
		IxviLinLib.cc_info = cc_info;
		IxviLinLib.mtrxid = merchantTransID;
		IxviLinLib.bank = bank;
		// The caller's amount and bank are also passed straight to submit, besides being kept in
		// the static fields.
		return _pay.submit(hour, minute, clientKey, cck, amount, bank);
	}
	
	/**
	 * Unlike paycard, this leaves save_token_id and client_key as an earlier call set them.
	 */
	public static String paytoken(Context ctx, String token, String session, String customerid, String cc_info, String merchantTransID, String operator, String bank, String amount, String cardHash){
		if (_listener == null)
			return "callback null";
		if (ctx == null)
			return "context null";
		_context = ctx;
		if (_pay == null)
			_pay = new CardPayment();
			
		IxviLinLib.quantity= 1;
		IxviLinLib.session = session;
		IxviLinLib.type= "OTHER_PAYMENT";
		IxviLinLib.customerid= customerid;
		IxviLinLib.operator= operator;
		IxviLinLib.amount= "0";
		IxviLinLib.gross_amount = amount;
		IxviLinLib.trxid = "";
		IxviLinLib.cardhash = cardHash;
		IxviLinLib.action_index = "0";
		IxviLinLib.mtrxid = merchantTransID;
		IxviLinLib.cc_info = cc_info;
		IxviLinLib.bank = bank;
		// The OTPBrowser step reads these static values when it submits.
		return _pay.submittoken(token, amount);
	}

}
