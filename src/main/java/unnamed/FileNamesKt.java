package unnamed;

import java.util.regex.Pattern;

public final class FileNamesKt {
    public static String sanitizeFileName(String title) {
        title.getClass();
        String trimmed = StringsKt.O0(title).toString();
        Pattern invalidChars = Pattern.compile("[\\\\/:*?\"<>|]");
        invalidChars.getClass();
        trimmed.getClass();
        String replaced = invalidChars.matcher(trimmed).replaceAll("_");
        replaced.getClass();
        Pattern controlChars = Pattern.compile("[\\u0000-\\u001f]");
        controlChars.getClass();
        String withoutControl = controlChars.matcher(replaced).replaceAll("");
        withoutControl.getClass();
        Pattern whitespace = Pattern.compile("\\s+");
        whitespace.getClass();
        String collapsed = whitespace.matcher(withoutControl).replaceAll(" ");
        collapsed.getClass();
        String normalized = StringsKt.O0(collapsed).toString();
        char[] cArr = {'.'};
        normalized.getClass();
        int end = normalized.length() - 1;
        int start = 0;
        int trimmingEnd = 0;
        // strip leading and trailing dots
        while (start <= end) {
            char current = normalized.charAt(trimmingEnd == 0 ? start : end);
            int index = 0;
            while (true) {
                if (index >= 1) {
                    index = -1;
                    break;
                }
                if (current == cArr[index]) {
                    break;
                }
                index++;
            }
            boolean matchesChar = index >= 0;
            if (trimmingEnd == 0) {
                if (!matchesChar) {
                    trimmingEnd = 1;
                } else {
                    start++;
                }
            } else if (!matchesChar) {
                break;
            } else {
                end--;
            }
        }
        String result = normalized.subSequence(start, end + 1).toString();
        return StringsKt.u0(result) ? "untitled" : result;
    }
}
