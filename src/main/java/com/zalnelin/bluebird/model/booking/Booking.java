/*
 * Mutable model of one booking, which the older screens read through many derived getters:
 * formatted fares, coordinates as text, labels, and yes-or-no questions about the booking. Fields
 * are filled by setters or restored from a Parcel. The state int, compared against the constants
 * below, decides most of the predicates. equals and hashCode use only id. The text helpers take a
 * Context to read string resources and a DecimalFormat to put amounts into R.string.price_cost.
 */
package com.zalnelin.bluebird.model.booking;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.maps.model.LatLng;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.util.PaymentUtils;
import com.zalnelin.bluebird.util.DateFormatter;
import java.text.DecimalFormat;
import java.util.Comparator;

/**
 * A taxi booking as the older screens show it: its ids and state, the pickup and drop-off, the driver and car, the fare and payment, the passcode of a street-hailed ride (EasyRide) and the rating. States: 0 looking for a driver, 1 driver en route, 2 no driver found, 3 cancelled, 4 driver arrived, 5 on trip, 6 driver waiting, 7 finalizing payment, 8 completed.
 */
public class Booking implements Parcelable {
    /**
     * The server id. It is 0 until the booking is created (see isCreated), and it alone decides
     * equals and hashCode.
     */
    private long id;
    private long orderId;
    /**
     * May be null, and getTitle and getDisplayId then fall back to a label or to the id. An empty
     * code is kept as it is.
     */
    private String bookingCode;
    /**
     * One of the constants LOOKING_FOR_DRIVER to COMPLETED. Any value outside 0 to 8 makes
     * isUndefined true.
     */
    private int state;
    private String status;
    private String serviceType;
    private int serviceTypeId;
    private String serviceTypeName;
    private String carType;
    private String carName;
    private String carModel;
    private String carNumber;
    private String driverId;
    private String driverName;
    private String driverPhone;
    private String driverPhotoUrl;
    private float driverRating;
    private String driverMessage;
    /**
     * The driver, pickup and drop-off coordinates use 0,0 for an unknown place. The has...Location
     * checks treat exactly that pair as missing.
     */
    private double driverLatitude;
    private double driverLongitude;
    private String pickupName;
    private String pickupAddress;
    private double pickupLatitude;
    private double pickupLongitude;
    private String dropOffName;
    private String dropOffAddress;
    private double dropOffLatitude;
    private double dropOffLongitude;
    private String noteToDriver;
    /**
     * Held in seconds: getCreatedAtMillis multiplies it by 1000, and COMPARATOR sorts on it.
     */
    private long createdAt;
    private long pickupTimeSeconds;
    private String pickupDateTime;
    private String bookingTimeString;
    /**
     * Null means the booking is for now, and getScheduleTime then shows the now label.
     */
    private String scheduledTime;
    private String tripTime;
    private String remark;
    /**
     * Compared through PaymentUtils to tell card payments and wallet payments apart.
     */
    private String paymentMethod;
    private String paymentType;
    private String paymentId;
    private String paymentMethodId;
    private String paymentName;
    private String cardType;
    private String currencyCode;
    private String promoCode;
    private String promotionCode;
    /**
     * fareAmount, extraAmount and tip add up to getTotalAmount. fareAmount alone decides
     * isFareAvailable.
     */
    private double fareAmount;
    private double estimatedFare;
    private double extraAmount;
    /**
     * The amount still owed. When it is above 0 it replaces fareAmount in getAmount, and it lets
     * canRetryPayment and hasCancelPayment be true.
     */
    private double outstanding;
    /**
     * A whole number, widened to double when it is added into the total.
     */
    private int tip;
    private boolean fixedFare;
    private boolean fixedRoute;
    /**
     * The fields from passcode to easyRide belong to EasyRide bookings. isConfirmationRequired and
     * canRequestNewPasscode read easyRide together with passcodeVerified or the state.
     */
    private String passcode;
    private boolean passcodeHidden;
    private boolean passcodeVerified;
    private boolean passcodeFailed;
    private boolean newPasscodeRequested;
    private boolean easyRide;
    private boolean rated;
    private boolean feedbackSent;
    private String feedback;
    private String feedbackMessage;
    private String cancelReason;
    private String tripPurpose;
    private String routeImageUrl;
    private String mapImageUrl;
    /**
     * getChargeStatusText shows this as it is, with null shown as an empty string.
     */
    private String chargeStatus;
    private boolean paymentPending;
    private boolean paymentFailed;
    /**
     * While this is true, canRetryPayment and isRetryAllowed stay false.
     */
    private boolean retryingPayment;
    private boolean paid;
    /**
     * Marks a scheduled booking. It picks the clock icon and the primary colour, and it lets
     * isEditable and isExpired be true.
     */
    private boolean advanceBooking;
    private boolean scheduleConfirmed;
    private boolean loading;
    private boolean footerLoading;
    private boolean locked;
    private boolean trackingExcluded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getBookingCode() {
        return bookingCode;
    }

