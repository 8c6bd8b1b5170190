/*
 * Describes a followed or following user as four strings, uid, name, email and photo, and carries
 * it across an Android Parcel. writeToParcel emits the strings in declaration order and the Parcel
 * constructor, invoked by CREATOR.createFromParcel, consumes them in the same order. Every field
 * starts as an empty string and the setters throw on null, so the values stay non-null through the
 * public API.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FollowModel implements Parcelable {
    public String uid = "";
    public String name = "";
    public String email = "";
    public String photo = "";

    /**
     * Reads uid, name, email, photo in that order; if any of them arrives null, construction stops
     * with a NullPointerException and later strings are not read.
     */
    public FollowModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // Each read is nested inside the previous non-null check, so the string order here is
        // fixed by writeToParcel.
        String readString = parcel.readString();
        if (readString != null) {
            uid = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                name = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    email = readString3;
                    String readString4 = parcel.readString();
                    if (readString4 != null) {
                        photo = readString4;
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
            // uid was null; the same exception is raised by the inner else branches for name,
            // email and photo.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final String getEmail() {
        return email;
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
     * Null input makes checkNotNullParameter throw; otherwise the email replaces the old value
     * with no validation of its format.
     */
    public final void setEmail(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        email = str;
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
        // Must stay in step with the reading constructor: adding a field means writing and reading
        // it at the same position in both methods.
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeString(email);
        parcel.writeString(photo);
    }

    public static final class CREATOR implements Parcelable.Creator<FollowModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public FollowModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new FollowModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public FollowModel[] newArray(int i) {
            // Returns an array of the requested length whose elements all start as null.
            return new FollowModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android reads this public static CREATOR field to turn parcels back into FollowModel
     * objects.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public FollowModel() {
    }
}
