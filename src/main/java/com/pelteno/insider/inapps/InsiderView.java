/*
 * A WebView that shows in-app HTML on a transparent background with rounded corners. loadHtml sets
 * up the view and loads the markup. Its client blocks every non-null link navigation, handing the
 * URL to the InAppListener, and reports page completion through the callbacks. The first
 * invalidate after the content has height schedules a single onContentSized callback 100 ms later.
 * onSizeChanged builds the clip rectangle, and onDraw erases everything outside a rounded
 * rectangle. setCallbacks must come before loadHtml, and setRadius before the first draw.
 */
package com.pelteno.insider.inapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelteno.insider.Insider;

import java.lang.reflect.Method;

public class InsiderView extends WebView {
    /**
     * Passed to Path.addRoundRect, which expects eight values: an x and y radius for each of the
     * four corners.
     */
    private float[] cornerRadii;
    /**
     * Null until the first onSizeChanged; a draw before then throws inside onDraw's try and is
     * logged.
     */
    private RectF clipRect;
    private Path clipPath;
    private float viewWidth;
    private float viewHeight;
    /**
     * Set on the first scheduling and never cleared in this class, so onContentSized fires at most
     * once per view.
     */
    private boolean layoutPending = false;
    private InsiderViewCallbacks callbacks;


    public InsiderView(Context context) {
        super(context);
    }

    public InsiderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InsiderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * CLEAR mode turns every covered pixel transparent whatever its color; a new Paint is made on
     * each draw.
     */
    private Paint createClearPaint() {
        Paint clearPaint = new Paint();
        try {
            clearPaint.setColor(0);
            clearPaint.setStyle(Paint.Style.FILL);
            clearPaint.setAntiAlias(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } catch (Exception e) {
            Insider.Instance.putLog(e);
        }
        return clearPaint;
    }

    public void loadHtml(String htmlString, final InAppListener inAppListener) {
        try {
            //this will enable hardware acceleration for this webview
            this.setLayerType(LAYER_TYPE_HARDWARE, null);
            // A transparent background lets the erased corners show whatever lies behind the view.
            this.setBackgroundColor(Color.TRANSPARENT);
            final WebSettings webSettings = this.getSettings();
            this.setVerticalScrollBarEnabled(false);
            this.setHorizontalScrollBarEnabled(false);
            webSettings.setJavaScriptEnabled(true);
            this.setWebChromeClient(new WebChromeClient());
            // No base URL or history URL; the markup is passed directly as a UTF-8 string.
            this.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);
            this.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The hardware layer is applied again once the page has loaded.
                    view.setLayerType(LAYER_TYPE_HARDWARE, null);
                    // This runs outside loadHtml's try, so callbacks must already be set or the
                    // NullPointerException is not caught here.
                    callbacks.onPageFinished2();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any non-null URL goes to the listener with the fixed arguments 6 and 3, and
                    // returning true stops the WebView from loading it.
                    if (url != null) {
                        inAppListener.handleAction(6, 3,url);
                        return true;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            Insider.Instance.putLog(e);
        }
    }

    /**
     * Redraws call this often; only the first call that sees content height above zero schedules
     * the callback.
     */
    public void invalidate() {
        super.invalidate();

        try {
            // getContentHeight stays 0 until the HTML has been laid out, so an empty page never
            // triggers the callback.
            if (getContentHeight() > 0 && !layoutPending) {
                layoutPending = true;
                // Posted to the view's handler, so onContentSized runs on the UI thread 100 ms
                // after this call.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callbacks.onContentSized();
                        } catch (Exception e) {
                            Insider.Instance.putLog(e);
                        }
                    }
                }, 100);
            }
        } catch (Exception e) {
            Insider.Instance.putLog(e);

        }

    }

    /**
     * pauses this webview once it is detached from the window
     * */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Looks up WebView's public onPause by name and invokes it on this view; a failed
            // lookup or call is logged instead of thrown.
            Method m = Class.forName("android.webkit.WebView").getMethod("onPause");
            m.invoke(this);
        } catch (Exception e) {
            Insider.Instance.putLog(e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            // With the inverse fill type the path covers everything outside the rounded rectangle,
            // so painting it with the clear paint erases only the corners.
            clipPath.setFillType(Path.FillType.INVERSE_WINDING);
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CW);
            canvas.drawPath(clipPath, createClearPaint());
        } catch (Exception e) {
            Insider.Instance.putLog(e);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            viewWidth = w;
            viewHeight = h;

            clipPath = new Path();
            // Spans the full view, shifted by the current vertical scroll so it matches the
            // visible area in content coordinates; for example, w=300, h=200, scrollY=0 gives (0,
            // 0, 300, 200).
            clipRect = new RectF(0, getScrollY(), viewWidth, getScrollY() + viewHeight);
        } catch (Exception e) {
            Insider.Instance.putLog(e);
        }
    }


    public void setCallbacks(InsiderViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setRadius(float[] r) {
        this.cornerRadii = r;
    }

    interface InsiderViewCallbacks {
        void onContentSized();
        void onPageFinished2();
    }
}
