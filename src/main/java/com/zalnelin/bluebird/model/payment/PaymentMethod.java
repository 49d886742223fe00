/*
 * Represents one rider payment method as a mutable bean, filled either through its setters or by
 * from(), which copies a gateway model. It is Parcelable: the Parcel constructor and writeToParcel
 * mirror each other field by field, and the vouchers of a trip-voucher group travel with it as
 * nested instances in details. Its kind is decided by comparing code with the PaymentUtils
 * constants. balanceState, holding one of the BALANCE_ constants, decides whether the method is
 * usable. The comma-separated day and car-type blacklists decide per-trip availability, and the
 * text helpers format balance, remaining usage and expiry for the booking screens.
 */
package com.zalnelin.bluebird.model.payment;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.CurrencyFormatter;
import com.zalnelin.bluebird.util.PaymentUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A payment method of the rider: cash, a card, an e-voucher, a trip voucher (a group of them) or a wallet, with what the booking screens show of it (name, icon, balance, remaining use, expiry) and the rules of when it can be used.
 */
public class PaymentMethod implements Parcelable {
    private String id;
    /**
     * Every isCash, isEcv, isWallet and similar check compares this value, not type, against
     * PaymentUtils constants; from() fills both from the same gateway value.
     */
    private String code;
    private String type;
    private String name;
    private String displayName;
    private String detail;
    private String contentDescription;
    private String cardNumber;
    private String cardHolder;
    private String cardPrefix;
    private String cardSuffix;
    private String expiryMonth;
    private String expiryYear;
    /**
     * Seconds since the epoch: getFormattedExpiryDate multiplies it by 1000 before building a
     * Date.
     */
    private long expiryDate;
    private String department;
    private String sender;
    private String budget;
    private String tripCount;
    /**
     * Null means no figure is known; hasRemainingUsage and the remaining-usage texts test for null
     * rather than for zero.
     */
    private String remainingBudget;
    private String remainingTrip;
    private String phoneNumber;
    private String userId;
    private String groupKey;
    /**
     * Comma-separated values such as "monday, sunday", matched by contains against trimmed items
     * regardless of case; blacklistedCarTypes is read the same way with car type ids.
     */
    private String blacklistedDays;
    private String blacklistedCarTypes;
    private int carTypeId;
    private double balance;
    /**
     * Holds one of the BALANCE_ constants; a new or copied method left at 0 is
     * BALANCE_UNSUPPORTED, so its balance is hidden and isUsable depends on available alone.
     */
    private int balanceState;
    private boolean active;
    private boolean enabled;
    private boolean available;
    private boolean defaultMethod;
    private boolean removable;
    private boolean selectable;
    private boolean actionAvailable;
    private boolean dropOffRequired;
    private boolean tripPurposeRequired;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getCardPrefix() {
        return cardPrefix;
    }

