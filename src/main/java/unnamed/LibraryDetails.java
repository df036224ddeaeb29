/*
 * Holds the values of one library's form in ten final fields, set once by the constructor. Copy
 * derives a new instance from an existing one, taking each field either from that instance or from
 * the matching argument as a bit mask chooses, so a caller can change a few fields without
 * restating the rest.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/** The library form: type, name, icon, folder paths, metadata provider, settings, schedule and scanner precedence. */
public final class LibraryDetails {
    public final MediaType type;
    public final String name;
    public final String icon;
    public final List paths;
    public final String provider;
    public final Map folderIds;
    public final ScanSettings scan;
    public final PodcastSettings podcast;
    public final ScheduleConfig schedule;
    public final List precedence;

    public LibraryDetails(MediaType type, String name, String icon, List paths, String provider, Map folderIds,
                          ScanSettings scan, PodcastSettings podcast, ScheduleConfig schedule, List precedence) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.paths = paths;
        this.provider = provider;
        this.folderIds = folderIds;
        this.scan = scan;
        this.podcast = podcast;
        this.schedule = schedule;
        this.precedence = precedence;
    }

    /**
     * Returns the same value as the provider field; no separate id is stored.
     */
    public final String providerId() {
        return this.provider;
    }

    // Each set bit of mask keeps the field of details; the others take the value given.
    public static LibraryDetails copy(LibraryDetails details, MediaType type, String name, String icon, List paths, String provider,
                                      Map folderIds, ScanSettings scan, PodcastSettings podcast, ScheduleConfig schedule, List precedence, int mask) {
        // Bits 1 through 512 map to the ten fields in constructor order, so 1023 keeps every field
        // and 1022 replaces only type. A cleared bit takes the argument even when it is null.
        return new LibraryDetails(
                (mask & 1) != 0 ? details.type : type,
                (mask & 2) != 0 ? details.name : name,
                (mask & 4) != 0 ? details.icon : icon,
                (mask & 8) != 0 ? details.paths : paths,
                (mask & 16) != 0 ? details.provider : provider,
                (mask & 32) != 0 ? details.folderIds : folderIds,
                (mask & 64) != 0 ? details.scan : scan,
                (mask & 128) != 0 ? details.podcast : podcast,
                (mask & 256) != 0 ? details.schedule : schedule,
                (mask & 512) != 0 ? details.precedence : precedence);
    }
}
