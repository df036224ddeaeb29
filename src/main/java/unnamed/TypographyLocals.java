package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

// material3 LocalTypography as callers reach it through this renamed holder.
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();

    private TypographyLocals() {
    }
}
