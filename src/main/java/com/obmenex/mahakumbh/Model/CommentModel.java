/*
 * Carries one comment record as five strings, uid, name, date, photo and comment, and serializes
 * it to an Android Parcel. writeToParcel writes the five strings in a fixed order and the Parcel
 * constructor, called from CREATOR.createFromParcel, reads them back in that order, so that
 * sequence is the whole format shared by the two methods. Each field defaults to an empty string
 * and each setter rejects null, so the getters hand out non-null values unless a public field is
 * assigned null directly.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentModel implements Parcelable {
    /**
     * All five fields start empty, so an object built with the no-argument constructor exposes no
     * null before its setters run.
     */
    public String uid = "";
    public String name = "";
    public String date = "";
    public String photo = "";
    public String comment = "";

    /**
     * Reads uid, name, date, photo and comment in that order; each read happens only if the
     * previous string was non-null, so the nesting threads one null check through the sequence.
     */
    public CommentModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        String readString = parcel.readString();
        if (readString != null) {
            uid = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                name = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    date = readString3;
                    String readString4 = parcel.readString();
                    if (readString4 != null) {
                        photo = readString4;
                        String readString5 = parcel.readString();
                        if (readString5 != null) {
                            comment = readString5;
                        } else {
                            // A null comment, the last value, still fails the whole read even
                            // though the other four fields are already set.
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
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } else {
            // Reached when uid comes back null; the object is never finished and the
            // NullPointerException goes to whoever is unparcelling, and each deeper else branch
            // does the same for its own field.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final String getComment() {
        return comment;
    }

    public final String getDate() {
        return date;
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
     * As with every setter here, a null argument makes checkNotNullParameter throw and leaves the
     * field unchanged.
     */
    public final void setComment(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        comment = str;
    }

    public final void setDate(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        date = str;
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
        // Parcel values are stored by position, not by name, so swapping any two of these writes
        // would silently swap those fields when the constructor reads them back.
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeString(date);
        parcel.writeString(photo);
        parcel.writeString(comment);
    }

    public static final class CREATOR implements Parcelable.Creator<CommentModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public CommentModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new CommentModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CommentModel[] newArray(int i) {
            // The returned array has the requested length with every slot null.
            return new CommentModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android's Parcelable mechanism finds the creator through this public static field named
     * CREATOR.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    public CommentModel() {
    }
}
