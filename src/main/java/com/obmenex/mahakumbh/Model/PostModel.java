/*
 * Bundles everything shown for one post, its counters, a like flag and thirteen strings, and
 * carries it across an Android Parcel. writeToParcel writes three ints, five strings, one int,
 * eight strings and a byte, and the Parcel constructor, reached through CREATOR.createFromParcel,
 * reads that exact sequence back. The parcel order differs from the field declaration order, so
 * the two methods rather than the field list define the format. Strings default to empty and their
 * setters reject null; ints default to 0 and iLikedPost to false, and their setters accept any
 * value.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PostModel implements Parcelable {
    /**
     * Int count parcelled between link and date; it is separate from the String field comment and
     * neither setter changes the other.
     */
    public int comments;
    /**
     * Travels as the final byte of the parcel, 1 for true and 0 for false.
     */
    public boolean iLikedPost;
    /**
     * like and liked are independent ints, written first and third with views between them.
     */
    public int like;
    public int liked;
    public String ver = "";
    public String pos = "";
    public String uid = "";
    public String name = "";
    public String link = "";
    public String date = "";
    public String title = "";
    public String content = "";
    public String profile = "";
    public String comment = "";
    public String category = "";
    public String description = "";
    /**
     * A String, distinct from the int views; views sits near the start of the parcel and
     * totalViews is the last string.
     */
    public String totalViews = "";
    public int views;

    /**
     * Consumes ints like, views, liked, strings ver through link, int comments, strings date
     * through totalViews, then one byte; reading any value out of turn shifts every later field,
     * because Parcel values are matched by position only.
     */
    public PostModel(Parcel parcel) {
        this();
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // The three leading ints are read before any string, matching the first three writes in
        // writeToParcel.
        like = parcel.readInt();
        views = parcel.readInt();
        liked = parcel.readInt();
        String readString = parcel.readString();
        if (readString != null) {
            ver = readString;
            String readString2 = parcel.readString();
            if (readString2 != null) {
                pos = readString2;
                String readString3 = parcel.readString();
                if (readString3 != null) {
                    uid = readString3;
                    String readString4 = parcel.readString();
                    if (readString4 != null) {
                        name = readString4;
                        String readString5 = parcel.readString();
                        if (readString5 != null) {
                            link = readString5;
                            // Read at this point because writeToParcel writes comments right after
                            // link; as an int it needs no null check.
                            comments = parcel.readInt();
                            String readString6 = parcel.readString();
                            if (readString6 != null) {
                                date = readString6;
                                String readString7 = parcel.readString();
                                if (readString7 != null) {
                                    title = readString7;
                                    String readString8 = parcel.readString();
                                    if (readString8 != null) {
                                        // profile comes before content here even though content is
                                        // declared first, matching writeToParcel.
                                        profile = readString8;
                                        String readString9 = parcel.readString();
                                        if (readString9 != null) {
                                            content = readString9;
                                            String readString10 = parcel.readString();
                                            if (readString10 != null) {
                                                comment = readString10;
                                                String readString11 = parcel.readString();
                                                if (readString11 != null) {
                                                    category = readString11;
                                                    String readString12 = parcel.readString();
                                                    if (readString12 != null) {
                                                        description = readString12;
                                                        String readString13 = parcel.readString();
                                                        if (readString13 != null) {
                                                            totalViews = readString13;
                                                            // Any positive byte counts as true, zero or negative
                                                            // as false; since writeToParcel only emits 1 or 0,
                                                            // true round-trips as 1 and false as 0.
                                                            boolean likedByMe = false;
                                                            if (parcel.readByte() > 0) {
                                                                likedByMe = true;
                                                            }
                                                            iLikedPost = likedByMe;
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
                Intrinsics.throwJavaNpe();
                throw null;
            }
        } else {
            // Reached when ver is null; every inner else does the same for its string, so any null
            // string aborts with a NullPointerException while ints and the byte are never
            // null-checked.
            Intrinsics.throwJavaNpe();
            throw null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    public final String getCategory() {
        return category;
    }

    public final String getComment() {
        return comment;
    }

    public final int getComments() {
        return comments;
    }

    public final String getContent() {
        return content;
    }

    public final String getDate() {
        return date;
    }

    public final String getDescription() {
        return description;
    }

    public final boolean getILikedPost() {
        return iLikedPost;
    }

    public final int getLike() {
        return like;
    }

    public final int getLiked() {
        return liked;
    }

    public final String getLink() {
        return link;
    }

    public final String getName() {
        return name;
    }

    public final String getPos() {
        return pos;
    }

    public final String getProfile() {
        return profile;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalViews() {
        return totalViews;
    }

    public final String getUid() {
        return uid;
    }

    public final String getVer() {
        return ver;
    }

    public final int getViews() {
        return views;
    }

    /**
     * Every String setter below throws through checkNotNullParameter on null and otherwise stores
     * the value without checks.
     */
    public final void setCategory(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        category = str;
    }

    public final void setComment(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        comment = str;
    }

    /**
     * Changes only the int count; the String comment is untouched.
     */
    public final void setComments(int i) {
        comments = i;
    }

    public final void setContent(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        content = str;
    }

    public final void setDate(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        date = str;
    }

    public final void setDescription(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        description = str;
    }

    /**
     * Changes only the flag; the like and liked counters are not adjusted along with it.
     */
    public final void setILikedPost(boolean likedByMe) {
        iLikedPost = likedByMe;
    }

    /**
     * Stores any int with no range check and does not touch liked or iLikedPost.
     */
    public final void setLike(int i) {
        like = i;
    }

    public final void setLiked(int i) {
        liked = i;
    }

    public final void setLink(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        link = str;
    }

    public final void setName(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        name = str;
    }

    public final void setPos(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        pos = str;
    }

    public final void setProfile(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        profile = str;
    }

    public final void setTitle(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        title = str;
    }

    /**
     * Updates only the String form; the int views keeps its value, so the two can differ.
     */
    public final void setTotalViews(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        totalViews = str;
    }

    public final void setUid(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        uid = str;
    }

    public final void setVer(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            throw null;
        }
        ver = str;
    }

    /**
     * Updates only the int; totalViews is not recomputed from it.
     */
    public final void setViews(int i) {
        views = i;
    }

    /**
     * Layout is like, views, liked, then ver, pos, uid, name, link, then comments, then date,
     * title, profile, content, comment, category, description, totalViews, then the flag byte;
     * when adding a field, follow this method, not the field list.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "dest");
            throw null;
        }
        // Order must match the reading constructor.
        parcel.writeInt(like);
        parcel.writeInt(views);
        parcel.writeInt(liked);
        parcel.writeString(ver);
        parcel.writeString(pos);
        parcel.writeString(uid);
        parcel.writeString(name);
        parcel.writeString(link);
        // The only int written in the middle of the strings; the constructor reads it at the same
        // spot, between link and date.
        parcel.writeInt(comments);
        parcel.writeString(date);
        parcel.writeString(title);
        parcel.writeString(profile);
        parcel.writeString(content);
        parcel.writeString(comment);
        parcel.writeString(category);
        parcel.writeString(description);
        parcel.writeString(totalViews);
        // true becomes byte 1 and false byte 0, which the constructor's greater-than-zero test
        // maps back.
        parcel.writeByte((byte) (iLikedPost ? 1 : 0));
    }

    public static final class CREATOR implements Parcelable.Creator<PostModel> {
        public CREATOR() {
        }

        @Override // android.os.Parcelable.Creator
        public PostModel createFromParcel(Parcel parcel) {
            if (parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                throw null;
            }
            return new PostModel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public PostModel[] newArray(int i) {
            // The new array has the requested length with every slot null.
            return new PostModel[i];
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Android's Parcelable mechanism reads this public static CREATOR field to turn parcels back
     * into PostModel objects.
     */
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Leaves ints at 0, iLikedPost false and every String empty through the field initializers;
     * the Parcel constructor calls this first so those initializers run before any value is read.
     */
    public PostModel() {
    }
}