    public void setBookingCode(String bookingCode) {
        this.bookingCode = bookingCode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(int serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverPhotoUrl() {
        return driverPhotoUrl;
    }

    public void setDriverPhotoUrl(String driverPhotoUrl) {
        this.driverPhotoUrl = driverPhotoUrl;
    }

    public float getDriverRating() {
        return driverRating;
    }

    public void setDriverRating(float driverRating) {
        this.driverRating = driverRating;
    }

    public String getDriverMessage() {
        return driverMessage;
    }

    public void setDriverMessage(String driverMessage) {
        this.driverMessage = driverMessage;
    }

    public double getDriverLatitude() {
        return driverLatitude;
    }

    public void setDriverLatitude(double driverLatitude) {
        this.driverLatitude = driverLatitude;
    }

    public double getDriverLongitude() {
        return driverLongitude;
    }

    public void setDriverLongitude(double driverLongitude) {
        this.driverLongitude = driverLongitude;
    }

    public String getPickupName() {
        return pickupName;
    }

    public void setPickupName(String pickupName) {
        this.pickupName = pickupName;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public double getPickupLatitude() {
        return pickupLatitude;
    }

    public void setPickupLatitude(double pickupLatitude) {
        this.pickupLatitude = pickupLatitude;
    }

    public double getPickupLongitude() {
        return pickupLongitude;
    }

    public void setPickupLongitude(double pickupLongitude) {
        this.pickupLongitude = pickupLongitude;
    }

    public String getDropOffName() {
        return dropOffName;
    }

    public void setDropOffName(String dropOffName) {
        this.dropOffName = dropOffName;
    }

    public String getDropOffAddress() {
        return dropOffAddress;
    }

    public void setDropOffAddress(String dropOffAddress) {
        this.dropOffAddress = dropOffAddress;
    }

    public double getDropOffLatitude() {
        return dropOffLatitude;
    }

    public void setDropOffLatitude(double dropOffLatitude) {
        this.dropOffLatitude = dropOffLatitude;
    }

    public double getDropOffLongitude() {
        return dropOffLongitude;
    }

    public void setDropOffLongitude(double dropOffLongitude) {
        this.dropOffLongitude = dropOffLongitude;
    }

    public String getNoteToDriver() {
        return noteToDriver;
    }

    public void setNoteToDriver(String noteToDriver) {
        this.noteToDriver = noteToDriver;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getPickupTimeSeconds() {
        return pickupTimeSeconds;
    }

    public void setPickupTimeSeconds(long pickupTimeSeconds) {
        this.pickupTimeSeconds = pickupTimeSeconds;
    }

    public String getPickupDateTime() {
        return pickupDateTime;
    }

    public void setPickupDateTime(String pickupDateTime) {
        this.pickupDateTime = pickupDateTime;
    }

    public String getBookingTimeString() {
        return bookingTimeString;
    }

    public void setBookingTimeString(String bookingTimeString) {
        this.bookingTimeString = bookingTimeString;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public String getTripTime() {
        return tripTime;
    }

    public void setTripTime(String tripTime) {
        this.tripTime = tripTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public double getFareAmount() {
        return fareAmount;
    }

    public void setFareAmount(double fareAmount) {
        this.fareAmount = fareAmount;
    }

    public double getEstimatedFare() {
        return estimatedFare;
    }

    public void setEstimatedFare(double estimatedFare) {
        this.estimatedFare = estimatedFare;
    }

    public double getExtraAmount() {
        return extraAmount;
    }

    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }

    public double getOutstanding() {
        return outstanding;
    }

    public void setOutstanding(double outstanding) {
        this.outstanding = outstanding;
    }

    public int getTip() {
        return tip;
    }

    public void setTip(int tip) {
        this.tip = tip;
    }

    public boolean isFixedFare() {
        return fixedFare;
    }

    public void setFixedFare(boolean fixedFare) {
        this.fixedFare = fixedFare;
    }

    public boolean isFixedRoute() {
        return fixedRoute;
    }

    public void setFixedRoute(boolean fixedRoute) {
        this.fixedRoute = fixedRoute;
    }

    public String getPasscode() {
        return passcode;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public boolean isPasscodeHidden() {
        return passcodeHidden;
    }

    public void setPasscodeHidden(boolean passcodeHidden) {
        this.passcodeHidden = passcodeHidden;
    }

    public boolean isPasscodeVerified() {
        return passcodeVerified;
    }

    public void setPasscodeVerified(boolean passcodeVerified) {
        this.passcodeVerified = passcodeVerified;
    }

    public boolean isPasscodeFailed() {
        return passcodeFailed;
    }

    public void setPasscodeFailed(boolean passcodeFailed) {
        this.passcodeFailed = passcodeFailed;
    }

    public boolean isNewPasscodeRequested() {
        return newPasscodeRequested;
    }

    public void setNewPasscodeRequested(boolean newPasscodeRequested) {
        this.newPasscodeRequested = newPasscodeRequested;
    }

    public boolean isEasyRide() {
        return easyRide;
    }

    public void setEasyRide(boolean easyRide) {
        this.easyRide = easyRide;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public boolean isFeedbackSent() {
        return feedbackSent;
    }

    public void setFeedbackSent(boolean feedbackSent) {
        this.feedbackSent = feedbackSent;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getTripPurpose() {
        return tripPurpose;
    }

    public void setTripPurpose(String tripPurpose) {
        this.tripPurpose = tripPurpose;
    }

    public String getRouteImageUrl() {
        return routeImageUrl;
    }

    public void setRouteImageUrl(String routeImageUrl) {
        this.routeImageUrl = routeImageUrl;
    }

    public String getMapImageUrl() {
        return mapImageUrl;
    }

    public void setMapImageUrl(String mapImageUrl) {
        this.mapImageUrl = mapImageUrl;
    }

    public String getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(String chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public boolean isPaymentPending() {
        return paymentPending;
    }

    public void setPaymentPending(boolean paymentPending) {
        this.paymentPending = paymentPending;
    }

    public boolean isPaymentFailed() {
        return paymentFailed;
    }

    public void setPaymentFailed(boolean paymentFailed) {
        this.paymentFailed = paymentFailed;
    }

    public boolean isRetryingPayment() {
        return retryingPayment;
    }

    public void setRetryingPayment(boolean retryingPayment) {
        this.retryingPayment = retryingPayment;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isAdvanceBooking() {
        return advanceBooking;
    }

    public void setAdvanceBooking(boolean advanceBooking) {
        this.advanceBooking = advanceBooking;
    }

    public boolean isScheduleConfirmed() {
        return scheduleConfirmed;
    }

    public void setScheduleConfirmed(boolean scheduleConfirmed) {
        this.scheduleConfirmed = scheduleConfirmed;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFooterLoading() {
        return footerLoading;
    }

    public void setFooterLoading(boolean footerLoading) {
        this.footerLoading = footerLoading;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isTrackingExcluded() {
        return trackingExcluded;
    }

    public void setTrackingExcluded(boolean trackingExcluded) {
        this.trackingExcluded = trackingExcluded;
    }

    public Booking() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel keeps no names, so
     * a new field must be added at the same spot in both methods, or every later value shifts.
     */
    protected Booking(Parcel in) {
        id = in.readLong();
        orderId = in.readLong();
        bookingCode = in.readString();
        state = in.readInt();
        status = in.readString();
        serviceType = in.readString();
        serviceTypeId = in.readInt();
        serviceTypeName = in.readString();
        carType = in.readString();
        carName = in.readString();
        carModel = in.readString();
        carNumber = in.readString();
        driverId = in.readString();
        driverName = in.readString();
        driverPhone = in.readString();
        driverPhotoUrl = in.readString();
        // driverRating is the only float, so it is read with readFloat to match the writeFloat on
        // the writing side.
        driverRating = in.readFloat();
        driverMessage = in.readString();
        driverLatitude = in.readDouble();
        driverLongitude = in.readDouble();
        pickupName = in.readString();
        pickupAddress = in.readString();
        pickupLatitude = in.readDouble();
        pickupLongitude = in.readDouble();
        dropOffName = in.readString();
        dropOffAddress = in.readString();
        dropOffLatitude = in.readDouble();
        dropOffLongitude = in.readDouble();
        noteToDriver = in.readString();
        createdAt = in.readLong();
        pickupTimeSeconds = in.readLong();
        pickupDateTime = in.readString();
        bookingTimeString = in.readString();
        scheduledTime = in.readString();
        tripTime = in.readString();
        remark = in.readString();
        paymentMethod = in.readString();
        paymentType = in.readString();
        paymentId = in.readString();
        paymentMethodId = in.readString();
        paymentName = in.readString();
        cardType = in.readString();
        currencyCode = in.readString();
        promoCode = in.readString();
        promotionCode = in.readString();
        fareAmount = in.readDouble();
        estimatedFare = in.readDouble();
        extraAmount = in.readDouble();
        outstanding = in.readDouble();
        tip = in.readInt();
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        fixedFare = in.readByte() != 0;
        fixedRoute = in.readByte() != 0;
        passcode = in.readString();
        passcodeHidden = in.readByte() != 0;
        passcodeVerified = in.readByte() != 0;
        passcodeFailed = in.readByte() != 0;
        newPasscodeRequested = in.readByte() != 0;
        easyRide = in.readByte() != 0;
        rated = in.readByte() != 0;
        feedbackSent = in.readByte() != 0;
        feedback = in.readString();
        feedbackMessage = in.readString();
        cancelReason = in.readString();
        tripPurpose = in.readString();
        routeImageUrl = in.readString();
        mapImageUrl = in.readString();
        chargeStatus = in.readString();
        paymentPending = in.readByte() != 0;
        paymentFailed = in.readByte() != 0;
        retryingPayment = in.readByte() != 0;
        paid = in.readByte() != 0;
        advanceBooking = in.readByte() != 0;
        scheduleConfirmed = in.readByte() != 0;
        loading = in.readByte() != 0;
        footerLoading = in.readByte() != 0;
        locked = in.readByte() != 0;
        trackingExcluded = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each field in the order the Parcel constructor reads it, with matching types.
        dest.writeLong(id);
        dest.writeLong(orderId);
        dest.writeString(bookingCode);
        dest.writeInt(state);
        dest.writeString(status);
        dest.writeString(serviceType);
        dest.writeInt(serviceTypeId);
        dest.writeString(serviceTypeName);
        dest.writeString(carType);
        dest.writeString(carName);
        dest.writeString(carModel);
        dest.writeString(carNumber);
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverPhone);
        dest.writeString(driverPhotoUrl);
        dest.writeFloat(driverRating);
        dest.writeString(driverMessage);
        dest.writeDouble(driverLatitude);
        dest.writeDouble(driverLongitude);
        dest.writeString(pickupName);
        dest.writeString(pickupAddress);
        dest.writeDouble(pickupLatitude);
        dest.writeDouble(pickupLongitude);
        dest.writeString(dropOffName);
        dest.writeString(dropOffAddress);
        dest.writeDouble(dropOffLatitude);
        dest.writeDouble(dropOffLongitude);
        dest.writeString(noteToDriver);
        dest.writeLong(createdAt);
        dest.writeLong(pickupTimeSeconds);
        dest.writeString(pickupDateTime);
        dest.writeString(bookingTimeString);
        dest.writeString(scheduledTime);
        dest.writeString(tripTime);
        dest.writeString(remark);
        dest.writeString(paymentMethod);
        dest.writeString(paymentType);
        dest.writeString(paymentId);
        dest.writeString(paymentMethodId);
        dest.writeString(paymentName);
        dest.writeString(cardType);
        dest.writeString(currencyCode);
        dest.writeString(promoCode);
        dest.writeString(promotionCode);
        dest.writeDouble(fareAmount);
        dest.writeDouble(estimatedFare);
        dest.writeDouble(extraAmount);
        dest.writeDouble(outstanding);
        dest.writeInt(tip);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (fixedFare ? 1 : 0));
        dest.writeByte((byte) (fixedRoute ? 1 : 0));
        dest.writeString(passcode);
        dest.writeByte((byte) (passcodeHidden ? 1 : 0));
        dest.writeByte((byte) (passcodeVerified ? 1 : 0));
        dest.writeByte((byte) (passcodeFailed ? 1 : 0));
        dest.writeByte((byte) (newPasscodeRequested ? 1 : 0));
        dest.writeByte((byte) (easyRide ? 1 : 0));
        dest.writeByte((byte) (rated ? 1 : 0));
        dest.writeByte((byte) (feedbackSent ? 1 : 0));
        dest.writeString(feedback);
        dest.writeString(feedbackMessage);
        dest.writeString(cancelReason);
        dest.writeString(tripPurpose);
        dest.writeString(routeImageUrl);
        dest.writeString(mapImageUrl);
        dest.writeString(chargeStatus);
        dest.writeByte((byte) (paymentPending ? 1 : 0));
        dest.writeByte((byte) (paymentFailed ? 1 : 0));
        dest.writeByte((byte) (retryingPayment ? 1 : 0));
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeByte((byte) (advanceBooking ? 1 : 0));
        dest.writeByte((byte) (scheduleConfirmed ? 1 : 0));
        dest.writeByte((byte) (loading ? 1 : 0));
        dest.writeByte((byte) (footerLoading ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
        dest.writeByte((byte) (trackingExcluded ? 1 : 0));
    }

    /** The same booking is the one with the same id, however often it was read again. */
    @Override
    public boolean equals(Object o) {
        // Two copies of a booking compare equal when their ids match, even if their state or fare
        // differ. All bookings with id 0 are equal to one another.
        return this == o || o instanceof Booking && id == ((Booking) o).id;
    }

    @Override
    public int hashCode() {
        // Hashes only id, to match equals, so a booking keeps its place in a hash set while its
        // other fields change.
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors.
        return 0;
    }

    /**
     * Lets Android rebuild bookings from a Parcel through the protected constructor.
     */
    public static final Creator<Booking> CREATOR = new Creator<Booking>() {
        @Override
        public Booking createFromParcel(Parcel in) {
            return new Booking(in);
        }

        @Override
        public Booking[] newArray(int size) {
            return new Booking[size];
        }
    };

    /**
     * The state codes. Their numeric order matters, because isStarted and isUndefined compare the
     * state with >=, < and >.
     */
    public static final int LOOKING_FOR_DRIVER = 0;
    public static final int EN_ROUTE = 1;
    public static final int NO_DRIVER = 2;
    public static final int CANCELLED = 3;
    public static final int ARRIVED = 4;
    public static final int ON_TRIP = 5;
    public static final int WAITING = 6;
    public static final int FINALIZING = 7;
    public static final int COMPLETED = 8;

    /** Newest first. */
    public static final Comparator<Booking> COMPARATOR = (b1, b2) -> Long.compare(b2.createdAt, b1.createdAt);

    /** The history labels of a booking's outcome. */
    public enum Status {
        /**
         * Each outcome maps to a string resource. getStatusText picks CANCELLED for cancelled
         * bookings and COMPLETED for all others.
         */
        COMPLETED(R.string.done), CANCELLED(R.string.canceled);

        private final int labelRes;

        Status(int labelRes) {
            this.labelRes = labelRes;
        }

        public String getLabel(Context context) {
            // The label is read from the context on each call, so it follows the current language.
            return context.getString(labelRes);
        }
    }

    public String getBookingIds() {
        // The id as decimal text, so id 12345 gives "12345".
        return String.valueOf(id);
    }

    public long getCreatedAtMillis() {
        // Turns seconds into milliseconds, so a createdAt of 90 gives 90000.
        return createdAt * 1000L;
    }

    public double getAmount() {
        // Money owed wins over the fare. With outstanding 5000 and fare 25000 this gives 5000;
        // with outstanding 0 it gives 25000. A negative outstanding also falls back to the fare.
        return outstanding > 0 ? outstanding : fareAmount;
    }

    public double getTotalAmount() {
        // A fare of 25000, extra of 3000 and tip of 2000 give 30000. The outstanding amount is not
        // part of the total.
        return fareAmount + extraAmount + tip;
    }

    public String getDestinationName() {
        return dropOffName;
    }

    public String getOriginName() {
        return pickupName;
    }

    public String getPlateNumber() {
        return carNumber;
    }

    public LatLng getDriverLatLng() {
        // Built even when the location is unknown, in which case it is 0,0, so check
        // hasDriverLocation first.
        return new LatLng(driverLatitude, driverLongitude);
    }

    /** "latitude,longitude" as the directions and distance requests take it; empty when unknown. */
    public String getDriverCoordinates() {
        // The doubles are joined through their string form, so -6.2 and 106.8 give "-6.2,106.8",
        // while 0,0 gives an empty string.
        return hasDriverLocation() ? driverLatitude + "," + driverLongitude : "";
    }

    public LatLng getPickupLatLng() {
        // Like getDriverLatLng, this gives 0,0 when the pickup is unknown.
        return new LatLng(pickupLatitude, pickupLongitude);
    }

    public String getPickupCoordinates() {
        // Follows the same rule as the driver coordinates, applied to the pickup.
        return hasPickupLocation() ? pickupLatitude + "," + pickupLongitude : "";
    }

    public String getDropOffCoordinates() {
        // Follows the same rule for the drop-off, giving an empty string when it is 0,0.
        return hasDropOffLocation() ? dropOffLatitude + "," + dropOffLongitude : "";
    }

    public boolean hasDriverLocation() {
        // The location counts as missing only when both parts are exactly 0. Latitude 0 with
        // longitude 106.8 counts as known.
        return driverLatitude != 0 || driverLongitude != 0;
    }

    public boolean hasPickupLocation() {
        return pickupLatitude != 0 || pickupLongitude != 0;
    }

    public boolean hasDropOffLocation() {
        return dropOffLatitude != 0 || dropOffLongitude != 0;
    }

    public boolean hasDriverMessage() {
        // Null and empty both count as no message, while a message made only of spaces counts as
        // one.
        return driverMessage != null && !driverMessage.isEmpty();
    }

    public boolean hasFixedFare() {
        // Gives the same value as isFixedFare.
        return fixedFare;
    }

    /** The address, or a word that there is none. */
    public String getPickupAddress(Context context) {
        return orNone(context, pickupAddress);
    }

    public String getDropOffAddress(Context context) {
        return orNone(context, dropOffAddress);
    }

    private static String orNone(Context context, String text) {
        // Only null and the empty string become "-", and blank text is kept as it is.
        return text == null || text.isEmpty() ? "-" : text;
    }

    public String getFareText(Context context, DecimalFormat format) {
        // Puts the amount, as formatted by the caller's DecimalFormat, into the price_cost string
        // resource. The price methods below do the same with other amounts.
        return context.getString(R.string.price_cost, format.format(fareAmount));
    }

    public String getEstimatedFareText(Context context, DecimalFormat format) {
        // Formats estimatedFare, which getAmount and getTotalAmount never use.
        return context.getString(R.string.price_cost, format.format(estimatedFare));
    }

    public String formatExtra(Context context, DecimalFormat format) {
        return context.getString(R.string.price_cost, format.format(extraAmount));
    }

    public String formatTotal(Context context, DecimalFormat format) {
        // Formats getTotalAmount, so the extra and the tip are included.
        return context.getString(R.string.price_cost, format.format(getTotalAmount()));
    }

    public String getFormattedCost(Context context, DecimalFormat format) {
        // Formats getAmount: the owed amount if there is one, else the fare.
        return context.getString(R.string.price_cost, format.format(getAmount()));
    }

    public String getFormattedCost(Context context) {
        // "#,###" groups thousands with the default locale's separator and keeps no fraction
        // digits. So 25000 shows as 25,000 or 25.000, and any fraction is rounded away.
        return getFormattedCost(context, new DecimalFormat("#,###"));
    }

    public String getRefundAmount(Context context) {
        // Gives the same text as getFormattedCost, so it shows the owed amount when there is one,
        // else the fare.
        return getFormattedCost(context);
    }

    public boolean isFareAvailable(Context context, DecimalFormat format) {
        // True only for a fare above 0. The context and the format do not change the result.
        return fareAmount > 0;
    }

    public String getCancelPaymentMessage(Context context) {
        // Empty unless hasCancelPayment is true, and then the same text as getFormattedCost.
        return hasCancelPayment() ? getFormattedCost(context) : "";
    }

    public boolean hasCancelPayment() {
        // Needs all three conditions: state CANCELLED, a wallet payment method as PaymentUtils
        // judges it, and money still owed.
        return isCancelled() && isWalletPayment() && outstanding > 0;
    }

    /** A time in seconds, as trip lists show it. */
    public String getFormattedTime(Context context, long seconds) {
        // The seconds are turned into milliseconds before formatting, and the context is not used.
        return DateFormatter.format(seconds * 1000L, "dd MMM yyyy, HH:mm");
    }

    /** A server trip time ("yyyy-MM-dd HH:mm:ss"), as trip lists show it. */
    public String formatTripTime(Context context, String tripTime) {
        // A null trip time gives an empty string instead of reaching the formatter.
        return tripTime == null ? "" : DateFormatter.format(tripTime);
    }

    public String getStatusText(Context context) {
        // Every state except CANCELLED, the active ones included, gets the completed label.
        return (isCancelled() ? Status.CANCELLED : Status.COMPLETED).getLabel(context);
    }

    public String getChargeStatusText(Context context) {
        return chargeStatus == null ? "" : chargeStatus;
    }

    public String getScheduleTime(Context context) {
        // Only null falls back to the now label, so an empty schedule string is shown empty.
        return scheduledTime == null ? context.getString(R.string.now) : scheduledTime;
    }

    public String getTitle(Context context) {
        // Falls back to the booking label while there is no code.
        return bookingCode == null ? context.getString(R.string.booking) : bookingCode;
    }

    public String getDisplayId(Context context) {
        // Falls back to the id, so id 12345 shows as "12345", while there is no code.
        return bookingCode == null ? String.valueOf(id) : bookingCode;
    }

    /** Scheduled bookings show a clock, others a car. */
    public String getTimeIcon() {
        return advanceBooking ? "{gmd-schedule}" : "{gmd-local-taxi}";
    }

    public int getTimeColorRes() {
        // Follows the same split as getTimeIcon: the primary colour for scheduled bookings, orange
        // for the rest.
        return advanceBooking ? R.color.colorPrimary : R.color.pumpkinOrange;
    }

    public boolean isCreated() {
        // The id stays 0 until the server gives one.
        return id != 0;
    }

    public boolean isLookingForDriver() {
        return state == LOOKING_FOR_DRIVER;
    }

    public boolean isEnRoute() {
        return state == EN_ROUTE;
    }

    public boolean isFailed() {
        // State 2, no driver found. isUndefined and isExpired also count this state.
        return state == NO_DRIVER;
    }

    public boolean isCancelled() {
        return state == CANCELLED;
    }

    public boolean isArrived() {
        // Waiting (6) counts as arrived, so this is true for both 4 and 6.
        return state == ARRIVED || state == WAITING;
    }

    public boolean isOnTrip() {
        return state == ON_TRIP;
    }

    public boolean isStarted() {
        // True for states 4 to 8, and also for any state above 8.
        return state >= ARRIVED && state != CANCELLED;
    }

    public boolean isFinalizing() {
        return state == FINALIZING;
    }

    public boolean isCompleted() {
        return state == COMPLETED;
    }

    public boolean isFinished() {
        // True for finalizing (7) and completed (8).
        return state == FINALIZING || state == COMPLETED;
    }

    public boolean isTripEnded() {
        // True for states 3, 7 and 8.
        return isFinished() || isCancelled();
    }

    /** No driver took the booking, or its state is none the app knows. */
    public boolean isUndefined() {
        // True for state 2 and for any state below 0 or above 8, so state 9 is undefined.
        return isFailed() || state < LOOKING_FOR_DRIVER || state > COMPLETED;
    }

    public boolean isActive() {
        // Leaves states 0, 1, 4, 5 and 6: looking for a driver, en route, arrived, on trip and
        // waiting.
        return !isTripEnded() && !isFailed() && !isUndefined();
    }

    public boolean isPending() {
        // Runs the same test as isLookingForDriver.
        return state == LOOKING_FOR_DRIVER;
    }

    public boolean isScheduled() {
        return advanceBooking;
    }

    public boolean isExpired() {
        // A scheduled booking for which no driver was found, which is state 2.
        return advanceBooking && isFailed();
    }

    /** A booking can be cancelled until the trip starts. */
    public boolean isCancellable() {
        // True for states 0, 1, 4 and 6. It is false from on trip (5) onward, and also for 2 and
        // 3.
        return state == LOOKING_FOR_DRIVER || state == EN_ROUTE || isArrived();
    }

    public boolean isCancellableInState(Context context, String currentState) {
        // Gives the same result as isCancellable, whatever context and state text are passed.
        return isCancellable();
    }

    public boolean isEditable() {
        // Only a scheduled booking that is still looking for a driver, state 0, can be edited.
        return advanceBooking && isPending();
    }

    public boolean isConfirmationRequired() {
        // True only for EasyRide bookings whose passcode is not verified yet. Other bookings
        // always give false.
        return easyRide && !passcodeVerified;
    }

    public boolean canRequestNewPasscode() {
        // True only while an EasyRide booking is still at state 0.
        return easyRide && isLookingForDriver();
    }

    public boolean isRatingRequired() {
        // True for a completed booking (8) that is not yet rated. A finalizing booking (7) gives
        // false.
        return isCompleted() && !rated;
    }

    public boolean isOutstanding() {
        return outstanding > 0;
    }

    public boolean isCreditCardPayment() {
        // An exact, case-sensitive match of the payment method against the card constant.
        return PaymentUtils.CREDIT_CARD.equals(paymentMethod);
    }

    public boolean isWalletPayment() {
        return PaymentUtils.isWalletPayment(paymentMethod);
    }

    public boolean canRetryPayment() {
        // Needs money owed and no retry already running.
        return isOutstanding() && !retryingPayment;
    }

    public boolean isRetryAllowed() {
        // Adds a failed payment to canRetryPayment. With paymentFailed true, outstanding 5000 and
        // no retry running, this is true; with outstanding 0 it is false.
        return paymentFailed && canRetryPayment();
    }

    public boolean hasFailedTransaction() {
        // Reads paymentFailed alone and ignores the outstanding amount.
        return paymentFailed;
    }
}
