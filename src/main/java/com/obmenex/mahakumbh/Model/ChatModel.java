/*
 * Holds one chat entry, a text message plus an int named me, and moves it through an Android
 * Parcel. writeToParcel writes me and then message, and the Parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so both methods must change
 * together or values land in the wrong field. message starts as an empty string and its setter
 * refuses null, so getMessage returns non-null text unless the public field is assigned directly.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatModel implements Parcelable {
    public String message = "";
    public int me;

    /**
     * Reads the int before the string, mirroring writeToParcel; a null parcel makes
     * Intrinsics.checkNotNullParameter throw before anything is read.
     */
    public ChatModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        me = parcel.readInt();
        String readString = parcel.readString();
        if (readString != null) {
            message = readString;
        } else {
            // A null string in the parcel aborts construction with a NullPointerException instead
            // of leaving null in message.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final int getMe() {
        return me;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMe(int i) {
        me = i;
    }

    public final void setMessage(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        message = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            throw null;
        }
        parcel.writeInt(me);
        parcel.writeString(message);
    }

    public static final class CREATOR implements Parcelable.Creator<ChatModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public ChatModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new ChatModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ChatModel[] newArray(int i) {
            return new ChatModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android's Parcelable mechanism looks up this public static field named CREATOR to rebuild
     * ChatModel instances.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public ChatModel() {
    }
}
