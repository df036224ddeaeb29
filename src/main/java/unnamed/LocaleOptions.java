/*
 * Holds three static lists of locale choices: date format patterns as plain strings, and time
 * formats and languages as LocaleEntry pairs. The class is abstract and declares no instance
 * members, so callers read the lists through the class itself.
 */
package unnamed;

import java.util.List;

public abstract class LocaleOptions {

    /**
     * Eight patterns in two token spellings. The first four write day and year in upper case (DD,
     * YYYY). The last four use lower-case tokens (do, dd, yyyy) with month-name tokens (MMM,
     * MMMM).
     */
    public static final List<String> dateFormats = ListUtils.listOf(new String[]{
            "MM/DD/YYYY",
            "DD/MM/YYYY",
            "DD.MM.YYYY",
            "YYYY-MM-DD",
            "MMM do, yyyy",
            "MMMM do, yyyy",
            "dd MMM yyyy",
            "dd MMMM yyyy"
    });

    /**
     * Each entry pairs a pattern with a label that repeats the pattern and adds a hint, either
     * am/pm for the 12-hour form or 24-hour.
     */
    public static final List<LocaleEntry> timeFormats = ListUtils.listOf(new LocaleEntry[]{
            new LocaleEntry("h:mma", "h:mma (am/pm)"),
            new LocaleEntry("HH:mm", "HH:mm (24-hour)")
    });

    /**
     * Thirty-two entries, each pairing a language code with that language's own name in its own
     * script; some codes carry a region, e.g. en-us, pt-br, zh-cn and zh-tw. The list is not
     * strictly ordered by code, since lt comes before hu, so look entries up by code rather than
     * by position.
     */
    public static final List<LocaleEntry> languages = ListUtils.listOf(new LocaleEntry[]{
            new LocaleEntry("ar", "عربي"),
            new LocaleEntry("be", "Беларуская"),
            new LocaleEntry("bg", "Български"),
            new LocaleEntry("bn", "বাংলা"),
            new LocaleEntry("ca", "Català"),
            new LocaleEntry("cs", "Čeština"),
            new LocaleEntry("da", "Dansk"),
            new LocaleEntry("de", "Deutsch"),
            new LocaleEntry("en-us", "English"),
            new LocaleEntry("es", "Español"),
            new LocaleEntry("et", "Eesti"),
            new LocaleEntry("fi", "Suomi"),
            new LocaleEntry("fr", "Français"),
            new LocaleEntry("he", "עברית"),
            new LocaleEntry("hr", "Hrvatski"),
            new LocaleEntry("it", "Italiano"),
            new LocaleEntry("lt", "Lietuvių"),
            new LocaleEntry("hu", "Magyar"),
            new LocaleEntry("ko", "한국어"),
            new LocaleEntry("nl", "Nederlands"),
            new LocaleEntry("no", "Norsk"),
            new LocaleEntry("pl", "Polski"),
            new LocaleEntry("pt-br", "Português (Brasil)"),
            new LocaleEntry("ru", "Русский"),
            new LocaleEntry("sk", "Slovenčina"),
            new LocaleEntry("sl", "Slovenščina"),
            new LocaleEntry("sv", "Svenska"),
            new LocaleEntry("tr", "Türkçe"),
            new LocaleEntry("uk", "Українська"),
            new LocaleEntry("vi", "Tiếng Việt"),
            new LocaleEntry("zh-cn", "简体中文"),
            new LocaleEntry("zh-tw", "正體中文")
    });
}
