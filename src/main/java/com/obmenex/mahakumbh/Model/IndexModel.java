/*
 * Holds one index entry made of an int ad and four strings, pos, uid, content and category, and
 * round-trips it through an Android Parcel. The parcel layout puts ad first even though pos is
 * declared first, so writeToParcel and the Parcel constructor, not the field list, define the
 * order. CREATOR.createFromParcel calls that constructor; strings default to empty and their
 * setters reject null, while ad defaults to 0 and accepts any int.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IndexModel implements Parcelable {
    public String pos = "";
    public String uid = "";
    /**
     * Travels as the first value in the parcel, ahead of every string.
     */
    public int ad;
    public String content = "";
    public String category = "";

    /**
     * Layout read here is ad, pos, uid, content, category, exactly what writeToParcel writes;
     * reading pos first would place the int's bytes into a string and shift every later field.
     */
    public IndexModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // The int needs no null check, so only the four strings below are guarded.
        ad = parcel.readInt();
        String readString = parcel.readString();
        if (readString != null) {
            pos = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                uid = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    content = readString3;
                    String readString4 = parcel.readString();
                    if (readString4 != null) {
                        category = readString4;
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
            // A null pos ends construction with a NullPointerException; the inner else branches do
            // the same for uid, content and category.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final int getAd() {
        return ad;
    }

    public final String getCategory() {
        return category;
    }

    public final String getContent() {
        return content;
    }

    public final String getPos() {
        return pos;
    }

    public final String getUid() {
        return uid;
    }

    /**
     * Stores any int, including negative values, with no range check.
     */
    public final void setAd(int i) {
        ad = i;
    }

    public final void setCategory(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        category = str;
    }

    public final void setContent(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        content = str;
    }

    public final void setPos(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        pos = str;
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
        // Written first to match the constructor, which reads ad before pos.
        parcel.writeInt(ad);
        parcel.writeString(pos);
        parcel.writeString(uid);
        parcel.writeString(content);
        parcel.writeString(category);
    }

    public static final class CREATOR implements Parcelable.Creator<IndexModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public IndexModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new IndexModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public IndexModel[] newArray(int i) {
            // Every slot of the new array is null until filled.
            return new IndexModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The public static CREATOR field is what Android's Parcelable mechanism uses to rebuild
     * IndexModel objects.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public IndexModel() {
    }
}
