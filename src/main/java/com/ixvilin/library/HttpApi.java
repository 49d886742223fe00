/*
 * Blocking HTTP helpers for the library. getString issues a GET and returns the body, or an error
 * string shaped like JSON. postJson sends a JSON object and returns the parsed reply, or a
 * fallback object that carries the HTTP status. Both build a fresh single-connection client per
 * call, shut its connection manager down in finally, and read bodies through read. The static post
 * field holds the most recent POST so that cancelPost can abort it from another thread, while
 * toHex and getDate are standalone formatting helpers.
 */
package com.ixvilin.library;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpApi {
	public static final String ACTION_AUTH = "AUTH";
	public static final String ACTION_SUBMIT = "SUBMIT";
	public static final int ERROR_NONE = 0;
	public static final int ERROR_CONNECTION = 1;
	public static final int ERROR_JSON_PARSER = 2;
	public static final int ERROR_GET_TOKEN = 3;
	public static final int ERROR_NO_OTP = 4;
	public static final int ERROR_DECRYPT = 5;
	public static final int ERROR_INVALID_SESSION1 = 107;
	public static final int ERROR_DATA_NOT_FOUND1 = 103;
	public static final int ERROR_DATA_NOT_FOUND2 = 121;
	public static final int ERROR_INVALID_SESSION2 = 118;
	public static final int ERROR_NEWAPP_AVAILABLE = 151;
	public static final int ERROR_NEED_UPDATEAPP = 152;
	public static final int ERROR_NO_PAYMENT = 153;
	public static final int ERROR_NOT_ENOUGH_BALANCE = 138;
	public static final int ERROR_PASSWORD_NOTMATCH = 114;
	
	/**
	 * Each postJson call overwrites this, so cancelPost can only reach the most recently started
	 * POST.
	 */
	private static HttpPost post = null;
	/**
	 * The pattern yields 14 digits with a 24-hour clock, so a time of 09:30:07 ends in "093007".
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
	
	public HttpApi(){
		
	}
	
	/**
	 * Does nothing until postJson has created a request; otherwise it aborts the stored POST,
	 * interrupting its pending execute.
	 */
	public static void cancelPost(){
		if (post != null)
			post.abort();
	}
	
	public static String getDate(){
		Date now = new Date();
		return dateFormat.format(now);
	}
	
	/**
	 * Never throws. A non-200 status becomes a string such as
	 * {"status_code":"HTTP","status_message":"HTTP 404"}, while exceptions become plain text such
	 * as "IOException " plus the message, so callers must tell JSON from text.
	 */
	public static String getString(String url) {
		SchemeRegistry registry = new SchemeRegistry();
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        HttpParams params = new BasicHttpParams();
        // The pool limits of 30 matter little, because the SingleClientConnManager below holds one
        // connection; turning expect-continue off sends the body without waiting for a 100
        // response.
        params.setParameter("http.conn-manager.max-total", 30);
        params.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
        params.setParameter("http.protocol.expect-continue", false);
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        ClientConnectionManager ccm = new SingleClientConnManager(params,registry);
        HttpClient httpclient = new DefaultHttpClient(ccm, params);
		
		HttpGet get = new HttpGet(url);
		get.setHeader("User-Agent",IxviLinLib.user_agent);
        String result = "";
		try {
			HttpResponse response;
			response = httpclient.execute(get);
			if (response != null){
				int response_code = response.getStatusLine().getStatusCode();
				// Content length is -1 when the server does not state it, and read treats that as
				// no size hint.
				if (response_code == 200)
					result = read(response.getEntity().getContent(), (int)response.getEntity().getContentLength());
				else
					result = "{\"status_code\":\"HTTP\",\"status_message\":\"HTTP " + response_code + "\"}";
			} else {
				result = "{\"status_code\":\"1\",\"status_message\":\"No Network\"}";
			}
		} catch (UnsupportedEncodingException e) {
			result = (e != null) ? "UnsupportedEncodingException " + e.getMessage() : "UnsupportedEncodingException";
		} catch (ClientProtocolException e) {
			result = (e != null) ? "ClientProtocolException " + e.getMessage() : "ClientProtocolException";
		} catch (IOException e) {
			result = (e != null) ? "IOException " + e.getMessage() : "IOException";
		} catch (Exception e) {
			result = (e != null) ? "Exception " + e.getMessage() : "Exception";
		} finally {
			// Runs on success and on every caught exception, so the per-call client always
			// releases its connection and is never reused.
			httpclient.getConnectionManager().shutdown();
		}
		return result;
	}
    
	/**
	 * Returns the parsed body only for status 200. On any other status, or a caught network
	 * exception, it returns {status:"0", ec:code, info:""}, where ec stays "1" if execute never
	 * returned. A JSONException from parsing a 200 body reaches the caller.
	 */
	public static JSONObject postJson(String url, JSONObject json) throws JSONException {
		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
		HttpParams params = new BasicHttpParams();
		params.setParameter("http.conn-manager.max-total", 30);
		params.setParameter("http.conn-manager.max-per-route", new ConnPerRouteBean(30));
		params.setParameter("http.protocol.expect-continue", false);
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

		ClientConnectionManager ccm = new SingleClientConnManager(params,registry);
		HttpClient httpclient = new DefaultHttpClient(ccm, params);

		// This is stored in the static field before execute so that cancelPost can abort it while
		// the call blocks.
		post = new HttpPost(url);
		int lResponseCode = 1;
		try {
			String input = json.toString();
			Log.v("MSAKULIB","input:" + input);
			StringEntity se = new StringEntity(input);
			post.setEntity(se);
			post.setHeader("User-Agent", "IXVILIN.LIB (1.0)"); 
			// StringEntity built without a charset encodes as ISO-8859-1, which matches the
			// charset declared in this header.
			post.setHeader("Content-Type", "application/json; charset=ISO-8859-1");
			HttpResponse response = httpclient.execute(post);

			lResponseCode = response.getStatusLine().getStatusCode();
			if ((lResponseCode == 200) && (response != null)) {
				String out = read(response.getEntity().getContent(), (int)response
						.getEntity().getContentLength());
				Log.v("MSAKULIB","out:" + out);
				return new JSONObject(out);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpclient.getConnectionManager().shutdown();
		}
		JSONObject newJson = new JSONObject();
		newJson.put("status", "0");
		newJson.put("ec", String.valueOf(lResponseCode));
		newJson.put("info", "");
		return newJson;
	}
	
	public static String toHex(byte[] buffer) {
		return toHex(buffer, 0, buffer.length);
	}

	/**
	 * Each byte gives two lowercase hex digits. The leading '0' covers values below 0x10, so 0x0a
	 * gives "0a", and & 0xff stops negative bytes sign-extending, so (byte)0xF3 gives "f3" rather
	 * than "fffffff3".
	 */
	public static String toHex(byte[] buffer, int start, int len) {
		StringBuilder sb = new StringBuilder(len * 2);
		for (int i = start, imax = start + len; i < imax; ++i) {
			if ((buffer[i] & 0xf0) == 0) {
				sb.append('0');
			}
			sb.append(Integer.toHexString(buffer[i] & 0xff));
		}
		return sb.toString();
	}

	public static String read(InputStream in) throws IOException {
		return read(in, -1);
	}

	/**
	 * bufferSize is only a capacity hint, and zero or a negative value falls back to the default
	 * builder. Text is decoded with the platform default charset, and the stream is closed even
	 * when reading throws.
	 */
	public static String read(InputStream in, int bufferSize) throws IOException {
		StringBuilder builder = null;
		if (bufferSize > 0) {
			builder = new StringBuilder(bufferSize);
		} else {
			builder = new StringBuilder();
		}
		char[] buffer = new char[128];
		InputStreamReader reader = new InputStreamReader(in);
		int nr = 0;
		try {
			do {
				nr = reader.read(buffer);
				// read returns -1 at end of stream, so this break is the normal exit; a count of 0
				// would also end the loop.
				if (nr < 0)
					break;
				builder.append(buffer, 0, nr);
			} while (nr > 0);
		} finally {
			in.close();
		}
		return builder.toString();
	}

	
}
