package unnamed

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

// One literal character in a date-time format (Java can't name `char`).
fun sendChar(builder: DateTimeFormatBuilder, value: Char) = builder.char(value)
