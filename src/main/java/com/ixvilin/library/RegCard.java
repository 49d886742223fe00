/*
 * Collects a user's registration details and a payment card, checks them locally, RSA-encrypts the
 * card fields and sends them to a server on a background thread. Callers pass personal data
 * through inputregister and card data through inputcard. Each returns null on success or a short
 * error message, and writes the instance fields only on success. sendregister then starts
 * RegistrationSender, which reads those fields to create the account and add the card, while
 * sendLogin starts LoginSender. Both tasks show a blocking progress dialog and report through
 * IxviLinLib._listener.registercb when the server calls finish.
 */
package com.ixvilin.library;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Calendar;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONException;

public class RegCard {
	private String _imsi;
	private String _fname;
	private String _lname;
	private String _email;
	private String _phone;
	private String _password;
	private String _answer;
	/**
	 * Once inputcard succeeds, this holds the Base64 RSA ciphertext of the card number, not its
	 * digits.
	 */
	private String _cardplain;
	
	/**
	 * Starts empty and is set only by RegistrationSender's addCard call, so a callback that runs
	 * before any registration passes the empty string.
	 */
	private String _cardrsa = "";
	private String _expmonth;
	private String _expyear;
	private String _address;
	private String _city;
	private String _zip;
	private String _vcc;
	private String _binnumber;
	
	public RegCard()
	{
		super();
		_password = "YOUR_DEFAULT_PASSWORD";
		_answer = "YOUR_DEFAULT_ANSWER";
	}
	
	/**
	 * Checks run in order and the first failure is returned; the fields are stored only after
	 * every check passes. lastname is never checked and may be null.
	 */
	public  String inputregister(String imsi, String firstname, String lastname, String email, String hp)
	{
		
		if (imsi == null || imsi.length() == 0) {
			return "imsi null";
		}
		if (firstname == null || firstname.length() == 0) {
			return "firstname null";
		}
		if (email == null || email.length() == 0) {
			return "email null";
		}
		if (hp == null || hp.length() == 0) {
			return "phone null";
		}
		if (hp.length() < 7) {
			return "phone invalid";
		}
		if (email.length() < 5 || email.indexOf("@") < 1 || email.indexOf(".") < 3) {
			return "email invalid";
		}
		
		// A leading zero becomes the 62 prefix, so "0812345" becomes "62812345", and "+62812345"
		// becomes "62812345". The zero check runs first, so "+0812" only loses its plus.
		if(hp.startsWith("0"))
			hp = "62" + hp.substring(1);
		
		if(hp.startsWith("+"))
			hp = hp.substring(1);
		
		_imsi = imsi;
		_fname = firstname;
		_lname = lastname;
		_email = email;
		_phone = hp;
		
		return null;
	}


	/**
	 * Returns false for null, for lengths outside 14 to 16, and for any character that is not a
	 * digit.
	 */
	public boolean isValidVisaNumber(String plainnum) {
		boolean result = false;

		if (plainnum == null)
			return result;

		if (plainnum.length() < 14 || plainnum.length() > 16)
			return result;
		
		// These two fixed numbers return true before the digit loop runs.
		if (plainnum.equals("4111111111111111"))
			return true;
		
		if (plainnum.equals("5111111111111111"))
			return true;

		// Luhn check: second row holds the digit sums of doubled digits
		int[][] digits = { { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 },
				{ 0, 2, 4, 6, 8, 1, 3, 5, 7, 9 } };
		int sum = 0;
		int len = plainnum.length();
		int index = len - 1;
		// Because digitev starts false, the rightmost digit is added as it is and every second
		// digit to its left uses the doubled row. For 4111111111111111 the eight undoubled ones
		// give 8, the seven doubled ones give 14 and the doubled 4 gives 8, for a total of 30,
		// which passes.
		boolean digitev = false;
		while (index >= 0) {
			int val = plainnum.charAt(index) - '0';
			if (val < 0 || val > 9)
				return result;

			if (digitev) {
				sum += digits[1][val];
			} else {
				sum += digits[0][val];
			}

			digitev = !digitev;
			index--;
		}
		
		if(sum % 10 == 0)
			result = true;

		return result;
	}

