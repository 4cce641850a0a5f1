// Stand-in for the game's IPBanEntry (host class missing from the first commit).
package app.render;

import java.util.Date;

public class IPBanEntry {
    private String reason;
    private Date expiryDate;

    public String getReason() {
        return this.reason;
    }

    public Date getExpiryDate() {
        return this.expiryDate;
    }
}
