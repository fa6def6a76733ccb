/*
 * Captures the home activity's page index, selection array and newsstand type, survives the round
 * trip through a Parcel, and pushes the values back as pending state. The activity constructor
 * reads them, writeToParcel and the Parcel constructor carry them, and restore hands them to the
 * pending setters.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import android.os.Parcel;
import android.os.Parcelable;

/** The home's page, selection and newsstand type, kept over a recreation of the activity. */
public class HomeSelectedData implements Parcelable {
    private final int pageIndex;
    private final int[] selection;
    private final int newsstandType;

    /**
     * Reads the activity's current state at construction, so the snapshot reflects the moment it
     * is built.
     */
    public HomeSelectedData(PPNativeHomeActivity activity) {
        pageIndex = activity.getCurrentPageIndex();
        selection = activity.getCurrentSelection();
        newsstandType = activity.getNewsstandType();
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, int array, int); reordering either
     * side misreads every field after it.
     */
    private HomeSelectedData(Parcel in) {
        pageIndex = in.readInt();
        // A selection written as null comes back as null, because Parcel's int-array reader
        // returns null for a null array.
        selection = in.createIntArray();
        newsstandType = in.readInt();
    }

    public void restore(PPNativeHomeActivity activity) {
        activity.setPendingPageIndex(pageIndex);
        activity.setPendingSelection(selection);
        // A stored type of 0 is not applied, so the activity keeps whatever newsstand type it
        // already has.
        if (newsstandType != 0) {
            activity.setNewsstandType(newsstandType);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(pageIndex);
        out.writeIntArray(selection);
        out.writeInt(newsstandType);
    }

    public static final Creator<HomeSelectedData> CREATOR = new Creator<HomeSelectedData>() {
        @Override
        public HomeSelectedData createFromParcel(Parcel in) {
            return new HomeSelectedData(in);
        }

        @Override
        public HomeSelectedData[] newArray(int size) {
            return new HomeSelectedData[size];
        }
    };
}
