/*
 * Activity that shows a one-time-password page in a WebView. Once the page reaches the payment
 * gateway's token callback address, it submits the stored payment in the background. The starting
 * intent supplies the URL as data, the layout and WebView ids as resid and webid, and the token id
 * as token. Payor reads the static payment fields set earlier through IxviLinLib and runs
 * Connection.submit off the main thread. It then closes the screen and reports the outcome through
 * the library listener.
 */
package com.ixvilin.library;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OTPBrowser extends Activity {
	private String tokenid = "";
	private WebView webView;
	private ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri url = getIntent().getData();
		// Both ids default to 0 when the intent omits them, and inflate and findViewById need real
		// resource ids to work.
		int resid = getIntent().getIntExtra("resid",0);
		int webid = getIntent().getIntExtra("webid",0);
		tokenid = getIntent().getStringExtra("token");
		
		LayoutInflater factory = LayoutInflater.from(this);
		View view = factory.inflate(resid, null);
		setContentView(view);
		webView = view.findViewById(webid);
		webView.setWebViewClient(new MyWebViewClient());
		webView.setPadding(0, 0, 0, 0);
		// This dialog is dismissed when a page load finishes or fails, and Payor later shows its
		// own "Requesting" dialog.
		this.dialog = ProgressDialog.show(this, null, "Loading ...", true);
		
		WebSettings webSettings = webView.getSettings();
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		if (IxviLinLib.user_agent.length()>0)
			webSettings.setUserAgentString(IxviLinLib.user_agent);
        webView.loadUrl(url.toString());
	}
	
	public void onBackPressed(){
		super.onBackPressed();
	}
	
	/**
	 * Clearing history and the cache, disk files included, keeps no pages from this session once
	 * the screen closes.
	 */
	public void onDestroy(){
		webView.clearHistory();
		webView.clearCache(true);
		super.onDestroy();
	}
	
	private class MyWebViewClient extends WebViewClient{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			dialog.dismiss();
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
        	dialog.dismiss();
			super.onPageFinished(view, url);
			// Both the sandbox and the live callback prefixes match, whatever IxviLinLib.issandbox
			// says, and each finished load of such a URL starts a new Payor.
			if ((url.startsWith("https://api.sandbox.veritrans.co.id/v2/token/callback/")) || (url.startsWith("https://api.veritrans.co.id/v2/token/callback/"))){
				new Payor().execute();
			}
		}
		
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}
		
		@Override
		public void onFormResubmission(WebView view, Message dontResend,
				Message resend) {
			super.onFormResubmission(view, dontResend, resend);
		}
	}
	
	class Payor extends AsyncTask<Void, Integer, Connection>{
		protected void onPreExecute(){
			dialog = ProgressDialog.show(OTPBrowser.this, null, "Requesting ...", true);
		}
		
		/**
		 * finish is requested before the listener call, so the caller hears the result as this
		 * screen closes. _listener is non-null here only because the IxviLinLib entry points
		 * refuse to run without it.
		 */
		protected void onPostExecute(Connection result){
			dialog.dismiss();
			OTPBrowser.this.finish();
			IxviLinLib._listener.paymentcb(result.getErrorCode(), result.ErrorMessage(), result.getOrder(), result.getBankResult());
		}

		@Override
		protected Connection doInBackground(Void... params) {
			// The Connection object itself carries the result, and onPostExecute reads its error
			// code, message, order and bank result.
			Connection conn = new Connection();
			conn.submit(IxviLinLib.session, IxviLinLib.api_key, "", IxviLinLib.type, IxviLinLib.customerid, IxviLinLib.operator, IxviLinLib.amount, IxviLinLib.mtrxid, IxviLinLib.trxid, IxviLinLib.quantity, IxviLinLib.cardhash, tokenid, IxviLinLib.action_index, IxviLinLib.save_token_id, IxviLinLib.gross_amount,false, IxviLinLib.cc_info, IxviLinLib.bank, IxviLinLib.extra);	
			return conn;
		}
	}
	
}
