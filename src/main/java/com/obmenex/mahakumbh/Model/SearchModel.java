/*
 * Holds one search result's uid, name, email and image as strings and lets Android pass it between
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the four
 * strings in the same order: uid, name, email, image. CREATOR is the hook the platform uses to
 * rebuild instances.
 */
package com.obmenex.mahakumbh.Model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.NotImplementedError;

public final class SearchModel implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild SearchModel objects and arrays from a
     * Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();
    public String uid;
    public String name;
    public String email;
    public String image;
    public final String getUid() {
      return this.uid;
    }

    public final void setUid(String uid) {
      this.uid = uid;
    }

    public final String getName() {
      return this.name;
    }

    public final void setName(String name) {
      this.name = name;
    }

    public final String getEmail() {
      return this.email;
    }

    public final void setEmail(String email) {
      this.email = email;
    }

    public final String getImage() {
      return this.image;
    }

    public final void setImage(String image) {
      this.image = image;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. A null read for any field throws
     * NullPointerException instead of creating the object. That happens, for example, when a
     * setter stored null before the object was written.
     */
    public SearchModel(Parcel parcel){
        this();
        String uid = parcel.readString();
        if (uid == null) {
            throw new NullPointerException();
        }
        this.uid = uid;
        String name = parcel.readString();
        if (name == null) {
            throw new NullPointerException();
        }
        this.name = name;
        String email = parcel.readString();
        if (email == null) {
            throw new NullPointerException();
        }
        this.email = email;
        String image = parcel.readString();
        if (image == null) {
            throw new NullPointerException();
        }
        this.image = image;
    }

    @Override
    public int describeContents() {
      throw new NotImplementedError("An operation is not implemented: " + "Not yet implemented");
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
      dest.writeString(this.uid);
      dest.writeString(this.name);
      dest.writeString(this.email);
      dest.writeString(this.image);
    }

    /**
     * Every field starts as an empty string rather than null, so a freshly built model can be
     * written and read back.
     */
    public SearchModel() {
      this.uid = "";
      this.name = "";
      this.email = "";
      this.image = "";
    }


     public static final class CREATOR implements Creator<SearchModel> {
       @Override
      public SearchModel createFromParcel(Parcel parcel) {
         return new SearchModel(parcel);
      }

       @Override
      public SearchModel[] newArray(int size) {
         // The returned array holds only nulls; the platform fills it.
         return new SearchModel[size];
      }
   }
}
