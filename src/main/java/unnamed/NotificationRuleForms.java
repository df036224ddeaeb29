package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// The notification rule form's payload and check, moved unchanged out of the R8-merged ComposeUiHelpers: the form
// (ConfigForm) in the order of a rule on the server (id, library, event, URLs, title and body templates, enabled,
// type) becomes the rule to save (ConfigPayload, its URLs trimmed), and it is invalid without a URL or with a blank one.
public final class NotificationRuleForms {
    private NotificationRuleForms() {
    }

    /**
     * Entries are trimmed; every other field is copied unchanged.
     */
    public static final ConfigPayload toPayload(ConfigForm form) {
        form.getClass();
        String name = form.name;
        String label = form.label;
        String address = form.address;
        Iterable entries = form.entries;
        ArrayList trimmed = new ArrayList<>(CommonUtils.collectionSizeOrDefault(entries, 10));
        for (String entry : (Iterable<String>) entries) {
            trimmed.add(TextExtensions.trim(entry).toString());
        }
        String extra = form.extra;
        String detail = form.detail;
        boolean enabled = form.enabled;
        String note = form.note;
        return new ConfigPayload(name, label, address, trimmed, extra, detail, enabled, note);
    }

    // Invalid when there are no entries or any entry is blank
    public static final ConfigValidation validate(ConfigForm form) {
        form.getClass();
        List entries = form.entries;
        boolean invalid;
        check: {
            if (!entries.isEmpty()) {
                scan: {
                    if (!entries.isEmpty()) {
                        Iterator iterator = entries.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break scan;
                            }
                        } while (!TextExtensions.isBlank((String) iterator.next()));
                        invalid = true;
                        break check;
                    }
                }
                invalid = false;
            } else {
                invalid = true;
            }
        }
        return new ConfigValidation(invalid);
    }
}
