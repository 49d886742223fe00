/*
 * Starts a card payment in the background and reports the outcome to IxviLinLib._listener. submit
 * and submittoken check their inputs, copy them into fields, set use_save_token and then start a
 * Payor task that reads those fields. On the card path the task requests a token with getTokenv2
 * and, on code 4, submits the payment with that token; the token path submits directly. While the
 * request runs, a progress dialog covers IxviLinLib._context, and onPostExecute then either opens
 * OTPBrowser or passes the code, message, order and bank result to the listener.
 */
package com.ixvilin.library;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

public class CardPayment {
	 /**
	  * These ids are only passed on, as extras on the OTPBrowser intent.
	  */
	 private int resid;
	 private int webid;
	 
	 private String _clientkey;
	 private String _password = "YOUR_PASSWORD";
	 private String _cardnumber;
	 private String _total;
	 private String _bank;
	 private String _card_token;
	 
	 /**
	  * Selects the Payor path in both doInBackground and onPostExecute, so it must be set before
	  * execute.
	  */
	 private boolean use_save_token = false;
	 
	 /**
	  * Returns null once the request has started; the outcome arrives later through
	  * IxviLinLib._listener. A non-null return means no request was sent, and an empty total returns
	  * "Free".
	  */
	 public String submit(int _resid, int _webid, String clientkey,String cardnumber,String total,String bank)
	 {
		 if(clientkey == null || clientkey.length()==0)
		 {
			 return "client key null";
		 }
		 
		 if(cardnumber == null || cardnumber.length()==0)
		 {
			 return "card data null";
		 }
		 
		 if(total == null || total.length() == 0)
		 {
			 return "Free";
		 }
		 
		 resid = _resid;
		 webid = _webid;
		 _clientkey = clientkey;
		 _cardnumber=cardnumber;
		 _total = total;
		 _bank = bank;
		 
		 // Reset so that a card submit after a token submit takes the card path.
		 use_save_token = false;
		 
		 Payor p = new Payor();
		 p.execute();
		 return null;
		 
	 }
	 
 
	 public String submittoken(String card_token,String total)
	 {
		 if(card_token == null || card_token.length()==0)
		 {
			 return "save_token_id data null";
		 }
		 
		 if(total == null || total.length() == 0)
		 {
			 return "Free";
		 }
	 
		 _total = total;
		 _card_token = card_token;
		 
		 // Only _total and _card_token come from the caller here; every other submit argument is
		 // read from IxviLinLib statics.
		 use_save_token = true;
		 
		 Payor p = new Payor();
		 p.execute();
		 return null;
		 
	 }
	 
	 class Payor extends AsyncTask<Void, Integer, Connection>  {

		 private ProgressDialog dialog = null;


		 @Override
		 protected void onPreExecute()
		 {
			 dialog = ProgressDialog.show(IxviLinLib._context, null, "Requesting ...", true);
		 }

		 @Override
		 protected void onPostExecute(Connection result)
		 {
			 // Dismissed before any branch, so the dialog closes whether the task reports or opens
			 // the OTP page.
			 dialog.dismiss();
			 // The token path reports the raw code, without the OTP or code-4 handling below.
			 if (use_save_token == true)
			 {
			      IxviLinLib._listener.paymentcb(result.getErrorCode(), result.ErrorMessage(), result.getOrder(), result.getBankResult());
			      return;
			 }
			 // On the card path, code 0 can only be getTokenv2's result, because doInBackground
			 // turns a successful payment submit into 4.
			 if (result.getErrorCode() == 0)
			 {
			 // Open the OTP page when the server returned one
			 String url = result.getOtpUrl();
			 if (url != null)
			 {
				 Intent intent = new Intent(IxviLinLib._context,OTPBrowser.class);
				 intent.setData(Uri.parse(result.getOtpUrl()));
				 intent.putExtra("resid",resid );
				 intent.putExtra("webid",webid );
				 // OTPBrowser gets the token id so it can continue the payment after the OTP page.
				 intent.putExtra("token",result.getTokenId() );
				 IxviLinLib._context.startActivity(intent);
			 }
			 } 
			 else if(result.getErrorCode() == 4)
			 {
				// A code of 4 becomes 0 only when both order and bank result are non-empty;
				// otherwise the 4 is reported as is.
				if (result.getOrder().length() > 0 && result.getBankResult().length() > 0)
					result.setErrorcode(0);
				
			    IxviLinLib._listener.paymentcb(result.getErrorCode(), result.ErrorMessage(), result.getOrder(), result.getBankResult());
			 }
			 else
			 {
			    IxviLinLib._listener.paymentcb(result.getErrorCode(), result.ErrorMessage(), result.getOrder(), result.getBankResult());
			 }
		 }

		 @Override
		 protected Connection doInBackground(Void... params) 
		 {
			 Connection con = new Connection();
			 if (use_save_token == true)
			 {
				  con.submit(IxviLinLib.session,IxviLinLib.api_key,_password,IxviLinLib.type,IxviLinLib.customerid,
				  IxviLinLib.operator,IxviLinLib.amount,IxviLinLib.mtrxid,IxviLinLib.trxid, IxviLinLib.quantity,IxviLinLib.cardhash,
				  _card_token,IxviLinLib.action_index,IxviLinLib.save_token_id,_total,use_save_token,
				  IxviLinLib.cc_info,IxviLinLib.bank,IxviLinLib.extra);
				  return con;
			 }
			 con.getTokenv2(_clientkey, _cardnumber, _total,_bank);

			 if (con.getErrorCode() == 4)
			 {
				   con.submit(IxviLinLib.session,IxviLinLib.api_key,_password,IxviLinLib.type,IxviLinLib.customerid,
				   IxviLinLib.operator,IxviLinLib.amount,IxviLinLib.mtrxid,IxviLinLib.trxid, IxviLinLib.quantity,IxviLinLib.cardhash,
				   con.getTokenId(),IxviLinLib.action_index, IxviLinLib.save_token_id,_total, false,IxviLinLib.cc_info,
				   IxviLinLib.bank,IxviLinLib.extra);
				   if (con.getErrorCode() == 0)
					   con.setErrorcode(4);
	 
			 }

			 return con;
		}
	 }
}