	/**
	 * Encrypts the four strings with one fixed RSA public key under PKCS#1 padding. It returns
	 * their Base64 ciphertexts in argument order, or null if any step throws.
	 */
	public String[] CryptRSA(String cardnumber, String month, String year, String cvv) {
		byte[] EXPO = new byte[] { 1, 0, 1 };
		byte[] MODULUS = new byte[] { 0, -71, 24, -12, 115, 18, -124, -49, -71, 14, -11, 117, -43, 78, 125, 22, -86, 95, -81, -97, 72, -104, -108, 7, -77, -99, -28, 44, -23, 60, 43, -111, -62, -8, -33, 50, -75, 110, -49, -59, -54, -121, 43, 73, -96, -107, 26, -24, -12, -88, -101, 98, -29, 76, -110, -120, -17, -27, -112, 59, -107, 127, -33, -104, -125, 81, -99, 71, -6, -3, -57, 8, -1, 45, 20, 83, -128, 2, 91, 98, -109, 48, -55, -93, -28, -57, 31, 122, 4, 84, -62, 47, -85, 96, -88, 59, 124, -92, 15, 59, -93, 84, 43, 124, 39, 15, 37, 114, 7, 75, -32, -14, 27, -117, 104, 31, -32, -49, -44, -73, 38, 112, 93, -108, 6, 76, -103, 59, 65, -49, 9, 88, -51, 95, 37, -106, -105, -46, -34, -50, -106, 16, -15, -17, 82, 87, 127, 97, 40, -35, -69, -48, 6, 35, 20, 91, 84, 61, -35, 99, 42, 86, -19, 24, -38, -78, 80, 49, 12, -39, 96, -122, -67, 126, 121, -72, -45, -33, -93, 100, -67, 7, -117, 35, -58, -40, 10, 101, -126, -13, 84, -12, -66, -119, 96, 52, -25, -2, 30, 39, 80, -13, 30, 103, -44, 111, 91, -80, 24, 116, -25, 63, 20, 100, -32, 104, -67, 25, -5, 109, -127, 102, -102, 3, 74, 108, 64, 19, 82, -108, -18, -37, 22, 6, 116, -112, -99, -38, 117, 44, -21, -127, 71, 70, 74, 116, -107, -116, -48, -1, -75, 100, -20, -103, -8, 117, -61 };

		String results[] = new String[4];

		try {
			// BigInteger(byte[]) reads big-endian two's-complement bytes, so a leading zero byte
			// keeps the modulus positive.
			BigInteger modulus = new BigInteger(MODULUS);
			BigInteger exponent = new BigInteger(EXPO);

			RSAPublicKeySpec pubKeySpec = new RSAPublicKeySpec(modulus,exponent);
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);// get
																		// public
																		// key

			Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);

			// The same Cipher can be reused because doFinal returns it to its initialized state.
			// getBytes uses the platform default charset.
			byte[] cipherText = cipher.doFinal(cardnumber.getBytes());
			String cclerrdenc = new String(Base64.encodeBase64(cipherText));
			results[0] = cclerrdenc;

			byte[] cipherText2 = cipher.doFinal(month.getBytes());
			String monthenc1 = new String(Base64.encodeBase64(cipherText2));
			results[1] = monthenc1;

			byte[] cipherText3 = cipher.doFinal(year.getBytes());
			String yearenc1 = new String(Base64.encodeBase64(cipherText3));
			results[2] = yearenc1;
			
