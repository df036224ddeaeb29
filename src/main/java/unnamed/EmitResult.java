package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The exception the emit helpers hand back for their callers to throw: kotlin's NoWhenBranchMatchedException. */
public class EmitResult extends NoWhenBranchMatchedException {
}
