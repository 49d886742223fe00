/*
 * Carries a pair of strings, a token id and its transaction id, between Android components as a
 * Parcelable. Both fields are final and set once, either by the public constructor or from a
 * Parcel.
 */
package com.zalnelin.bluebird.model.token;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wallet activation token: its id and the transaction it belongs to. The activation page takes
 * it as the parcelable extra "token".
 */
public class Token implements Parcelable {
    private final String tokenId;
    private final String transactionId;

    public Token(String tokenId, String transactionId) {
        this.tokenId = tokenId;
        this.transactionId = transactionId;
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them, token id first; swapping either
     * side would swap the two values.
     */
    protected Token(Parcel in) {
        tokenId = in.readString();
        transactionId = in.readString();
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenId);
        dest.writeString(transactionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
