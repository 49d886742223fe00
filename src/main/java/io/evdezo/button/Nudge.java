/*
 * Builds, places and removes one in-app nudge described by a JSON trigger. onCreateView inflates a
 * fixed layout, then initializePrompt and calculatePosition turn the trigger's props and the
 * NudgeBlueprint (set by applyNudgeProps) into width, margins, arrow placement and corner shape.
 * After that it renders native elements into known view ids, or loads an unzipped index.html into
 * a web view for HTML nudges. displayNudge records a unique id, notifies the DialogListener and
 * calls repositionNudge and positionNudge, which turn measured heights into final margins, shadows
 * and spotlight backdrops. Taps go through handleAction to dismissNudge and onPromptDismiss, which
 * fill promptData and analyticsMap, release views and report back. The two static maps carry
 * answers across instances, and onCreateView reads blueprint and the renderer fields, so those
 * must be assigned before it runs.
 */
package io.evdezo.button;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import io.evdezo.R;
import io.evdezo.animation.PromptAnimator;
import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.logger.LogGroup;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.download.MediaEntry;
import io.evdezo.download.MediaFiles;
import io.evdezo.download.MediaPrefs;
import io.evdezo.images.ImageLoader;
import io.evdezo.media.FragmentViews;
import io.evdezo.media.SyncPrefs;
import io.evdezo.nudge.DialogListener;
import io.evdezo.nudge.EventTracker;
import io.evdezo.nudge.NudgeManager;
import io.evdezo.stepper.CardRenderer;
import io.evdezo.stepper.Dimensions;
import io.evdezo.stepper.ImageRenderer;
import io.evdezo.stepper.LabelRenderer;
import io.evdezo.stepper.StepperController;
import io.evdezo.userjourney.diy.DIYWebView;
import io.evdezo.userjourney.diy.JavaScriptInjector;
import io.evdezo.util.Ordinals;
import io.evdezo.web.NudgeChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

/**
 * One instance per shown trigger. promptId and the creation timestamp tell instances apart in
 * every log line, and most state below is filled during onCreateView and read again during
 * positioning and dismissal.
 */
public final class Nudge implements NudgePrompt {

    /**
     * Shared by every Nudge: the values of checked checkboxes. addMultiChoiceOption rechecks these
     * when a nudge is rebuilt, and validateInputs joins them into promptData on submit. This class
     * never clears the set; entries leave only when a checkbox is unchecked.
     */
    public static final HashSet multiChoiceValues = new HashSet<>();
    /**
     * Shared by every Nudge: the last answers under prompt_rating, prompt_nps and
     * prompt_multichoice. renderRating, renderNps and addMultiChoiceOption read them back so a
     * rebuilt view shows the same selection.
     */
    public static final HashMap promptResponses = new HashMap<>();

    /**
     * Creation time in milliseconds as a decimal string. It is only written into log messages,
     * where it separates instances that share a promptId.
     */
    public final String timestamp;
    public final String promptId;
    public final CoreJSONObject promptJson;

    public Context context;
    public Activity activity;
    public View rootView;
    public RelativeLayout promptContainer;
    /**
     * Layout params of p_shadow_container, captured at the end of positionNudge. adjustForKeyboard
     * copies them to shift the prompt while a keyboard is open and sets them back unchanged when
     * the keyboard height returns to zero.
     */
    public RelativeLayout.LayoutParams originalLayoutParams;
    /**
     * Edge a modal (nudgeType 5) is pinned to, chosen in initializePrompt: 1 for the top row, 2
     * for the bottom row, 3 for the middle row. It stays 0 from the constructor for other nudges,
     * and then adjustForKeyboard applies an unchanged copy of the params.
     */
    public int verticalMarginType;

    public EventTracker eventTracker;
    public DialogListener dialogListener;
    /**
     * Registered on rootView's view tree observer for native nudges by onCreateView and again
     * after a beacon expands; onPromptDismiss removes it.
     */
    public final NudgeLayoutListener globalLayoutListener = new NudgeLayoutListener(this);
    /**
     * Most recent listener created by renderInput. keyboardListeners holds every one registered,
     * one per rendered input, so onPromptDismiss can unregister them all and not only the last.
     */
    public SoftKeyboardListener softKeyboardListener;
    private final ArrayList<SoftKeyboardListener> keyboardListeners = new ArrayList<>();
    /**
     * Set by validateInputs only when a non-empty email fails the pattern. triggerAction returns
     * early while it is true, so the submit and the dismissal do not happen.
     */
    private boolean inputsInvalid = false;
    /**
     * Failure details for the caller. It gets code 23 or 24 when an HTML nudge is dismissed before
     * it is shown, and code 99 from onPromptError.
     */
    public FailureReason dismissReason;

    public final ButtonParser nudgeParser = new ButtonParser();
    /**
     * Main-looper handler that runs the self-destruct timeout; both dismissal paths remove the
     * pending callback first.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created lazily by setupArrows from the trigger JSON and kept across repositioning. It holds
     * whether a beacon is expanded, clickable and shows its prompt.
     */
    public BeaconState arrowState;
    public NudgeBlueprint blueprint;
    public final ArrowDrawer arrowDrawer = new ArrowDrawer();

    /**
     * True while the HTML zip entry reports in_progress. onHtmlZipReady reloads only in this
     * state, and onPromptDismiss uses it to choose failure code 23.
     */
    public boolean downloadInProgress = false;
    public boolean shownFlag = false;
    public boolean isFirstShow = true;
    public boolean reservedFlag = false;
    /**
     * Guards displayNudge so its work runs once per onCreateView, which resets it to false.
     */
    public boolean displayed = false;
    /**
     * Three states: null before onCreateView, false after it, and true once a dismissal has
     * finished. onPromptDismiss and selfDestruct both return early when it is true, so results are
     * reported at most once.
     */
    public Boolean dismissed = null;
    /**
     * Number of elements onCreateView actually drew. Zero on a native nudge means nothing is
     * visible, which leads to the "No elements" failure or hides a beacon's prompt.
     */
    public int renderedCount = 0;
    public boolean backPressed;
    public boolean centeredWidth;
    public RippleAnimator rippleAnimator;
    public PromptAnimator animationHelper;

    /**
     * Pixel height of the web view for HTML nudges. It is -1 until initializePrompt derives it
     * from promptWidth, and positionNudge uses it in place of the measured scroll height.
     */
    public int htmlHeight = -1;
    /**
     * Inner width in pixels: promptWidth minus left and right spacing and one border thickness.
     * renderRating and renderNps divide it among their items.
     */
    public int contentWidth;
    public int promptWidth;
    /**
     * First computed prompt width, kept as the lower limit when calculatePosition narrows a
     * spotlight prompt placed beside its target.
     */
    public int minWidth = 0;
    /**
     * Negative top margin seen when an above-placed prompt ran off the top of the screen in
     * positionNudge. A later pass that lays the prompt out below uses it to grow the container
     * again.
     */
    public int arrowTopOffset;
    /**
     * True when calculatePosition moved the prompt to the side of the target opposite the
     * preferred one and mirrored the anchor point.
     */
    public boolean anchorBelow;
    /**
     * Vertical room reserved for the spotlight arrow, set in calculatePosition from the arrow's
     * tip, body and padding sizes.
     */
    public int arrowSpace;
    /**
     * Scroll height measured on the last normal pass; positionNudge reuses it when repositioning a
     * prompt placed below its anchor.
     */
    public int cachedScrollHeight;
    /**
     * Maximum prompt height in pixels, derived from the maxHeight percentage of
     * blueprint.screen.height.
     */
    public int maxHeight;
    /**
     * Final box height from positionNudge. alignToTarget and the spotlight arrow maths read it and
     * skip their work while it is still 0.
     */
    public int containerHeight = 0;
    public int borderColor;
    public int borderThickness = 0;
    public boolean showShadow;
    public int cornerRadius;
    public int spotlightArrowColor;
    public boolean showSpotlightArrow;
    public boolean showSpotlightAnimation;
    public String spotlightPointerType;
    public int spotlightSize;

    public boolean showBackdrop;
    public boolean allowAppInteraction;
    public boolean blurBackdrop;
    public int blurIntensity;
    public int backdropColor;
    public boolean backdropDismiss;
    /**
     * Sum of the button row's top and bottom margins, set in initializePrompt and added to the
     * scroll height. It is reset to 0 when no button is visible or the stepper has no steps.
     */
    public int bottomBtnMargin = 0;

    public float bgOpacity;
    public int bgColor;
    public String bgFillType;
    public int accentColor;
    public boolean dismissOnBackButton;
    /**
     * Time displayNudge ran; onPromptDismiss adds now minus this to timeSpent.
     */
    public long startTime;
    public long timeSpent;
    /**
     * True when neither the NPS nor the rating layout is visible. Only then do inputs become
     * required answers on the first show.
     */
    public boolean allElementsHidden = true;

    /**
     * Data reported through onDialogResult: answers, dismiss type, timing, sync values and the
     * unique id.
     */
    public HashMap promptData = new HashMap<>();
    /**
     * Map handed to onShown together with uniqueIdMap.
     */
    public HashMap dataMap = new HashMap<>();
    /**
     * Analytics counterpart of promptData, also passed to onDialogResult.
     */
    public HashMap analyticsMap = new HashMap<>();
    /**
     * Pairs written as "dataKey,analyticsKey" for each selection made, so removeSelectionKeys can
     * remove both entries when a non-submit button is used.
     */
    public final HashSet analyticsKeys = new HashSet<>();
    public HashMap uniqueIdMap = new HashMap<>();

    /**
     * Button TextViews filled by the stepper's renderButton. updateButtonsEnabled switches all of
     * them on or off together.
     */
    public final ArrayList buttonViews = new ArrayList<>();
    /**
     * EditTexts from renderInput, checked in order by validateInputs.
     */
    public final ArrayList inputFields = new ArrayList<>();
    /**
     * Copied into promptData as type, together with action=click, and reported at dismissal.
     */
    public String clickedAction = null;
    /**
     * Set by handleAction for a non-empty signal or link, then copied into promptData as
     * signal_prompt or link_prompt at dismissal.
     */
    public String signalPrompt = null;
    public String linkPrompt = null;
    /**
     * Keys of required answers still missing. While it is not empty, updateButtonsEnabled keeps
     * every button disabled.
     */
    public HashSet pendingSelections = new HashSet<>();
    /**
     * Posted on mainHandler by initializePrompt when selfDestructTimeout is given; removed at the
     * start of each dismissal.
     */
    public final SelfDestructRunnable selfDestructRunnable = new SelfDestructRunnable(this);

    /**
     * Pulse animators saved by setupBeacon so onPromptDismiss can cancel them and clear the
     * hotspot views' animations.
     */
    public ObjectAnimator hotspotTopAnimator;
    public ObjectAnimator hotspotBottomAnimator;

    // ── Renderers ─────────────────────────────────────────────────────────────
    public LabelRenderer labelRenderer;
    /**
     * This class never assigns these renderers. onCreateView, initializePrompt and
     * applyBackgroundStyle read them, and onPromptDismiss nulls imageRenderer after releasing its
     * loader.
     */
    public ImageRenderer imageRenderer;
    public CardRenderer hCardRenderer;
    public StepperController stepperRenderer;

    /**
     * Stores the trigger id and JSON and stamps promptData with a start time through
     * initDismissEventProperties. Any failure goes to onPromptError, which records code 99 and
     * starts a dismissal.
     */
    public Nudge(String trigger, CoreJSONObject prompt) {
        timestamp = Long.toString(System.currentTimeMillis());
        promptId = trigger;
        promptJson = prompt;
        try {
            verticalMarginType = 0;
            isFirstShow = true;
            initDismissEventProperties();
        } catch (Throwable throwable) {
            this.onPromptError(throwable, "CREATE");
        }
    }

    /**
     * Reads the optional nudge_props block into the spotlight fields and always keeps the
     * blueprint. Without nudge_props the spotlight fields keep Java defaults: false flags, a null
     * pointer type and spotlightSize 0, not the defaults used below.
     */
    public final void applyNudgeProps(CoreJSONObject trigger, NudgeBlueprint blueprint) {
        if (trigger.has("nudge_props")) {
            CoreJSONObject nudgeProps = trigger.optJSONObject("nudge_props");
            // Color.parseColor throws IllegalArgumentException for a value it cannot parse. An
            // absent key falls back to white.
            String color = nudgeProps.optString("spotlightArrowColor", (String) null);
            if (color != null) {
                spotlightArrowColor = Color.parseColor(color);
            } else {
                spotlightArrowColor = Color.WHITE;
            }
            showSpotlightArrow = nudgeProps.optBoolean("showSpotlightArrow", false);
            showSpotlightAnimation = nudgeProps.optBoolean("showSpotlightAnimation", false);
            spotlightPointerType = nudgeProps.optString("spotlightPointerType", "arrow");
            // Defaults when the block exists but a key is missing: arrow pointer, size 10, and no
            // arrow or animation.
            spotlightSize = nudgeProps.optInt("spotlightSize", 10);
        }

        this.blueprint = blueprint;
    }

    /**
     * Binds a click that records link and signal and then dismisses with the view's tag as the
     * dismiss type. A null button object leaves the view without a listener.
     */
    public final void bindClickAction(CoreJSONObject buttonObj, final View buttonView, final String actionType) {
        if (buttonObj == null) {
            return;
        }
        final ButtonAction buttonAction = nudgeParser.parseButton(buttonObj);
        // The link is resolved once, when the listener is bound. Text variables that change later
        // do not affect what the click reports.
        final String link = TextStyler.resolveLink(context, buttonAction.url, buttonAction.textVariableProps, eventTracker);
        buttonView.setOnClickListener(v -> {
            handleLinkClick(link, buttonAction, actionType, v);
        });
    }

    /**
     * Draws count tinted icons into rating_layout and wires taps to record the rating. It returns
     * false when ratingImg is unset or selectedColor resolves to 0, so onCreateView hides the
     * layout.
     */
    public final boolean renderRating(View rootView, CoreJSONObject rating) {
        CoreJSONObject props = rating.optJSONObject("props");
        String img = props.optString("ratingImg");
        if (!HSLUtils.isValueSet(img)) {
            return false;
        }
        // maxCount is clamped to 3..7: a missing value (0) becomes 3 and 10 becomes 7.
        int count = props.optInt("maxCount");
        if (count < 3) {
            count = 3;
        }
        if (count > 7) {
            count = 7;
        }
        int color = FragmentViews.getColor(props, "selectedColor", 0);
        if (color == 0) {
            return false;
        }
        LinearLayout layout = rootView.findViewById(R.id.rating_layout);
        ImageView[] imageArray = new ImageView[count];
        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        baseParams.gravity = Gravity.CENTER;
        layout.setLayoutParams(baseParams);
        String gapStr = props.optString("gap", "4px");
        gapStr = HSLUtils.getNumericValue(gapStr);
        int gap = HSLUtils.dpToPx(Integer.parseInt(gapStr));
        // Slot width per icon is contentWidth/count minus padding on both sides. For example
        // contentWidth 700, count 5 and gap 8 give 140-16 = 124. A 150 px icon then becomes
        // 124x124, while a 100 px icon keeps 100 and its own height.
        int maxImageWidth = contentWidth / count - gap * 2;
        int width = HSLUtils.dpToPx(32);
        // A dimension with exactly two space-separated parts sets width and height. Any other form
        // keeps the 32 dp width and makes the icon square.
        String dimension = props.optString("dimension", "32px 32px");
        String[] dim = dimension.split(" ");
        int height;
        if (dim.length == 2) {
            width = Dimensions.toPx(dim[0]);
            height = Dimensions.toPx(dim[1]);
        } else {
            height = width;
        }

        // Images wider than the available slot are shrunk to a square of the slot width
        if (width > maxImageWidth) {
            height = maxImageWidth;
        } else {
            maxImageWidth = width;
        }

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(maxImageWidth, height);
        imgParams.gravity = Gravity.CENTER;
        // Restores a rating from the shared map, so "3" on a rebuilt nudge selects indexes 0, 1
        // and 2. Without a stored value, -1 selects nothing.
        String response = (String) promptResponses.get("prompt_rating");
        int ratingValue = response == null ? -1 : Integer.parseInt(response);

        for (int currIndex = 0; currIndex < count; ++currIndex) {
            ImageView imageView = new ImageView(context);
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Selected icons use the drawable named img + "_f" and unselected icons use img. Both
            // are tinted with the same selectedColor.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                    FragmentViews.getTintedDrawable(context.getResources(), ResourceLookup.drawableId(img + "_f"), color));
            stateListDrawable.addState(new int[0],
                    FragmentViews.getTintedDrawable(context.getResources(), ResourceLookup.drawableId(img), color));
            imageView.setImageDrawable(stateListDrawable);
            // The index is kept in the tag because the click listener reads the tapped position
            // from it.
            imageView.setTag(currIndex);
            imageView.setPadding(gap, 0, gap, 0);
            imageView.setLayoutParams(imgParams);
            if (ratingValue > currIndex) {
                imageView.setSelected(true);
            }
            // count was reassigned while being clamped, so the lambda needs this effectively final
            // copy.
            int count1 = count;
            imageView.setOnClickListener(v -> {
                try {
                    // Any tap satisfies the required rating; the buttons become enabled if nothing
                    // else is pending.
                    pendingSelections.remove("prompt_rating");
                    updateButtonsEnabled();
                    int index = (Integer) v.getTag();

                    // Tapping index 2 of 5 selects 0 to 2 and clears 3 and 4. The rating stored is
                    // index + 1, here 3.
                    for (int i = 0; i < count1; ++i) {
                        imageArray[i].setSelected(i <= index);
                    }

                    int ratingResult = index + 1;
                    promptResponses.put("prompt_rating", "" + ratingResult);
                    promptData.put("prompt_rating", "" + ratingResult);
                    analyticsMap.put("Rating_Value", "" + ratingResult);
                    // Registers the promptData/analytics pair so removeSelectionKeys can drop the
                    // rating when a non-submit button closes the nudge.
                    analyticsKeys.add("prompt_rating,Rating_Value");
                } catch (Throwable throwable) {
                    this.onPromptError(throwable, "Rating");
                }
            });
            layout.addView(imageView);
            imageArray[currIndex] = imageView;
        }

        int margin = HSLUtils.dpToPx(24);
        // Applies margins from props with 24 dp as the default.
        MarginHelper.getInstance().applyMargins(props, layout, margin, 0);
        return true;
    }

