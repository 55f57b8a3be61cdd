/*
 * Holds one stored SSH login as a database row, keyed by username, with an optional password.
 */
package net.bradenor.iotutilities.aruba.ssh.credentials;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity
public class ArubaIoTSSHCredentials {

    /**
     * The username is the primary key, so the table holds at most one password per username.
     */
    @PrimaryKey
    @NonNull
    private String loginUsername;
    private String loginPassword;

    public ArubaIoTSSHCredentials(@NonNull String loginUsername) {
        this.loginUsername = loginUsername;
    }

    /**
     * Copies both field references; Strings are immutable, so the copy cannot change the
     * original's values.
     */
    public ArubaIoTSSHCredentials(ArubaIoTSSHCredentials clone) {
        this.loginUsername = clone.loginUsername;
        this.loginPassword = clone.loginPassword;
    }

    @NonNull
    public String getLoginUsername() {
        return loginUsername;
    }
    public void setLoginUsername(@NonNull String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getLoginPassword() {
        return loginPassword;
    }
    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ArubaIoTSSHCredentials account = (ArubaIoTSSHCredentials) o;
        // Username is compared directly and password with a null-safe check, so two entries with
        // null passwords and equal usernames are equal.
        return loginUsername.equals(account.loginUsername) && Objects.equals(loginPassword, account.loginPassword);
    }
}
