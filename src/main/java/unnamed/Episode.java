/*
 * Immutable serializable record of one episode: eleven text fields, a publishedAt timestamp and an
 * Enclosure. equals compares every field in declaration order and stops at the first difference.
 * hashCode folds the fields together with multiplier 31, and toString prints all of them. The
 * constructor that takes a seen1 bitmask is the deserialization path. It builds an instance only
 * when all thirteen field bits are set, and otherwise reports the missing fields through the
 * serializer's descriptor.
 */
package unnamed;

import kotlinx.serialization.Serializable;

@Serializable
public final class Episode {
   public final String title;
   public final String subtitle;
   public final String description;
   public final String descriptionPlain;
   public final String pubDate;
   public final String episodeType;
   public final String season;
   public final String episode;
   public final String author;
   public final String duration;
   public final String explicit;
   public final long publishedAt;
   public final Enclosure enclosure;
   public static final EpisodeCompanion Companion = new EpisodeCompanion();

   @Override
	public boolean equals(Object other) {
	  if (this == other) {
		 return true;
	  } else if (!(other instanceof Episode)) {
		 return false;
	  } else {
		 Episode that = (Episode)other;
		 // The string fields and enclosure go through Objects2.areEqual, so a null on both sides
		 // counts as equal here.
		 if (!Objects2.areEqual(this.title, that.title)) {
			return false;
		 } else if (!Objects2.areEqual(this.subtitle, that.subtitle)) {
			return false;
		 } else if (!Objects2.areEqual(this.description, that.description)) {
			return false;
		 } else if (!Objects2.areEqual(this.descriptionPlain, that.descriptionPlain)) {
			return false;
		 } else if (!Objects2.areEqual(this.pubDate, that.pubDate)) {
			return false;
		 } else if (!Objects2.areEqual(this.episodeType, that.episodeType)) {
			return false;
		 } else if (!Objects2.areEqual(this.season, that.season)) {
			return false;
		 } else if (!Objects2.areEqual(this.episode, that.episode)) {
			return false;
		 } else if (!Objects2.areEqual(this.author, that.author)) {
			return false;
		 } else if (!Objects2.areEqual(this.duration, that.duration)) {
			return false;
		 } else if (!Objects2.areEqual(this.explicit, that.explicit)) {
			return false;
		 } else if (this.publishedAt != that.publishedAt) {
			return false;
		 } else {
			return Objects2.areEqual(this.enclosure, that.enclosure);
		 }
	  }
   }

   @Override
public int hashCode() {
	  // Starts from title's own hash times 31, so title is dereferenced here. Each hashField call
	  // then combines the running result, 31 and one further field.
	  int result = this.title.hashCode() * 31;
	  result = HashUtil.hashField(result, 31, this.subtitle);
	  result = HashUtil.hashField(result, 31, this.description);
	  result = HashUtil.hashField(result, 31, this.descriptionPlain);
	  result = HashUtil.hashField(result, 31, this.pubDate);
	  result = HashUtil.hashField(result, 31, this.episodeType);
	  result = HashUtil.hashField(result, 31, this.season);
	  result = HashUtil.hashField(result, 31, this.episode);
	  result = HashUtil.hashField(result, 31, this.author);
	  result = HashUtil.hashField(result, 31, this.duration);
	  result = HashUtil.hashField(result, 31, this.explicit);
	  // The long timestamp is folded in through StringFormat.hashLong instead of hashField.
	  result = StringFormat.hashLong(result, 31, this.publishedAt);
	  // The enclosure hash is added last without another multiplication by 31.
	  return this.enclosure.hashCode() + result;
   }

   @Override
public String toString() {
	  return "Episode(title=" + this.title + ", subtitle=" + this.subtitle + ", description=" + this.description + ", descriptionPlain=" + this.descriptionPlain + ", pubDate=" + this.pubDate + ", episodeType=" + this.episodeType + ", season=" + this.season + ", episode=" + this.episode + ", author=" + this.author + ", duration=" + this.duration + ", explicit=" + this.explicit + ", publishedAt=" + this.publishedAt + ", enclosure=" + this.enclosure + ")";
   }

   // Deserialization constructor; every one of the 13 fields must be present.
   public Episode(int seen1, String title, String subtitle, String description, String descriptionPlain, String pubDate, String episodeType, String season, String episode, String author, String duration, String explicit, long publishedAt, Enclosure enclosure) {
	  super();
	  // 8191 is 2^13 - 1, one bit for each of the thirteen fields. For example, seen1 = 4095 (only
	  // the enclosure bit missing) gives 4095 & 8191 = 4095, which is not 8191, so construction
	  // fails.
	  if (8191 != (seen1 & 8191)) {
		 Plugins.throwMissingFields(seen1, 8191, FeedEpisodeSerializer.INSTANCE.getDescriptor());
		 // Throwing null raises a NullPointerException, so the constructor cannot finish with its
		 // fields unassigned even if the call above returns.
		 throw null;
	  } else {
		 this.title = title;
		 this.subtitle = subtitle;
		 this.description = description;
		 this.descriptionPlain = descriptionPlain;
		 this.pubDate = pubDate;
		 this.episodeType = episodeType;
		 this.season = season;
		 this.episode = episode;
		 this.author = author;
		 this.duration = duration;
		 this.explicit = explicit;
		 this.publishedAt = publishedAt;
		 this.enclosure = enclosure;
	  }
   }
}
