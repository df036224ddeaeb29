package unnamed

// The byte-size formatter of the merged holder GeneralUtils, moved here as it was.
object ByteSizes {
  /**
   * Units are decimal (1000), and the default locale picks the decimal separator. Example:
   * 1_500_000 gives "1.50 MB". Negative sizes print as bytes.
   */
  @JvmStatic fun formatByteSize(size: Long): String {
    return when {
      size >= 1_000_000_000 -> "%.2f GB".format(size / 1_000_000_000.0)
      size >= 1_000_000 -> "%.2f MB".format(size / 1_000_000.0)
      size >= 1_000 -> "%.2f KB".format(size / 1_000.0)
      else -> "$size B"
    }
  }
}
