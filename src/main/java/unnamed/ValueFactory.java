/*
 * invoke switches on kind and builds a value, returns a shared or constant one, or throws. Kinds
 * 0, 1 and 8 assemble date and time formats through builders over a FormatStructure. Kinds 11, 13,
 * 22, 24 and 25 build list serializers, kind 20 builds a serial descriptor, and kinds 2, 3 and 7
 * throw IllegalStateException with a fixed message. Any byte without a case, including 9, 12, 18,
 * 21, 23 and every negative value, reaches default and gets a new scope on DispatcherHolder.MAIN.
 */
package unnamed;

import dev.halim.shelfdroid.core.UserType;

import java.lang.annotation.Annotation;
import java.util.UUID;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlin.Unit;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * Zero-argument factory whose result depends on kind. Most kinds build a fresh object on each
 * call; the rest return shared instances, unit, null or Boolean.FALSE.
 * The app's serializers (kinds 9, 12, 18, 21 and 23) are moved out into KeySerializers.
 */
public final class ValueFactory implements ComposerRef {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ComposerRef
    public final Object invoke() {
        byte kind = this.kind;
        // Starts null and is assigned only in case 20.
        PluginSerialDescriptor descriptor = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                DateBuilder dateBuilder = new DateBuilder(new FormatStructure((byte) 5));
                ModuleSetup.setup(dateBuilder);
                // Kind 0 runs setup, seal and finish on the builder in that order before build,
                // and wraps the result in a new ModuleHolder on every call.
                ModuleSetup.seal(dateBuilder);
                ModuleFinalizer.finish(dateBuilder);
                return new ModuleHolder(dateBuilder.build());
            }
            case 1: {
                FormatStructure structure;
                DateTimeBuilder dateTimeBuilder = new DateTimeBuilder(structure = new FormatStructure((byte) 5));
                ModuleHolder dateFormat = (ModuleHolder) ModuleLazyHolder.INSTANCE.getValue();
                // The shared date format is added to the structure before the time format below,
                // so the combined format lists the date part first.
                structure.add(dateFormat.format);
                // The resolver is registered between the two additions, after the date part and
                // before the time part.
                FormatBuilderUtils.addResultResolverToModuleBuilder(dateTimeBuilder, new Action[]{new CursorMapper((byte) 19)}, new CursorMapper((byte) 20));
                ValueExtractor timeFormat = (ValueExtractor) ExtractorLazyHolder.INSTANCE.getValue();
                structure.add(timeFormat.scope);
                return new ResultMapper(dateTimeBuilder.build());
            }
            case 2:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 3:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 4:
            case 5:
                return null;
            case 6: {
                ShapeValue shape = ShapeHolder.INSTANCE;
                return ShapeDefaults.DEFAULT;
            }
            case 7:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 8: {
                TimeBuilder timeBuilder = new TimeBuilder(new FormatStructure((byte) 5));
                ExtractorSetup.init(timeBuilder);
                // The colon is appended between init and finish, so it sits between whatever those
                // two helpers add to the time format.
                FormatBuilderUtils.append(timeBuilder, ':');
                ExtractorSetup.finish(timeBuilder);
                FormatBuilderUtils.addResultResolverToModuleBuilder(timeBuilder, new Action[]{new ExtractorAction((byte) 0)}, new ExtractorAction((byte) 1));
                return new ValueExtractor(timeBuilder.build());
            }
            case 10:
                return unit;
            case 11:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 13:
                return new ArrayListSerializer(EntrySerializer.INSTANCE);
            case 14:
                return unit;
            case 15:
                return new LayoutNode(2);
            case 16:
                return Boolean.FALSE;
            case 17:
                return EmptyValue.INSTANCE;
            case 19:
                // Each call yields a fresh random UUID, so results differ between calls in
                // practice.
                return UUID.randomUUID();
            case 20: {
                SerialDescriptor[] descriptorInfoArr = new SerialDescriptor[0];
                // The descriptor is built only when the name is not blank. On the other
                // path it stays null, and null is returned if failArgument returns.
                if (!"kotlinx.datetime.MonthBased".trim().isEmpty()) {
                    SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder("kotlinx.datetime.MonthBased");
                    SerialTypes serialTypes = SerialTypes.INSTANCE;
                    // Exactly one element, months, is added, so elements.size() passed on the next
                    // line is 1.
                    serialDescriptorBuilder.element("months", SerialTypes.INT);
                    descriptor = new PluginSerialDescriptor("kotlinx.datetime.MonthBased", SizeToken.Small, serialDescriptorBuilder.elements.size(), DescriptorUtils.toSerialArray(descriptorInfoArr), serialDescriptorBuilder);
                } else {
                    IllegalState.failArgument("Blank serial names are prohibited");
                }
                return descriptor;
            }
            case 22:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 24:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 26:
            case 27:
            case 28:
                return unit;
            default: {
                // Each default call creates a new scope on the main dispatcher holder and attaches
                // it with a null second argument before returning it.
                ScopeHolder scope = ScopeFactory.create(DispatcherHolder.MAIN);
                ScopeFactory.attach(scope, null);
                return scope;
            }
        }
    }
}