    /**
     * Returns the system navigation bar height in dp: the pixel size divided by density, rounded.
     * For example 126 px at density 3 gives 42, which callers convert back with dpToPx. It returns
     * 0 when the resource does not exist or the lookup throws.
     */
    public final float getNavigationBarHeight() {
        float height = 0.0F;
        int id;
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
            id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return Math.round(id > 0 ? context.getResources().getDimensionPixelSize(id) / density : height);
        } catch (Throwable throwable) {
            HSLLogger.w("Error in fetching navigation_bar_height: " + throwable.getMessage(), LogGroup.PT);
            return height;
        }
    }

    /**
     * Hooks the back key for presentationMode 2. For native nudges it always applies; for HTML
     * nudges only below Android P. The view must be focused to receive key events, which
     * positionNudge arranges just before calling this.
     */
    public final void attachKeyListener() {
        if ((!blueprint.isHtml || blueprint.isHtml && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) && blueprint.presentationMode == 2) {
            rootView.setOnKeyListener(this::onBackKey);
        }
    }

    /**
     * Undoes recorded selections without clearing the shared response maps. Each analyticsKeys
     * entry "dataKey,analyticsKey" removes dataKey from promptData and analyticsKey from
     * analyticsMap. Entries without exactly two parts are skipped, and analyticsKeys itself is
     * left as is.
     */
    public final void removeSelectionKeys() {
        Iterator iterator = (new ArrayList(analyticsKeys)).iterator();

        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String[] segments = key.split(",");
            if (segments.length == 2) {
                promptData.remove(segments[0]);
                analyticsMap.remove(segments[1]);
            }
        }
    }

    /**
     * Checks email inputs before a submit, shows or hides the matching error text, and copies
     * checkbox values into the maps when nothing failed. It resets inputsInvalid at the start, so
     * each submit is judged fresh.
     */
    public final void validateInputs() {
        int size = inputFields.size();
        boolean errorFlag = false;
        this.inputsInvalid = false;

        for (int i = 0; i < size; ++i) {
            EditText currInput = (EditText) inputFields.get(i);
            // The tag set by renderInput ends in the input number, for example
            // "prompt_input1,Input_text1" ends with "1", which selects input_err1. Any other
            // ending gets no error view.
            String idStr = currInput.getTag().toString();
            TextView error;
            if (idStr.endsWith("1")) {
                error = rootView.findViewById(R.id.input_err1);
            } else if (idStr.endsWith("2")) {
                error = rootView.findViewById(R.id.input_err2);
            } else {
                error = null;
            }

            // Text with the email-address variation is set by renderInput for type "email". Other
            // inputs are not checked.
            if (currInput.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)) {
                String text = currInput.getText().toString();
                if (!HSLUtils.isValueSet(text) || !Pattern.compile("^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,4})$").matcher(text).matches()) {
                    if (error != null) {
                        error.setText(context.getResources().getString(R.string.err_hsl_email));
                        error.setVisibility(View.VISIBLE);
                    }

                    errorFlag = true;
                    // Only a typed address blocks submit: an input beside a rating or NPS may
                    // stay empty (pendingSelections).
                    this.inputsInvalid = HSLUtils.isValueSet(text);
                    break;
                }
            }

            // Reached for every input that did not fail, so errors shown by an earlier submit
            // disappear once the text is valid.
            if (error != null) {
                error.setVisibility(View.GONE);
            }
        }

        // Any email failure, even an empty one that still lets the submit through, skips copying
        // the checkbox values, so promptData keeps its earlier multi-choice value.
        if (!errorFlag && !multiChoiceValues.isEmpty()) {
            String multiChoiceVal = String.join(",", multiChoiceValues);
            promptData.put("prompt_multichoice", multiChoiceVal);
            analyticsMap.put("Multichoice_value", multiChoiceVal);
        }
    }

    /**
     * Switches the layout to web-view mode: it hides the native content and close button,
     * configures the DIYWebView, exposes the JavaScript bridge and starts loadHtmlNudge. Without
     * context or rootView it only logs.
     */
    public final void initHtmlNudge() {
        if (context != null && rootView != null) {
            rootView.findViewById(R.id.prompt_content_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.container_btnX).setVisibility(View.GONE);
            final DIYWebView webView = rootView.findViewById(R.id.web_view);
            WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            // File access is needed because loadHtmlNudge opens the unzipped index.html through a
            // file URI. Pages loaded from files are still denied cross-file and cross-origin
            // access through the two settings that follow.
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            // Lets media in the HTML start without a tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new NudgeChromeClient(activity));
            // A transparent background lets the page's own shapes and corners show over the
            // backdrop.
            webView.setBackgroundColor(Color.TRANSPARENT);
            // Page scripts reach HtmlNudgeCallback through this injector, registered under a fixed
            // interface name.
            JavaScriptInjector jsInjector = new JavaScriptInjector(new HtmlNudgeCallback(this));
            webView.addJavascriptInterface(jsInjector, "SmartechSDK");
            loadHtmlNudge();
        } else {
            HSLLogger.d("initHTMLNudge: Cannot load HTML nudge -> context or view is null", LogGroup.PT);
        }
    }

    /**
     * Resets timeSpent and marks a repeat show. The first call stores the current time under
     * time_spent and Time_spent_nudge, and any later call with that key present clears
     * isFirstShow, which stops rating, NPS and inputs from becoming required again.
     */
    public final void initDismissEventProperties() {
        this.timeSpent = 0L;
        HSLLogger.d("initializeDismissEventProperties for " + this.promptId + " with timestamp " + this.timestamp + " promptForDismissEvent is " + this.promptData, LogGroup.PT);
        if (this.promptData.containsKey("time_spent")) {
            this.isFirstShow = false;
        } else {
            this.promptData.put("time_spent", System.currentTimeMillis() + "");
            this.analyticsMap.put("Time_spent_nudge", System.currentTimeMillis() + "");
        }
    }

    /**
     * Loads the HTML nudge according to the zip entry's status. On success it opens dir/index.html
     * by file URI. A download still in progress marks downloadInProgress and waits for
     * onHtmlZipReady. A retry, another failure or a missing file is only logged, leaving the web
     * view empty.
     */
    public final void loadHtmlNudge() {
        if (this.context != null && this.rootView != null) {
            DIYWebView webView = this.rootView.findViewById(R.id.web_view);
            MediaEntry mediaEntry = MediaPrefs.getEntry(this.context, this.blueprint.zipId);
            if (mediaEntry == null) {
                HSLLogger.e("Zip file is not available for prompt id " + this.promptId);
            } else {
                String status = mediaEntry.status;
                switch (status) {
                    case "success":
                        this.downloadInProgress = false;
                        File dir = MediaFiles.getDirectory(this.context, mediaEntry.zipId);
                        File file = new File(dir, "index.html");
                        if (file.exists()) {
                            // The current time is stored as the web view's tag just before
                            // loading.
                            Long tag = System.currentTimeMillis();
                            webView.setTag(tag);
                            HSLLogger.d("Loading HTML nudge from local file: " + mediaEntry.zipId, LogGroup.PT);
                            String webViewUrl = file.toURI().toString();
                            webView.loadUrl(webViewUrl);
                            // Back presses inside the page go to HtmlBackButtonListener instead of
                            // this class's key listener.
                            webView.setBackButtonListener(new HtmlBackButtonListener(this));
                            return;
                        }

                        HSLLogger.e("Nudge '" + file + "' NOT found");
                        break;
                    case "in_progress":
                        this.downloadInProgress = true;
                        HSLLogger.d("Waiting for zip to download: " + mediaEntry.url, LogGroup.PT);
                        break;
                    case "retry":
                        HSLLogger.e("Retry required for zip: " + mediaEntry.url);
                        break;
                    default:
                        HSLLogger.e("Zip download failed: " + mediaEntry);
                }
            }
        } else {
            HSLLogger.d("loadHTMLNudge: Cannot load HTML nudge -> context or view is null", LogGroup.PT);
        }
    }

    /**
     * Recomputes the position after content has a measured height and applies it.
     * calculatePosition is called with promptProps 2, which skips beacon sizing and pulsing in
     * setupArrows. If the prompt or its props are missing, or the anchor is out of bounds, the
     * nudge is dismissed.
     */
    public final void repositionNudge() {
        CoreJSONObject prompt = this.promptJson.optJSONObject("prompt");
        if (prompt != null) {
            CoreJSONObject props = prompt.optJSONObject("props");
            if (props != null) {
                FrameLayout frameLayout = this.rootView.findViewById(R.id.p_shadow_container);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.promptContainer.getLayoutParams();
                if (this.calculatePosition(params, props, frameLayout, 2)) {
                    this.promptContainer.setLayoutParams(params);
                    HSLLogger.d("Nudge moved.", LogGroup.PT);
                    // Backdrop and spotlight are redrawn because the target position they cut
                    // around may have moved.
                    this.applyBackdropProps();
                    this.positionNudge(2);
                    return;
                }
            }

            this.dismissWithMessage("onPromptDismiss-> Failed on update for promptid " + this.promptId);
        } else {
            this.dismissWithMessage("onPromptDismiss-> Failed on update for promptid " + this.promptId);
        }
    }

    /**
     * Paints backdrop blur, border, corners, content fill and shadow from the values
     * initializePrompt parsed. It runs once from onCreateView when content is visible and again
     * after a beacon expands.
     */
    public final void applyBackgroundStyle() {
        if (this.blurBackdrop) {
            try {
                ImageView backdropImage = this.rootView.findViewById(R.id.view_opaque);
                backdropImage.setBackgroundColor(0);
                Window window = FragmentViews.getWindow(this.activity);
                View view = window.getDecorView().getRootView();
                // Captures the whole decor view into a bitmap, blurs it and cuts the spotlight
                // around the target into it. A zero-sized view makes createBitmap throw
                // IllegalArgumentException, which is caught and logged, and the rest of the
                // styling still runs.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                FragmentViews.blur(bitmap, this.blurIntensity);
                NudgeBlueprint blueprint = this.blueprint;
                FragmentViews.drawSpotlight(canvas, blueprint.shapeStyle, blueprint.targetWidth, blueprint.targetHeight, this.spotlightSize, blueprint.targetX, blueprint.targetY, blueprint);
                backdropImage.setImageBitmap(bitmap);
            } catch (Exception xcp) {
                HSLLogger.e(xcp.getMessage());
            }
        }

        FrameLayout promptContainer = this.rootView.findViewById(R.id.prompt);
        ViewGroup contentContainer;
        if (this.blueprint.isHtml) {
            contentContainer = this.rootView.findViewById(R.id.web_view);
        } else {
            contentContainer = this.rootView.findViewById(R.id.prompt_content_view);
        }

        boolean shouldClipToOutline = false;
        // cornerType 1 means every corner is rounded. The outline provider clips the content, so
        // the fill drawables below skip their own radii.
        if (1 == this.blueprint.cornerType) {
            contentContainer.setOutlineProvider(new PromptOutlineProvider(this));
            contentContainer.setClipToOutline(true);
            shouldClipToOutline = true;
        }

        // GradientDrawable takes eight radii as pairs for top-left, top-right, bottom-right and
        // bottom-left. cornerType 2, 3, 5 and 4 square those corners in that order, the corner
        // next to the arrow. The outer radii add borderThickness so the stroke wraps the inner
        // fill: radius 16 and border 2 give 18 outside and 16 inside.
        int borderRadius = this.blueprint.cornerType;
        float[] borderRadiusArray = new float[]{(float) (borderRadius == 2 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 2 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 3 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 3 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 5 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 5 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 4 ? 0 : this.cornerRadius + this.borderThickness), (float) (borderRadius == 4 ? 0 : this.cornerRadius + this.borderThickness)};
        float[] radii = new float[]{(float) (borderRadius == 2 ? 0 : this.cornerRadius), (float) (borderRadius == 2 ? 0 : this.cornerRadius), (float) (borderRadius == 3 ? 0 : this.cornerRadius), (float) (borderRadius == 3 ? 0 : this.cornerRadius), (float) (borderRadius == 5 ? 0 : this.cornerRadius), (float) (borderRadius == 5 ? 0 : this.cornerRadius), (float) (borderRadius == 4 ? 0 : this.cornerRadius), (float) (borderRadius == 4 ? 0 : this.cornerRadius)};
        GradientDrawable outerBackground = new GradientDrawable();
        // Shape 0 is a rectangle. The outer drawable only strokes the border and stays transparent
        // inside.
        outerBackground.setShape(0);
        outerBackground.setStroke(this.borderThickness, this.borderColor);
        outerBackground.setColor(0);
        if (this.cornerRadius > 0) {
            outerBackground.setCornerRadii(borderRadiusArray);
        }

        promptContainer.setBackground(outerBackground);
        CoreJSONObject bgFill = this.promptJson.optJSONObject("prompt").optJSONObject("props").optJSONObject("bgFill");
        String spacing = this.promptJson.optJSONObject("prompt").optJSONObject("props").optString("spacing");
        GradientDrawable contentBackground = new GradientDrawable();
        String fillType = this.bgFillType;
        // Only image, gradient and solid paint the content. Any other type leaves the container's
        // own background.
        switch (fillType) {
            case "image":
                // If the image cannot be rendered, the content falls back to a solid bgColor fill
                // with the same corners.
                if (!this.imageRenderer.render(this.rootView, bgFill, this.promptWidth, 5, spacing, this.blueprint.isHtml)) {
                    contentBackground.setShape(0);
                    contentBackground.setColor(this.bgColor);
                    if (!shouldClipToOutline) {
                        contentBackground.setCornerRadii(radii);
                    }

                    contentContainer.setBackground(contentBackground);
                }
                break;
            case "gradient":
                String gradientType = bgFill.optString("gradientType");
                int color1 = FragmentViews.getGradientColor(bgFill, "gradientColor1", this.bgColor);
                int color2 = FragmentViews.getGradientColor(bgFill, "gradientColor2", this.bgColor);
                // Only a linear gradient sets a background. Any other gradientType leaves the
                // content unfilled.
                if (gradientType.equals("linear")) {
                    contentBackground.setGradientType(0);
                    int[] colors = new int[]{color1, color2};
                    contentBackground.setColors(colors);
                    int angle = bgFill.optInt("gradientAngle");
                    // Shifts the angle by 270 and wraps it to 0..359, then maps multiples of 45 to
                    // an orientation. For example 0 becomes BOTTOM_TOP, 90 becomes 0 and
                    // LEFT_RIGHT, and 180 becomes TOP_BOTTOM. Any angle not on a multiple of 45
                    // also falls back to LEFT_RIGHT.
                    angle = 270 + angle;
                    angle %= 360;
                    GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                    switch (angle) {
                        case 45:
                            orientation = GradientDrawable.Orientation.TL_BR;
                            break;
                        case 90:
                            orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                            break;
                        case 135:
                            orientation = GradientDrawable.Orientation.TR_BL;
                            break;
                        case 180:
                            orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                            break;
                        case 225:
                            orientation = GradientDrawable.Orientation.BR_TL;
                            break;
                        case 270:
                            orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                            break;
                        case 315:
                            orientation = GradientDrawable.Orientation.BL_TR;
                    }

                    contentBackground.setOrientation(orientation);
                    if (!shouldClipToOutline) {
                        contentBackground.setCornerRadii(radii);
                    }

                    contentContainer.setBackground(contentBackground);
                }
                break;
            case "solid":
                contentBackground.setShape(0);
                contentBackground.setColor(this.bgColor);
                if (!shouldClipToOutline) {
                    contentBackground.setCornerRadii(radii);
                }

                contentContainer.setBackground(contentBackground);
        }

        View shadowView = this.rootView.findViewById(R.id.prompt_shadow);
        // A shadow is drawn only when enabled and the background is not fully transparent;
        // otherwise the shadow view is hidden.
        if (this.showShadow && this.bgOpacity > 0.0F) {
            int shadowInset = HSLUtils.dpToPx(2);
            Rect rect = new Rect();
            rect.left = shadowInset;
            rect.right = shadowInset;
            rect.top = shadowInset;
            rect.bottom = shadowInset;
            GradientDrawable shadowBackground = new GradientDrawable();
            shadowBackground.setColor(Color.parseColor("#10333333"));
            shadowBackground.getPadding(rect);
            if (this.cornerRadius > 0) {
                shadowBackground.setCornerRadii(borderRadiusArray);
            }

            shadowView.setBackground(shadowBackground);
        } else {
            shadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Reads backdrop options, with every flag true and blur intensity 8 by default, and sets up
     * the backdrop view. It draws a spotlight for beacon-style type 1 and a flat tint for modals
     * (type 5), and hides the backdrop when the app stays interactive.
     */
    public final void applyBackdropProps() {
        CoreJSONObject prompt = this.promptJson.optJSONObject("prompt");
        if (prompt != null) {
            CoreJSONObject props = prompt.optJSONObject("props");
            if (props != null) {
                this.allowAppInteraction = props.optBoolean("allowAppInteraction", true);
                this.dismissOnBackButton = props.optBoolean("shouldDismissOnBackButton", true);
                this.showBackdrop = props.optBoolean("showBackdrop", true);
                this.blurBackdrop = props.optBoolean("blurBackdrop", true);
                this.blurIntensity = props.optInt("blurIntensity", 8);
                this.backdropDismiss = props.optBoolean("backdropDismiss", true);
                View backdropView = this.rootView.findViewById(R.id.view_opaque);
                // The touch listener is installed on every call, whether or not backdropDismiss is
                // set.
                backdropView.setOnTouchListener(new BackdropTouchListener(this));
                // When the backdrop is blurred, the spotlight is drawn into the blurred snapshot
                // by applyBackgroundStyle instead of here.
                if (this.blueprint.nudgeType == 1 && this.blueprint.beaconProps != null && this.showBackdrop && !this.blurBackdrop) {
                    NudgeBlueprint blueprint = this.blueprint;
                    int targetWidth = blueprint.targetWidth;
                    int targetHeight = blueprint.targetHeight;
                    int targetX = blueprint.targetX;
                    int targetY = blueprint.targetY;
                    int spotlightPadding = blueprint.spotlightPadding;
                    int shapeStyle = blueprint.shapeStyle;
                    int spotlightMode = blueprint.spotlightMode;
                    ImageView opaqueView = this.rootView.findViewById(R.id.view_opaque);
                    // Inside this branch showBackdrop is true, so the fill is transparent when the
                    // app stays interactive and backdropColor otherwise.
                    int fillColor = this.allowAppInteraction ? 0 : (this.showBackdrop ? this.backdropColor : 0);
                    FragmentViews.drawBackdrop(this.context.getResources(), opaqueView, shapeStyle, spotlightMode, spotlightPadding, targetWidth, targetHeight, this.spotlightSize, targetX, targetY, fillColor, this.blueprint);
                    if (this.showSpotlightAnimation) {
                        this.setupRipple(targetX, targetY, targetWidth, targetHeight);
                    }
                } else if (this.blueprint.nudgeType == 5 && this.showBackdrop && !this.blurBackdrop) {
                    ImageView opaqueView = this.rootView.findViewById(R.id.view_opaque);
                    opaqueView.setBackgroundColor(this.allowAppInteraction ? 0 : (this.showBackdrop ? this.backdropColor : 0));
                }

                // A GONE view takes no touches, so the app underneath stays usable. When the
                // backdrop is shown but showBackdrop is off, it is made transparent yet still
                // catches touches.
                if (this.allowAppInteraction) {
                    backdropView.setVisibility(View.GONE);
                } else {
                    backdropView.setVisibility(View.VISIBLE);
                    if (!this.showBackdrop) {
                        backdropView.setBackgroundColor(0);
                    }
                }
            }
        }
    }

    /**
     * Buttons are enabled only when no required answer is pending. For example, an untouched
     * rating keeps prompt_rating pending and every button disabled.
     */
    public final void updateButtonsEnabled() {
        boolean enabled = this.pendingSelections.isEmpty();
        int size = this.buttonViews.size();

        for (int i = 0; i < size; ++i) {
            ((TextView) this.buttonViews.get(i)).setEnabled(enabled);
        }
    }

    /**
     * Runs once per onCreateView: it starts the timer, shares one unique id across all four maps,
     * notifies onShown and starts entry animation and positioning.
     */
    public static void displayNudge(final Nudge nudge) {
        if (!nudge.displayed) {
            nudge.startTime = System.currentTimeMillis();
            nudge.displayed = true;
            // One millisecond timestamp serves as the unique id for this showing in every map.
            String unique_id = Long.toString(System.currentTimeMillis());
            nudge.dataMap.put("prompt_unique_id_key", unique_id);
            nudge.promptData.put("prompt_unique_id_key", unique_id);
            nudge.uniqueIdMap.put("prompt_unique_id_key", unique_id);
            nudge.analyticsMap.put("prompt_unique_id_key", unique_id);
            nudge.dialogListener.onShown(nudge.dataMap, nudge.uniqueIdMap, nudge);
            CoreJSONObject animationProps = nudge.promptJson.optJSONObject("prompt").optJSONObject("props").optJSONObject("animation");
            // Entry animation is skipped when the spotlight ripple runs.
            if (animationProps != null && !nudge.showSpotlightAnimation) {
                // Only verticalPlacement 2, placed below, anchors the animation at the bottom.
                boolean isTopAnchored = nudge.blueprint.verticalPlacement != 2;
                nudge.animationHelper = new PromptAnimator(nudge.promptWidth, nudge, isTopAnchored);
                nudge.animationHelper.applyConfig(nudge.promptContainer, animationProps);
            }

            // Placement 3 is shown as it is, without repositioning.
            if (nudge.blueprint.placement == 3) {
                nudge.promptContainer.setVisibility(View.VISIBLE);
            } else {
                if (!nudge.blueprint.isHtml) {
                    // Native nudges also watch the container's layout; HTML nudges rely on their
                    // fixed htmlHeight.
                    nudge.promptContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ContainerLayoutListener(nudge));
                }

                nudge.repositionNudge();
            }

            HSLLogger.timed(NudgeManager.nudgeTimer, "Nudge " + nudge.promptId + " is finally on screen ");
            HSLLogger.d(nudge.promptData == null ? "Prompt not shown: " : "Prompt shown:   " + nudge.promptData.get("hsl_data"), LogGroup.PT);
        }
    }

    /**
     * Draws an NPS scale in one of two modes. In click mode each number is a radio button that
     * records the choice. In slide mode the numbers are disabled labels and a seek bar records the
     * value. Any other npsType returns false, so the caller hides layout_nps.
     */
    public final boolean renderNps(View rootView, CoreJSONObject nps) {
        CoreJSONObject props = nps.optJSONObject("props");
        String type = props.optString("npsType", "");
        boolean clicked = "click".equals(type);
        int count = props.optInt("maxNumber");
        String leftText = props.optString("leftText", "");
        String rightText = props.optString("rightText", "");
        int defaultUnselectedColor = Color.parseColor("#757575");
        int defaultBorderBoxColor = Color.parseColor("#757575");
        int defaultSelectedBoxColor = Color.parseColor("#038BC8");
        int defaultUnselectedSliderColor = Color.parseColor("#B3757575");
        int defaultSelectedSliderColor = Color.parseColor("#B3038BC8");
        int helpTextColor = FragmentViews.getColor(props, "helpTextColor", defaultBorderBoxColor);
        // The checked state uses selectedNumberColor; all other states use unselectedNumberColor.
        int[] colors = new int[]{FragmentViews.getColor(props, "selectedNumberColor", defaultUnselectedColor), FragmentViews.getColor(props, "unselectedNumberColor", defaultBorderBoxColor)};
        int[] states = new int[0];
        ColorStateList set = new ColorStateList(new int[][]{{android.R.attr.state_checked}, states}, colors);
        RadioGroup radioGroup = rootView.findViewById(R.id.nps_click);
        SeekBar seekBar = rootView.findViewById(R.id.nps_seek_bar);
        TextView leftTextView = rootView.findViewById(R.id.nps_left);
        TextView rightTextView = rootView.findViewById(R.id.nps_right);
        // Counts outside 3..11 become 11, so a missing value (0) or 12 gives the numbers 0 to 10.
        if (count < 3 || count > 11) {
            count = 11;
        }

        TextStyler.setText(context, leftTextView, props, leftText, 12, "fontSizeLabel");
        TextStyler.setText(context, rightTextView, props, rightText, 12, "fontSizeLabel");
        leftTextView.setTextColor(helpTextColor);
        rightTextView.setTextColor(helpTextColor);
        // Each number gets an equal share of contentWidth. For example 880/11 = 80 px wide, minus
        // a half-dp border on each side, and 80 px plus 10 dp tall.
        int size = contentWidth / count;
        LinearLayout.LayoutParams baseParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        baseParams.gravity = Gravity.CENTER;
        RelativeLayout npsLayout = rootView.findViewById(R.id.layout_nps);
        npsLayout.setLayoutParams(baseParams);
        LinearLayout.LayoutParams radioParams = new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        radioParams.gravity = Gravity.CENTER;
        radioGroup.setLayoutParams(radioParams);
        int button_visible_width = size - HSLUtils.dpToPx(0.5F) * 2;
        int button_visible_height = HSLUtils.dpToPx(10) + size;
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(button_visible_width, button_visible_height);
        buttonParams.gravity = Gravity.CENTER;
        String response = (String) promptResponses.get("prompt_nps");
        // Restores the last choice from the shared map; -1 checks nothing.
        int selectedValue = response == null ? -1 : Integer.parseInt(response);
        if (clicked) {
            int boxSelectedColor = FragmentViews.getColor(props, "selectedBoxColor", defaultSelectedBoxColor);
            int boxUnselectedColor = FragmentViews.getColor(props, "borderBoxColor", defaultBorderBoxColor);
            // Both drawables are shared by every button, which is possible because all selected
            // buttons look the same.
            GradientDrawable selectedDrawable = new GradientDrawable();
            GradientDrawable unselectedDrawable = new GradientDrawable();
            selectedDrawable.setShape(0);
            selectedDrawable.setColor(boxSelectedColor);
            selectedDrawable.setStroke(0, Color.TRANSPARENT);
            unselectedDrawable.setShape(0);
            unselectedDrawable.setColor(ContextCompat.getColor(context, R.color.evdezo_transparent));
            unselectedDrawable.setStroke(HSLUtils.dpToPx(0.5F), boxUnselectedColor);
            seekBar.setVisibility(View.GONE);

            for (int i = 0; i < count; ++i) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setTextColor(set);
                // Labels run from 0 to count-1, and the tag carries the value that is reported.
                TextStyler.setText(context, radioButton, props, i + "", 14, (String) null);
                radioButton.setButtonDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.evdezo_transparent)));
                radioButton.setLayoutParams(buttonParams);
                radioButton.setBackground(unselectedDrawable);
                radioButton.setGravity(Gravity.CENTER);
                radioButton.setTag(i + "");
                radioGroup.addView(radioButton);
                if (selectedValue == i) {
                    radioButton.setChecked(true);
                }

                // RadioGroup unchecks the previous button, which fires this listener with false
                // and restores the outline background. Only the newly checked button writes the
                // answer.
                radioButton.setOnCheckedChangeListener((button, isChecked) -> {
                    try {
                        if (isChecked) {
                            Nudge.promptResponses.put("prompt_nps", button.getTag().toString());
                            promptData.put("prompt_nps", button.getTag());
                            analyticsMap.put("NPS_Value", button.getTag());
                            analyticsKeys.add("prompt_nps,NPS_Value");
                            pendingSelections.remove("prompt_nps");
                            updateButtonsEnabled();
                            button.setBackground(selectedDrawable);
                        } else {
                            button.setBackground(unselectedDrawable);
                        }
                    } catch (Throwable throwable) {
                        this.onPromptError(throwable, "NpsClick");
                    }
                });
            }
        } else {
            if (!"slide".equals(type)) {
                return false;
            }
            int sliderCircleColor = FragmentViews.getColor(props, "sliderCircleColor", defaultSelectedBoxColor);
            // The thumb diameter comes from height, 20 by default, as a circle (shape 1).
            String cHandleHeightStr = props.optString("height", "20px");
            cHandleHeightStr = HSLUtils.getNumericValue(cHandleHeightStr);
            int circleHandleHeight = HSLUtils.dpToPx(Integer.parseInt(cHandleHeightStr));
            GradientDrawable thumb = new GradientDrawable();
            thumb.setColor(sliderCircleColor);
            thumb.setSize(circleHandleHeight, circleHandleHeight);
            thumb.setShape(1);
            seekBar.setThumb(thumb);
            float opacity = FragmentViews.getFloat(props, "sliderOpacity", 0.7F);
            int unselectedSliderColor = FragmentViews.getColorWithOpacity(props, "unselectedSliderColor", opacity, defaultUnselectedSliderColor);
            int selectedSliderColor = FragmentViews.getColorWithOpacity(props, "selectedSliderColor", opacity, defaultSelectedSliderColor);
            // The layered seek-bar drawable is expected to hold item_bg and item_prog layers; they
            // are recoloured with the opacity-adjusted colors.
            LayerDrawable seekbarDrawable = (LayerDrawable) context.getResources().getDrawable(R.drawable.evdezo_custom_seekbar);
            GradientDrawable backgroundDrawable = (GradientDrawable) seekbarDrawable.findDrawableByLayerId(R.id.item_bg);
            backgroundDrawable.setColor(unselectedSliderColor);
            seekbarDrawable.setDrawableByLayerId(R.id.item_bg, backgroundDrawable);
            ScaleDrawable progressDrawable = (ScaleDrawable) seekbarDrawable.findDrawableByLayerId(R.id.item_prog);
            // SRC mode replaces the progress layer's pixels with the selected color.
            progressDrawable.setColorFilter(selectedSliderColor, PorterDuff.Mode.SRC);
            seekbarDrawable.setDrawableByLayerId(R.id.item_prog, progressDrawable);
            seekBar.setProgressDrawable(seekbarDrawable);
            // The thumb starts from this instance's promptData, 0 when absent, while the checked
            // label comes from the shared promptResponses.
            Object progValObj = promptData.get("prompt_nps");
            int progVal = progValObj == null ? 0 : Integer.parseInt(progValObj.toString());
            seekBar.setProgress(progVal);
            RadioButton[] radioButtons = new RadioButton[count];

            for (int i = 0; i < count; ++i) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setTextColor(set);
                TextStyler.setText(context, radioButton, props, i + "", 14, (String) null);
                radioButton.setButtonDrawable(R.color.evdezo_transparent);
                radioButton.setLayoutParams(buttonParams);
                radioButton.setBackgroundColor(ContextCompat.getColor(context, R.color.evdezo_transparent));
                radioButton.setGravity(Gravity.CENTER);
                // The labels are disabled so only the seek bar takes input. NpsSeekBarListener
                // receives the array to update them.
                radioButton.setEnabled(false);
                radioButtons[i] = radioButton;
                radioGroup.addView(radioButton);
                if (selectedValue == i) {
                    radioButton.setChecked(true);
                }
            }

            seekBar.setOnSeekBarChangeListener(new NpsSeekBarListener(this, radioButtons));
        }

        // Margins for the NPS block default to 24 dp. The hint row under it gets a 4 dp top gap
        // and no other margins.
        int margin = HSLUtils.dpToPx(24);
        MarginHelper.getInstance().applyMargins(props, npsLayout, margin, 0);
        View labelLayout = rootView.findViewById(R.id.layout_nps_hint);
        RelativeLayout.LayoutParams layoutHintButtonsParams = (RelativeLayout.LayoutParams) labelLayout.getLayoutParams();
        layoutHintButtonsParams.topMargin = HSLUtils.dpToPx(4);
        layoutHintButtonsParams.bottomMargin = 0;
        layoutHintButtonsParams.leftMargin = 0;
        layoutHintButtonsParams.rightMargin = 0;
        labelLayout.setLayoutParams(layoutHintButtonsParams);
        return true;
    }

    /**
     * True only when the trigger has img1 and nothing at all rendered, so an image failure becomes
     * the reason only for an otherwise empty nudge.
     */
    public final boolean hasImage1() {
        return this.promptJson.has("img1") && this.renderedCount == 0;
    }

    /**
     * Inflates and fills the nudge view and returns the failure reason, null on success, paired
     * with rootView. The root stays INVISIBLE until positionNudge shows it. Elements are rendered
     * in a fixed order and count toward renderedCount, and some add required keys to
     * pendingSelections. Every failure path builds a code-21 reason and starts a dismissal.
     */
    public final Pair onCreateView(LayoutInflater inflater, ViewGroup container) {
        this.displayed = false;
        this.shownFlag = false;
        this.dismissed = false;
        this.backPressed = false;
        HSLLogger.d("OnCreateView method invoked for prompt " + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
        if (this.context == null) {
            // Without an assigned context, the container's context is used.
            this.context = container.getContext();
        }

        FailureReason reason = null;
        if (this.promptJson != null && this.context != null) {
            this.rootView = inflater.inflate(R.layout.evdezo_trigger_dialog, container, false);
            // Tags the inflated root as a nudge view.
            this.rootView.setTag(R.id.evdezo_nudge_view, true);
            this.promptContainer = this.rootView.findViewById(R.id.prompt_pnc);
            this.rootView.setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.prompt_main).setVisibility(View.INVISIBLE);
            // Default accent used to tint checked checkboxes and radio buttons.
            this.accentColor = this.context.getResources().getColor(R.color.evdezo_blue_default);

            try {
                CoreJSONObject jsonPayload = this.promptJson;
                // initializePrompt(1) must come first: it sets widths, spacing, position and the
                // self-destruct timer that everything below relies on. A false result leads to the
                // "Invalid prompt" reason.
                if (jsonPayload.has("prompt") && this.initializePrompt(1, jsonPayload)) {
                    this.applyBackdropProps();
                    HSLLogger.d("Creating Nudge View.", LogGroup.PT);
                    // A new pending set per build, so answers required by a previous build do not
                    // carry over.
                    this.pendingSelections = new HashSet();
                    if (jsonPayload.has("bgFill")) {
                        this.imageRenderer.render(this.rootView, jsonPayload.getJSONObject("bgFill"), this.promptWidth, 5, jsonPayload.optString("spacing"), this.blueprint.isHtml);
                    }

                    // When label0 renders, prompt_inner loses its top margin, since label0 already
                    // carries the top spacing as padding.
                    if (jsonPayload.has("label0") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("label0"), 1)) {
                        ++renderedCount;
                        LinearLayout promptInner = this.rootView.findViewById(R.id.prompt_inner);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) promptInner.getLayoutParams();
                        layoutParams.topMargin = 0;
                        promptInner.setLayoutParams(layoutParams);
                    } else {
                        this.rootView.findViewById(R.id.label0).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("label1") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("label1"), 2)) {
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.label1).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("label2") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("label2"), 3)) {
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.label2).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("label3") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("label3"), 4)) {
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.label3).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("npsInputLabel") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("npsInputLabel"), 5)) {
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.npsInputLabel).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("ratingInputLabel") && this.labelRenderer.render(this.rootView, jsonPayload.getJSONObject("ratingInputLabel"), 7)) {
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.label5).setVisibility(View.GONE);
                    }

                    // A multi-choice whose shared values are empty starts as required. A selection
                    // remembered from an earlier instance keeps the buttons enabled.
                    if (jsonPayload.has("multiChoice") && this.renderMultiChoice(this.rootView, jsonPayload.getJSONObject("multiChoice"))) {
                        ++renderedCount;
                        if (multiChoiceValues.isEmpty()) {
                            this.pendingSelections.add("prompt_multichoice");
                        }
                    } else {
                        this.rootView.findViewById(R.id.multichoice).setVisibility(View.GONE);
                    }

                    View ratingLayout = this.rootView.findViewById(R.id.rating_layout);
                    if (jsonPayload.has("rating") && this.renderRating(this.rootView, jsonPayload.getJSONObject("rating"))) {
                        ++renderedCount;
                        // Rating and NPS are required only on the first show; a repeat show does
                        // not force a new answer.
                        if (this.isFirstShow) {
                            this.pendingSelections.add("prompt_rating");
                        }
                    } else {
                        ratingLayout.setVisibility(View.GONE);
                    }

                    View npsLayout = this.rootView.findViewById(R.id.layout_nps);
                    if (jsonPayload.has("nps") && this.renderNps(this.rootView, jsonPayload.getJSONObject("nps"))) {
                        ++renderedCount;
                        if (this.isFirstShow) {
                            this.pendingSelections.add("prompt_nps");
                        }
                    } else {
                        npsLayout.setVisibility(View.GONE);
                    }

                    // Visibility 0 is VISIBLE, so the flag stays true only if neither NPS nor
                    // rating rendered.
                    this.allElementsHidden = true;
                    if (npsLayout.getVisibility() == 0 || ratingLayout.getVisibility() == 0) {
                        this.allElementsHidden = false;
                    }

                    // Inputs become required only when neither NPS nor rating is shown. The
                    // pending key is the same string renderInput puts in the tag.
                    if (jsonPayload.has("input1") && this.renderInput(this.rootView, jsonPayload.getJSONObject("input1"), 1)) {
                        ++renderedCount;
                        if (this.allElementsHidden && this.isFirstShow) {
                            this.pendingSelections.add("prompt_input1,Input_text1");
                        }
                    } else {
                        this.rootView.findViewById(R.id.input1).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.input_err1).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("input2") && this.renderInput(this.rootView, jsonPayload.getJSONObject("input2"), 2)) {
                        ++renderedCount;
                        if (this.allElementsHidden && this.isFirstShow) {
                            this.pendingSelections.add("prompt_input2,Input_text2");
                        }
                    } else {
                        this.rootView.findViewById(R.id.input2).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.input_err2).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("h_card") && this.hCardRenderer.render(this.rootView, jsonPayload.getJSONObject("h_card"), this.promptWidth, this.blueprint)) {
                        // The card's click is bound to its img2 object, on the left or right image
                        // view as image_position says. A missing actionType means cancel.
                        this.bindClickAction(jsonPayload.getJSONObject("h_card").getJSONObject("props").getJSONObject("img2"), this.getHCardImageView(jsonPayload.getJSONObject("h_card")), jsonPayload.getJSONObject("h_card").getJSONObject("props").getJSONObject("img2").optJSONObject("props").optString("actionType", "cancel"));
                        ++renderedCount;
                    } else {
                        this.rootView.findViewById(R.id.card_ha).setVisibility(View.GONE);
                    }

                    // The stepper renders once, counts as one element and then updates its step
                    // display.
                    if (jsonPayload.has("stepper")) {
                        this.stepperRenderer.render(this.rootView, jsonPayload.getJSONObject("stepper"), this.promptWidth);
                        this.renderedCount++;
                        this.stepperRenderer.updateSteps();
                    } else {
                        this.rootView.findViewById(R.id.stepper).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("btn1")) {
                        // All buttons use the stepper's renderer and receive the shared button
                        // list, pending set and analytics map. A rendered button gets a submit
                        // binding from its actionType, cancel by default, and counts toward
                        // buttonCount.
                        if (this.stepperRenderer.renderer.renderButton(this.rootView, jsonPayload.getJSONObject("btn1"), 1, this.eventTracker, this.borderThickness, this.promptWidth, this.bgColor, this.buttonViews, this.pendingSelections, this.analyticsMap)) {
                            this.bindSubmitAction(jsonPayload.getJSONObject("btn1"), this.rootView.findViewById(R.id.btn1), jsonPayload.getJSONObject("btn1").optJSONObject("props").optString("actionType", "cancel"));
                            this.renderedCount++;
                            this.stepperRenderer.renderer.buttonCount++;
                        } else {
                            this.rootView.findViewById(R.id.btn1).setVisibility(View.GONE);
                            this.rootView.findViewById(R.id.line_btn1).setVisibility(View.GONE);
                        }
                    } else {
                        this.rootView.findViewById(R.id.btn1).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.line_btn1).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("btn2")) {
                        if (this.stepperRenderer.renderer.renderButton(this.rootView, jsonPayload.getJSONObject("btn2"), 2, this.eventTracker, this.borderThickness, this.promptWidth, this.bgColor, this.buttonViews, this.pendingSelections, this.analyticsMap)) {
                            this.bindSubmitAction(jsonPayload.getJSONObject("btn2"), this.rootView.findViewById(R.id.btn2), jsonPayload.getJSONObject("btn2").optJSONObject("props").optString("actionType", "cancel"));
                            this.renderedCount++;
                            this.stepperRenderer.renderer.buttonCount++;
                        } else {
                            this.rootView.findViewById(R.id.btn2).setVisibility(View.GONE);
                            this.rootView.findViewById(R.id.line_btn1).setVisibility(View.GONE);
                        }
                    } else {
                        this.rootView.findViewById(R.id.btn2).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.line_btn1).setVisibility(View.GONE);
                    }

                    if (jsonPayload.has("btn3")) {
                        if (this.stepperRenderer.renderer.renderButton(this.rootView, jsonPayload.getJSONObject("btn3"), 3, this.eventTracker, this.borderThickness, this.promptWidth, this.bgColor, this.buttonViews, this.pendingSelections, this.analyticsMap)) {
                            this.bindSubmitAction(jsonPayload.getJSONObject("btn3"), this.rootView.findViewById(R.id.btn3), jsonPayload.getJSONObject("btn3").optJSONObject("props").optString("actionType", "cancel"));
                            this.renderedCount++;
                            this.stepperRenderer.renderer.buttonCount++;
                        } else {
                            this.rootView.findViewById(R.id.btn3).setVisibility(View.GONE);
                            this.rootView.findViewById(R.id.line_btn2).setVisibility(View.GONE);
                        }
                    } else {
                        this.rootView.findViewById(R.id.btn3).setVisibility(View.GONE);
                        this.rootView.findViewById(R.id.line_btn2).setVisibility(View.GONE);
                    }

                    // btnX-new is used when present; btnX is read only otherwise. A close button
                    // that fails to render hides its whole container.
                    if (jsonPayload.has("btnX-new") || jsonPayload.has("btnX")) {
                        CoreJSONObject closeButton = jsonPayload.has("btnX-new") ? jsonPayload.getJSONObject("btnX-new") : jsonPayload.getJSONObject("btnX");
                        if (this.stepperRenderer.renderer.renderButton(this.rootView, closeButton, -1, this.eventTracker, this.borderThickness, this.promptWidth, this.bgColor, this.buttonViews, this.pendingSelections, this.analyticsMap)) {
                            this.bindSubmitAction(closeButton, this.rootView.findViewById(R.id.btnX), closeButton.optJSONObject("props").optString("actionType", "cancel"));
                            this.renderedCount++;
                        } else {
                            this.rootView.findViewById(R.id.container_btnX).setVisibility(View.GONE);
                        }
                    } else {
                        this.rootView.findViewById(R.id.container_btnX).setVisibility(View.GONE);
                    }

                    // An image without an actionType gets noAction, so tapping it does nothing.
                    if (jsonPayload.has("img1") && this.imageRenderer.render(this.rootView, jsonPayload.getJSONObject("img1"), this.promptWidth, 1, this.promptJson.getJSONObject("prompt").getJSONObject("props").optString("spacing"), this.blueprint.isHtml)) {
                        this.bindClickAction(jsonPayload.getJSONObject("img1"), this.rootView.findViewById(R.id.img1), jsonPayload.getJSONObject("img1").optJSONObject("props").optString("actionType", "noAction"));
                        this.renderedCount++;
                    } else {
                        this.rootView.findViewById(R.id.img1).setVisibility(View.GONE);
                    }
                    if (jsonPayload.has("img3") && this.imageRenderer.render(this.rootView, jsonPayload.getJSONObject("img3"), this.promptWidth, 2, this.promptJson.getJSONObject("prompt").getJSONObject("props").optString("spacing"), this.blueprint.isHtml)) {
                        this.bindClickAction(jsonPayload.getJSONObject("img3"), this.rootView.findViewById(R.id.frame_image_container_bottom), jsonPayload.getJSONObject("img3").optJSONObject("props").optString("actionType", "noAction"));
                        this.renderedCount++;
                    } else {
                        this.rootView.findViewById(R.id.frame_image_container_bottom).setVisibility(View.GONE);
                    }
                    // The image renderer's failure becomes the reason only when nothing rendered
                    // at all.
                    if (hasImage1() && this.imageRenderer.failure != null) {
                        reason = this.imageRenderer.failure;
                    }
                    // Without stepper steps, the bottom button row is hidden and its margin no
                    // longer counts toward the height.
                    if (this.stepperRenderer.getStepCount() == 0) {
                        this.rootView.findViewById(R.id.layout_bottom_btn).setVisibility(View.GONE);
                        this.bottomBtnMargin = 0;
                    }
                    // Nothing is shown when a native nudge rendered nothing, or when a beacon
                    // (type 2) says its state is not visible.
                    if (!this.blueprint.isHtml && this.renderedCount == 0 || this.blueprint.nudgeType == 2 && this.arrowState != null && !this.arrowState.isVisible()) {
                        HSLLogger.d("OnCreateView method reached where callout is not visible.", LogGroup.PT);
                        // Types other than 2 and 3 fail with "No elements" unless an image reason
                        // was already set; in that case the image reason is returned without a
                        // dismissal from here. Types 2 and 3 keep the root but hide the prompt box
                        // and arrows.
                        if (this.blueprint.nudgeType != 2 && this.blueprint.nudgeType != 3) {
                            if (reason == null) {
                                reason = new FailureReason();
                                reason.code = FailureCode.of(21);
                                reason.category = "Nudge Rendering Failed";
                                reason.reason = "No elements";
                                this.dismissWithMessage("onPromptDismiss->No elements to dismiss");
                            }
                        } else {
                            this.rootView.findViewById(R.id.p_shadow_container).setVisibility(View.GONE);
                            this.rootView.findViewById(R.id.iv_arrow_top).setVisibility(View.GONE);
                            this.rootView.findViewById(R.id.iv_arrow_bottom).setVisibility(View.GONE);
                            // A hidden-prompt beacon on anchor side 1 moves down by 12 dp, and the
                            // blueprint keeps the new offset.
                            if (this.blueprint.getAnchorSide() == 1 && this.blueprint.nudgeType == 2) {
                                int calculatedMargin = this.blueprint.getTopOffset() + HSLUtils.dpToPx(12);
                                this.blueprint.setTopOffset(calculatedMargin);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.promptContainer.getLayoutParams();
                                layoutParams.topMargin = calculatedMargin;
                                this.promptContainer.setLayoutParams(layoutParams);
                            }
                        }
                    } else {
                        this.applyBackgroundStyle();
                    }
                } else {
                    reason = new FailureReason();
                    reason.code = FailureCode.of(21);
                    reason.category = "Nudge Rendering Failed";
                    reason.reason = "Invalid prompt";
                    this.dismissWithMessage("onPromptDismiss-> Invalid prompt");
                }

                // ── HTML (DIY) nudge rendering ────────────────────────
                if (this.blueprint.isHtml) {
                    this.initHtmlNudge();
                } else {
                    this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
                }

            } catch (Throwable throwable) {
                // An exception anywhere above ends in a "CreateView" reason. onPromptError also
                // records code 99 in dismissReason and starts a dismissal.
                reason = new FailureReason();
                reason.code = FailureCode.of(21);
                reason.category = "Nudge Rendering Failed";
                reason.reason = "CreateView";
                this.onPromptError(throwable, "CreateView");
            }

            return Pair.create(reason, this.rootView);
        } else {
            reason = new FailureReason();
            reason.code = FailureCode.of(21);
            reason.category = "Nudge Rendering Failed";
            reason.reason = "No trigger json";
            this.dismissWithMessage("onPromptDismiss-> No trigger json");
            return Pair.create(reason, this.rootView);
        }
    }

    /**
     * Finishes a dismissal once. It records failure codes for unseen HTML nudges, writes the
     * dismiss type, timing and sync values into promptData, and for every type except "rotate" it
     * tears down listeners, animators, views, the web view and the image loader. It then reports
     * onDialogResult when a dismissType is given, or onDialogError when it is null.
     */
    public final void onPromptDismiss(String dismissType, String clickedAction, boolean showNextNudge) {
        try {
            // The self-destruct callback is cancelled before the duplicate check, so it cannot
            // fire after any dismissal attempt.
            this.mainHandler.removeCallbacks(this.selfDestructRunnable);
            if (this.dismissed != null && this.dismissed) {
                return;
            }

            String msg = "onPromptDismiss: promptId is " + this.promptId + " , timestamp " + this.timestamp + " , showNextNudge is " + showNextNudge + " , dismissType is " + dismissType;
            HSLLogger.d(msg, LogGroup.PT);
            // HTML nudge closed while its zip was still downloading: code 23.
            if (this.blueprint != null && this.blueprint.isHtml && !this.displayed && this.downloadInProgress) {
                this.dismissReason = new FailureReason();
                HSLLogger.w("Nudge Not Shown Reason:-> Diy Nudge Dismiss while downloading.\nDismiss type: " + dismissType, LogGroup.PT);
                this.dismissReason.dismissType = dismissType;
                this.dismissReason.code = 23;
            }

            // HTML nudge closed before it was shown, with no download pending: code 24. When both
            // apply, this later assignment wins.
            if (this.blueprint != null && this.blueprint.isHtml && !this.shownFlag && !this.displayed && !this.downloadInProgress) {
                HSLLogger.w("Nudge Not Shown Reason:-> Diy Nudge Dismiss before shown.\nDismiss type: " + dismissType, LogGroup.PT);
                this.dismissReason = new FailureReason();
                this.dismissReason.dismissType = dismissType;
                this.dismissReason.code = 24;
            }

            this.clickedAction = clickedAction;
            if (dismissType != null && this.promptData != null) {
                // A dismiss type is "dataKey" or "dataKey,analyticsKey". For example
                // "prompt_screen_nav,Nudge_screen_nav" sets promptData prompt_screen_nav=true and
                // analyticsMap Nudge_screen_nav=true.
                String[] dissmissTypeStrings = dismissType.split(",");
                this.promptData.remove("rotate");
                this.promptData.put(dissmissTypeStrings[0], "true");
                // For prompt_img the second part is stored as the value instead of "true".
                if (dissmissTypeStrings[0].equals("prompt_img")) {
                    this.promptData.put(dissmissTypeStrings[0], dissmissTypeStrings[1]);
                }

                if (dissmissTypeStrings.length > 1) {
                    this.analyticsMap.put(dissmissTypeStrings[1], "true");
                }

                if (clickedAction != null) {
                    this.promptData.put("type", clickedAction);
                    this.promptData.put("action", "click");
                }

                if (this.signalPrompt != null) {
                    this.promptData.put("signal_prompt", this.signalPrompt);
                }

                if (this.linkPrompt != null) {
                    this.promptData.put("link_prompt", this.linkPrompt);
                }

                // Accumulates the visible time: startTime 1000 and now 6000 add 5000 ms. The same
                // total is written to both maps, overwriting the start stamp from
                // initDismissEventProperties.
                this.timeSpent = this.timeSpent + System.currentTimeMillis() - this.startTime;
                this.promptData.put("time_spent", this.timeSpent + "");
                long sync_time = SyncPrefs.getLastSyncTime(this.context);
                String v = SyncPrefs.getRv(this.context);
                this.promptData.put("last_sync", String.valueOf(sync_time));
                this.promptData.put("rv", v);
                this.promptData.put("hslV", "10.6.0");
                this.analyticsMap.put("Time_spent_nudge", this.timeSpent + "");
            }

            // A "rotate" dismissal keeps the views and does not call the listener, but still marks
            // the nudge dismissed below.
            if (!"rotate".equals(dismissType)) {
                if (this.softKeyboardListener != null) {
                    // Every keyboard listener from renderInput is unregistered, not only the
                    // latest one.
                    this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.softKeyboardListener);
                    for (SoftKeyboardListener keyboardListener : this.keyboardListeners) {
                        this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
                    }
                    this.keyboardListeners.clear();
                    this.softKeyboardListener = null;
                }

                if (this.rippleAnimator != null && this.rippleAnimator.running) {
                    this.rippleAnimator.animatorSet.end();
                    this.rippleAnimator.running = false;
                }

                ViewParent parent;
                DIYWebView webView;
                if (this.rootView != null) {
                    parent = this.rootView.getParent();
                    // The root is detached from its parent before the web view is destroyed.
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(this.rootView);
                    }

                    if (this.blueprint.isHtml) {
                        webView = this.rootView.findViewById(R.id.web_view);
                        webView.removeAllViews();
                        webView.destroy();
                    }
                }

                if (this.rootView != null) {
                    // Hotspot pulses are cancelled and their views' animations cleared before
                    // rootView is released.
                    this.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
                    if (this.hotspotTopAnimator != null) {
                        this.rootView.findViewById(R.id.iv_hotspot_top).clearAnimation();
                        this.hotspotTopAnimator.cancel();
                        this.hotspotTopAnimator = null;
                    }

                    if (this.hotspotBottomAnimator != null) {
                        this.rootView.findViewById(R.id.iv_hotspot_bottom).clearAnimation();
                        this.hotspotBottomAnimator.cancel();
                        this.hotspotBottomAnimator = null;
                    }

                    this.rootView = null;
                }

                if (this.promptContainer != null) {
                    this.promptContainer = null;
                }

                ImageLoader loader;
                if (this.imageRenderer != null) {
                    // Stops pending image work: it drops the callback, interrupts the worker
                    // thread and posts the loader's finish runnable. A late download therefore
                    // finds no callback to deliver to.
                    loader = this.imageRenderer.loader;
                    if (loader != null) {
                        loader.callback = null;
                        loader.started = false;
                        loader.cancelled = true;
                        loader.loading = false;
                        if (loader.thread != null) {
                            loader.thread.interrupt();
                            loader.thread = null;
                        }

                        loader.handler.post(loader.finishRunnable);
                        this.imageRenderer.loader = null;
                    }

                    this.imageRenderer = null;
                }

                if (this.context != null) {
                    // Releasing context and activity prevents the dismissed nudge from holding the
                    // screen.
                    this.context = null;
                    this.activity = null;
                }

                if (this.dialogListener != null) {
                    // A non-null dismissType reports results; a null one, as from
                    // dismissWithMessage or onPromptError, reports an error.
                    if (dismissType != null && (this.dismissed == null || !this.dismissed)) {
                        HSLLogger.d("onPromptDismiss: invoking onDialogResult for " + this.promptId, LogGroup.PT);
                        this.dialogListener.onDialogResult(this.promptData, this.analyticsMap, showNextNudge, this);
                        this.dismissed = true;
                        return;
                    }

                    HSLLogger.d("onPromptDismiss: invoking onDialogError for " + this.promptId, LogGroup.PT);
                    this.dialogListener.onDialogError(this, showNextNudge);
                }
            }

            this.dismissed = true;
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }

    /**
     * Turns measured heights into final margins. positionMode 2 marks a reposition pass. The
     * method reserves space for the button row, caps the box at maxHeight, sets top margins per
     * verticalPlacement (1 above, 2 below, 3 centred on promptTop), keeps the box on screen and
     * then makes the root visible. A zero scroll height on a nudge with content dismisses it.
     */
    public final void positionNudge(int positionMode) {
        TextView btnOne = rootView.findViewById(R.id.btn1);
        TextView btnTwo = rootView.findViewById(R.id.btn2);
        TextView btnThree = rootView.findViewById(R.id.btn3);
        ScrollView scrollView = rootView.findViewById(R.id.content_scroll);
        int margin = HSLUtils.dpToPx(0.0F);
        int stepperVerticalPadding = stepperRenderer.renderer.verticalPadding;
        int bottomBtnLayoutMargin = stepperVerticalPadding + bottomBtnMargin;
        HSLLogger.d("shadow issue bottomBtnLayoutMargin in positionNudge is " + bottomBtnMargin);

        // Visibility 0 is VISIBLE. When any button shows, the scroll view leaves room for the
        // button row at the bottom; otherwise the row adds no height.
        if (btnOne.getVisibility() == 0 || btnTwo.getVisibility() == 0 || btnThree.getVisibility() == 0) {
            FrameLayout.LayoutParams scrollParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
            scrollParams.setMargins(0, 0, 0, bottomBtnLayoutMargin);
            scrollView.setLayoutParams(scrollParams);
        } else {
            bottomBtnMargin = 0;
            bottomBtnLayoutMargin = 0;
        }

        FrameLayout shadow = rootView.findViewById(R.id.p_shadow_container);
        if (shadow.getVisibility() == View.VISIBLE) {
            int scrollHeight;
            // Repositioning a prompt placed below reuses the earlier measurement instead of
            // measuring again.
            if (positionMode == 2 && anchorBelow) {
                scrollHeight = cachedScrollHeight;
            } else {
                scrollHeight = scrollView.getMeasuredHeight();
                cachedScrollHeight = scrollHeight;
            }

            if (blueprint.isHtml) {
                scrollHeight = htmlHeight;
            }

            // Content that measured 0 high is closed. In presentationMode 2 this happens only
            // without a button row, and otherwise as a screen-navigation dismissal.
            if (scrollHeight == 0 && renderedCount > 0) {
                HSLLogger.d("The scrollHeight is 0 for nudge " + promptId);
                if (blueprint.presentationMode == 2) {
                    if (bottomBtnLayoutMargin == 0) {
                        dismissNudge((String) null, (String) null, true);
                    }
                } else {
                    dismissNudge("prompt_screen_nav,Nudge_screen_nav", (String) null, true);
                }
            }

            View btnCont = rootView.findViewById(R.id.container_btnX);
            ViewGroup.LayoutParams btnParams = btnCont.getLayoutParams();
            // The close-button container is never taller than the content.
            if (btnParams.height > scrollHeight) {
                btnParams.height = scrollHeight;
            }

            btnCont.setLayoutParams(btnParams);
            if (bottomBtnLayoutMargin > 0) {
                containerHeight = scrollHeight + bottomBtnLayoutMargin;
                // A spotlight placed below adds the button margins a second time.
                if (blueprint.nudgeType == 3 && blueprint.verticalPlacement == 2) {
                    containerHeight += bottomBtnMargin;
                }
            } else {
                containerHeight = scrollHeight;
            }

            HSLLogger.d("shadow issue containerHeight is " + containerHeight + ", scrollHeight is " + scrollHeight + ", bottomBtnLayoutHeight " + bottomBtnLayoutMargin);
            int height = maxHeight;
            // On a reposition with the prompt above its anchor, the box may not be taller than the
            // space above anchorY.
            if (blueprint.verticalPlacement == 1 && height > blueprint.anchorY && positionMode == 2) {
                height = blueprint.anchorY;
            }

            // FOMO tags are not capped by height.
            if (containerHeight > height && !blueprint.isFomoTag()) {
                ViewGroup.LayoutParams shadowParams = shadow.getLayoutParams();
                shadowParams.height = height;
                shadow.setLayoutParams(shadowParams);
                containerHeight = height;
            }
        }

        int extraMargin = HSLUtils.dpToPx(2);
        FrameLayout.LayoutParams params;
        if (blueprint.verticalPlacement == 1) {
            params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
            int anchorY = blueprint.targetY;
            int topMargin;
            // Type 4 uses arrowAlignment: 1 starts at promptTop, 3 centres on it, and any other
            // value ends the box at the target's top.
            if (blueprint.nudgeType == 4) {
                int dir = blueprint.arrowAlignment;
                if (dir == 1) {
                    topMargin = blueprint.promptTop;
                    topMargin += margin;
                } else if (dir == 3) {
                    topMargin = blueprint.promptTop;
                    topMargin -= containerHeight / 2;
                } else {
                    topMargin = anchorY;
                    topMargin -= containerHeight;
                    topMargin -= margin;
                }
            } else {
                topMargin = blueprint.promptTop;
                topMargin -= containerHeight;
                // A spotlight without an arrow sits lower by arrowSpace minus 20 dp, since there
                // is no arrow to make room for.
                if (!showSpotlightArrow && blueprint.nudgeType == 3) {
                    topMargin += arrowSpace;
                    topMargin -= HSLUtils.dpToPx(10) * 2;
                }
            }

            // A box that would start above the screen is pinned to 0 and shortened. For example
            // height 800 and topMargin -200 with 4 px extraMargin give 24-200+800 = 624.
            // Spotlights are capped at half the screen height instead.
            if (!blueprint.isHtml && topMargin < 0) {
                arrowTopOffset = topMargin;
                if (!blueprint.isFomoTag()) {
                    if (blueprint.nudgeType == 3) {
                        int windowHeight = blueprint.screen.height;
                        int qtrHeight = windowHeight / 2;
                        if (containerHeight > qtrHeight) {
                            containerHeight = qtrHeight;
                        }
                    } else {
                        containerHeight = extraMargin * 6 + topMargin + containerHeight;
                    }

                    ViewGroup.LayoutParams shadowParams = shadow.getLayoutParams();
                    shadowParams.height = containerHeight;
                    shadow.setLayoutParams(shadowParams);
                    topMargin = 0;
                }
            }

            params.topMargin = topMargin;
            blueprint.promptTop = topMargin;
            promptContainer.setLayoutParams(params);
        } else if (blueprint.verticalPlacement == 3) {
            params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
            int topMarginx = blueprint.promptTop;
            topMarginx -= containerHeight / 2;
            if (topMarginx < 0) {
                if (blueprint.nudgeType == 3) {
                    int windowHeight = blueprint.screen.height;
                    int qtrHeight = windowHeight / 2;
                    if (containerHeight > qtrHeight) {
                        containerHeight = qtrHeight;
                    }
                } else {
                    containerHeight = extraMargin * 6 + topMarginx + containerHeight;
                }

                ViewGroup.LayoutParams shadowParams = shadow.getLayoutParams();
                shadowParams.height = containerHeight;
                shadow.setLayoutParams(shadowParams);
                topMarginx = 0;
            }

            params.topMargin = topMarginx;
            blueprint.promptTop = topMarginx;
            promptContainer.setLayoutParams(params);
        } else if (blueprint.verticalPlacement == 2) {
            int windowHeight;
            int topMarginx;
            if (blueprint.nudgeType == 3) {
                params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
                topMarginx = blueprint.promptTop;
                windowHeight = blueprint.screen.height;
                // A spotlight placed below that would pass the bottom edge is capped at half the
                // screen height and pinned to the bottom. For example screen 2000, top 1500 and
                // height 800 keep 800 and move the top to 1200.
                if (topMarginx + containerHeight > windowHeight) {
                    int qtrHeight = windowHeight / 2;
                    if (containerHeight > qtrHeight) {
                        containerHeight = qtrHeight;
                    }

                    ViewGroup.LayoutParams shadowparams = shadow.getLayoutParams();
                    shadowparams.height = containerHeight;
                    shadow.setLayoutParams(shadowparams);
                    topMarginx = windowHeight - containerHeight;
                    params.topMargin = topMarginx;
                }

                blueprint.promptTop = topMarginx;
                promptContainer.setLayoutParams(params);
            } else if (blueprint.nudgeType == 4) {
                params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
                // Type 4 measures from the target's bottom: arrowAlignment 1 ends the box there, 3
                // centres it there, and other values start it there.
                topMarginx = blueprint.targetY + blueprint.targetHeight;
                windowHeight = blueprint.arrowAlignment;
                if (windowHeight == 1) {
                    topMarginx -= containerHeight;
                    topMarginx -= margin;
                } else if (windowHeight == 3) {
                    topMarginx -= containerHeight / 2;
                } else {
                    topMarginx += margin;
                }

                params.topMargin = topMarginx;
                blueprint.promptTop = topMarginx;
                promptContainer.setLayoutParams(params);
            } else if (arrowTopOffset < 0 && anchorBelow && !blueprint.isHtml) {
                params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
                ViewGroup.LayoutParams shadowParams = shadow.getLayoutParams();
                containerHeight -= arrowTopOffset;
                shadowParams.height = containerHeight;
                params.topMargin = blueprint.promptTop;
                shadow.setLayoutParams(shadowParams);
                promptContainer.setLayoutParams(params);
            }
        } else if (blueprint.placement == 4) {
            params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
            params.topMargin = blueprint.promptTop;
            promptContainer.setLayoutParams(params);
        } else if (blueprint.placement == 5) {
            params = (FrameLayout.LayoutParams) promptContainer.getLayoutParams();
            params.topMargin = blueprint.promptTop;
            promptContainer.setLayoutParams(params);
        }

        // FOMO tags are measured unconstrained (0 is MeasureSpec.UNSPECIFIED) and moved left so
        // their right edge stays on screen. For example left 900, width 300 and screen 1080 give
        // 780.
        if (blueprint.isFomoTag()) {
            int leftMargin = blueprint.promptLeft;
            promptContainer.measure(0, 0);
            int nudgeWidth = promptContainer.getMeasuredWidth();
            int maxWidth = blueprint.screen.width;
            if (leftMargin + nudgeWidth > maxWidth) {
                leftMargin = maxWidth - nudgeWidth;
                blueprint.promptLeft = leftMargin;
                ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) promptContainer.getLayoutParams();
                params1.leftMargin = leftMargin;
                promptContainer.setLayoutParams(params1);
            }
        }

        View shadowView = rootView.findViewById(R.id.prompt_shadow);
        FrameLayout.LayoutParams shadowLayoutParams = (FrameLayout.LayoutParams) shadowView.getLayoutParams();
        // The shadow is 3 extraMargin taller than the box.
        shadowLayoutParams.height = extraMargin * 3 + containerHeight;
        shadowView.setLayoutParams(shadowLayoutParams);
        int shineHeight = containerHeight;
        if (blueprint.nudgeType == 4) {
            View shine = rootView.findViewById(R.id.shine);
            FrameLayout.LayoutParams shineParams = (FrameLayout.LayoutParams) shine.getLayoutParams();
            shineParams.height = shineHeight;
            shine.setLayoutParams(shineParams);
        }

        // Spotlight backdrops are redrawn now that the final positions are known.
        if (blueprint.nudgeType == 3 && blueprint.beaconProps != null && !blurBackdrop) {
            NudgeBlueprint blueprint = this.blueprint;
            int targetWidth = blueprint.targetWidth;
            int targetHeight = blueprint.targetHeight;
            int targetX = blueprint.targetX;
            int targetY = blueprint.targetY;
            int spotlightPadding = blueprint.spotlightPadding;
            int shapeStyle = blueprint.shapeStyle;
            int spotlightMode = blueprint.spotlightMode;
            ImageView opaqueView = this.rootView.findViewById(R.id.view_opaque);
            int fillColor = this.allowAppInteraction ? 0 : (this.showBackdrop ? this.backdropColor : 0);
            FragmentViews.drawBackdrop(this.context.getResources(), opaqueView, shapeStyle, spotlightMode, spotlightPadding, targetWidth, targetHeight, this.spotlightSize, targetX, targetY, fillColor, this.blueprint);
            if (this.showSpotlightAnimation) {
                this.setupRipple(targetX, targetY, targetWidth, targetHeight);
            }
        }

        // Saved for adjustForKeyboard to copy and restore.
        originalLayoutParams = (RelativeLayout.LayoutParams) ((FrameLayout) rootView.findViewById(R.id.p_shadow_container)).getLayoutParams();
        // HTML nudges stay hidden here.
        if (!blueprint.isHtml) {
            rootView.setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prompt_main).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.prompt_shadow).setVisibility(View.VISIBLE);
        }

        // The root must hold focus for the OnKeyListener set by attachKeyListener to receive the
        // back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        attachKeyListener();
    }

    /**
     * Returns the right-hand card image when image_position is "right" in any letter case, and the
     * left one otherwise, including when the key is missing.
     */
    public final View getHCardImageView(CoreJSONObject hCard) {
        CoreJSONObject propsJson = hCard.optJSONObject("props");
        String imagePosition = propsJson.optString("image_position", "left");
        final View imageView;
        if (imagePosition.equalsIgnoreCase("right")) {
            imageView = rootView.findViewById(R.id.img_h_right);
        } else {
            imageView = rootView.findViewById(R.id.img_h_left);
        }

        return imageView;
    }

    /**
     * Parses colours, border, corners, maximum height and width from prompt.props and positions
     * the box through calculatePosition. It then applies spacing, modal gravity and button gaps
     * and posts the self-destruct timer. It returns false when maxHeight is not a non-zero
     * percentage, when the width is zero or calculatePosition fails; onCreateView then reports
     * "Invalid prompt".
     */
    public final boolean initializePrompt(int promptProp, CoreJSONObject triggerJson) {
        CoreJSONObject prompt = triggerJson.optJSONObject("prompt");
        if (prompt == null) {
            HSLLogger.d("could not retrieve prompt object");
            return false;
        } else {
            CoreJSONObject props = prompt.optJSONObject("props");
            this.bgOpacity = FragmentViews.getFloat(props, "bgOpacity", 1.0F);
            float borderOpacity = FragmentViews.getFloat(props, "borderOpacity", 1.0F);
            // Backdrop colour takes backDropOpacity, 0.8 by default, and uses a fixed default
            // colour when none is given.
            this.backdropColor = FragmentViews.getColorWithOpacity(props, "backDropColor", FragmentViews.getFloat(props, "backDropOpacity", 0.8F), 1711276032);
            this.bgColor = FragmentViews.getColorWithOpacity(props, "bgColor", bgOpacity, Color.parseColor("#FFFFFF"));
            CoreJSONObject bgFillProps = props.optJSONObject("bgFill");
            this.bgFillType = bgFillProps != null ? bgFillProps.optString("type") : "";
            this.borderColor = FragmentViews.getColorWithOpacity(props, "borderColor", borderOpacity, this.bgColor);
            this.borderThickness = HSLUtils.dpToPx(props.optInt("borderThickness", 0));
            this.showShadow = props.optBoolean("showShadow", true);
            this.cornerRadius = HSLUtils.dpToPx(props.optInt("cornerRadius", 0));
            // -1 means no self-destruct timer is posted.
            int selfDestructTimeout = props.optInt("selfDestructTimeout", -1);
            String maxHeightString = props.optString("maxHeight", "0%");
            int maxHeight = 0;
            // Only a trailing % is understood: "80%" gives 80, while "500px" or the "0%" default
            // leaves 0 and returns false.
            if (maxHeightString != null && '%' == maxHeightString.charAt(maxHeightString.length() - 1)) {
                maxHeight = Integer.parseInt(maxHeightString.substring(0, maxHeightString.length() - 1));
            }

            if (maxHeight == 0) {
                HSLLogger.w("onPromptInitialize-> height issue", LogGroup.PT);
                return false;
            } else {
                // For example 80% of a 2000 px screen gives 1600, and 100% takes the full height
                // directly.
                this.maxHeight = maxHeight == 100 ? this.blueprint.screen.height : maxHeight * this.blueprint.screen.height / 100;
                HSLLogger.d("Nudge max height = " + maxHeightString + " = " + this.maxHeight);
                int maxWidth = 0;
                boolean maxWidthIs100P = false;
                CoreJSONObject fomoJson;
                int property;
                CoreJSONObject label1Labels;
                // A FOMO tag's width comes from measuring its label: label4 inside the card's
                // props when an h_card exists, otherwise label1. When an h_card exists, property 6
                // skips the measuring branch, leaving width 0.
                if (this.blueprint.isFomoTag()) {
                    if (triggerJson.has("h_card")) {
                        CoreJSONObject hCardJson = triggerJson.optJSONObject("h_card");
                        label1Labels = hCardJson.optJSONObject("props");
                        fomoJson = label1Labels.optJSONObject("label4");
                    } else {
                        fomoJson = triggerJson.optJSONObject("label1");
                    }

                    if (triggerJson.has("h_card")) {
                        property = 6;
                    } else {
                        property = 2;
                    }
                } else {
                    fomoJson = triggerJson.optJSONObject("label1");
                    property = 2;
                }

                Context ctx = this.context;
                NudgeBlueprint blueprint = this.blueprint;
                LabelRenderer labelRender = this.labelRenderer;
                if (blueprint.isFomoTag() && property == 2) {
                    if (fomoJson != null) {
                        int borderThickness = HSLUtils.dpToPx(props.optInt("borderThickness", 0));
                        TextView textView = new TextView(ctx);
                        textView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        labelRender.applyLabel(textView, fomoJson, property);
                        int spec = 0;
                        textView.measure(spec, spec);
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                        // The label's measured width plus its margins and two border thicknesses,
                        // capped at the screen dimension chosen below.
                        maxWidth = borderThickness * 2 + (textView.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin);
                        boolean isLandscape = blueprint.screen.landscape;
                        int screenWidthInLandscape = isLandscape ? blueprint.screen.width : blueprint.screen.height;
                        maxWidth = Math.min(maxWidth, screenWidthInLandscape);
                        HSLLogger.d("Calculating Prompt Width: Measured width of FOMO tag is: " + maxWidth);
                        maxWidthIs100P = maxWidth == screenWidthInLandscape;
                    } else {
                        HSLLogger.d("Calculating Prompt Width: labelJson is null");
                    }
                } else {
                    // Other prompts use props.width with value and unit. Only "%" produces a
                    // width, so any other unit leaves 0, which makes initializePrompt return false
                    // later.
                    label1Labels = props.optJSONObject("width");
                    double promptWidth = label1Labels.optDouble("value", 0.0);
                    if (promptWidth == 0.0) {
                        HSLLogger.w("Calculating Prompt Width: 0 width", LogGroup.PT);
                    }

                    maxWidthIs100P = promptWidth == 100.0;
                    String widthUnit = label1Labels.optString("unit", "");
                    if (widthUnit.equals("%")) {
                        // The base is screen.width when screen.landscape is set and screen.height
                        // otherwise. For example 90% of 1080 gives ceil(972.0) = 972.
                        maxWidth = (int) Math.ceil((blueprint.screen.landscape ? blueprint.screen.width : blueprint.screen.height) * promptWidth / 100.0);
                    }

                    HSLLogger.d("Nudge max width = " + promptWidth + widthUnit + " = " + maxWidth);
                }

                Pair widthPair = Pair.create(maxWidth, maxWidthIs100P);
                maxWidth = (Integer) widthPair.first;
                this.centeredWidth = (Boolean) widthPair.second;
                // A width of 100% takes the full screen width and sets centeredWidth, which
                // removes the modal side margins.
                if (this.centeredWidth) {
                    maxWidth = this.blueprint.screen.width;
                }

                this.promptWidth = maxWidth;
                this.minWidth = maxWidth;
                if (this.blueprint.isHtml && this.htmlHeight <= 0) {
                    // For example width 972 and htmlHeightPercent 50 give a 486 px web view. A
                    // height already set above 0 is kept.
                    this.htmlHeight = maxWidth * this.blueprint.htmlHeightPercent / 100;
                    HSLLogger.d("HTML nudge height = " + this.blueprint.htmlHeightPercent + "% = " + this.htmlHeight);
                }

                FrameLayout shadowContainer = this.rootView.findViewById(R.id.p_shadow_container);
                FrameLayout promptLayout = this.rootView.findViewById(R.id.prompt);
                FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) this.promptContainer.getLayoutParams();
                FrameLayout.LayoutParams promptLayoutParams = (FrameLayout.LayoutParams) promptLayout.getLayoutParams();
                // calculatePosition is called with the container params still sized by the layout;
                // it stores the placement in the blueprint and sets up arrows.
                if (this.calculatePosition(containerParams, props, shadowContainer, promptProp)) {
                    String spacing = props.optString("spacing");
                    String btnSpacing = props.optString("btnContainerSpacing");
                    int bLeft = 0;
                    int bTop = 0;
                    int bRight = 0;
                    int bBottom = 0;
                    int btnLeft = 0;
                    int btnTop = 0;
                    int btnRight = 0;
                    int btnBottom = 0;
                    String promptTemplate = props.optString("prompt_template", "");
                    int defaultMargin = HSLUtils.dpToPx(24);
                    // These three templates use 36 dp of default spacing instead of 24.
                    if ("important_information".equals(promptTemplate) || "important_information_2".equals(promptTemplate) || "important_information_3".equals(promptTemplate)) {
                        defaultMargin = HSLUtils.dpToPx(36);
                    }

                    // Spacing is "top right bottom left"; parsing stops at the first invalid part
                    bBottom = bRight = bLeft = defaultMargin;
                    String[] spacingArr = spacing.split(" ");
                    // Without exactly four parts, top spacing stays 0 while the other sides use
                    // defaultMargin. If parsing fails, the sides parsed before the failure keep
                    // their values and bLeft goes back to the default.
                    if (spacingArr.length == 4) {
                        try {
                            bTop = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(spacingArr[0])));
                            bRight = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(spacingArr[1])));
                            bBottom = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(spacingArr[2])));
                            bLeft = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(spacingArr[3])));
                        } catch (Throwable throwable) {
                            HSLLogger.e("Some issue with spacing: " + spacing);
                            bLeft = defaultMargin;
                        }
                    }

                    // Button-row spacing uses the same format: top defaults to 0, and a failed
                    // part keeps what was parsed before it.
                    btnRight = btnBottom = btnLeft = defaultMargin;
                    String[] btnSpacingArr = btnSpacing.split(" ");
                    if (btnSpacingArr.length == 4) {
                        try {
                            btnTop = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(btnSpacingArr[0])));
                            btnRight = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(btnSpacingArr[1])));
                            btnBottom = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(btnSpacingArr[2])));
                            btnLeft = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(btnSpacingArr[3])));
                        } catch (Throwable throwable) {
                            HSLLogger.e("Some issue with btnSpacing: " + btnSpacing);
                        }
                    }

                    if (containerParams != null) {
                        containerParams.width = this.promptWidth;
                        shadowContainer.setPadding(0, 0, 0, 0);
                        promptLayoutParams.width = this.promptWidth;
                        promptLayoutParams.leftMargin = 0;
                        promptLayoutParams.rightMargin = 0;
                        // -2 is WRAP_CONTENT; HTML nudges use the fixed htmlHeight instead.
                        promptLayoutParams.height = this.blueprint.isHtml ? this.htmlHeight : -2;
                    }

                    int promptContentWidth = this.promptWidth;
                    // For example 972 minus 48+48 spacing minus a 2 px border leaves a
                    // contentWidth of 874.
                    int totalMargin = bLeft + bRight;
                    promptContentWidth -= totalMargin;
                    promptContentWidth -= this.borderThickness;
                    this.contentWidth = promptContentWidth;
                    promptLayout.setPadding(this.borderThickness, this.borderThickness, this.borderThickness, this.borderThickness);
                    if (this.promptWidth != 0 && this.maxHeight != 0) {
                        if (this.blueprint.nudgeType == 5 && containerParams != null) {
                            String position = props.optString("position", "");
                            boolean showAsBottomSheet = props.optBoolean("showAsBottomSheet", false);
                            // A bottom sheet is positioned as middle-centre here.
                            if (showAsBottomSheet) {
                                position = "MC";
                            }

                            int modalMargin = 0;
                            // Side margin is 8 dp but at most half the free width. For example
                            // screen 1080 and prompt 1070 leave 10, so the margin is 5.
                            if (!this.centeredWidth) {
                                modalMargin = HSLUtils.dpToPx(8);
                                int spaceLeft = this.blueprint.screen.width - this.promptWidth;
                                if (spaceLeft < modalMargin * 2) {
                                    modalMargin = spaceLeft / 2;
                                }
                            }

                            int modalMarginTopBottom = this.centeredWidth ? 0 : HSLUtils.dpToPx(8);

                            switch (position) {
                                case "BC":
                                    containerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                                    // Bottom positions add the navigation bar height only when
                                    // isKeyboardOpen reports a shortened visible frame.
                                    int navBarHeight = isKeyboardOpen(this.activity) ? HSLUtils.dpToPx(this.getNavigationBarHeight()) : 0;
                                    containerParams.bottomMargin = modalMarginTopBottom + navBarHeight;
                                    promptLayoutParams.bottomMargin = 0;
                                    this.verticalMarginType = 2;
                                    break;
                                case "BL":
                                    containerParams.gravity = Gravity.BOTTOM;
                                    containerParams.leftMargin = modalMargin;
                                    int navBarHeightBl = isKeyboardOpen(this.activity) ? HSLUtils.dpToPx(this.getNavigationBarHeight()) : 0;
                                    containerParams.bottomMargin = modalMarginTopBottom + navBarHeightBl;
                                    promptLayoutParams.bottomMargin = 0;
                                    this.verticalMarginType = 2;
                                    break;
                                case "BR":
                                    containerParams.gravity = Gravity.BOTTOM | Gravity.END;
                                    containerParams.rightMargin = modalMargin;
                                    int navBarHeightBr = isKeyboardOpen(this.activity) ? HSLUtils.dpToPx(this.getNavigationBarHeight()) : 0;
                                    containerParams.bottomMargin = modalMarginTopBottom + navBarHeightBr;
                                    promptLayoutParams.bottomMargin = 0;
                                    this.verticalMarginType = 2;
                                    break;
                                case "MC":
                                    containerParams.gravity = Gravity.CENTER;
                                    this.verticalMarginType = 3;
                                    break;
                                case "ML":
                                    containerParams.gravity = Gravity.CENTER_VERTICAL;
                                    containerParams.leftMargin = modalMargin;
                                    this.verticalMarginType = 3;
                                    break;
                                case "MR":
                                    containerParams.gravity = Gravity.CENTER_VERTICAL | Gravity.END;
                                    containerParams.rightMargin = modalMargin;
                                    this.verticalMarginType = 3;
                                    break;
                                case "TC":
                                    containerParams.gravity = Gravity.CENTER_HORIZONTAL;
                                    containerParams.topMargin = modalMarginTopBottom;
                                    promptLayoutParams.topMargin = 0;
                                    this.verticalMarginType = 1;
                                    break;
                                case "TL":
                                    containerParams.leftMargin = modalMargin;
                                    containerParams.topMargin = modalMarginTopBottom;
                                    promptLayoutParams.topMargin = 0;
                                    this.verticalMarginType = 1;
                                    break;
                                case "TR":
                                    containerParams.gravity = Gravity.END;
                                    containerParams.rightMargin = modalMargin;
                                    containerParams.topMargin = modalMarginTopBottom;
                                    promptLayoutParams.topMargin = 0;
                                    this.verticalMarginType = 1;
                                    break;
                                default:
                                    containerParams = null;
                                    break;
                            }
                        }

                        this.promptContainer.setLayoutParams(containerParams);
                        promptLayout.setLayoutParams(promptLayoutParams);
                        TextView label0 = this.rootView.findViewById(R.id.label0);
                        // label0 carries the top spacing as padding. prompt_inner gets all four as
                        // margins, and onCreateView drops its top margin when label0 renders.
                        label0.setPadding(bLeft, bTop, bRight, 0);
                        LinearLayout inner = this.rootView.findViewById(R.id.prompt_inner);
                        LinearLayout.LayoutParams promptParams = (LinearLayout.LayoutParams) inner.getLayoutParams();
                        promptParams.leftMargin = bLeft;
                        promptParams.topMargin = bTop;
                        promptParams.rightMargin = bRight;
                        promptParams.bottomMargin = bBottom;
                        inner.setLayoutParams(promptParams);
                        LinearLayout layoutBottomBtn = this.rootView.findViewById(R.id.layout_bottom_btn);
                        FrameLayout.LayoutParams btnLayoutParams = (FrameLayout.LayoutParams) layoutBottomBtn.getLayoutParams();
                        btnLayoutParams.leftMargin = btnLeft;
                        btnLayoutParams.topMargin = btnTop;
                        btnLayoutParams.rightMargin = btnRight;
                        btnLayoutParams.bottomMargin = btnBottom;
                        layoutBottomBtn.setLayoutParams(btnLayoutParams);
                        // The button row's vertical margins count toward the box height in
                        // positionNudge.
                        bottomBtnMargin = btnTop + btnBottom;
                        HSLLogger.d("bottom button layout margin ->" + bottomBtnMargin);
                        // btnGap sets the width of the two spacer views between buttons, 16 by
                        // default.
                        String gapSpacing = props.optString("btnGap", "16px");
                        gapSpacing = HSLUtils.getNumericValue(gapSpacing);
                        int gapSpacingPx = HSLUtils.dpToPx(Integer.parseInt(gapSpacing));
                        View line1 = this.rootView.findViewById(R.id.line_btn1);
                        ViewGroup.LayoutParams line1LayoutParams = line1.getLayoutParams();
                        line1LayoutParams.width = gapSpacingPx;
                        line1.setLayoutParams(line1LayoutParams);
                        View line2 = this.rootView.findViewById(R.id.line_btn2);
                        ViewGroup.LayoutParams line2LayoutParams = line2.getLayoutParams();
                        line2LayoutParams.width = gapSpacingPx;
                        line2.setLayoutParams(line2LayoutParams);
                        if (selfDestructTimeout != -1) {
                            this.mainHandler.postDelayed(this.selfDestructRunnable, (long) selfDestructTimeout);
                        }

                        return true;
                    } else {
                        HSLLogger.w("onPromptInitialize-> nudge height or width issue", LogGroup.PT);
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Decides where the prompt goes relative to its target. It chooses above, below or beside
     * (yNudge, stored as verticalPlacement), the top edge with offsets for beacon, spotlight and
     * arrow, and a horizontal start that keeps the box on screen. It also fixes the arrow offset
     * and which corner to square before calling setupArrows. It returns false, so callers dismiss,
     * when the blueprint is null or the anchor is too close to either screen edge; modals (type 5)
     * return true untouched.
     */
    public final boolean calculatePosition(FrameLayout.LayoutParams containerParams, CoreJSONObject triggerJson, FrameLayout shadowContainer, int promptProps) {
        NudgeBlueprint blueprint = this.blueprint;
        if (blueprint == null) {
            this.dismissWithMessage("onPromptInitialize-> nudge blue print null");
            return false;
        }
        if (blueprint.nudgeType == 5) {
            return true;
        }

        int promptWidth = this.promptWidth;
        int promptAlignmentVal;
        int arrowAlignment;
        // Only type 4 uses the blueprint's alignments. All others behave as arrowAlignment 3 and
        // promptAlignment 2.
        if (blueprint.nudgeType == 4) {
            promptAlignmentVal = blueprint.promptAlignment;
            arrowAlignment = blueprint.arrowAlignment;
        } else {
            arrowAlignment = 3;
            promptAlignmentVal = 2;
        }

        int arrowBaseWidth = HSLUtils.dpToPx(12);
        int minMargin = HSLUtils.dpToPx(12);
        int extraMargin = HSLUtils.dpToPx(2);
        int screenMargin = HSLUtils.dpToPx(8);
        int blockX = blueprint.targetX;
        int blockY = blueprint.targetY;
        int blockWidth = blueprint.targetWidth;
        int blockHeight = blueprint.targetHeight;
        int anchorX = blueprint.anchorX;
        int anchorY = blueprint.anchorY;
        if (blueprint.nudgeType == 3 && blueprint.nudgeType == 3) {
            // Reserved arrow height is tip + body + 10 + 10 dp: 60 dp for shapeStyle 4 and 75 dp
            // otherwise, each part converted separately.
            if (blueprint.shapeStyle == 4) {
                int tipHeight = HSLUtils.dpToPx(10);
                int bodyEnd = HSLUtils.dpToPx(30) + tipHeight;
                int paddedEnd = HSLUtils.dpToPx(10) + bodyEnd;
                this.arrowSpace = HSLUtils.dpToPx(10) + paddedEnd;
            } else {
                int tipHeight = HSLUtils.dpToPx(15);
                int bodyEnd = HSLUtils.dpToPx(40) + tipHeight;
                int paddedEnd = HSLUtils.dpToPx(10) + bodyEnd;
                this.arrowSpace = HSLUtils.dpToPx(10) + paddedEnd;
            }
        }

        int anchorQuadrant = blueprint.anchorQuadrant;
        HSLLogger.d("The anchor point position quadrant is ".concat(Quadrants.describe(anchorQuadrant)));
        int yNudge;
        if (blueprint.nudgeType == 4) {
            // promptAlignment is read as a 1 to 9 grid: 7, 8 and 9 place below (2), 4, 5 and 6
            // centre (3), and any other value places above (1).
            if (promptAlignmentVal == 8 || promptAlignmentVal == 7 || promptAlignmentVal == 9) {
                yNudge = 2;
            } else if (promptAlignmentVal == 5 || promptAlignmentVal == 4 || promptAlignmentVal == 6) {
                yNudge = 3;
            } else {
                yNudge = 1;
            }
        } else {
            // The box's current height, which is 0 before the first layout; HTML nudges use
            // htmlHeight.
            int height = blueprint.isHtml ? this.htmlHeight : this.rootView.findViewById(R.id.prompt_pnc).getHeight();
            int targetHeight = blueprint.targetHeight;
            int targetY = blueprint.targetY;
            this.anchorBelow = false;
            int placement = Ordinals.indexOf(blueprint.placement);
            if (placement == 0) {
                // Placement index 0 prefers above when the anchor leaves room for the box and the
                // beacon offset. For example anchorY 800 and height 500 fit above, while anchorY
                // 300 goes below.
                if (anchorY > this.getBeaconOffset() + height) {
                    yNudge = 1;
                } else {
                    yNudge = 2;
                }
                if (yNudge == 2) {
                    // Mirror the anchor point around the middle of the target
                    int halfOfMiddle = (targetY + targetHeight + targetY) / 2;
                    // The anchor is reflected across the target's vertical centre. For example
                    // target top 100 and height 50 give centre 125, so an anchor at 100 moves to
                    // 150, the target's bottom edge.
                    if (anchorY > halfOfMiddle) {
                        anchorY -= (anchorY - halfOfMiddle) * 2;
                    } else {
                        anchorY = (halfOfMiddle - anchorY) * 2 + anchorY;
                    }
                    this.anchorBelow = true;
                }
            } else if (placement == 1) {
                int screenHeight = blueprint.screen.height;
                // Placement index 1 prefers below when the box still ends above the screen bottom,
                // and mirrors the anchor when it has to go above.
                if (this.getBeaconOffset() + height + anchorY < screenHeight) {
                    yNudge = 2;
                } else {
                    yNudge = 1;
                }
                if (yNudge == 1) {
                    int halfOfMiddle = (targetY + targetHeight + targetY) / 2;
                    if (anchorY > halfOfMiddle) {
                        anchorY -= (anchorY - halfOfMiddle) * 2;
                    } else {
                        anchorY = (halfOfMiddle - anchorY) * 2 + anchorY;
                    }
                    this.anchorBelow = true;
                }
            } else if (placement != 2) {
                // Index 3 gives side placement 4, index 4 gives 5, and unknown indexes give 0;
                // none of these flips the anchor.
                if (placement != 3) {
                    if (placement != 4) {
                        yNudge = 0;
                    } else {
                        yNudge = 5;
                    }
                } else {
                    yNudge = 4;
                }
            } else if (anchorQuadrant == 1 || anchorQuadrant == 2) {
                yNudge = 2;
            } else {
                yNudge = 1;
            }
        }

        int extraOffset;
        // A spotlight's offset clears half the target, the spotlight ring and the arrow. For
        // example height 100, ring 10 and arrowSpace 180 give 240, plus 2 dp when placed above.
        if (blueprint.nudgeType == 3) {
            int spotlight = this.spotlightSize;
            if (blueprint.shapeStyle == 4) {
                // Circle style (4) uses the larger of the target's width and height.
                blockHeight = Math.max(blueprint.targetWidth, blockHeight);
            }
            if (yNudge == 1) {
                extraOffset = blockHeight / 2 + spotlight + this.arrowSpace + HSLUtils.dpToPx(2);
            } else {
                extraOffset = blockHeight / 2 + this.arrowSpace + spotlight;
            }
        } else if (blueprint.nudgeType == 2) {
            // Beacons clear half the beacon plus 12 dp; type 1 clears only the 12 dp.
            extraOffset = HSLUtils.dpToPx(blueprint.beaconProps.optInt("beaconScale", 16)) / 2 + minMargin;
        } else if (blueprint.nudgeType == 1) {
            extraOffset = minMargin;
        } else {
            extraOffset = 0;
        }

        HSLLogger.d("yOffset is " + extraOffset);
        int nudgeY;
        // Below moves down from the anchor and above moves up.
        if (yNudge == 2) {
            nudgeY = anchorY + extraOffset;
        } else {
            nudgeY = anchorY - extraOffset;
        }

        if (blueprint.verticalPlacement == 1 && blueprint.nudgeType == 2) {
            BeaconState state = this.arrowState;
            // A collapsed beacon that expands on click moves down another 12 dp while placed
            // above.
            if (state.expandOnClick && !state.expanded && state.clickable) {
                nudgeY += minMargin;
            }
        }

        int halfPromptWidth = promptWidth / 2;
        int screenWidth = blueprint.screen.width;
        int spaceLeft = screenWidth - promptWidth;
        // Default left margin is 8 dp, or half the free space when less than 16 dp is free.
        int xNudge = spaceLeft >= screenMargin * 2 ? screenMargin : spaceLeft / 2;
        int blockCenterX = blockWidth / 2 + blockX;
        if (blueprint.nudgeType == 4) {
            int offset = HSLUtils.dpToPx(0.0F);
            int width = blueprint.screen.width;
            double spaceRight = width - blockCenterX;
            // Type 4 columns: 1, 4 and 7 align with the target's left edge, 3, 6 and 9 with its
            // right edge, and the middle column centres on the target when there is room on both
            // sides.
            if (promptAlignmentVal == 1 || (promptAlignmentVal == 4 || promptAlignmentVal == 7)) {
                if (arrowAlignment == 1) {
                    xNudge = blockX + offset;
                } else {
                    xNudge = arrowAlignment == 3 ? Math.max(blockX - halfPromptWidth, 0) : Math.max(blockX - promptWidth - offset, 0);
                }
            } else if (promptAlignmentVal == 3 || promptAlignmentVal == 9 || promptAlignmentVal == 6) {
                if (arrowAlignment == 1) {
                    xNudge = blockX + blockWidth - promptWidth - offset;
                } else {
                    int blockRight = blockX + blockWidth;
                    if (arrowAlignment == 2) {
                        if (blockRight + promptWidth + offset <= width) {
                            xNudge = blockRight + offset;
                        } else {
                            xNudge = width - promptWidth;
                        }
                    } else if (blockRight + halfPromptWidth <= width) {
                        xNudge = blockRight - halfPromptWidth;
                    } else {
                        xNudge = width - promptWidth;
                    }
                }
            } else if (blockCenterX >= halfPromptWidth && spaceRight >= halfPromptWidth) {
                xNudge = blockCenterX - halfPromptWidth;
            } else if (blockCenterX >= halfPromptWidth) {
                spaceLeft = width - promptWidth;
                xNudge = spaceLeft - xNudge;
            }
        } else if (anchorX >= halfPromptWidth && (double) (screenWidth - anchorX) >= halfPromptWidth) {
            xNudge = anchorX - halfPromptWidth;
        } else if (anchorX >= halfPromptWidth) {
            xNudge = spaceLeft - xNudge;
        }

        // The top edge is kept at least 8 dp from the top and bottom of the screen.
        int maxNudgeY = blueprint.screen.height - screenMargin;
        if (nudgeY < screenMargin) {
            nudgeY = screenMargin;
        } else if (nudgeY > maxNudgeY) {
            nudgeY = maxNudgeY;
        }

        // Centres the beacon on the 12 dp arrow, so a 16 dp beacon sits 2 dp further left.
        int hotspotOffset = (arrowBaseWidth - HSLUtils.dpToPx(blueprint.beaconProps.optInt("beaconScale", 16))) / 2;
        int halfArrowWidth = arrowBaseWidth / 2;
        // The anchor must leave room for the 8 dp screen margin, 2 dp and half the arrow; type 4
        // only requires it to be on screen.
        int minArrowX = extraMargin + screenMargin + halfArrowWidth;
        if (blueprint.nudgeType == 4) {
            minArrowX = 0;
        }

        int maxArrowX = blueprint.screen.width - minArrowX;
        if (anchorX < minArrowX) {
            HSLLogger.d("Failed in getPromptPosition method because anchorPointX is less then extra Margin.");
            return false;
        }
        if (anchorX > maxArrowX) {
            HSLLogger.d("Failed in getPromptPosition method because anchorPointX is greater then max arrow X.");
            return false;
        }

        // Arrow offset inside the box. For example anchorX 540, half arrow 12 and box left 54 give
        // 474. Spotlight arrows are always centred on the box.
        int arrowLeft = anchorX - halfArrowWidth - xNudge;
        if (blueprint.nudgeType == 3) {
            if (blueprint.shapeStyle == 4) {
                arrowLeft = this.promptWidth / 2 - HSLUtils.dpToPx(12) / 2;
            } else {
                arrowLeft = this.promptWidth / 2 - HSLUtils.dpToPx(12) / 2;
            }
        }

        // From here on, verticalPlacement holds the computed side, which positionNudge and
        // setupArrows read.
        blueprint.verticalPlacement = yNudge;
        if (blueprint.nudgeType == 3) {
            int placement = Ordinals.indexOf(blueprint.placement);
            if (placement != 3) {
                if (placement == 4) {
                    // To the right of the target: the box starts after the arrow, or 30 dp plus
                    // border after the target when there is no arrow. If the remaining width is
                    // below minWidth, the box is narrowed to fit.
                    int width = blueprint.screen.width;
                    if (this.showSpotlightArrow) {
                        int arrowEnd = blockX + blockWidth + this.arrowSpace;
                        int available = width - arrowEnd;
                        int minPromptWidth = this.minWidth;
                        if (available < minPromptWidth) {
                            this.promptWidth = available;
                            xNudge = arrowEnd;
                        } else if (available >= minPromptWidth) {
                            xNudge = arrowEnd;
                        }
                    } else {
                        int blockRight = blockX + blockWidth;
                        int available = width - blockRight;
                        int minPromptWidth = this.minWidth;
                        if (available < minPromptWidth) {
                            xNudge = HSLUtils.dpToPx(10) * 3 + blockRight + this.borderThickness;
                            this.promptWidth = width - xNudge;
                        } else if (available >= minPromptWidth) {
                            int gapEnd = HSLUtils.dpToPx(10) * 3 + blockRight;
                            xNudge = this.borderThickness + gapEnd;
                        }
                    }
                    nudgeY = this.alignToTarget(blockY, nudgeY);
                }
            } else {
                // To the left of the target: the box ends before the arrow and a 10 dp gap, or 30
                // dp plus border without an arrow. When that would start left of 0, it starts at 0
                // and is narrowed.
                if (this.showSpotlightArrow) {
                    int available = blockX - this.arrowSpace;
                    int minPromptWidth = this.minWidth;
                    if (available < minPromptWidth) {
                        this.promptWidth = available;
                        xNudge = 0;
                    } else if (available >= minPromptWidth) {
                        if (available - this.promptWidth - HSLUtils.dpToPx(10) > 0) {
                            xNudge = blockX - this.arrowSpace - this.promptWidth - HSLUtils.dpToPx(10);
                        } else {
                            xNudge = 0;
                        }
                    }
                } else {
                    int minPromptWidth = this.minWidth;
                    if (blockX >= minPromptWidth) {
                        if (blockX >= minPromptWidth) {
                            if (blockX - this.promptWidth - HSLUtils.dpToPx(10) * 3 - this.borderThickness > 0) {
                                xNudge = blockX - this.promptWidth - HSLUtils.dpToPx(10) * 3 - this.borderThickness;
                            } else {
                                xNudge = 0;
                            }
                            if (xNudge == 0) {
                                this.promptWidth = blockX - HSLUtils.dpToPx(10) * 3 - this.borderThickness;
                            }
                        }
                    } else {
                        this.promptWidth = blockX - HSLUtils.dpToPx(10) * 3 - this.borderThickness;
                        xNudge = 0;
                    }
                }
                nudgeY = this.alignToTarget(blockY, nudgeY);
            }
        }

        blueprint.arrowLeftMargin = arrowLeft;
        blueprint.hotspotLeftMargin = arrowLeft + hotspotOffset;
        blueprint.promptLeft = xNudge;
        blueprint.promptTop = nudgeY;
        // Starts with the top-right corner squared, then squares the corner nearest the arrow when
        // the arrow would overlap a rounded corner. For example anchorX 100, box left 90 and
        // halfArrow+radius 20 give a left gap of 10, which squares bottom-left (4) when above and
        // top-left (2) when below. With room on both sides every corner is rounded (1).
        int cornerType = 3;
        if (blueprint.nudgeType == 1 || blueprint.nudgeType == 3) {
            int leftGap = anchorX - xNudge;
            int rightGap = this.promptWidth + xNudge - anchorX;
            if (Math.min(leftGap, rightGap) < halfArrowWidth + this.cornerRadius) {
                if (leftGap < rightGap) {
                    cornerType = yNudge == 1 ? 4 : 2;
                } else if (yNudge == 1) {
                    cornerType = 5;
                }
            } else {
                cornerType = 1;
            }
        } else {
            cornerType = 1;
        }

        blueprint.cornerType = cornerType;
        int promptLeft = blueprint.promptLeft;
        // A left margin of 0 or less is not written, so the params keep their previous left
        // margin.
        if (promptLeft > 0) {
            containerParams.leftMargin = promptLeft;
        }

        this.setupArrows(containerParams, this.borderThickness, this.borderColor, triggerJson, shadowContainer, promptProps);
        return true;
    }

    // Centers a side-placed spotlight prompt on the target, keeping it on screen
    private int alignToTarget(int blockY, int nudgeY) {
        // Centres the box vertically on the target. For example target top 500 and height 100 with
        // a box of 300 give a top of 400. When the bottom (500+150+50 = 700 here) would pass the
        // screen, the box moves up by the overflow plus 10 dp. A box not yet measured (0) keeps
        // the given top.
        int dialogHeight = this.containerHeight;
        if (dialogHeight > 0) {
            int dialogCenter = dialogHeight / 2 + blockY;
            int targetHeight = this.blueprint.targetHeight;
            int dialogBottom = targetHeight / 2 + dialogCenter;
            int screenHeight = this.blueprint.screen.height;
            if (dialogBottom <= screenHeight) {
                nudgeY = blockY - (dialogHeight - targetHeight) / 2;
                if (nudgeY <= 0) {
                    nudgeY = 0;
                }
            } else {
                nudgeY = blockY - (dialogHeight - targetHeight) / 2 - (dialogBottom - screenHeight) - HSLUtils.dpToPx(10);
            }
        }
        return nudgeY;
    }

    /**
     * Puts a downloaded image into the view whose tag names it. It looks in img1, then the left
     * and right card images, and if none is tagged it tries the content or web container
     * background. The tag holds a width part and an image-id part split by "::::_"; the id is
     * compared with the file name before its first dot. The matching spinner is hidden even when
     * the id differs.
     */
    public final void setBackgroundImage(String[] idAndPath) {
        ImageView pnc = this.rootView.findViewById(R.id.img1);
        Object tag = pnc.getTag();
        ProgressBar spinner;
        if (tag == null) {
            pnc = this.rootView.findViewById(R.id.img_h_left);
            tag = pnc.getTag();
            if (tag == null) {
                pnc = this.rootView.findViewById(R.id.img_h_right);
                tag = pnc.getTag();
                if (tag == null) {
                    try {
                        ViewGroup viewGroup;
                        if (this.blueprint.isHtml) {
                            viewGroup = this.rootView.findViewById(R.id.web_view);
                        } else {
                            viewGroup = this.rootView.findViewById(R.id.prompt_content_view);
                        }

                        Object tag1 = viewGroup.getTag();
                        if (tag1 != null) {
                            String dataTag = tag1.toString();
                            String imageId = dataTag.split("::::_")[1].replace("_hsl_img: ", "");
                            String hslImgId = idAndPath[0].split("\\.")[0];
                            if (hslImgId.equals(imageId)) {
                                this.imageRenderer.setBackground(viewGroup, idAndPath[1]);
                            }
                        }
                    } catch (Throwable throwable) {
                        HSLLogger.e("Error in setBackgroundImage: " + throwable.getMessage());
                    }

                    return;
                }

                spinner = this.rootView.findViewById(R.id.img_h_spinner_right);
            } else {
                spinner = this.rootView.findViewById(R.id.img_h_spinner_left);
            }
        } else {
            spinner = this.rootView.findViewById(R.id.img1_spinner);
        }

        String dataTag = tag.toString();
        String[] dataTags = dataTag.split("::::_");
        String imageId = dataTags[1].replace("_hsl_img: ", "");
        String hslImgId = idAndPath[0].split("\\.")[0];
        if (hslImgId.equals(imageId)) {
            String path = idAndPath[1];
            String widthStr = dataTags[0].replace("_hsl_width: ", "");
            int bitmapWidth = Integer.parseInt(widthStr);
            Bitmap originalBitmap = BitmapFactory.decodeFile(path);
            int originalWidth = originalBitmap.getWidth();
            // Scales the bitmap to the width in the tag and keeps its aspect: 800x400 scaled to
            // 600 becomes 600x300.
            int adjustedHeight = originalBitmap.getHeight() * bitmapWidth / originalWidth;
            Bitmap bitmap = Bitmap.createScaledBitmap(originalBitmap, bitmapWidth, adjustedHeight, true);
            if (bitmap != null) {
                pnc.setBackgroundColor(Color.TRANSPARENT);
                pnc.setImageBitmap(bitmap);
            }
        }

        spinner.setVisibility(View.GONE);
    }

    /**
     * Stores the finished zip entry and reloads only if this nudge is still waiting for that same
     * zip.
     */
    public final void onHtmlZipReady(MediaEntry mediaEntry) {
        try {
            if (this.context != null) {
                MediaPrefs.saveEntry(this.context, mediaEntry);
                if (this.downloadInProgress && this.blueprint.zipId.equals(mediaEntry.zipId)) {
                    this.loadHtmlNudge();
                }
            }
        } catch (Throwable throwable) {
            HSLLogger.e("Error in loading HTML nudge: " + throwable.getMessage());
        }
    }

    /**
     * Records the link, then the signal, and only then dismisses with the view's tag. This order
     * puts linkPrompt and signalPrompt in place before onPromptDismiss copies them into
     * promptData. Selections are removed first, because these clicks are not submits.
     */
    public final void handleLinkClick(String buttonLabel, ButtonAction buttonAction, String actionType, View pnc) {
        this.removeSelectionKeys();
        this.handleAction(buttonLabel, "link");
        this.handleAction(buttonAction.signal, "signal");
        this.handleAction((String) pnc.getTag(), actionType);
    }

    public final void bindSubmitAction(CoreJSONObject buttonObj, final View buttonView, final String actionType) {
        // The submit flag is fixed when the listener is bound.
        final boolean submit = "submit".equals(actionType);
        final ButtonAction buttonAction = nudgeParser.parseButton(buttonObj);
        final String link = TextStyler.resolveLink(context, buttonAction.url, buttonAction.textVariableProps, eventTracker);
        buttonView.setOnClickListener(v -> {
            triggerAction(submit, link, buttonAction, actionType, v);
        });
    }

    /**
     * A submit validates inputs and stops while a typed email is invalid; other actions drop
     * recorded selections. Link and signal are stored before the dismiss call, as in
     * handleLinkClick.
     */
    public final void triggerAction(boolean submit, String link, ButtonAction buttonAction, String actionType, View pnc) {
        try {
            if (submit) {
                this.validateInputs();
                if (this.inputsInvalid) {
                    return;
                }
            } else {
                this.removeSelectionKeys();
            }

            HSLLogger.d("triggerAction");
            this.handleAction(link, "link");
            this.handleAction(buttonAction.signal, "signal");
            this.handleAction((String) pnc.getTag(), submit ? "submit" : actionType);
        } catch (Exception exception) {
            this.onPromptError(exception, "BtnClick");
        }
    }

    /**
     * Styles input 1 or 2, registers a keyboard listener, and sets the type, length limit, hint
     * and error view. Other numbers return false. The listener and field are added before styling
     * is checked, so a false result from styling still leaves them registered.
     */
    public final boolean renderInput(View rootView, CoreJSONObject input, int inputNum) {
        CoreJSONObject props = input.optJSONObject("props");
        EditText editText;
        TextView errorText;
        int margin;
        if (inputNum == 1) {
            editText = rootView.findViewById(R.id.input1);
            errorText = rootView.findViewById(R.id.input_err1);
            // The tag doubles as the pending-selection key and as validateInputs' key for its
            // error view.
            editText.setTag("prompt_input1,Input_text1");
            margin = HSLUtils.dpToPx(24);
        } else {
            if (inputNum != 2) {
                return false;
            }

            editText = rootView.findViewById(R.id.input2);
            errorText = rootView.findViewById(R.id.input_err2);
            editText.setTag("prompt_input2,Input_text2");
            margin = HSLUtils.dpToPx(8);
        }

        softKeyboardListener = new SoftKeyboardListener(activity, this, editText);
        keyboardListeners.add(softKeyboardListener);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(softKeyboardListener);
        errorText.setTextSize(12.0F);
        inputFields.add(editText);
        int strokeColor = Color.parseColor("#808080");
        String hint = props.optString("hint");
        int hintColor = FragmentViews.getColor(props, "hintColor", strokeColor);
        if (!TextStyler.applyStyle(context, editText, props, false, 5, (CoreJSONObject) null, eventTracker)) {
            return false;
        } else {
            String type = props.optString("type", "text");
            // Up to 100 characters by default; a multi-line text input without charCount allows
            // 300.
            int charCount = props.optInt("charCount", 100);
            int numLines = props.optInt("numLines", 1);
            editText.setHint(hint);
            editText.setHintTextColor(hintColor);
            switch (type) {
                case "text":
                    editText.setMaxLines(numLines);
                    if (numLines > 1) {
                        charCount = props.optInt("charCount", 300);
                    }
                    break;
                case "password":
                    // validateInputs checks the email variation below. The phone class is used for
                    // both number and tel.
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    editText.setMaxLines(1);
                    break;
                case "email":
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    editText.setMaxLines(1);
                    break;
                case "number":
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    editText.setMaxLines(1);
                    break;
                case "tel":
                    editText.setInputType(InputType.TYPE_CLASS_PHONE);
                    editText.setMaxLines(1);
            }

            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(charCount)});
            FragmentViews.tintInput(editText, strokeColor);
            editText.addTextChangedListener(new InputTextWatcher(this, editText, errorText));
            int padding = HSLUtils.dpToPx(4);
            editText.setPadding(padding, 0, padding, HSLUtils.dpToPx(16));
            errorText.setPadding(padding, 0, padding, 0);
            errorText.setVisibility(View.GONE);
            MarginHelper.getInstance().applyMargins(props, editText, margin, 0);
            editText.setOnEditorActionListener((v, actionId, event) -> {
                // 6 and 5 are the DONE and NEXT editor actions. Returning true consumes them, so
                // the editor does not run its default handling.
                return actionId == 6 || actionId == 5;
            });
            return true;
        }
    }

    /**
     * Adds one checkbox or radio per option to the multichoice group and applies margins. It
     * returns false for an unknown selectionType, an empty option list, or when every option
     * failed to style. Options with an empty value are skipped, yet they count as added.
     */
    public final boolean renderMultiChoice(View rootView, CoreJSONObject choice) throws CoreJSONException {
        CoreJSONObject props = choice.optJSONObject("props");
        String selectionType = props.optString("selectionType");
        if (!"checkbox".equals(selectionType) && !"radio".equals(selectionType)) {
            return false;
        } else {
            boolean isCheck = "checkbox".equals(selectionType);
            CoreJSONArray options = new CoreJSONArray(props.getString("options"));
            int optCount = options.length();
            String optionSpacing = props.optString("optionSpacing");
            String[] tempSpacing = optionSpacing.split(" ");
            int spacingBottom = HSLUtils.dpToPx(8);
            int spacingLeft;
            int spacingTop;
            int spacingRight;
            // optionSpacing is "top right bottom left". Without four parts, top and bottom are 8
            // dp and the sides 0.
            if (tempSpacing.length == 4) {
                spacingTop = Dimensions.toPx(tempSpacing[0]);
                spacingRight = Dimensions.toPx(tempSpacing[1]);
                spacingBottom = Dimensions.toPx(tempSpacing[2]);
                spacingLeft = Dimensions.toPx(tempSpacing[3]);
            } else {
                spacingTop = spacingBottom;
                spacingLeft = 0;
                spacingRight = 0;
            }

            LinearLayout.LayoutParams firstLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            firstLayoutParams.leftMargin = spacingLeft;
            firstLayoutParams.topMargin = 0;
            firstLayoutParams.rightMargin = spacingRight;
            firstLayoutParams.bottomMargin = spacingBottom;
            LinearLayout.LayoutParams normalLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            normalLayoutParams.leftMargin = spacingLeft;
            normalLayoutParams.topMargin = spacingTop;
            normalLayoutParams.rightMargin = spacingRight;
            normalLayoutParams.bottomMargin = spacingBottom;
            LinearLayout.LayoutParams lastLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lastLayoutParams.leftMargin = spacingLeft;
            lastLayoutParams.topMargin = spacingTop;
            lastLayoutParams.rightMargin = spacingRight;
            lastLayoutParams.bottomMargin = 0;
            int textColor = Color.parseColor("#808080");
            int labelGap = HSLUtils.dpToPx(Integer.parseInt(HSLUtils.getNumericValue(props.optString("labelGap", "16px"))));
            RadioGroup cbg = rootView.findViewById(R.id.multichoice);
            boolean added = false;

            for (int i = 0; i < optCount; ++i) {
                LinearLayout.LayoutParams currentLayoutParams;
                // The first option has no top margin and the last no bottom margin, so spacing
                // appears only between options. A single option uses the first-option params.
                if (i == 0) {
                    currentLayoutParams = firstLayoutParams;
                } else if (i == optCount - 1) {
                    currentLayoutParams = lastLayoutParams;
                } else {
                    currentLayoutParams = normalLayoutParams;
                }

                if (this.addMultiChoiceOption(cbg, props, options, i, textColor, isCheck, labelGap, currentLayoutParams) || added) {
                    added = true;
                }
            }

            if (added == false) {
                return false;
            } else {
                int margin = HSLUtils.dpToPx(24);
                MarginHelper.getInstance().applyMargins(props, cbg, margin, 0);
                return true;
            }
        }
    }

    /**
     * Extra clearance the box needs beside the anchor, used when deciding above or below. Only
     * HTML nudges get a non-zero value: the beacon size, the spotlight arrow room, or 12 dp for
     * type 1.
     */
    public final int getBeaconOffset() {
        NudgeBlueprint blueprint = this.blueprint;
        if (blueprint.isHtml) {
            if (blueprint.nudgeType == 2) {
                return HSLUtils.dpToPx(blueprint.beaconProps.optInt("beaconScale", 16));
            }
            if (blueprint.nudgeType == 3 && this.showSpotlightArrow) {
                return this.arrowSpace;
            }
            if (blueprint.nudgeType == 1) {
                return HSLUtils.dpToPx(12);
            }
        }

        return 0;
    }

    /**
     * Builds one option. A checkbox toggles the shared multiChoiceValues and the pending key; a
     * radio records its value in the maps and the shared responses. It returns false only when
     * styling fails, and true also for an option with no value, which adds nothing.
     */
    public final boolean addMultiChoiceOption(RadioGroup cbg, CoreJSONObject styleProps, CoreJSONArray options, int optionNumber, int textColor, boolean isCheck, int labelGap, LinearLayout.LayoutParams params) throws CoreJSONException {
        CoreJSONObject option = new CoreJSONObject(options.optString(optionNumber));
        String value = option.optString("value");
        String currentMultiChoiceValue = (String) promptResponses.get("prompt_multichoice");
        if (HSLUtils.isValueSet(value)) {
            if (isCheck) {
                CheckBox checkBox = new CheckBox(this.context);
                int[] colors = new int[]{textColor, accentColor};
                int drawableId = R.drawable.evdezo_check;
                // Unchecked options use textColor and checked options accentColor.
                int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
                ColorStateList multiStates = new ColorStateList(states, colors);
                Drawable drawable = ContextCompat.getDrawable(checkBox.getContext(), drawableId);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintList(drawable, multiStates);
                    checkBox.setButtonDrawable(drawable);
                }

                if (!TextStyler.applyStyle(this.context, checkBox, styleProps, false, 4, option, this.eventTracker)) {
                    return false;
                }

                checkBox.setTag(value);
                // Rechecked from the shared set, so a rebuilt nudge shows earlier choices.
                if (multiChoiceValues.contains(value)) {
                    checkBox.setChecked(true);
                }

                checkBox.setLayoutParams(params);
                checkBox.setPadding(labelGap, 0, 0, 0);
                cbg.addView(checkBox);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    try {
                        String tag = (String) buttonView.getTag();
                        if (isChecked) {
                            multiChoiceValues.add(tag);
                        } else {
                            multiChoiceValues.remove(tag);
                        }

                        // The multi-choice stays required while no box is checked. Values reach
                        // promptData only in validateInputs on submit.
                        if (multiChoiceValues.isEmpty()) {
                            this.pendingSelections.add("prompt_multichoice");
                        } else {
                            this.pendingSelections.remove("prompt_multichoice");
                        }

                        this.updateButtonsEnabled();
                    } catch (Throwable throwable) {
                        this.onPromptError(throwable, "Check");
                    }
                });
            } else {
                RadioButton radioButton = new RadioButton(this.context);
                int[] colors = new int[]{textColor, accentColor};
                int drawableId = R.drawable.evdezo_radio;
                int[][] states = new int[][]{{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
                ColorStateList multiStates = new ColorStateList(states, colors);
                Drawable drawable = ContextCompat.getDrawable(radioButton.getContext(), drawableId);
                if (drawable != null) {
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTintList(drawable, multiStates);
                    radioButton.setButtonDrawable(drawable);
                }

                if (!TextStyler.applyStyle(this.context, radioButton, styleProps, false, 4, option, this.eventTracker)) {
                    return false;
                }

                radioButton.setTag(value);
                cbg.addView(radioButton);
                // A radio is restored from the shared response map instead of the checkbox set.
                if (value.equals(currentMultiChoiceValue)) {
                    radioButton.setChecked(true);
                }

                radioButton.setLayoutParams(params);
                radioButton.setPadding(labelGap, 0, 0, 0);
                radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        try {
                            pendingSelections.remove("prompt_multichoice");
                            updateButtonsEnabled();
                            promptResponses.put("prompt_multichoice", buttonView.getTag().toString());
                            promptData.put("prompt_multichoice", buttonView.getTag());
                            analyticsMap.put("Multichoice_value", buttonView.getTag());
                            analyticsKeys.add("prompt_multichoice,Multichoice_value");
                        } catch (Throwable throwable) {
                            this.onPromptError(throwable, "Radio");
                        }
                    }
                });
            }
        }

        return true;
    }

    /**
     * Places and draws the arrows and beacon for the computed side. The parameter named nudgeType
     * is the promptProps pass value from calculatePosition: 1 on the first build, when beacons are
     * sized and pulsed and arrows always shown, and 2 on repositioning. Spotlights (type 3) get a
     * rotated, path-drawn arrow pointing at the target; other types get a small ArrowDrawer bitmap
     * on the top or bottom edge.
     */
    public final void setupArrows(FrameLayout.LayoutParams promptContainerParams, int arrowSize, int arrowColor, CoreJSONObject trigger, FrameLayout shadow, int nudgeType) {
        ImageView ivArrowTop = rootView.findViewById(R.id.iv_arrow_top);
        ImageView ivArrowBottom = rootView.findViewById(R.id.iv_arrow_bottom);
        ImageView ivArrowLeft = rootView.findViewById(R.id.iv_arrow_left);
        ImageView ivArrowRight = rootView.findViewById(R.id.iv_arrow_right);
        ImageView ivHotspotTop = rootView.findViewById(R.id.iv_hotspot_top);
        ImageView ivHotspotBottom = rootView.findViewById(R.id.iv_hotspot_bottom);
        if (arrowState == null) {
            arrowState = new BeaconState(trigger);
        }

        View.OnClickListener listener = (view) -> {
            onArrowClick(shadow, ivArrowTop, ivArrowBottom, view);
        };
        NudgeBlueprint blueprint = this.blueprint;
        CoreJSONObject beaconProps;
        Drawable lightBulb;
        if (blueprint.nudgeType == 2 && (beaconProps = blueprint.beaconProps) != null) {
            int beaconColor = FragmentViews.getColor(beaconProps, "color", this.bgColor);
            String style = this.blueprint.beaconProps.optString("style");
            String imageName = this.blueprint.shapeStyle == 2 ? "hotspot_star" : style;
            lightBulb = this.context.getResources().getDrawable(ResourceLookup.drawableId(imageName));
            // mutate gives the drawable its own state, so the tint does not reach other users of
            // the same resource.
            lightBulb.mutate().setColorFilter(beaconColor, PorterDuff.Mode.SRC_IN);
            this.setupBeacon(ivHotspotTop, lightBulb, this.blueprint, nudgeType);
            this.setupBeacon(ivHotspotBottom, lightBulb, this.blueprint, nudgeType);
        } else {
            lightBulb = null;
        }

        int extraMargin = HSLUtils.dpToPx(2);
        RelativeLayout.LayoutParams ivTopLayoutParams = (RelativeLayout.LayoutParams) ivArrowTop.getLayoutParams();
        ivTopLayoutParams.leftMargin = this.blueprint.arrowLeftMargin;
        // Arrows overlap the box edge by the border thickness (passed in as arrowSize) plus 2 dp,
        // or 4 dp at the bottom, so they join the border.
        ivTopLayoutParams.bottomMargin = -arrowSize - extraMargin;
        ivArrowTop.setLayoutParams(ivTopLayoutParams);
        RelativeLayout.LayoutParams ivBottomLayoutParams = (RelativeLayout.LayoutParams) ivArrowBottom.getLayoutParams();
        ivBottomLayoutParams.leftMargin = this.blueprint.arrowLeftMargin;
        ivBottomLayoutParams.topMargin = -arrowSize - extraMargin * 2;
        ivArrowBottom.setLayoutParams(ivBottomLayoutParams);
        HashMap arrowDimensions = new HashMap<>();
        HashMap arrowColors = new HashMap<>();
        // A collapsed beacon shows its prompt box only when its state says showPrompt.
        if (this.blueprint.nudgeType == 2 && !this.arrowState.expanded) {
            if (this.arrowState.showPrompt) {
                shadow.setVisibility(View.VISIBLE);
            } else {
                shadow.setVisibility(View.GONE);
            }
        }

        // Placed below: the box moves down to clear the beacon or arrow, the top arrow and hotspot
        // may show and the bottom ones are hidden. The other branch mirrors this.
        if (this.blueprint.verticalPlacement == 2) {
            if (this.blueprint.nudgeType == 2) {
                int beaconScale = this.blueprint.beaconProps.optInt("beaconScale", 16);
                promptContainerParams.topMargin = this.blueprint.promptTop - HSLUtils.dpToPx(12) - HSLUtils.dpToPx(beaconScale);
            } else if (this.blueprint.nudgeType == 1) {
                promptContainerParams.topMargin = this.blueprint.promptTop - HSLUtils.dpToPx(12);
            } else if (this.blueprint.nudgeType == 3) {
                int arrowPadding = HSLUtils.dpToPx(10);
                int topMargin = this.blueprint.promptTop - this.arrowSpace + arrowPadding;
                promptContainerParams.topMargin = !this.showSpotlightArrow ? topMargin + arrowPadding : topMargin;
            }

            if (lightBulb == null) {
                ivHotspotTop.setVisibility(View.GONE);
            } else {
                ivHotspotTop.setVisibility(View.VISIBLE);
                if (!this.arrowState.expanded && this.arrowState.clickable) {
                    ivHotspotTop.setOnClickListener(listener);
                }
            }

            if (this.blueprint.isHtml || this.renderedCount > 0 || nudgeType == 1) {
                if (this.blueprint.nudgeType == 2) {
                    if (this.arrowState.showPrompt || this.arrowState.expanded) {
                        ivArrowTop.setVisibility(View.VISIBLE);
                    }
                } else if (this.blueprint.nudgeType == 3 || this.blueprint.nudgeType == 1) {
                    ivArrowTop.setVisibility(View.VISIBLE);
                }
            }

            ivArrowBottom.setVisibility(View.GONE);
            ivHotspotBottom.setVisibility(View.GONE);
        } else {
            if (lightBulb == null) {
                ivHotspotBottom.setVisibility(View.GONE);
            } else {
                ivHotspotBottom.setVisibility(View.VISIBLE);
                if (!this.arrowState.expanded && this.arrowState.clickable) {
                    ivHotspotBottom.setOnClickListener(listener);
                }
            }

            if (this.blueprint.isHtml || this.renderedCount > 0 || nudgeType == 1) {
                if (this.blueprint.nudgeType == 2) {
                    if (this.arrowState.showPrompt || this.arrowState.expanded) {
                        ivArrowBottom.setVisibility(View.VISIBLE);
                    }
                } else if (this.blueprint.nudgeType == 3 || this.blueprint.nudgeType == 1) {
                    ivArrowBottom.setVisibility(View.VISIBLE);
                }
            }

            ivArrowTop.setVisibility(View.GONE);
            ivHotspotTop.setVisibility(View.GONE);
        }

        if (this.blueprint.nudgeType == 3) {
            // A spotlight without an arrow hides all four arrow views and stops here.
            if (!this.showSpotlightArrow) {
                ivArrowLeft.setVisibility(View.GONE);
                ivArrowRight.setVisibility(View.GONE);
                ivArrowTop.setVisibility(View.GONE);
                ivArrowBottom.setVisibility(View.GONE);
                return;
            }

            arrowColors.put("SPOTLIGHT_ARROW_COLOR", this.spotlightArrowColor);
            arrowColors.put("SPOTLIGHT_POINTER_TYPE", this.spotlightPointerType);
            arrowColors.put("SPOTLIGHT_ARROW_CIRCLE_SCALE", 12);
            if (this.blueprint.shapeStyle == 4) {
                arrowDimensions.put("ARROW_BASE_WIDTH", HSLUtils.dpToPx(12));
                arrowDimensions.put("ARROW_TIP_HEIGHT", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_BODY_HEIGHT", HSLUtils.dpToPx(30));
                arrowDimensions.put("ARROW_BODY_WIDTH", HSLUtils.dpToPx(3));
                arrowDimensions.put("ARROW_TOP_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_BOTTOM_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_LEFT_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_RIGHT_PADDING", HSLUtils.dpToPx(10));
            } else {
                arrowDimensions.put("ARROW_BASE_WIDTH", HSLUtils.dpToPx(12));
                arrowDimensions.put("ARROW_TIP_HEIGHT", HSLUtils.dpToPx(15));
                arrowDimensions.put("ARROW_BODY_HEIGHT", HSLUtils.dpToPx(40));
                arrowDimensions.put("ARROW_BODY_WIDTH", HSLUtils.dpToPx(3));
                arrowDimensions.put("ARROW_TOP_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_BOTTOM_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_LEFT_PADDING", HSLUtils.dpToPx(10));
                arrowDimensions.put("ARROW_RIGHT_PADDING", HSLUtils.dpToPx(10));
            }

            Resources res = this.context.getResources();
            SpotlightArrow seta = new SpotlightArrow(res, arrowDimensions, arrowColors);
            ImageView arrowTop = rootView.findViewById(R.id.iv_arrow_top);
            ImageView arrowBottom = rootView.findViewById(R.id.iv_arrow_bottom);
            ImageView arrowLeft = rootView.findViewById(R.id.iv_arrow_left);
            ImageView arrowRight = rootView.findViewById(R.id.iv_arrow_right);
            View pnc = rootView.findViewById(R.id.img1);
            arrowTop.setVisibility(View.GONE);
            arrowBottom.setVisibility(View.GONE);
            arrowLeft.setVisibility(View.GONE);
            arrowRight.setVisibility(View.GONE);
            int dialogHeight = this.containerHeight;
            float arrowRotation;
            // The rotation points the arrow from the box centre to the target. For example, box
            // above with centres 100 px apart and 100 px of vertical gap gives atan(1) = 45,
            // negated to -45 when the target is to the right. Side placements also store
            // arrowLength by Pythagoras, for example offsets 30 and 40 give 50. The rotation stays
            // 0 until the box height is known.
            if (dialogHeight > 0) {
                NudgeBlueprint current = this.blueprint;
                int promptWidth = this.promptWidth;
                int spotlight = this.spotlightSize;
                int promptCentreX = promptWidth / 2 + current.promptLeft;
                int targetCentreX = current.targetWidth / 2 + current.targetX;
                int extent = FragmentViews.getSpotlightExtent(current.targetWidth, current.targetHeight, spotlight, current.shapeStyle == 4);
                int distanceX = targetCentreX - promptCentreX;
                double angle = 0.0;
                if (distanceX != 0) {
                    int placement = Ordinals.indexOf(current.verticalPlacement);
                    if (placement == 0) {
                        int promptTop = current.promptTop;
                        int targetEdgeY = current.targetHeight / 2 + current.targetY - extent / 2;
                        if (targetCentreX <= promptCentreX) {
                            angle = Math.toDegrees(Math.atan((float) (promptCentreX - targetCentreX) / (targetEdgeY - promptTop)));
                        } else {
                            angle = Math.toDegrees(Math.atan((float) distanceX / (targetEdgeY - promptTop))) * -1.0;
                        }
                    } else if (placement == 1) {
                        int promptTop = current.promptTop;
                        int targetCentreY = current.targetHeight / 2 + current.targetY;
                        int targetEdgeY = extent / 2 + targetCentreY;
                        if (distanceX > 0) {
                            angle = 90.0 - Math.toDegrees(Math.atan((float) (promptTop - targetEdgeY) / distanceX));
                        } else {
                            angle = Math.toDegrees(Math.atan((float) (promptCentreX - targetCentreX) / (promptTop - targetEdgeY))) * -1.0;
                        }
                    } else if (placement == 3) {
                        int promptCentreY = dialogHeight / 2 + current.promptTop;
                        int targetCentreY = current.targetHeight / 2 + current.targetY;
                        int promptRight = current.promptLeft + promptWidth;
                        int targetEdgeX = current.targetX - extent / 2 - spotlight;
                        int distanceY = targetCentreY > promptCentreY ? targetCentreY - promptCentreY : promptCentreY - targetCentreY;
                        int gapX = targetEdgeX > promptRight ? targetEdgeX - promptRight : promptRight - targetEdgeX;
                        current.arrowLength = (int) Math.sqrt(distanceY * distanceY + gapX * gapX);
                        angle = Math.toDegrees(Math.atan((float) (promptCentreY - targetCentreY) / (promptRight - targetEdgeX))) * -1.0;
                    } else if (placement == 4) {
                        int promptCentreY = dialogHeight / 2 + current.promptTop;
                        int targetCentreY = current.targetHeight / 2 + current.targetY;
                        int promptLeft = current.promptLeft;
                        int targetRight = current.targetX + current.targetWidth;
                        int targetEdgeX = extent / 2 + targetRight + spotlight;
                        int distanceY = targetCentreY > promptCentreY ? targetCentreY - promptCentreY : promptCentreY - targetCentreY;
                        int gapX = targetEdgeX > promptLeft ? targetEdgeX - promptLeft : promptLeft - targetEdgeX;
                        current.arrowLength = (int) Math.sqrt(distanceY * distanceY + gapX * gapX);
                        angle = Math.toDegrees(Math.atan((float) (promptCentreY - targetCentreY) / (promptLeft - targetEdgeX)));
                    }
                }
                arrowRotation = (float) angle;
            } else {
                arrowRotation = 0.0F;
            }

            // Index 0 draws into the bottom arrow view: a shaft of bodyWidth from bottomPadding
            // down bodyHeight, ending in a triangle, a circle or nothing, by pointer type. The
            // pivot is the shaft's top centre, so rotation swings the arrow around the point where
            // it meets the box.
            int mode = Ordinals.indexOf(this.blueprint.verticalPlacement);
            if (mode == 0) {
                arrowBottom.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowBottom.getLayoutParams();
                layoutParams.width = seta.bitmapWidth;
                layoutParams.height = seta.bitmapHeight;
                arrowBottom.setLayoutParams(layoutParams);
                Paint paint = new Paint();
                paint.setColor(seta.color);
                paint.setAntiAlias(true);
                Bitmap b = Bitmap.createBitmap(seta.bitmapWidth, seta.bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Path path = new Path();
                float xDist = (float) (seta.baseWidth / 2 - seta.bodyWidth / 2);
                float xDistRight = (float) (seta.baseWidth / 2 + seta.bodyWidth / 2);
                float zeroYPoint = (float) (0 + seta.bottomPadding);
                float arrowOriginY = (float) (seta.bottomPadding + seta.bodyHeight);
                float xTarget = (float) (seta.baseWidth / 2 + seta.baseWidth / 2);
                float yTarget = (float) (seta.bottomPadding + seta.bodyHeight + seta.tipHeight);
                float arrowCentreX = (float) (seta.baseWidth / 2);
                if (seta.pointerType.equalsIgnoreCase("circle")) {
                    path.moveTo(xDistRight, zeroYPoint);
                    path.lineTo(xDistRight, arrowOriginY);
                    path.lineTo(xDist, arrowOriginY);
                    path.lineTo(xDist, zeroYPoint);
                    path.lineTo(xDistRight, zeroYPoint);
                    float radius = seta.circleRadius;
                    path.addCircle(arrowCentreX, arrowOriginY + radius, radius, Path.Direction.CW);
                } else if (seta.pointerType.equalsIgnoreCase("arrow")) {
                    path.moveTo(xDistRight, zeroYPoint);
                    path.lineTo(xDistRight, arrowOriginY);
                    path.lineTo(xTarget, arrowOriginY);
                    path.lineTo(arrowCentreX, yTarget);
                    path.lineTo(0.0F, arrowOriginY);
                    path.lineTo(xDist, arrowOriginY);
                    path.lineTo(xDist, zeroYPoint);
                    path.lineTo(xDistRight, zeroYPoint);
                } else {
                    path.moveTo(xDistRight, zeroYPoint);
                    path.lineTo(xDistRight, arrowOriginY);
                    path.lineTo(xDist, arrowOriginY);
                    path.lineTo(xDist, zeroYPoint);
                    path.lineTo(xDistRight, zeroYPoint);
                }

                path.close();
                c.drawPath(path, paint);
                arrowBottom.setPivotX(arrowCentreX);
                arrowBottom.setPivotY((float) seta.bottomPadding);
                Drawable shape = new BitmapDrawable(res, b);
                arrowBottom.setImageDrawable(shape);
                arrowBottom.setRotation(arrowRotation);
                return;
            }
            // Index 1 draws the mirror image into the top arrow view, with the tip near
            // topPadding, and pivots on the shaft's top end.
            if (mode == 1) {
                arrowTop.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arrowTop.getLayoutParams();
                layoutParams.width = seta.bitmapWidth;
                layoutParams.height = seta.bitmapHeight;
                arrowTop.setLayoutParams(layoutParams);
                Paint paint = new Paint();
                paint.setColor(seta.color);
                paint.setAntiAlias(true);
                Bitmap b = Bitmap.createBitmap(seta.bitmapWidth, seta.bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Path path = new Path();
                float xDist = (float) (seta.baseWidth / 2 - seta.bodyWidth / 2);
                float xDistRight = (float) (seta.baseWidth / 2 + seta.bodyWidth / 2);
                float zeroYPoint = (float) (seta.tipOffset + seta.topPadding);
                float arrowOriginX = 0.0F;
                float arrowBaseY = (float) (seta.baseWidth / 2 + seta.baseWidth / 2);
                float arrowTopY = (float) (seta.bitmapHeight - seta.bodyHeight - seta.bottomPadding);
                float arrowCentreX = (float) (seta.baseWidth / 2);
                if (seta.pointerType.equalsIgnoreCase("circle")) {
                    path.moveTo(xDist, zeroYPoint);
                    path.lineTo(xDist, arrowTopY);
                    path.lineTo(xDistRight, arrowTopY);
                    path.lineTo(xDistRight, zeroYPoint);
                    path.lineTo(xDist, zeroYPoint);
                    float radius = seta.circleRadius;
                    path.addCircle(arrowCentreX, arrowTopY - radius, radius, Path.Direction.CW);
                } else if (seta.pointerType.equalsIgnoreCase("arrow")) {
                    path.moveTo(xDist, zeroYPoint);
                    path.lineTo(xDist, arrowTopY);
                    path.lineTo(arrowOriginX, arrowTopY);
                    path.lineTo(arrowCentreX, (float) seta.topPadding);
                    path.lineTo(arrowBaseY, arrowTopY);
                    path.lineTo(xDistRight, arrowTopY);
                    path.lineTo(xDistRight, zeroYPoint);
                    path.lineTo(xDist, zeroYPoint);
                } else {
                    path.moveTo(xDist, zeroYPoint);
                    path.lineTo(xDist, arrowTopY);
                    path.lineTo(xDistRight, arrowTopY);
                    path.lineTo(xDistRight, zeroYPoint);
                    path.lineTo(xDist, zeroYPoint);
                }

                path.close();
                c.drawPath(path, paint);
                arrowTop.setPivotX(arrowCentreX);
                arrowTop.setPivotY((float) (seta.tipOffset + seta.topPadding));
                Drawable shape = new BitmapDrawable(res, b);
                arrowTop.setImageDrawable(shape);
                arrowTop.setRotation(arrowRotation);
                return;
            }
            // Side arrows are drawn at the stored length, placed at the box's vertical middle just
            // past its right edge, and turned a further 270 degrees so they point sideways.
            if (mode == 3) {
                arrowLeft.setVisibility(View.VISIBLE);
                seta.drawSide(arrowLeft, this.blueprint.arrowLength, arrowRotation);
                int promptWidth = this.promptWidth;
                int currentContainerHeight = this.containerHeight;
                int border = this.borderThickness;
                NudgeBlueprint current = this.blueprint;
                FrameLayout.LayoutParams paramsForLeftArrowPoint = (FrameLayout.LayoutParams) arrowLeft.getLayoutParams();
                int topMarginForLeftArrowPoint;
                if (currentContainerHeight > 0) {
                    topMarginForLeftArrowPoint = currentContainerHeight / 2 + current.promptTop - HSLUtils.dpToPx(10);
                } else {
                    topMarginForLeftArrowPoint = 0;
                }

                int promptLeft = current.promptLeft;
                int leftStart = promptLeft > 0 ? promptLeft : 0;
                paramsForLeftArrowPoint.topMargin = topMarginForLeftArrowPoint;
                paramsForLeftArrowPoint.leftMargin = leftStart + promptWidth + border;
                arrowLeft.setLayoutParams(paramsForLeftArrowPoint);
                arrowLeft.setPivotX((float) (seta.baseWidth / 2));
                arrowLeft.setPivotY((float) seta.bottomPadding);
                arrowLeft.setRotation(270.0F - arrowRotation);
                return;
            }
            // For the right side the arrow sits just left of the box and turns 90 degrees beyond
            // the computed angle.
            if (mode == 4) {
                arrowRight.setVisibility(View.VISIBLE);
                seta.drawSide(arrowRight, this.blueprint.arrowLength, arrowRotation);
                int currentContainerHeight = this.containerHeight;
                int border = this.borderThickness;
                NudgeBlueprint current = this.blueprint;
                FrameLayout.LayoutParams paramsForRightArrowPoint = (FrameLayout.LayoutParams) arrowRight.getLayoutParams();
                int topMarginForRightArrowPoint;
                if (currentContainerHeight > 0) {
                    topMarginForRightArrowPoint = currentContainerHeight / 2 + current.promptTop - HSLUtils.dpToPx(10);
                } else {
                    topMarginForRightArrowPoint = 0;
                }

                int promptLeft = current.promptLeft;
                int leftMarginForRightArrow = promptLeft <= 0 ? 0 : promptLeft;
                int arrowGap = HSLUtils.dpToPx(2);
                paramsForRightArrowPoint.leftMargin = leftMarginForRightArrow - HSLUtils.dpToPx(10) - (arrowGap * 2 + border);
                paramsForRightArrowPoint.topMargin = topMarginForRightArrowPoint;
                arrowRight.setLayoutParams(paramsForRightArrowPoint);
                arrowRight.setPivotX((float) (seta.baseWidth / 2));
                arrowRight.setPivotY((float) seta.bottomPadding);
                arrowRight.setRotation(arrowRotation + 90.0F);
                return;
            }
        } else {
            // Non-spotlight arrows are 12 dp bitmaps filled with bgColor and outlined with the
            // border colour, drawn only into visible views.
            int arrow_base_width = HSLUtils.dpToPx(12);
            int size = HSLUtils.dpToPx(12);
            if (ivArrowTop.getVisibility() == View.VISIBLE) {
                Bitmap b = Bitmap.createBitmap(arrow_base_width, size, Bitmap.Config.ARGB_8888);
                this.arrowDrawer.draw(this.context.getResources(), ivArrowTop, this.bgColor, true, arrowSize, arrowColor, b);
            }

            if (ivArrowBottom.getVisibility() == View.VISIBLE) {
                Bitmap b = Bitmap.createBitmap(arrow_base_width, size, Bitmap.Config.ARGB_8888);
                this.arrowDrawer.draw(this.context.getResources(), ivArrowBottom, this.bgColor, false, arrowSize, arrowColor, b);
            }
        }
    }

    /**
     * Expands a collapsed beacon that is set to expand on click. It shows the box and the arrow
     * facing the anchor, restyles, and lays out again: native nudges re-register
     * globalLayoutListener, HTML nudges call repositionNudge directly.
     */
    public final void onArrowClick(FrameLayout shadow, ImageView arrowTop, ImageView arrowBottom, View view) {
        if (!this.arrowState.expanded && this.arrowState.expandOnClick) {
            if (this.blueprint.isHtml || this.renderedCount > 0) {
                shadow.setVisibility(View.VISIBLE);
                if (this.blueprint.verticalPlacement == 2) {
                    arrowTop.setVisibility(View.VISIBLE);
                } else if (this.blueprint.verticalPlacement == 1) {
                    arrowBottom.setVisibility(View.VISIBLE);
                }
            }

            this.arrowState.expanded = true;
            this.applyBackgroundStyle();
            if (!this.blueprint.isHtml) {
                this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
                this.rootView.requestLayout();
            } else {
                this.repositionNudge();
            }
        }
    }

    /**
     * Puts the beacon over the arrow. On the first pass (nudgeType 1) it also sizes the beacon to
     * beaconScale, clamps beaconOpacity to 0..1 and, except for shapeStyle 1 and 2, starts an
     * endless 625 ms fade that reverses. The animator is stored per hotspot view so it can be
     * cancelled on dismiss.
     */
    public final void setupBeacon(ImageView view, Drawable lightBulb, NudgeBlueprint blueprint, int nudgeType) {
        RelativeLayout.LayoutParams hotspotParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        hotspotParams.leftMargin = blueprint.hotspotLeftMargin;
        view.setLayoutParams(hotspotParams);
        if (nudgeType == 1) {
            int scale = blueprint.beaconProps.optInt("beaconScale", 16);
            float opacity = (float) blueprint.beaconProps.optDouble("beaconOpacity", 1.0D);
            int beaconWidth = HSLUtils.dpToPx(scale);
            ViewGroup.LayoutParams sizeParams = view.getLayoutParams();
            sizeParams.width = beaconWidth;
            view.setLayoutParams(sizeParams);
            int beaconHeight = HSLUtils.dpToPx(scale);
            sizeParams = view.getLayoutParams();
            sizeParams.height = beaconHeight;
            view.setLayoutParams(sizeParams);
            opacity = Math.max(0.0F, opacity);
            opacity = Math.min(1.0F, opacity);
            view.setAlpha(opacity);
            view.setImageDrawable(lightBulb);
            if (blueprint.shapeStyle != 1 && blueprint.shapeStyle != 2) {
                ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0F);
                fadeOutAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                fadeOutAnimator.setRepeatMode(ObjectAnimator.REVERSE);
                fadeOutAnimator.setDuration(625L);
                fadeOutAnimator.start();
                if (view.getId() == R.id.iv_hotspot_top) {
                    this.hotspotTopAnimator = fadeOutAnimator;
                } else if (view.getId() == R.id.iv_hotspot_bottom) {
                    this.hotspotBottomAnimator = fadeOutAnimator;
                }
            }
        }
    }

    /**
     * signal and link only remember a non-empty value and noAction does nothing. submit, cancel
     * and any other action dismiss the nudge, with the value as dismiss type and the action as
     * clicked action.
     */
    public final void handleAction(String link, String actionType) {
        switch (actionType) {
            case "submit":
                this.dismissNudge(link, "submit", true);
                break;
            case "cancel":
                this.dismissNudge(link, "cancel", true);
                break;
            case "signal":
                if (HSLUtils.isValueSet(link)) {
                    this.signalPrompt = link;
                }

                return;
            case "link":
                if (HSLUtils.isValueSet(link)) {
                    this.linkPrompt = link;
                }

                return;
            case "noAction":
                return;
            case "generic":
            default:
                this.dismissNudge(link, actionType, true);
        }
    }

    /**
     * Plays the exit animation when one is configured, the transition is not "none", the blueprint
     * allows it and the dismissal is not a plain screen navigation. A back press still animates.
     * In that case it returns without calling onPromptDismiss here; otherwise it dismisses at
     * once.
     */
    public final void dismissNudge(String dismissType, String actionType, boolean showNextNudge) {
        HSLLogger.d("onPromptDismiss called: " + dismissType);
        try {
            if (this.animationHelper != null && !this.animationHelper.transition.equals("none") && (!"prompt_screen_nav,Nudge_screen_nav".equals(dismissType) || this.backPressed) && !this.blueprint.skipAnimation) {
                this.animationHelper.dismiss(this.promptContainer, this.blueprint.exitAnimation, dismissType, actionType);
                return;
            }

            this.onPromptDismiss(dismissType, actionType, showNextNudge);
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }

    /**
     * Reports a timed-out nudge. It cancels the timer, records prompt_selfDestruct and a zero
     * time_spent and calls onDialogResult, but does not detach views or release resources as
     * onPromptDismiss does.
     */
    public final void selfDestruct(boolean showNextNudge) {
        try {
            this.mainHandler.removeCallbacks(this.selfDestructRunnable);
            if (this.dismissed != null && this.dismissed) {
                return;
            }

            HSLLogger.d("onPromptDismiss method invoked. " + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
            HSLLogger.d("onPromptDismiss method: show next nudge is " + showNextNudge + " for promptId " + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
            HSLLogger.d("onPromptDismiss method: dismissType is prompt_selfDestruct for prompt" + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
            this.clickedAction = "cg_click";
            if (this.promptData != null) {
                this.promptData.put("prompt_selfDestruct", "false");
                this.promptData.put("action", "cg_click");
                this.promptData.put("type", "");
                this.promptData.put("time_spent", 0);
                this.analyticsMap.put("Time_spent_nudge", this.timeSpent + "");
            }

            if (this.dialogListener != null) {
                if (this.dismissed != null && this.dismissed) {
                    HSLLogger.d("onPromptDismiss method: invoking onDialogError" + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
                    this.dialogListener.onDialogError(this, showNextNudge);
                } else {
                    HSLLogger.d("onPromptDismiss method: invoking onDialogResult" + this.promptId + " with timestamp " + this.timestamp, LogGroup.PT);
                    this.dialogListener.onDialogResult(this.promptData, this.analyticsMap, showNextNudge, this);
                }
            }

            this.dismissed = true;
        } catch (Throwable throwable) {
            HSLLogger.printStackTrace(throwable);
        }
    }

    /**
     * Logs why and dismisses with a null type, which ends in onDialogError.
     */
    public final void dismissWithMessage(String message) {
        HSLLogger.w(message, LogGroup.PT);
        this.dismissNudge((String) null, (String) null, true);
    }

    /**
     * Records code 99 with the thrown message and the place it came from, then dismisses with a
     * null type so the listener receives onDialogError.
     */
    public final void onPromptError(Throwable throwable, String where) {
        HSLLogger.printStackTrace(throwable);
        HSLLogger.w("onPromptError-> " + where + "  " + throwable.getMessage(), LogGroup.PT);
        this.dismissReason = new FailureReason();
        this.dismissReason.dismissType = "onPromptError";
        this.dismissReason.code = 99;
        this.dismissReason.reason = ErrorFormatter.describe(throwable);
        this.dismissReason.category = where;
        this.dismissNudge((String) null, (String) null, true);
    }

    /**
     * Moves the prompt out of the keyboard's way, starting from a copy of the saved params each
     * time so shifts do not add up. A top-pinned modal moves up only by its overflow: window 2000,
     * top 1200, height 600 and keyboard 500 give -300, so the top becomes 900. Bottom or middle
     * modals add the keyboard height to the bottom margin. A height of 0 restores the original
     * params.
     */
    public final void adjustForKeyboard(int keyboardHeight) {
        FrameLayout promptShadowContainer = rootView.findViewById(R.id.p_shadow_container);
        if (keyboardHeight > 0) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((ViewGroup.LayoutParams) originalLayoutParams);
            if (verticalMarginType == 1) {
                HSLLogger.d("SoftKeyboardListener: Vertical margin type is TOP");
                int windowHeight = blueprint.screen.height;
                HSLLogger.d("SoftKeyboardListener: Window height is " + windowHeight + " and topMargin is " + layoutParams.topMargin + " and Height is " + layoutParams.height);
                int difference = windowHeight - layoutParams.topMargin - layoutParams.height - keyboardHeight;
                HSLLogger.d("SoftKeyboardListener: Keyboard height is " + keyboardHeight + " difference is " + difference);
                if (difference < 0) {
                    layoutParams.topMargin += difference;
                }

                HSLLogger.d("SoftKeyboardListener: Final topMargin is " + layoutParams.topMargin);
            } else if (verticalMarginType == 3) {
                HSLLogger.d("SoftKeyboardListener: Vertical margin type is CENTER and bottomMargin is " + layoutParams.bottomMargin);
                layoutParams.bottomMargin += keyboardHeight;
                HSLLogger.d("SoftKeyboardListener: Final bottom margin is " + layoutParams.bottomMargin);
            } else if (verticalMarginType == 2) {
                HSLLogger.d("SoftKeyboardListener: Vertical margin type is BOTTOM");
                HSLLogger.d("SoftKeyboardListener: layoutParams.bottomMargin is " + layoutParams.bottomMargin + " keyboard height is " + keyboardHeight);
                layoutParams.bottomMargin += keyboardHeight;
                HSLLogger.d("SoftKeyboardListener: Final bottom margin is " + layoutParams.bottomMargin);
            }

            promptShadowContainer.setLayoutParams(layoutParams);
        } else {
            promptShadowContainer.setLayoutParams(originalLayoutParams);
        }
    }

    // True when the visible window frame does not reach the bottom of the real display
    public static boolean isKeyboardOpen(Activity activity) {
        Rect r = new Rect();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int heightPixels = metrics.heightPixels;
        int top = r.top;
        // For example a 2400 px display with a visible frame from 0 to 1500 reports open.
        return heightPixels != r.height() + top;
    }

    /**
     * Consumes every back-key down event while the prompt has focus, even when dismissOnBackButton
     * is off, so the back press does not reach the screen underneath. backPressed makes
     * dismissNudge still play the exit animation.
     */
    public final boolean onBackKey(View v, int keyCode, KeyEvent event) {
        try {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                HSLLogger.d("Prompt props onBackPressed Detected:     ");
                if (this.dismissOnBackButton) {
                    HSLLogger.d("onBackPressed method invoked.");
                    this.backPressed = true;
                    this.dismissNudge("prompt_screen_nav,Nudge_screen_nav", (String) null, true);
                }

                return true;
            }
        } catch (Throwable throwable) {
            this.onPromptError(throwable, "KeyList");
        }

        return false;
    }

    /**
     * Starts the spotlight ripple centred on the target. Shape index 3 uses a square of the
     * spotlight extent (mode 1), and index 4 uses the target width plus the ring on both sides
     * with the extent as height (mode 2). The container grows by RippleAnimator.spread on every
     * side: centre 300, width 200 and spread 10 give a left margin of 190.
     */
    public final void setupRipple(int blockX, int blockY, int blockWidth, int blockHeight) {
        int centerX = blockWidth / 2 + blockX;
        int centerY = blockHeight / 2 + blockY;
        int style = Ordinals.indexOf(this.blueprint.shapeStyle);
        if (style != 3) {
            if (style == 4) {
                int distance = FragmentViews.getSpotlightExtent(blockWidth, blockHeight, this.spotlightSize, false);
                int rippleWidth = this.spotlightSize * 2 + blockWidth;
                this.rippleAnimator = new RippleAnimator(this.context, 2, (RelativeLayout) rootView.findViewById(R.id.rippleContainer), rippleWidth, distance);
                RelativeLayout rippleContainer = rootView.findViewById(R.id.rippleContainer);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.floor((double) rippleWidth + RippleAnimator.spread * 2.0F),
                        (int) Math.floor((double) distance + RippleAnimator.spread * 2.0F));
                params.topMargin = (int) Math.floor(centerY - distance / 2.0F - RippleAnimator.spread);
                params.leftMargin = (int) Math.floor(centerX - rippleWidth / 2.0F - RippleAnimator.spread);
                rippleContainer.setLayoutParams(params);
            }
        } else {
            int distance = FragmentViews.getSpotlightExtent(blockWidth, blockHeight, this.spotlightSize, true);
            this.rippleAnimator = new RippleAnimator(this.context, 1, (RelativeLayout) rootView.findViewById(R.id.rippleContainer), distance, distance);
            RelativeLayout rippleContainer = rootView.findViewById(R.id.rippleContainer);
            double radius = distance;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) Math.floor(RippleAnimator.spread * 2.0F + radius),
                    (int) Math.floor(radius + RippleAnimator.spread * 2.0F));
            float halfDistance = distance / 2.0F;
            params.topMargin = (int) Math.floor(centerY - halfDistance - RippleAnimator.spread);
            params.leftMargin = (int) Math.floor(centerX - halfDistance - RippleAnimator.spread);
            rippleContainer.setLayoutParams(params);
        }

        this.rippleAnimator.start();
    }
}
