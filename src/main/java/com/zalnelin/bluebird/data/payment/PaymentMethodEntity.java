/*
 * Describes one payment option and, through items, the child options grouped under it. It carries
 * display data, voucher budget and trip counts, an expiry marker, department data and blacklisted
 * dates and car types. Derived checks read the string fields case-insensitively. Two entities are
 * equal when display, identifier and type match, so setters on those three change identity. Two
 * shared comparators order lists by expiry string or by department.
 */
package com.zalnelin.bluebird.data.payment;

import androidx.annotation.Keep;
import android.text.TextUtils;

import java.util.Comparator;
import java.util.List;

/**
 * class entity for payment method
 */
@Keep
public class PaymentMethodEntity {

    private String display;
    private String identifier;
    private String message;
    private String remaining_budget;
    private String status;
    private String unlimited_rule;
    private String remaining_trip;
    /**
     * Read by isExpired and closerExpiredDate; the word "expired", in any letter case, marks the
     * entry as expired.
     */
    private String expiry_date;
    private String detail_url;
    /**
     * Child payment methods of the same type, read by isTripVoucherHasItems; null and empty both
     * count as having no items.
     */
    private List<PaymentMethodEntity> items;
    private String department;
    private int department_id;
    private int attempts;
    private int ban_lifted_seconds;
    private List<BlacklistedDateEntity> blacklisted_dates;
    private List<BlacklistedCarTypeEntity> blacklisted_car_types;
    private boolean available;
    private String type;
    private int account_id;

    /**
     * Leaves every field at its default: object fields null, numbers 0 and available false.
     */
    public PaymentMethodEntity(){
        // empty constructor
    }

    /**
     * Sets only the three fields that equals and hashCode use; everything else stays at its
     * default.
     */
    public PaymentMethodEntity(String display, String identifier, String type) {
        this.display = display;
        this.identifier = identifier;
        this.type = type;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public List<BlacklistedCarTypeEntity> getBlacklisted_car_types() {
        return blacklisted_car_types;
    }

    public void setBlacklisted_car_types(List<BlacklistedCarTypeEntity> blacklisted_car_types) {
        this.blacklisted_car_types = blacklisted_car_types;
    }

    public List<BlacklistedDateEntity> getBlacklisted_dates() {
        return blacklisted_dates;
    }

    public void setBlacklisted_dates(List<BlacklistedDateEntity> blacklisted_dates) {
        this.blacklisted_dates = blacklisted_dates;
    }

    public int getDepartment_id() {
        return department_id;
    }

    public void setDepartment_id(int department_id) {
        this.department_id = department_id;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRemaining_budget() {
        return remaining_budget;
    }

    public void setRemaining_budget(String remaining_budget) {
        this.remaining_budget = remaining_budget;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PaymentMethodEntity> getItems() {
        return items;
    }

    public void setItems(List<PaymentMethodEntity> items) {
        this.items = items;
    }

    public String getUnlimited_rule() {
        return unlimited_rule;
    }

    public void setUnlimited_rule(String unlimited_rule) {
        this.unlimited_rule = unlimited_rule;
    }

    public int getAttempts() {
        return attempts;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public int getBan_lifted_seconds() {
        return ban_lifted_seconds;
    }

    public void setBan_lifted_seconds(int ban_lifted_seconds) {
        this.ban_lifted_seconds = ban_lifted_seconds;
    }

    /**
     * The literal is the receiver, so a null type gives false instead of throwing; "CASH" and
     * "Cash" both match.
     */
    public boolean isCash() {
        return "cash".equalsIgnoreCase(getType());
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isTripVoucher() {
        return "trip_voucher".equalsIgnoreCase(getType());
    }

    /**
     * True for a null or empty count and for exactly "0"; a value such as "00" or " 0" counts as
     * trips remaining.
     */
    public boolean isNoTripRemaining() {
        return TextUtils.isEmpty(getRemaining_trip()) || "0".equalsIgnoreCase(getRemaining_trip());
    }

    public String getRemaining_trip() {
        return remaining_trip;
    }

    public void setRemaining_trip(String remaining_trip) {
        this.remaining_trip = remaining_trip;
    }

    public boolean isExpired() {
        return "expired".equalsIgnoreCase(getExpiry_date());
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    /**
     * Needs all three: the type is a trip voucher, items is not null and it has at least one
     * entry.
     */
    public boolean isTripVoucherHasItems() {
        return isTripVoucher() && getItems() != null && !getItems().isEmpty();
    }

    /**
     * Built from the same three fields as equals, so equal entities share a hash; changing
     * display, identifier or type while an entity sits in a hash set or map key breaks lookup.
     */
    @Override public int hashCode() {
        int result = display != null ? display.hashCode() : 0;
        result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain
        // PaymentMethodEntity.
        if (o == null || getClass() != o.getClass()) return false;

        PaymentMethodEntity that = (PaymentMethodEntity) o;

        if (display != null ? !display.equals(that.display) : that.display != null) return false;
        if (identifier != null ? !identifier.equals(that.identifier) : that.identifier != null)
            return false;
        return type != null ? type.equals(that.type) : that.type == null;
    }

    /**
     * Orders by the upper-cased expiry strings compared character by character, so both expiry
     * dates must be non-null. Dates sort in time order only if written with the largest unit first
     * and fixed width. Because digits sort before letters, a value starting with a digit comes
     * before "EXPIRED".
     */
    public static final Comparator<PaymentMethodEntity> closerExpiredDate = (paymentMethodEntity, t1) -> {
        String expiredDateA = paymentMethodEntity.getExpiry_date();
        String expiredDateB = t1.getExpiry_date();

        return expiredDateA.toUpperCase().compareTo(expiredDateB.toUpperCase());
    };

    /**
     * entities without a department are sorted last
     */
    public static final Comparator<PaymentMethodEntity> departmentAscending = (paymentMethodEntity, t1) -> {
        String departmentA = paymentMethodEntity.getDepartment();
        String departmentB = t1.getDepartment();

        // A null or empty department sorts after any named one: if A is empty and B is "Finance"
        // the result is 1, so A goes later; two empty departments compare as 0. Named departments
        // use case-sensitive String ordering, so "Sales" comes before "marketing".
        return TextUtils.isEmpty(paymentMethodEntity.getDepartment()) && TextUtils.isEmpty(t1.getDepartment()) ? 0
                : TextUtils.isEmpty(paymentMethodEntity.getDepartment()) ? 1
                : TextUtils.isEmpty(t1.getDepartment()) ? -1 : departmentA.compareTo(departmentB);
    };

    private static final String ZERO = "0";
    private static final String EXPIRED = "expired";
}
