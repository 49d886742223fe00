/*
 * Holds one booking's state as a mutable bean: order id and order state, two passcode strings,
 * epay and payment-method strings, and whether the trip ended. Getters and setters read and write
 * the fields directly with no checks. The equals and hashCode methods cover the same eight fields,
 * so two instances with the same content compare equal and hash alike. They can then stand in for
 * each other as map keys or set members.
 */
package com.zalnelin.bluebird.data.bookingstate;

import androidx.annotation.Keep;

@Keep public class BookingStateEntity {
  private String epayFlag;
  private String finalEpay;
  private long orderId;
  private long orderState;
  private String passcode;
  private String passcodeFail;
  private String paymentMethod;
  private boolean tripEnded;

  public String getEpayFlag() {
    return epayFlag;
  }

  public void setEpayFlag(String epayFlag) {
    this.epayFlag = epayFlag;
  }

  public String getFinalEpay() {
    return finalEpay;
  }

  public void setFinalEpay(String finalEpay) {
    this.finalEpay = finalEpay;
  }

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public long getOrderState() {
    return orderState;
  }

  public void setOrderState(long orderState) {
    this.orderState = orderState;
  }

  public String getPasscode() {
    return passcode;
  }

  public void setPasscode(String passcode) {
    this.passcode = passcode;
  }

  public String getPasscodeFail() {
    return passcodeFail;
  }

  public void setPasscodeFail(String passcodeFail) {
    this.passcodeFail = passcodeFail;
  }

  public String getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public boolean isTripEnded() {
    return tripEnded;
  }

  public void setTripEnded(boolean tripEnded) {
    this.tripEnded = tripEnded;
  }

  /**
   * Combines the fields in the same order as equals, using the usual 31 multiplier. A null string
   * adds 0, and tripEnded adds 1 or 0. Each long is folded to an int by XOR of its high and low 32
   * bits. For example, orderId 4294967297 (2^32 + 1) XOR 1 gives 4294967296, whose low 32 bits are
   * 0. The setters change hashed fields, so an instance changed after being stored in a hash-based
   * collection is no longer found under its old hash.
   */
  @Override public int hashCode() {
    int result = epayFlag != null ? epayFlag.hashCode() : 0;
    result = 31 * result + (finalEpay != null ? finalEpay.hashCode() : 0);
    result = 31 * result + (int) (orderId ^ (orderId >>> 32));
    result = 31 * result + (int) (orderState ^ (orderState >>> 32));
    result = 31 * result + (passcode != null ? passcode.hashCode() : 0);
    result = 31 * result + (passcodeFail != null ? passcodeFail.hashCode() : 0);
    result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
    result = 31 * result + (tripEnded ? 1 : 0);
    return result;
  }

  /**
   * Using getClass rather than instanceof means an instance of any subclass never equals a plain
   * BookingStateEntity. Each string is compared null-safely, so two nulls match, but a null never
   * matches a non-null value.
   */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    BookingStateEntity that = (BookingStateEntity) o;

    if (orderId != that.orderId) {
      return false;
    }
    if (orderState != that.orderState) {
      return false;
    }
    if (tripEnded != that.tripEnded) {
      return false;
    }
    if (epayFlag != null ? !epayFlag.equals(that.epayFlag) : that.epayFlag != null) {
      return false;
    }
    if (finalEpay != null ? !finalEpay.equals(that.finalEpay) : that.finalEpay != null) {
      return false;
    }
    if (passcode != null ? !passcode.equals(that.passcode) : that.passcode != null) {
      return false;
    }
    if (passcodeFail != null ? !passcodeFail.equals(that.passcodeFail) : that.passcodeFail != null) {
      return false;
    }
    return paymentMethod != null ? paymentMethod.equals(that.paymentMethod)
        : that.paymentMethod == null;
  }
}
