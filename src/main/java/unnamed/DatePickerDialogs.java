package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// material3 DatePickerDialog as callers reach it through this renamed holder (modifier, shape, colors and
// properties are always defaulted; tonalElevation is gone).
public final class DatePickerDialogs {
    private DatePickerDialogs() {
    }

    public static void DatePickerDialog(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier,
            Function2 dismissButton, Object shape, Object colors, Object properties, Function3 content,
            Composer composer, int changed) {
        ComposeBridgeK.datePickerDialog(onDismissRequest, confirmButton, dismissButton, content, composer, 0);
    }
}