    public void setCardPrefix(String cardPrefix) {
        this.cardPrefix = cardPrefix;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getTripCount() {
        return tripCount;
    }

    public void setTripCount(String tripCount) {
        this.tripCount = tripCount;
    }

    public String getRemainingBudget() {
        return remainingBudget;
    }

    public void setRemainingBudget(String remainingBudget) {
        this.remainingBudget = remainingBudget;
    }

    public String getRemainingTrip() {
        return remainingTrip;
    }

    public void setRemainingTrip(String remainingTrip) {
        this.remainingTrip = remainingTrip;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getBlacklistedDays() {
        return blacklistedDays;
    }

    public void setBlacklistedDays(String blacklistedDays) {
        this.blacklistedDays = blacklistedDays;
    }

    public String getBlacklistedCarTypes() {
        return blacklistedCarTypes;
    }

    public void setBlacklistedCarTypes(String blacklistedCarTypes) {
        this.blacklistedCarTypes = blacklistedCarTypes;
    }

    public int getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getBalanceState() {
        return balanceState;
    }

    public void setBalanceState(int balanceState) {
        this.balanceState = balanceState;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isDefaultMethod() {
        return defaultMethod;
    }

    public void setDefaultMethod(boolean defaultMethod) {
        this.defaultMethod = defaultMethod;
    }

    public boolean isRemovable() {
        return removable;
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isActionAvailable() {
        return actionAvailable;
    }

    public void setActionAvailable(boolean actionAvailable) {
        this.actionAvailable = actionAvailable;
    }

    public boolean isDropOffRequired() {
        return dropOffRequired;
    }

    public void setDropOffRequired(boolean dropOffRequired) {
        this.dropOffRequired = dropOffRequired;
    }

    public boolean isTripPurposeRequired() {
        return tripPurposeRequired;
    }

    public void setTripPurposeRequired(boolean tripPurposeRequired) {
        this.tripPurposeRequired = tripPurposeRequired;
    }

    public PaymentMethod() {
    }

    /** A method the rider added at the gateway, as the older screens show it. */
    public static PaymentMethod from(com.zalnelin.bluebird.data.payment.models.PaymentMethod added) {
        PaymentMethod method = new PaymentMethod();
        method.id = added.getIdentifier();
        method.code = added.getType();
        method.type = added.getType();
        method.displayName = added.getDisplay();
        method.department = added.getDepartment();
        method.remainingTrip = added.getRemainingTrip();
        // A missing budget stays null, so hasRemainingUsage does not count it; otherwise the
        // number is kept in its String.valueOf text form.
        method.remainingBudget = added.getRemainingBudget() == null ? null : String.valueOf(added.getRemainingBudget());
        // Boolean.TRUE.equals treats a null flag from the gateway as false, so an unknown
        // availability means the method is not available.
        method.available = Boolean.TRUE.equals(added.getAvailable());
        // enabled always follows available for copied methods.
        method.enabled = method.available;
        method.defaultMethod = Boolean.TRUE.equals(added.isDefault());
        method.removable = Boolean.TRUE.equals(added.isDeletable());
        // Any status other than "inactive", compared without regard to case, counts as active, and
        // so does a null status, because equalsIgnoreCase(null) returns false.
        method.active = !"inactive".equalsIgnoreCase(added.getStatus());
        return method;
    }

    /**
     * Reads in exactly the order writeToParcel writes; a field added on only one side shifts every
     * later value, and booleans are read as one byte each, with any non-zero byte meaning true.
     */
    protected PaymentMethod(Parcel in) {
        id = in.readString();
        code = in.readString();
        type = in.readString();
        name = in.readString();
        displayName = in.readString();
        detail = in.readString();
        contentDescription = in.readString();
        cardNumber = in.readString();
        cardHolder = in.readString();
        cardPrefix = in.readString();
        cardSuffix = in.readString();
        expiryMonth = in.readString();
        expiryYear = in.readString();
        expiryDate = in.readLong();
        department = in.readString();
        sender = in.readString();
        budget = in.readString();
        tripCount = in.readString();
        remainingBudget = in.readString();
        remainingTrip = in.readString();
        phoneNumber = in.readString();
        userId = in.readString();
        groupKey = in.readString();
        blacklistedDays = in.readString();
        blacklistedCarTypes = in.readString();
        carTypeId = in.readInt();
        balance = in.readDouble();
        balanceState = in.readInt();
        active = in.readByte() != 0;
        enabled = in.readByte() != 0;
        available = in.readByte() != 0;
        defaultMethod = in.readByte() != 0;
        removable = in.readByte() != 0;
        selectable = in.readByte() != 0;
        actionAvailable = in.readByte() != 0;
        dropOffRequired = in.readByte() != 0;
        tripPurposeRequired = in.readByte() != 0;
        // Rebuilds the nested vouchers with this same CREATOR, so a group is restored recursively;
        // this replaces the empty list from the field initializer, and a list written as null
        // comes back as null.
        details = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(code);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(detail);
        dest.writeString(contentDescription);
        dest.writeString(cardNumber);
        dest.writeString(cardHolder);
        dest.writeString(cardPrefix);
        dest.writeString(cardSuffix);
        dest.writeString(expiryMonth);
        dest.writeString(expiryYear);
        dest.writeLong(expiryDate);
        dest.writeString(department);
        dest.writeString(sender);
        dest.writeString(budget);
        dest.writeString(tripCount);
        dest.writeString(remainingBudget);
        dest.writeString(remainingTrip);
        dest.writeString(phoneNumber);
        dest.writeString(userId);
        dest.writeString(groupKey);
        dest.writeString(blacklistedDays);
        dest.writeString(blacklistedCarTypes);
        dest.writeInt(carTypeId);
        dest.writeDouble(balance);
        dest.writeInt(balanceState);
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeByte((byte) (defaultMethod ? 1 : 0));
        dest.writeByte((byte) (removable ? 1 : 0));
        dest.writeByte((byte) (selectable ? 1 : 0));
        dest.writeByte((byte) (actionAvailable ? 1 : 0));
        dest.writeByte((byte) (dropOffRequired ? 1 : 0));
        dest.writeByte((byte) (tripPurposeRequired ? 1 : 0));
        // Writes each nested voucher through its own writeToParcel, so this must stay last to
        // match the read side.
        dest.writeTypedList(details);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };

    /**
     * The states a balance moves through; only BALANCE_UNSUPPORTED hides it, while LOADING, LOADED
     * and ERROR all count as supported.
     */
    public static final int BALANCE_UNSUPPORTED = 0;
    public static final int BALANCE_LOADING = 1;
    public static final int BALANCE_LOADED = 2;
    public static final int BALANCE_ERROR = 3;

    /** The vouchers of a trip-voucher group. */
    private List<PaymentMethod> details = new ArrayList<>();

    public List<PaymentMethod> getDetails() {
        return details;
    }

    public void setDetails(List<PaymentMethod> details) {
        this.details = details;
    }

    public boolean hasDetails() {
        return details != null && !details.isEmpty();
    }

    /**
     * Returns displayName, the text from the gateway, not name.
     */
    public String getTitle() {
        return displayName;
    }

    public String getExpiry() {
        // Joins the two stored strings as given, for example month "08" and year "27" give
        // "08/27".
        return expiryMonth + "/" + expiryYear;
    }

    public boolean isCash() {
        return PaymentUtils.CASH.equals(code);
    }

    public boolean isCreditCard() {
        return PaymentUtils.CREDIT_CARD.equals(code);
    }

    public boolean isEcv() {
        return PaymentUtils.ECV.equals(code);
    }

    public boolean isTripVoucher() {
        return PaymentUtils.TRIP_VOUCHER.equals(code);
    }

    public boolean isTripVoucherGroup() {
        // A trip voucher becomes a group only when it holds at least one nested voucher; a trip
        // voucher with no details is a single voucher.
        return isTripVoucher() && hasDetails();
    }

    public boolean isDana() {
        return PaymentUtils.DANA.equals(code);
    }

    public boolean isLinkAja() {
        // Either of the two PaymentUtils codes counts as LinkAja.
        return PaymentUtils.LINK_AJA.equals(code) || PaymentUtils.TCASH.equals(code);
    }

    public boolean isPaypro() {
        return PaymentUtils.PAYPRO.equals(code);
    }

    public boolean isWallet() {
        // LinkAja codes count as wallets here even if PaymentUtils' own wallet check does not list
        // them.
        return PaymentUtils.isWalletPayment(code) || isLinkAja();
    }

    /** Anything but cash is paid electronically. */
    public boolean isEPayment() {
        // A null or unknown code also counts as electronic payment, because only an exact CASH
        // code is excluded.
        return !isCash();
    }

    public boolean isAmex() {
        // Strips whitespace and asterisks from the masked number, then checks for a 34 or 37
        // start: "3782 **** 1234" becomes "37821234", which matches, while "**** 1234" becomes
        // "1234", which does not.
        return cardNumber != null && cardNumber.replaceAll("\\s+|\\*", "").matches("^3[47].*");
    }

    public boolean isBalanceSupported() {
        return balanceState != BALANCE_UNSUPPORTED;
    }

    public boolean isBalanceHidden() {
        return !isBalanceSupported();
    }

    public boolean isBalanceLoading() {
        return balanceState == BALANCE_LOADING;
    }

    public boolean isBalanceLoaded() {
        return balanceState == BALANCE_LOADED;
    }

    public boolean hasBalanceError() {
        return balanceState == BALANCE_ERROR;
    }

    public String getFormattedBalance() {
        // Formats the stored double through CurrencyFormatter whatever balanceState says, so
        // callers check the state before showing it.
        return CurrencyFormatter.format(balance);
    }

    /** Usable for a trip: available, and with a loaded balance when it has one. */
    public boolean isUsable() {
        // For example, an available method in BALANCE_LOADING or BALANCE_ERROR is not usable,
        // while one in BALANCE_UNSUPPORTED or BALANCE_LOADED is.
        return available && (!isBalanceSupported() || isBalanceLoaded());
    }

    /** Usable on the given day (e.g. "monday") for the given car type. */
    public boolean isAvailable(String day, String carType) {
        // A null blacklist or a null argument never bars the method, so only available and actual
        // list matches decide the result.
        return available && !contains(blacklistedDays, day) && !contains(blacklistedCarTypes, carType);
    }

    public boolean isAvailable(String day, int carTypeId) {
        // The id is matched as its decimal text, so car type 5 is barred only when the list holds
        // "5".
        return isAvailable(day, String.valueOf(carTypeId));
    }

    /** Barred on the given day (e.g. "monday"). */
    public boolean isUnavailableOnDate(String day) {
        return contains(blacklistedDays, day);
    }

    /** Barred for the given car type. */
    public boolean isUnavailableForCarType(int carTypeId) {
        return contains(blacklistedCarTypes, String.valueOf(carTypeId));
    }

    private static boolean contains(String commaList, String value) {
        // A missing list or value means nothing is barred.
        if (commaList == null || value == null) return false;
        // Splits on commas and trims each item, then compares without regard to case: "Monday,
        // Sunday" with "sunday" matches on the second item.
        for (String item : commaList.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    public boolean hasRemainingUsage() {
        // Either counter being set is enough for the screens to show remaining usage.
        return remainingTrip != null || remainingBudget != null;
    }

    public String getRemainingBudgetText(Context context) {
        // Puts the budget text, or "0" when it is absent, into the price_cost string resource.
        return context.getString(R.string.price_cost, remainingBudget == null ? "0" : remainingBudget);
    }

    public String getRemainingTripText(Context context) {
        // Returns the count text as stored, with "0" when it is absent.
        return remainingTrip == null ? "0" : remainingTrip;
    }

    public String getRemainingUsageText(Context context) {
        // E-vouchers show their remaining budget as a price; every other method shows its
        // remaining trip count.
        return isEcv() ? getRemainingBudgetText(context) : getRemainingTripText(context);
    }

    public String getFormattedExpiryDate(String pattern) {
        // Converts seconds to milliseconds and formats with the device's default locale and time
        // zone; a new formatter is built on each call, for example with "dd/MM/yyyy".
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(expiryDate * 1000L));
    }

    /** The method's drawable; the small variant for lists. */
    public int getIconRes(boolean small) {
        // The drawable is looked up from code alone through PaymentUtils.
        return PaymentUtils.getIconRes(code);
    }

    public boolean isDefault() {
        // Returns the same flag as isDefaultMethod.
        return defaultMethod;
    }
}
