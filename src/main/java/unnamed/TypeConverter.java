/*
 * One function class whose behaviour is chosen by the kind byte given at construction; b switches
 * on it and each case casts its argument to the type that case expects, so a mismatched kind and
 * argument throws ClassCastException. The cases compute offsets from layout insets, restore saved
 * state from lists, split styled ranges, set semantics properties, adjust an animation timeline,
 * call a callback with a table name, or build a SpanSize from a counter. Cases run only for side
 * effects, or doing nothing, return Unit.INSTANCE.
 */
package unnamed;

import kotlin.reflect.KProperty;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import java.util.List;
import kotlin.Unit;
import app.cash.sqldelight.db.SqlCursor;
import androidx.compose.ui.text.AnnotatedString;

// Kind 24 (the row mapper of UserEntity's allIds) is moved out into UserIdMapper.
public final class TypeConverter implements pf2
{
    /**
     * Any byte from -128 to 127 is accepted; every kind without its own case falls to default.
     */
    public final byte kind;
    
    public TypeConverter ( final byte kind ) {
        this.kind = kind;
    }
    
    @Override
    public final Object b ( final Object o ) {
        final byte kind = this.kind;
        final Unit a = Unit.INSTANCE;
        switch ( kind ) {
            case 0: {
                final LayoutInfo lambda = (LayoutInfo)o;
                PixelOffset offset = null;
                final Number inset = lambda.leadingInset ();
                if ( inset != null ) {
                    final int intValue = inset.intValue ();
                    // Only the low 32 bits of size are used: with those at 100 and an inset of 30
                    // the result is PixelOffset(70, 0). A null inset gives null.
                    final long size = lambda.size;
                    final int rangeDefault = PackedRange.defaultValue;
                    offset = new PixelOffset((int)( size & 0xffffffffL ) - intValue, 0);
                }
                return offset;
            }
            case 1: {
                final LayoutInfo lambda2 = (LayoutInfo)o;
                PixelOffset offset = null;
                final Number inset = lambda2.trailingInset();
                if ( inset != null ) {
                    final int intValue2 = inset.intValue();
                    final long size = lambda2.size;
                    final int rangeDefault = PackedRange.defaultValue;
                    // Here the difference runs the other way and goes into the second coordinate:
                    // inset 30 and low bits 100 give PixelOffset(0, -70).
                    offset = new PixelOffset(0, intValue2 - (int)( size & 0xffffffffL ));
                }
                return offset;
            }
            case 2: {
                final LayoutInfo lambda3 = (LayoutInfo)o;
                PixelOffset offset = null;
                final Number inset = lambda3.topInset();
                if ( inset != null ) {
                    final int intValue3 = inset.intValue();
                    final long size = lambda3.size;
                    final int rangeDefault = PackedRange.defaultValue;
                    // Same computation as kind 0, using topInset.
                    offset = new PixelOffset((int)( size & 0xffffffffL ) - intValue3, 0);
                }
                return offset;
            }
            case 3: {
                final LayoutInfo lambda4 = (LayoutInfo)o;
                PixelOffset offset = null;
                final Number inset = lambda4.bottomInset();
                if ( inset != null ) {
                    final int intValue4 = inset.intValue();
                    final long size = lambda4.size;
                    final int rangeDefault = PackedRange.defaultValue;
                    // Same computation as kind 1, using bottomInset.
                    offset = new PixelOffset(0, intValue4 - (int)( size & 0xffffffffL ));
                }
                return offset;
            }
            case 4: {
                // Kinds 4, 6, 8 to 12, 15 and 20 ignore the argument and return Unit.
                return a;
            }
            case 5: {
                final List list = (List)o;
                final Object saver = ScrollPosition.saver;
                final Object vertical = list.get ( 1 );
                // getClass() acts as a null check: a null element throws NullPointerException
                // before unboxing.
                vertical.getClass();
                // Expects [Float position, Boolean vertical]; true picks Vertical, false
                // Horizontal.
                final ScrollAxis axis = ((Boolean)vertical).booleanValue() ? ScrollAxis.Vertical : ScrollAxis.Horizontal;
                final Object initial = list.get ( 0 );
                initial.getClass();
                final float floatValue = (Float)initial;
                return new ScrollPosition(axis, floatValue);
            }
            case 6: {
                return a;
            }
            case 7: {
                o.getClass();
                final List list3 = (List)o;
                final Object first = list3.get(0);
                final SaverHolder textSaver = Savers.styledTextSaver;
                final Boolean none = Boolean.FALSE;
                AnnotatedString text;
                // Boolean.FALSE and null both mark a missing entry; any other value is handed to
                // the saver's restore function.
                if ( Equality.areEqual ( first , none ) || first == null ) {
                    text = null;
                }
                else {
                    text = (AnnotatedString)( (pf2)textSaver.restore ).b ( first );
                }
                text.getClass();
                final Object second = list3.get(1);
                final int rangeDefault = PackedRange.defaultValue;
                final SaverHolder rangeSaver = Savers.rangeSaver;
                PackedRange range;
                if ( Equality.areEqual ( second , none ) || second == null ) {
                    range = null;
                }
                else {
                    range = (PackedRange)( (pf2)rangeSaver.restore ).b ( second );
                }
                range.getClass();
                final long packed = range.packedValue;
                // Combines the restored text with the packed range from the second entry; the
                // third argument is always null.
                return new EditorValue(text, packed, null);
            }
            case 8: {
                return a;
            }
            case 9: {
                return a;
            }
            case 10: {
                return a;
            }
            case 11: {
                return a;
            }
            case 12: {
                return a;
            }
            case 13: {
                final RangeItem lambda5 = (RangeItem)o;
                final Object item = lambda5.item;
                if ( item instanceof StyledAnnotation ) {
                    final StyleSet styles = ( (StyledAnnotation)item ).styles();
                    // A second item is added only when the annotation has at least one of its four
                    // styles set.
                    if ( styles != null && ( styles.normal != null || styles.focused != null || styles.hovered != null || styles.pressed != null ) ) {
                        final Object sameItem = lambda5.item;
                        sameItem.getClass();
                        final StyleSet styles2 = ( (StyledAnnotation)sameItem ).styles();
                        TextStyleSpec style;
                        if ( styles2 == null || ( style = styles2.normal ) == null ) {
                            // Falls back to an all-default TextStyleSpec when no normal style
                            // exists, so an annotation with only a hover style still gets a styled
                            // copy over the same start and end.
                            style = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        // The original item stays first, followed by the styled copy.
                        return ListOps.listOf(new RangeItem[] { lambda5, new RangeItem(lambda5.start, lambda5.end, style) });
                    }
                }
                return ListOps.listOf(new RangeItem[] { lambda5 });
            }
            // Stores Unit.INSTANCE under primaryKey; kind 18 does the same under secondaryKey.
            case 14: {
                ( (SemanticsPropertyReceiver)o).set ( PlaybackKeys.primaryKey, a );
                return a;
            }
            case 15: {
                return a;
            }
            case 16: {
                // Kinds 16 and 17 are identical.
                PlaybackUtils.configure ( (SemanticsPropertyReceiver)o );
                return a;
            }
            case 17: {
                PlaybackUtils.configure ( (SemanticsPropertyReceiver)o );
                return a;
            }
            case 18: {
                final SemanticsPropertyReceiver handle = (SemanticsPropertyReceiver)o;
                final KProperty[] properties = PlaybackUtils.properties;
                handle.set ( PlaybackKeys.secondaryKey, a );
                return a;
            }
            case 19: {
                final List list4 = (List)o;
                final Object first = list4.get ( 0 );
                first.getClass();
                final int intValue = (Integer)first;
                final Object second = list4.get ( 1 );
                second.getClass();
                final int intValue1 = (Integer)second;
                final Object third = list4.get ( 2 );
                third.getClass();
                final boolean booleanValue = (Boolean)third;
                // Expects [Integer, Integer, Boolean], passed to RangeState in list order after
                // each element is null-checked.
                return new RangeState(intValue, intValue1, booleanValue);
            }
            case 20: {
                return a;
            }
            case 21: {
                final AnimationTimeline lambda6 = (AnimationTimeline)o;
                // duration is read before observer.observe, which is given updateBlock and may
                // change it; the old value is compared afterwards.
                final long previousDuration = lambda6.duration;
                final ReadObserver observer = lambda6.observer;
                if ( observer != null ) {
                    observer.observe ( lambda6, AppFunctions.onValueChanged, lambda6.updateBlock );
                }
                // Later steps run only when the duration changed; without a seek, a new nonzero
                // duration starts one, while a change to 0 starts nothing.
                if ( previousDuration != lambda6.duration ) {
                    final SeekState seek = lambda6.seekState;
                    if ( seek != null ) {
                        final long duration = lambda6.duration;
                        // A seek that started past the new duration is cancelled; otherwise it
                        // takes the new duration, and with no animation running remainingTime is
                        // recomputed, e.g. progress 0.25 and duration 400 give round(0.75 * 400) =
                        // 300.
                        if ( seek.startTime > duration ) {
                            lambda6.cancelSeek ();
                        }
                        else {
                            seek.duration = duration;
                            if ( seek.animation == null ) {
                                seek.remainingTime = MathOps.roundToLong ( ( 1.0 - seek.progress.valueAt ( 0 ) ) * lambda6.duration );
                            }
                        }
                    }
                    else if ( lambda6.duration != 0L ) {
                        lambda6.startSeek ();
                    }
                }
                return a;
            }
            case 22: {
                final pf2 lambda7 = (pf2)o;
                lambda7.getClass();
                // Kinds 22, 23 and 25 do the same: call the given function with "UserEntity" and
                // return Unit.
                lambda7.b( "UserEntity");
                return a;
            }
            case 23: {
                final pf2 lambda8 = (pf2)o;
                lambda8.getClass();
                lambda8.b( "UserEntity");
                return a;
            }
            case 25: {
                final pf2 lambda9 = (pf2)o;
                lambda9.getClass();
                lambda9.b( "UserEntity");
                return a;
            }
            case 26: {
                o.getClass();
                // Each call builds a fresh SpanSize from the current value of Registry.counter;
                // the argument is only null-checked.
                return new SpanSize(GeneralUtils.toSpanLong(Registry.counter));
            }
            case 27: {
                o.getClass();
                return new SpanSize(GeneralUtils.toSpanLong(Registry.counter));
            }
            case 28: {
                o.getClass();
                return new SpanSize(GeneralUtils.toSpanLong(Registry.counter));
            }
            default: {
                // Unlisted kinds, 24 among them, land here and behave like 26 to 28.
                o.getClass();
                return new SpanSize(GeneralUtils.toSpanLong(Registry.counter));
            }
        }
    }
}
