package net.bradenor.iotutilities.aruba.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of the client blocklist: one client address per row. Depending on the blocklist
 * mode the address is refused (blocklist) or the only one admitted (greenlist); disabled rows are
 * skipped by the admission check.
 */
@Entity(tableName = "client_blocklist")
public class ClientBlocklistEntry {

    /**
     * Set by the creating dialog from the current time in milliseconds.
     */
    @PrimaryKey
    public long id;

    /**
     * IPv4 address without port, compared case-insensitively with the channel's main address.
     */
    @ColumnInfo(name = "ip_address")
    public String clientIP;

    @ColumnInfo(name = "enabled")
    public boolean enabled;

    public ClientBlocklistEntry() {
    }
}
