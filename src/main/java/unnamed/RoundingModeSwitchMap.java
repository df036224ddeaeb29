/*
 * Lookup table from each RoundingMode ordinal to a case number from 1 to 8, giving switches on
 * rounding modes a fixed int per mode.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class RoundingModeSwitchMap
{
    /**
     * Sized by values().length and filled by ordinal, so HALF_UP, ordinal 4, maps to 7; any slot
     * never written stays 0.
     */
    public static final int[] $SwitchMap$java$math$RoundingMode = new int[ RoundingMode.values ().length ];
    
    static {
        // Each store has its own try, so a constant missing at run time raises a swallowed
        // NoSuchFieldError and leaves only its slot 0.
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.UNNECESSARY.ordinal () ] = 1;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.DOWN.ordinal () ] = 2;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.FLOOR.ordinal () ] = 3;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.UP.ordinal () ] = 4;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.CEILING.ordinal () ] = 5;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.HALF_DOWN.ordinal () ] = 6;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.HALF_UP.ordinal () ] = 7;
        } catch ( NoSuchFieldError e ) {}
        try {
            $SwitchMap$java$math$RoundingMode[ RoundingMode.HALF_EVEN.ordinal () ] = 8;
        } catch ( NoSuchFieldError e ) {}
    }
}
