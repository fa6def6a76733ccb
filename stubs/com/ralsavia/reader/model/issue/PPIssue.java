/*
 * Stand-in for the reader library's PPIssue (outside code that cannot be had here): one issue as the reader
 * knows it, backed by its JSON (keys id, publicationId, publicationName, issueCode, title, updateDate,
 * language, url, variantKey, variantFormat). Only the members the app calls.
 */
package com.ralsavia.reader.model.issue;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralsavia.paperlitcore.domain.IssueVariant;
import com.ralsavia.reader.util.JsonModel;
import com.ralsavia.reader.util.StoreContext;

import org.json.JSONException;

public class PPIssue extends JsonModel implements Parcelable {
    private int[] passIds;

    public PPIssue() {
    }

    public PPIssue(PPIssue other) {
        setData(other.toString());
        passIds = other.passIds;
    }

    public String getId() { return getStringForKey("id"); }

    public String getPublicationId() { return getStringForKey("publicationId"); }

    public String getPublicationName() { return getStringForKey("publicationName"); }

    public String getIssueCode() { return getStringForKey("issueCode"); }

    public String getTitle() { return getStringForKey("title"); }

    public String getUpdateDate() { return getStringForKey("updateDate"); }

    public String getLanguage() { return getStringForKey("language"); }

    public String getUrl() { return getStringForKey("url"); }

    public String getVariantKey() { return getStringForKey("variantKey"); }

    public String getVariantFormat() { return getStringForKey("variantFormat"); }

    public void setPassIds(int[] passIds) { this.passIds = passIds; }

    /** The issue takes the variant's version: its update date, language and download address. */
    public void setVariant(IssueVariant variant) {
        put("updateDate", variant.getUpdateDate());
        put("language", variant.getLanguage());
        put("url", variant.getUrl());
    }

    /** The variant the device reads: its language and format, its address the store's copy of it. */
    public void applyVariant(StoreContext store, IssueVariant variant) {
        put("language", variant.getLanguage());
        put("variantFormat", variant.getFormat());
        put("url", store.locate(variant.getUrl()));
    }

    @Override
    public void put(String key, String value) {
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
        dest.writeIntArray(passIds);
    }

    protected PPIssue(Parcel in) {
        setData(in.readString());
        passIds = in.createIntArray();
    }

    public static final Creator<PPIssue> CREATOR = new Creator<PPIssue>() {
        public PPIssue createFromParcel(Parcel in) { return new PPIssue(in); }

        public PPIssue[] newArray(int size) { return new PPIssue[size]; }
    };
}
