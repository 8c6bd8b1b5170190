/*
 * Holds a notification's title, body and date as three strings and passes them through an Android
 * Parcel. writeToParcel writes title, body, date, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Each field starts empty and each
 * setter refuses null, so the getters return non-null text unless a public field is set directly.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsNewData implements Parcelable {
    public String notification_title = "";
    public String notification_body = "";
    /**
     * The date is kept as plain text; nothing here parses or checks its format.
     */
    public String notification_date = "";

    /**
     * Reads notification_title, notification_body and notification_date in that order, each only
     * after the previous one proved non-null.
     */
    public NotificationsNewData(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        String readString = parcel.readString();
        if (readString != null) {
            notification_title = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                notification_body = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    notification_date = readString3;
                } else {
                    // A null date still throws even though title and body were already assigned,
                    // so no partly filled object escapes.
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } else {
            // A null title stops the read at once with a NullPointerException.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final String getNotification_body() {
        return notification_body;
    }

    public final String getNotification_date() {
        return notification_date;
    }

    public final String getNotification_title() {
        return notification_title;
    }

    public final void setNotification_body(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        notification_body = str;
    }

    /**
     * Rejects null via checkNotNullParameter; any other string, including an empty one, is stored
     * unchanged.
     */
    public final void setNotification_date(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        notification_date = str;
    }

    public final void setNotification_title(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        notification_title = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            throw null;
        }
        // Write order must match the constructor's read order, because Parcel values carry no
        // names and are matched purely by position.
        parcel.writeString(notification_title);
        parcel.writeString(notification_body);
        parcel.writeString(notification_date);
    }

    public static final class CREATOR implements Parcelable.Creator<NotificationsNewData> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public NotificationsNewData createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new NotificationsNewData(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public NotificationsNewData[] newArray(int i) {
            // Returns a new array of the given length with all entries null.
            return new NotificationsNewData[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android looks up this public static CREATOR field to rebuild NotificationsNewData from a
     * parcel.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public NotificationsNewData() {
    }
}
