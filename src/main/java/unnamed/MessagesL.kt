package unnamed

// One-off messages and small helpers of the player and the item editor.

data class InfoMessage(val message: String)

data class SuccessMessage(val message: String)

enum class SearchType { Type, Episode, Book }

class TimeFormatter {
    companion object {
        fun format(formatter: TimeFormatter, seconds: Double): String = formatElapsed(formatter, seconds.toLong())

        // Whole seconds as h:mm:ss, or mm:ss under an hour.
        fun formatElapsed(formatter: TimeFormatter, seconds: Long): String {
            val h = seconds / 3600
            val m = seconds % 3600 / 60
            val s = seconds % 60
            return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
        }
    }
}
