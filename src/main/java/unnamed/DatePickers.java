package unnamed;

import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SelectableDates;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

// material3 rememberDatePickerState and DatePickerDialog as callers reach them through this renamed holder
// (the dialog's modifier, shape, colors and properties are always defaulted; tonalElevation is gone).
public final class DatePickers {
    private DatePickers() {
    }

    // The displayed month and display mode are always defaulted (mask 10).
    public static DatePickerState rememberDatePickerState(Long initialSelectedDateMillis, IntRange yearRange,
            SelectableDates selectableDates, Composer composer, int changed, int mask) {
        return ComposeBridgeK.rememberDatePickerState(initialSelectedDateMillis, yearRange, selectableDates, composer, 0);
    }

    public static void datePickerDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Object shape, Object colors, Object properties, Function3 content,
            Composer composer, int changed) {
        ComposeBridgeK.datePickerDialog(onDismissRequest, confirmButton, dismissButton, content, composer, 0);
    }
}
