package unnamed;

// The library form's "when" over the field of the first validation error: 1 the settings tab, 2 the scanner tab,
// 3 the schedule tab, 0 (the other fields) the details tab.
public final class qb3 {
    public static final int[] $SwitchMap$unnamed$ra3 = new int[ValidationField.values().length];

    static {
        $SwitchMap$unnamed$ra3[ValidationField.SETTINGS_FINISH_THRESHOLD.ordinal()] = 1;
        $SwitchMap$unnamed$ra3[ValidationField.SCANNER_PRECEDENCE.ordinal()] = 2;
        $SwitchMap$unnamed$ra3[ValidationField.SCHEDULE.ordinal()] = 3;
    }

    private qb3() {
    }
}
