/*
 * Holds the name, owner, link and path of one license and implements Parcelable, so it can be
 * passed between Android components. An instance can be built from four values, from one CSV line
 * or from a Parcel. writeToParcel and the Parcel constructor must handle the four strings in the
 * same order.
 */
package net.bradenor.iotutilities.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LicenseHolder implements Parcelable {

    private final String LicenseName, LicenseOwner, LicenseLink, LicensePath;

    public LicenseHolder(String LicenseName, String LicenseOwner, String LicenseLink, String LicensePath) {
        this.LicenseName = LicenseName;
        this.LicenseOwner = LicenseOwner;
        this.LicenseLink = LicenseLink;
        this.LicensePath = LicensePath;
    }

    public LicenseHolder(String CSVString) {
        // For "\"Lib\",\"Someone\",\"site\",\"licenses/lib.txt\"", the line splits on commas and
        // every double quote is stripped, giving Lib, Someone, site and licenses/lib.txt. Fields
        // after the fourth are ignored. Fewer than four fields throw
        // ArrayIndexOutOfBoundsException.
        String[] tmpString = CSVString.split(",");

        this.LicenseName = tmpString[0].replace("\"", "");
        this.LicenseOwner = tmpString[1].replace("\"", "");
        this.LicenseLink = tmpString[2].replace("\"", "");
        this.LicensePath = tmpString[3].replace("\"", "");
    }

    /**
     * Reads in the exact order writeToParcel writes: name, owner, link, path.
     */
    public LicenseHolder(Parcel in) {
        this.LicenseName = in.readString();
        this.LicenseOwner = in.readString();
        this.LicenseLink = in.readString();
        this.LicensePath = in.readString();
    }

    public String getOwner() {
        return this.LicenseOwner;
    }

    public String getName() {
        return this.LicenseName;
    }

    public String getLink() {
        return this.LicenseLink;
    }

    public String getPath() {
        return this.LicensePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(this.LicenseName);
        out.writeString(this.LicenseOwner);
        out.writeString(this.LicenseLink);
        out.writeString(this.LicensePath);
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<LicenseHolder> CREATOR = new Creator<LicenseHolder>() {
        @Override
        public LicenseHolder createFromParcel(Parcel in) {
            return new LicenseHolder(in);
        }

        @Override
        public LicenseHolder[] newArray(int size) {
            return new LicenseHolder[size];
        }
    };

}
