package unnamed

// The book detail's open of its generated RSS feed with the sheet's choices (slug, owner, indexing).
class Select(@JvmField val options: RssFeedOptions) : UiAction
