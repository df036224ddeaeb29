/*
 * Holds the immutable state of a podcast auto-download schedule form: a flag and three text inputs
 * kept as raw strings. The no-argument constructor gives an empty cron expression, "0" for both
 * counts and the flag off. copy builds a changed instance, using a bit mask to choose which fields
 * keep the form's existing value.
 */
package unnamed;

public final class PodcastScheduleForm {
    public final boolean autoDownloadEpisodes;

    public final String cronExpression;

    public final String maxEpisodesToKeepInput;

    public final String maxNewEpisodesToDownloadInput;

    public PodcastScheduleForm(String cronExpression, String maxEpisodesToKeepInput,
                               String maxNewEpisodesToDownloadInput, boolean autoDownloadEpisodes) {
        ObjectUtils.requireNonNulls3(cronExpression, maxEpisodesToKeepInput, maxNewEpisodesToDownloadInput);
        this.autoDownloadEpisodes = autoDownloadEpisodes;
        this.cronExpression = cronExpression;
        this.maxEpisodesToKeepInput = maxEpisodesToKeepInput;
        this.maxNewEpisodesToDownloadInput = maxNewEpisodesToDownloadInput;
    }

    public PodcastScheduleForm() {
        this("", "0", "0", false);
    }

    /**
     * Each set mask bit drops the matching argument and keeps the form's value: 1 is
     * autoDownloadEpisodes, 2 cronExpression, 4 maxEpisodesToKeepInput and 8
     * maxNewEpisodesToDownloadInput. For example, mask 13 (1 + 4 + 8) keeps everything from form
     * except cronExpression, which comes from the argument.
     */
    public static PodcastScheduleForm copy(PodcastScheduleForm form, boolean autoDownloadEpisodes,
                                           String cronExpression, String maxEpisodesToKeepInput,
                                           String maxNewEpisodesToDownloadInput, int mask) {
        if ((mask & 1) != 0) {
            autoDownloadEpisodes = form.autoDownloadEpisodes;
        }
        if ((mask & 2) != 0) {
            cronExpression = form.cronExpression;
        }
        if ((mask & 4) != 0) {
            maxEpisodesToKeepInput = form.maxEpisodesToKeepInput;
        }
        if ((mask & 8) != 0) {
            maxNewEpisodesToDownloadInput = form.maxNewEpisodesToDownloadInput;
        }
        // Calling getClass throws NullPointerException for a null form or a null resulting string,
        // before the constructor is reached.
        form.getClass();
        cronExpression.getClass();
        maxEpisodesToKeepInput.getClass();
        maxNewEpisodesToDownloadInput.getClass();
        return new PodcastScheduleForm(cronExpression, maxEpisodesToKeepInput,
                maxNewEpisodesToDownloadInput, autoDownloadEpisodes);
    }

    /**
     * Equal only to another PodcastScheduleForm whose flag and three strings all match, with
     * strings compared through Objects2.areEqual.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PodcastScheduleForm)) {
            return false;
        }
        PodcastScheduleForm p = (PodcastScheduleForm) obj;
        if (this.autoDownloadEpisodes != p.autoDownloadEpisodes) {
            return false;
        }
        String otherCron = p.cronExpression;
        if (!Objects2.areEqual(this.cronExpression, otherCron)) {
            return false;
        }
        String otherKeep = p.maxEpisodesToKeepInput;
        if (!Objects2.areEqual(this.maxEpisodesToKeepInput, otherKeep)) {
            return false;
        }
        String otherDown = p.maxNewEpisodesToDownloadInput;
        if (!Objects2.areEqual(this.maxNewEpisodesToDownloadInput, otherDown)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same four fields as equals, folded with factor 31 in declaration order. The last
     * string's hash is added without another multiply.
     */
    @Override
    public int hashCode() {
        int r = Boolean.hashCode(autoDownloadEpisodes) * 31;
        int step = HashUtil.mixString(r, 31, this.cronExpression);
        step = HashUtil.mixString(step, 31, this.maxEpisodesToKeepInput);
        return this.maxNewEpisodesToDownloadInput.hashCode() + step;
    }

    /**
     * Renders the fields in declaration order and ends with maxNewEpisodesToDownloadInput and a
     * closing parenthesis.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("PodcastScheduleForm(autoDownloadEpisodes=");
        b.append(autoDownloadEpisodes);
        b.append(", cronExpression=");
        b.append(cronExpression);
        b.append(", maxEpisodesToKeepInput=");
        return ObjectUtils.appendFourAndBuild(b, maxEpisodesToKeepInput, ", maxNewEpisodesToDownloadInput=",
                maxNewEpisodesToDownloadInput, ")");
    }
}
