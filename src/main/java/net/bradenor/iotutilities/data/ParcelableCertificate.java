/*
 * Wraps an X509Certificate so that it can travel inside an Android Parcel. The certificate is
 * written with Parcel.writeValue and read back with readValue, through the CREATOR.
 */
package net.bradenor.iotutilities.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.security.cert.X509Certificate;

public class ParcelableCertificate implements Parcelable {

    private final X509Certificate certificate;

    public ParcelableCertificate(final X509Certificate certificate) {
        this.certificate = certificate;
    }

    public X509Certificate getCertificate() {
        return this.certificate;
    }

    /**
     * Private because only CREATOR rebuilds instances from a Parcel.
     */
    private ParcelableCertificate(final Parcel in) {
        // X509Certificate is Serializable, so readValue returns it through Java deserialization;
        // this class's loader resolves the class, and the cast restores the type.
        this.certificate = (X509Certificate) in.readValue(this.getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeValue(this.getCertificate());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ParcelableCertificate> CREATOR = new Parcelable.Creator<ParcelableCertificate>() {

        @Override
        public ParcelableCertificate createFromParcel(final Parcel in) {
            return new ParcelableCertificate(in);
        }

        @Override
        public ParcelableCertificate[] newArray(final int size) {
            return new ParcelableCertificate[size];
        }

    };

}
