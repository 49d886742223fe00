/*
 * Parcelable creator that reads a ResultData from a SafeParcel-encoded parcel. It validates the
 * object header to find where the object ends, then reads field headers up to that position: field
 * 2 is an int, field 3 a typed ResultItem array and field 4 a string array. Other field ids are
 * skipped. Absent fields keep their defaults of 0 or null, and ensureAtEnd checks that reading
 * stopped exactly at the object's end.
 */
package com.google.android.gms.internal.transportation_consumer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int number = 0;
        ResultItem[] items = null;
        String[] strings = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    items = (ResultItem[]) SafeParcelReader.createTypedArray(parcel, header, ResultItem.CREATOR);
                    break;
                case 4:
                    strings = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResultData(number, items, strings);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ResultData[size];
    }
}
