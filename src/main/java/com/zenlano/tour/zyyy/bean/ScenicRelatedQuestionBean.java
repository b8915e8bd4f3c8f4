/*
 * Holds one question string and implements Parcelable, so it can be written to an Android Parcel
 * and rebuilt from one. writeToParcel and the Parcel constructor must handle the fields in the
 * same order.
 */
package com.zenlano.tour.zyyy.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScenicRelatedQuestionBean implements Parcelable {
    public String question;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
    }

    /**
     * This is the only constructor and it takes a Parcel, so an instance cannot be built with new
     * and no arguments. It reads the single string that writeToParcel wrote.
     */
    public ScenicRelatedQuestionBean(Parcel in) {
        this.question = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to unmarshal this type, and it rebuilds items
     * through the Parcel constructor.
     */
    public static final Creator<ScenicRelatedQuestionBean> CREATOR = new Creator<ScenicRelatedQuestionBean>() {
        @Override
        public ScenicRelatedQuestionBean createFromParcel(Parcel source) {
            return new ScenicRelatedQuestionBean(source);
        }

        @Override
        public ScenicRelatedQuestionBean[] newArray(int size) {
            return new ScenicRelatedQuestionBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }
}
