// Stand-in for the AHLocale library's AHTimezone: the offset of the machine's time zone.
package de.amberhome.locale;

import java.util.TimeZone;

public class AHTimezone {
    private TimeZone zone;

    public void Initialize() {
        zone = TimeZone.getDefault();
    }

    /** The zone's offset from UTC at that instant, in milliseconds, summer time included. */
    public long GetOffset(long ticks) {
        return zone.getOffset(ticks);
    }
}
