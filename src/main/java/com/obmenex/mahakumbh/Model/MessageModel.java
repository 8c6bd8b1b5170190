/*
 * Represents one message entry as four strings, uid, name, photo and message, that can be written
 * to and rebuilt from an Android Parcel. writeToParcel writes them in declaration order and the
 * Parcel constructor, reached via CREATOR.createFromParcel, reads them back in the same order. All
 * four default to empty strings and the setters throw on null, so normal use keeps every getter
 * non-null.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageModel implements Parcelable {
    public String uid = "";
    public String name = "";
    public String photo = "";
    public String message = "";

    /**
     * Reads uid, name, photo and message in that order; a null string at any step throws a
     * NullPointerException and leaves the rest unread.
     */
    public MessageModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // The chained null checks nest one level per field, so adding a field means inserting its
        // read at the position writeToParcel writes it.
        String readString = parcel.readString();
        if (readString != null) {
            uid = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                name = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    photo = readString3;
                    String readString4 = parcel.readString();
                    if (readString4 != null) {
                        message = readString4;
                    } else {
                        Intrinsics.throwJavaNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } else {
            // Taken when uid is null; inner else branches cover name, photo and message the same
            // way.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final String getMessage() {
        return message;
    }

    public final String getName() {
        return name;
    }

    public final String getPhoto() {
        return photo;
    }

    public final String getUid() {
        return uid;
    }

    /**
     * Rejects null through checkNotNullParameter; an empty string is accepted and stored as is.
     */
    public final void setMessage(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        message = str;
    }

    public final void setName(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        name = str;
    }

    public final void setPhoto(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        photo = str;
    }

    public final void setUid(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        uid = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            throw null;
        }
        // Order uid, name, photo, message is the contract with the reading constructor; writing a
        // null string here would make that constructor throw on the far side.
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeString(photo);
        parcel.writeString(message);
    }

    public static final class CREATOR implements Parcelable.Creator<MessageModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public MessageModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new MessageModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public MessageModel[] newArray(int i) {
            // The array comes back with the requested length and null elements.
            return new MessageModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android's Parcelable mechanism looks up this public static CREATOR field to recreate
     * MessageModel objects.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public MessageModel() {
    }
}
