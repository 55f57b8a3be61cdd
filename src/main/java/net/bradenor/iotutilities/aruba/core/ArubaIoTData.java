/*
 * Base for received data items, made of an identifier and a receipt time in epoch milliseconds
 * that is stamped at construction. The copy constructor keeps both values. Equality requires the
 * same runtime class, identifier and timestamp, so calling updateReceivedAt makes an otherwise
 * identical item unequal to its earlier copy.
 */
package net.bradenor.iotutilities.aruba.core;

import android.icu.util.Calendar;

import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.function.Predicate;

public abstract class ArubaIoTData {
    private String identifier;
    private long receivedAt;

    public ArubaIoTData(String identifier) {
        this.identifier = identifier;
        this.receivedAt = Calendar.getInstance().getTimeInMillis();
    }

    public ArubaIoTData(ArubaIoTData clonedData) {
        this.identifier = clonedData.identifier;
        this.receivedAt = clonedData.receivedAt;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public void overrideIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public long getReceivedAt() {
        return this.receivedAt;
    }

    public void updateReceivedAt() {
        this.receivedAt = Calendar.getInstance().getTimeInMillis();
    }

    public void overrideReceivedAt(long override) {
        this.receivedAt = override;
    }

    /**
     * Matches on the exact, case-sensitive identifier.
     */
    public static <T extends ArubaIoTData> Predicate<T> getDefaultPredicate(String identifierCompare) {
        return arubaIoTData -> arubaIoTData.getIdentifier().equals(identifierCompare);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ArubaIoTData compareData = (ArubaIoTData) obj;
        // Objects.equals boxes the two long values; the result is the same as comparing them with
        // ==.
        return this.identifier.equals(compareData.identifier) &&
                Objects.equals(this.receivedAt, compareData.receivedAt);
    }
}
