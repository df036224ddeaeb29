/*
 * Implements one Function3 whose invoke switches on the byte kind to run one of many unrelated
 * bodies, reading the two captured objects, payload and owner, as whatever types that branch
 * expects. Most branches are composable content: they take the Composer as the second argument and
 * a changed-flags int as the third, skip via skipToGroupEnd when nothing changed, and cache
 * callbacks in the composer's remembered slots. Branch 16 instead computes a snap target from a
 * fling velocity and two bounds and returns a boxed float. Branch 18 starts a drag selection in a
 * reorderable list, branch 20 applies a typeface span, and the default branch builds and returns a
 * pointer-input Modifier.
 */
package unnamed;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;

import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import dev.halim.shelfdroid.R;

import java.util.Iterator;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Pair;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Shared body of several three-argument lambdas; {@link #kind} selects which content or callback runs.
 */
public final class DispatchingLambda implements Function3 {
	/**
	 * Read once per invoke; a value with no matching case falls to the default branch, which casts
	 * payload to GestureConfig, so the captured objects must always match the types the chosen
	 * branch casts them to or invoke fails with ClassCastException.
	 */
	public final byte kind;
	public final Object payload;
	public final Object owner;

	/**
	 * The first argument is stored in payload and the second in owner, and each branch casts them
	 * by those field names.
	 */
	public DispatchingLambda(Object owner, Object payload, byte kind) {
		this.kind = kind;
		this.payload = owner;
		this.owner = payload;
	}

	/**
	 * Fixes kind to 7, whose branch reads owner as the Action and payload as the StateHolder,
	 * matching the assignments here.
	 */
	public DispatchingLambda(Action payload, StateHolder owner) {
		kind = 7;
		this.owner = payload;
		this.payload = owner;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		byte kind = this.kind;
		// Node factory passed to createNode by the branches that emit a column node (5, 10 and 14)
		// when the composer is inserting rather than reusing.
		Function0 nodeFactory = NodeKinds.constructor;
		// Return value only for branch 16; it stays 0 if none of that branch's cases assigns it.
		float result = 0.0F;
		// Bit OR-ed into flags when the composer reports the first argument changed; 2 is OR-ed in
		// instead when it is unchanged.
		int changedBit = 4;
		// Sentinel returned by rememberedValue for a slot never written, used to tell a first
		// composition from a cached value.
		Object empty = Composer.Companion.getEmpty();
		Modifier base = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		// 0 means the velocity was below the fling threshold, 1 a fast positive fling and 2 a fast
		// negative one; used only by branch 16.
		int flingDirection = 0;
		Object owner = this.owner;
		Object payload = this.payload;
		switch(kind) {
			case 0: {
				ExpiresState expiresState = (ExpiresState)payload;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				Modifier modifier = LayoutUtils.paddingSymmetric(SizeModifiers.fillMaxWidth, 16.0F, 0.0F, 2);
				String label = GeneralUtils.getStringRes(R.string.expires_at, composer);
				Long expiresAt = expiresState.expiresAt;
				boolean enabled = expiresState.config.enabled;
				// Case 0 reads no flags and never skips; the DefaultSpec wrapper is rebuilt only
				// when the action instance changes, so the field keeps a stable callback across
				// recompositions.
				boolean changed = composer.changed(action);
				Object remembered = composer.rememberedValue();
				if(changed || remembered == empty) {
					remembered = new DefaultSpec(action, (byte)16);
					composer.updateRememberedValue(remembered);
				}
				ScreenParts.expiresField(modifier, label, expiresAt, enabled, false, (Action)remembered, composer, 6, 16);
				return unit;
			}
			case 4: {
				String text = (String)payload;
				SourceConfig config = (SourceConfig)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				// Runs the body unless bits 1 to 4 read exactly 16 (all arguments known unchanged)
				// and bit 0 does not force execution; on skip, skipToGroupEnd keeps the previous
				// output.
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					ColorSchemeKeyTokens surfaceColor = UiHelpers.colorSurface;
					TextViews.richText(TextUtils.annotate(text, config, 4), LayoutUtils.paddingAll(base, 16.0F), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 48, 0, 524284);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 5: {
				ScheduleEntry entry = (ScheduleEntry)payload;
				Action action = (Action)owner;
				InteractionAnimator scope = (InteractionAnimator)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				// When the caller gave no change state for the scope (bits 1 and 2 both clear), it
				// is computed here so the skip test below can use it.
				if((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changedBit;
				}
				// Mask 19 also covers the bit for the scope argument, so the body is skipped only
				// when flags read 18, meaning nothing changed.
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					Modifier modifier = InteractionAnimator.withSpringAnimation(scope, base);
					MeasurePolicy policy = ColumnLayouts.policyFor(Arrangements.top, UiKeys.start, composer, 0);
					int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
					// Node emission must stay paired: startReusableNode here, endNode after the
					// content, with creation on first insert and reuse otherwise.
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					// Policy, composition locals, key hash and modifier are written into the node
					// before its children are emitted by scheduleRow.
					NodeSetters.set(UiKeys.setPolicy, composer, policy);
					NodeSetters.set(UiKeys.setLocals, composer, locals);
					Integer boxedKeyHash = keyHash;
					NodeSetters.set(UiKeys.setKeyHash, composer, boxedKeyHash);
					NodeSetters.refresh(composer);
					NodeSetters.set(UiKeys.setModifier, composer, materialized);
					ScheduleViews.scheduleRow(entry, action, composer, 0);
					composer.endNode();
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 6: {
				ActionItem item = (ActionItem)payload;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					ActionViews.actionRow(item, action, composer, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 7: {
				Action action = (Action)owner;
				StateHolder holder = (StateHolder)payload;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					// The CollectorState is created once and reused; clearing its entries before
					// action fills it again stops items from earlier recompositions from piling
					// up.
					Object remembered = composer.rememberedValue();
					if(remembered == empty) {
						remembered = new CollectorState();
						composer.updateRememberedValue(remembered);
					}
					CollectorState collector = (CollectorState)remembered;
					collector.entries.clear();
					action.invoke(collector);
					collector.render(holder, composer, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 8: {
				ItemHolder holder = (ItemHolder)payload;
				ItemKey key = (ItemKey)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					holder.content.invoke(key, composer, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 9: {
				LabelPosition position = (LabelPosition)payload;
				String label = (String)owner;
				Modifier modifier = (Modifier)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if((flags & 6) == 0) {
					flags |= !composer.changed(modifier) ? 2 : changedBit;
				}
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					// Label style comes from the TypeScale composition local, so it follows
					// whatever theme provides that local.
					TextAppearance style = ((TypeScale)composer.consume(TypeScaleKey.local)).labelStyle;
					long color = ColorSchemes.scheme(6, composer).mutedColor;
					LabelPosition top = LabelPosition.Top;
					Modifier baseModifier = Modifier.Companion;
					// Adds 8 of padding through paddingEach unless the label position is Top, in
					// which case the modifier is only combined with the bare Modifier.
					TextViews.text(label, modifier.then(position != top ? LayoutUtils.paddingEach(baseModifier, 0.0F, 0.0F, 8.0F, 0.0F, 11) : baseModifier), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131064);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 10: {
				ListState listState = (ListState)payload;
				TagFilter filter = listState.filter;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				// Unlike most branches this one has no skip check, so the column and its children
				// are emitted on every invoke.
				MeasurePolicy policy = ColumnLayouts.policyFor(Arrangements.top, UiKeys.start, composer, 0);
				int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
				CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
				Modifier materialized = ComposedModifierKt.materializeModifier(composer, base);
				composer.startReusableNode();
				if(composer.getInserting()) {
					composer.createNode(nodeFactory);
				}
				else {
					composer.useNode();
				}
				NodeSetters.set(UiKeys.setPolicy, composer, policy);
				NodeSetters.set(UiKeys.setLocals, composer, locals);
				Integer boxedKeyHash = keyHash;
				NodeSetters.set(UiKeys.setKeyHash, composer, boxedKeyHash);
				NodeSetters.refresh(composer);
				NodeSetters.set(UiKeys.setModifier, composer, materialized);
				List tags = CollectionUtils.toList(filter.tags);
				String tagsLabel = GeneralUtils.getStringRes(R.string.tags_accessible_to_user, composer);
				List selectedTags = listState.selectedTags;
				String selectLabel = GeneralUtils.getStringRes(R.string.select_tags, composer);
				// The three remember calls take consecutive slots in a fixed order, so adding or
				// reordering them shifts which cached callback each later call reads.
				boolean selectChanged = composer.changed(action);
				Object onSelect = composer.rememberedValue();
				if(selectChanged || onSelect == empty) {
					onSelect = new ActionMapper(action, (byte)14);
					composer.updateRememberedValue(onSelect);
				}
				Action selectAction = (Action)onSelect;
				boolean removeChanged = composer.changed(action);
				Object onRemove = composer.rememberedValue();
				if(removeChanged || onRemove == empty) {
					onRemove = new ActionMapper(action, (byte)15);
					composer.updateRememberedValue(onRemove);
				}
				ChipPicker.show(null, tags, selectAction, (Action)onRemove, tagsLabel, selectedTags, selectLabel, null, false, composer, 0, 385);
				String invertTitle = GeneralUtils.getStringRes(R.string.invert, composer);
				boolean inverted = filter.inverted;
				String invertDescription = GeneralUtils.getStringRes(R.string.invert, composer);
				boolean invertChanged = composer.changed(action);
				Object onInvert = composer.rememberedValue();
				if(invertChanged || onInvert == empty) {
					onInvert = new ActionMapper(action, (byte)16);
					composer.updateRememberedValue(onInvert);
				}
				FormRows.toggle(null, invertTitle, inverted, invertDescription, false, (Action)onInvert, composer, 0, 17);
				composer.endNode();
				return unit;
			}
			case 11: {
				ViewerState viewerState = (ViewerState)payload;
				Action action = (Action)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					ScreenParts.viewerContent(viewerState, action, composer, 0, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 13: {
				ListHolder listHolder = (ListHolder)payload;
				Action action = (Action)owner;
				InteractionAnimator scope = (InteractionAnimator)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changedBit;
				}
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					// Fades the section in while the list holder is not loading; the nested
					// SectionContent receives the scope, holder and action.
					FadeViews.animated(!listHolder.status.loading, null, null, null, null, LayoutUtils.composableLambda(-152605653, new SectionContent(scope, listHolder, action, (byte)11), composer), composer, 1572864);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 14: {
				MediaItem mediaItem = (MediaItem)payload;
				ContentSlot footer = (ContentSlot)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					Modifier baseModifier = Modifier.Companion;
					// Pads the column by 16, 0, 16 and 64 through paddingEach before materializing
					// the modifier.
					Modifier padded = LayoutUtils.paddingEach(baseModifier, 16.0F, 0.0F, 16.0F, 64.0F, 2);
					MeasurePolicy policy = ColumnLayouts.policyFor(Arrangements.top, UiKeys.start, composer, 0);
					int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
					CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
					composer.startReusableNode();
					if(composer.getInserting()) {
						composer.createNode(nodeFactory);
					}
					else {
						composer.useNode();
					}
					NodeSetters.set(UiKeys.setPolicy, composer, policy);
					NodeSetters.set(UiKeys.setLocals, composer, locals);
					Integer boxedKeyHash = keyHash;
					NodeSetters.set(UiKeys.setKeyHash, composer, boxedKeyHash);
					NodeSetters.refresh(composer);
					NodeSetters.set(UiKeys.setModifier, composer, materialized);
					String title = mediaItem.title;
					MetaInfo meta = mediaItem.meta;
					FormRows.field(baseModifier, title, meta.subtitle, meta.name, meta.details, null, null, 0, composer, 6, 224);
					ComposeBridgeI.divider(LayoutUtils.paddingEach(baseModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7), 0.0F, 0L, composer, 6, 6);
					ChipRows.primaryRow(mediaItem.primaryItems, mediaItem.primaryState, composer, 0);
					Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16.0F));
					ChipRows.secondaryRow(mediaItem.secondaryItems, mediaItem.secondary.state, composer, 0);
					Spacers.spacer(composer, SizeModifiers.height(baseModifier, 16.0F));
					// The footer slot renders last, inside the same column, after the second
					// 16-high spacer.
					footer.render(composer, 0);
					composer.endNode();
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 15: {
				OptionState optionState = (OptionState)payload;
				Action action = (Action)owner;
				InteractionAnimator scope = (InteractionAnimator)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changedBit;
				}
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					ScreenParts.optionPanel(InteractionAnimator.withSpringAnimation(scope, base), optionState, action, composer, 0, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 16: {
				// Chooses the page bound to snap to from the fling velocity and the current page offset.
				DragState pager = (DragState)payload;
				LayoutDir direction = (LayoutDir)owner;
				float velocity = (Float)first;
				float lowerBound = (Float)second;
				float upperBound = (Float)third;
				boolean forward = ListPosition.movingForward(pager, velocity);
				// For a horizontal pager laid out other than left-to-right the forward flag is
				// inverted, since screen direction and page order run opposite.
				if(pager.layoutInfo().orientation != Orientation.Vertical && direction != LayoutDir.Ltr) {
					if(!forward) {
						forward = true;
					}
					else {
						forward = false;
					}
				}
				int pageSize = pager.layoutInfo().pageSize;
				float pageOffset;
				// A zero page size would divide by zero, so the offset is treated as 0 and the
				// fraction below is then 0.
				if(pageSize == 0) {
					pageOffset = 0.0F;
				}
				else {
					pageOffset = ListPosition.offset(pager) / pageSize;
				}
				// Keeps only the fractional part: a page offset of 1.7 gives a fraction of 0.7,
				// and -1.7 gives -0.7.
				float fraction = pageOffset - (int)pageOffset;
				DensityScale density = pager.density;
				// A speed of at least 400 density units converted to pixels counts as a fling;
				// exactly the threshold also counts, since only a strictly smaller speed is
				// excluded.
				if(!(Math.abs(velocity) < density.toPx(400.0F))) {
					if(velocity > 0.0F) {
						flingDirection = 1;
					}
					else {
						flingDirection = 2;
					}
				}
				if(flingDirection == 0) {
					// With no fling, passing more than half a page picks a bound by direction: a
					// fraction of 0.7 while moving forward yields upperBound.
					if(Math.abs(fraction) > 0.5F) {
						if(!forward) {
							result = lowerBound;
						}
						else {
							result = upperBound;
						}
					}
					else {
						float absOffset = Math.abs(pageOffset);
						DensityScale scale = pager.density;
						SnapPolicy snapPolicy = SnapPolicies.standard;
						// Threshold is the smaller of 56 density units in pixels and half the page
						// extent, as a fraction of the extent; past it the direction decides,
						// otherwise the bound with the smaller absolute value wins, lowerBound
						// when the two are tied is not chosen since the test is strict.
						if(absOffset >= Math.abs(Math.min(scale.toPx(56.0F), pager.pageExtent() / 2.0F) / pager.pageExtent()) ? forward
								: Math.abs(lowerBound) < Math.abs(upperBound)) {
							result = lowerBound;
						}
						else {
							result = upperBound;
						}
					}
				}
				else if(flingDirection != 1) {
					if(flingDirection == 2) {
						result = lowerBound;
					}
				}
				else {
					// A fast positive fling always targets upperBound and a fast negative fling
					// lowerBound, regardless of the page fraction.
					result = upperBound;
				}
				return result;
			}
			case 17: {
				PodcastSearchState searchState = (PodcastSearchState)payload;
				Action action = (Action)owner;
				InteractionAnimator scope = (InteractionAnimator)first;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if((flags & 6) == 0) {
					flags |= !composer.changed(scope) ? 2 : changedBit;
				}
				if(composer.shouldExecute((flags & 19) != 18, flags & 1)) {
					Modifier modifier = InteractionAnimator.withSpringAnimation(scope, base);
					boolean queryChanged = composer.changed(action);
					Object onQuery = composer.rememberedValue();
					if(queryChanged || onQuery == empty) {
						onQuery = new ActionRelay(action, (byte)1);
						composer.updateRememberedValue(onQuery);
					}
					Action queryAction = (Action)(FunctionBase)onQuery;
					boolean triggerChanged = composer.changed(action);
					Object onTrigger = composer.rememberedValue();
					if(triggerChanged || onTrigger == empty) {
						onTrigger = new ActionTrigger(action, (byte)17);
						composer.updateRememberedValue(onTrigger);
					}
					SearchViews.searchPanel(modifier, searchState, queryAction, (NoArgCallback)onTrigger, composer, 0);
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
			}
			case 18: {
				MutableState stateHolder = (MutableState)payload;
				MutableState keyHolder = (MutableState)owner;
				ReorderableState state = (ReorderableState)stateHolder.getValue();
				Object key = keyHolder.getValue();
				// A new selection is started only when dragging is enabled and none is active, so
				// a second press during a drag does nothing.
				if(state.draggingEnabled && state.model().selection == null) {
					// Only items currently visible are searched; a key scrolled off screen leaves
					// the state untouched and returns early.
					Iterator iterator = state.listState.layoutInfo().visibleItems.iterator();
					ItemInfo target = null;
					while(iterator.hasNext()) {
						ItemInfo item = (ItemInfo)iterator.next();
						if(item.key.equals(key)) {
							target = item;
							break;
						}
					}
					if(target == null) {
						return unit;
					}
					ReorderableListModel model = state.model();
					float start = target.offset;
					// Center of the pressed item along the list axis, e.g. offset 120 and size 80
					// give 160.
					float center = target.size / 2.0F + start;
					int index = model.displayedKeys.indexOf(key);
					// The selection starts with its original and current index equal and zero drag
					// offset; it is added only if the key is among the displayed keys and no drag
					// is in progress.
					if(index >= 0 && model.drag == null) {
						List keys = model.displayedKeys;
						model = ReorderableListModel.copy$default(model, null, new Selection(key, keys, index, index, 0.0F, center), null, 1);
					}
					// update is called even when the model was not copied, passing back the same
					// model read above.
					state.update(model);
					return unit;
				}
				return unit;
			}
			case 20: {
				Spannable spannable = (Spannable)payload;
				FontResolverHolder holder = (FontResolverHolder)owner;
				SpanFontStyle fontStyle = (SpanFontStyle)first;
				int start = (Integer)second;
				int end = (Integer)third;
				FontFamilyRef family = fontStyle.family;
				WeightValue weight = fontStyle.weight;
				// Missing style parts get defaults before resolving: normal weight, style 0 and
				// synthesis 65535.
				WeightValue resolvedWeight = weight == null ? WeightValue.normal : weight;
				StyleValue style = fontStyle.style;
				int styleValue = style != null ? style.value : 0;
				SynthesisValue synthesis = fontStyle.synthesis;
				int synthesisValue = synthesis != null ? synthesis.value : 65535;
				FontCache cache = (FontCache)holder.cache;
				ResolveResult resolved = ((FontResolver)cache.resolver).resolve(family, resolvedWeight, styleValue, synthesisValue);
				Typeface typeface;
				// A result that is not an ImmutableResult is pushed as a new head entry of the
				// cache's linked list, and its value is used as the typeface.
				if(!(resolved instanceof ImmutableResult)) {
					CacheEntry previous = cache.latest;
					Object value = (cache.latest = new CacheEntry(resolved, previous)).value;
					typeface = (Typeface)value;
				}
				else {
					Object value = ((ImmutableResult)resolved).value;
					typeface = (Typeface)value;
				}
				// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
				// start..end does not take the typeface.
				spannable.setSpan(new SpanHolder(typeface, (byte)1), start, end, 33);
				return unit;
			}
			default: {
				GestureConfig config = (GestureConfig)payload;
				InteractionTracker tracker = (InteractionTracker)owner;
				Composer composer = (Composer)second;
				// Returns a Modifier rather than Unit; the replace group wraps all remembered
				// slots below so their order stays stable.
				composer.startReplaceGroup(-102778667);
				Object rememberedScope = composer.rememberedValue();
				if(rememberedScope == empty) {
					rememberedScope = Effects.rememberScope(composer);
					composer.updateRememberedValue(rememberedScope);
				}
				CoroutineScope taskScope = (CoroutineScope)rememberedScope;
				Object rememberedState = composer.rememberedValue();
				if(rememberedState == empty) {
					rememberedState = MutableStates.mutableOf(null);
					composer.updateRememberedValue(rememberedState);
				}
				MutableState activeState = (MutableState)rememberedState;
				// Holding the config in an updated state lets the handler read the newest config
				// through latestConfig.
				MutableState latestConfig = MutableStates.rememberUpdated(config, composer);
				boolean trackerChanged = composer.changed(tracker);
				Object rememberedReset = composer.rememberedValue();
				// The resetter is rebuilt when the tracker changes, and disposableEffect keyed on
				// the tracker runs it, clearing activeState for the old tracker.
				if(trackerChanged || rememberedReset == empty) {
					rememberedReset = new StateResetter(activeState, tracker, (byte)23);
					composer.updateRememberedValue(rememberedReset);
				}
				Effects.disposableEffect(tracker, (Action)rememberedReset, composer);
				// Uses non-short-circuit OR so that each changed check runs and records its slot
				// on every pass.
				boolean changed = composer.changedInstance(taskScope) | composer.changed(tracker) | composer.changed(latestConfig);
				Object rememberedHandler = composer.rememberedValue();
				if(changed || rememberedHandler == empty) {
					rememberedHandler = new GestureHandler(taskScope, activeState, tracker, latestConfig);
					composer.updateRememberedValue(rememberedHandler);
				}
				Modifier modifier = PointerHelpers.pointerInput(base, tracker, (PointerInputEventHandler)rememberedHandler);
				composer.endReplaceGroup();
				return modifier;
			}
		}
	}
}