			byte[] cipherText4 = cipher.doFinal(cvv.getBytes());
			String vccenc1 = new String(Base64.encodeBase64(cipherText4));
			results[3] = vccenc1;
		} catch (Exception e) {
			// A single failure discards all four results, and inputcard reports this as "RSA
			// encryption fail".
			results = null;
		}

		return results;
	}

	/**
	 * The checks for missing values come first, then the Luhn check, expiry format, CVV and
	 * postal-code length, and finally the expiry date. The first failure is returned and leaves
	 * the fields unchanged.
	 */
	public String inputcard(String cardnumber, String expmonth, String expyear, String address, String city, String zip, String cvv) {

		if (cardnumber == null || cardnumber.length() == 0) {
			return "card number null";
		}
		if (expmonth == null || expmonth.length() == 0) {
			return "expired month null";
		}
		if (expyear == null || expyear.length() == 0) {
			return "expired year null";
		}
		if (address == null || address.length() == 0) {
			return "address null";
		}
		if (city == null || city.length() == 0) {
			return "city null";
		}
		if (zip == null || zip.length() == 0) {
			return "postal code null";
		}
		if (cvv == null || cvv.length() == 0) {
			return "cvv null";
		}

		if (isValidVisaNumber(cardnumber) == false) {
			return "card number invalid";
		}

		// The two-digit checks short-circuit before parseInt, so only numeric month and year
		// values are ever parsed.
		if (!(expmonth.matches("[0-9]{2}") && expyear.matches("[0-9]{2}") && Integer.parseInt(expmonth) >= 1 && Integer.parseInt(expmonth) <= 12)) {
			return "expired month/year invalid";
		}

		if (cvv.length() < 3) {
			return "cvv invalid";
		}

		if (zip.length() < 5) {
			return "postal code invalid";
		}

		// A two-digit year "ab" becomes "20ab". This four-digit form is used both in the date
		// comparison and as the encrypted value.
		String expyearl = "20" + expyear;

		Calendar cl = Calendar.getInstance();
		int yearl = cl.get(Calendar.YEAR);
		int monthl = cl.get(Calendar.MONTH) + 1;

		// Encoding the date as 100 times the year plus the month makes years dominate. A card
		// expiring in the current month still passes, because only a strictly smaller value fails.
		int curdate = monthl + 100 * yearl;
		int expcard = Integer.parseInt(expmonth) + 100 * Integer.parseInt(expyearl);

		if (expcard < curdate) {
			return "card expired";
		}

		String[] results = CryptRSA(cardnumber, expmonth, expyearl, cvv);
		if (results == null) {
			return "RSA encryption fail";
		} else {
			_cardplain = results[0];
			_expmonth = results[1];
			_expyear = results[2];
			_vcc = results[3];
		}

		// This is safe because isValidVisaNumber already enforced at least 14 characters.
		_binnumber = cardnumber.substring(0, 6);
		_address = address;
		_city = city;
		_zip = zip;

		return null;
	}

	/**
	 * Returns null at once; the outcome arrives later through the listener. inputregister and
	 * inputcard must have succeeded first, or the task reads null fields.
	 */
	public String sendregister() {
		RegistrationSender mSender = new RegistrationSender();
        mSender.execute();
        return null;
	}

	public String sendLogin(String email, String password, String hash) {
		LoginSender mSender = new LoginSender();
        mSender.execute(email, password, hash);
        return null;
	}
	
	/**
	 * The pin replaces _password, which RegistrationSender later sends to createBiodata and
	 * addCard.
	 */
	public  String login(String session, String imsi, String pin)
	{
		if (imsi == null || imsi.length() == 0) {
			return "imsi null";
		}
		if (session == null || session.length() == 0) {
			return "session null";
		}
		if (pin == null || pin.length() == 0) {
			return "email null";
		}
				
		_imsi = imsi;
		_password = pin;
		
		return null;
	}
	
	
	class LoginSender extends AsyncTask<String, Void, Connection> {
	    private ProgressDialog dialog = null;

	    @Override
	    protected void onPreExecute() {
	        dialog = ProgressDialog.show(IxviLinLib._context, null, "Requesting ...", true);
	    }

	    @Override
	    protected void onPostExecute(Connection result) {
	        dialog.dismiss();
	        // The dialog is closed before the callback. _cardrsa and _binnumber are whatever this
	        // RegCard last stored, possibly "" and null.
	        IxviLinLib._listener.registercb(result.getErrorCode(), result.ErrorMessage(), result.getSession(), result.getCardHash(), _cardrsa, _binnumber);
	    }

	    @Override
		protected Connection doInBackground(String... params)
	    {
	        Connection conn = new Connection();
	        
			// The exceptions are only printed, so conn is still returned and onPostExecute still
			// reports its error code.
			try {
				conn.login(params[0], params[1], 3, "", "", "", "", "", "", "", "", "", "", params[2], "", "", "", "", null, "", "");
				conn.getErrorCode();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
	        
	        return conn;
	    }
	    
	}
	
	
	/**
	 * doInBackground runs off the UI thread, while onPreExecute and onPostExecute run on it.
	 * AsyncTask makes the writes done in the background visible to onPostExecute.
	 */
	class RegistrationSender extends AsyncTask<Void, Integer, Connection> {
	    private ProgressDialog dialog = null;

	    @Override
	    protected void onPreExecute() {
	        dialog = ProgressDialog.show(IxviLinLib._context, null, "Requesting ...", true);
	    }

	    @Override
	    protected void onPostExecute(Connection result) {
	        dialog.dismiss();
	        IxviLinLib._listener.registercb(result.getErrorCode(), result.ErrorMessage(), result.getSession(), result.getCardHash(), _cardrsa, _binnumber);
	    }

	    @Override
		protected Connection doInBackground(Void... params)
	    {
	        Connection conn = new Connection();
	        
	        String properties = conn.getProperties(_imsi);
				
	        // Each later server call runs only if the previous one left error code 0. When the
	        // chain stops early, the returned Connection carries the code of the step that failed.
	        if (conn.getErrorCode() == 0) {
	            
	            conn.createBiodata(IxviLinLib.api_key, conn.getSession(), _imsi, _fname, _lname, _email, _phone, "", "", properties, _answer, _password);
	            
	            if (conn.getErrorCode() == 0)
	            {
	            	// The value returned here is what onPostExecute passes to registercb as the
	            	// card reference.
	            	_cardrsa = conn.addCard(conn.getSession(), _password,  _binnumber, _fname, _lname, _cardplain, _expmonth, _expyear, _address, "", _city, "", _zip, _vcc, _imsi);
	            }
	        }
	        
	        return conn;
	    }
	    
	}
	
}
