package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// An item's header on its detail (cover, title and author with their shared-element keys), moved unchanged out of
// the R8-merged DispatchingLambda (its case 3): payload the item's summary, owner the key prefix.
public final class ItemHeaderLambda implements Function3 {
	public final Object payload;
	public final Object owner;

	public ItemHeaderLambda(ItemSummary payload, String owner) {
		this.payload = payload;
		this.owner = owner;
	}

	@Override
	public final Object invoke(Object first, Object second, Object third) {
		Modifier base = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		Object owner = this.owner;
		Object payload = this.payload;
				ItemSummary summary = (ItemSummary)payload;
				String prefix = (String)owner;
				Composer composer = (Composer)second;
				int flags = (Integer)third;
				if(composer.shouldExecute((flags & 17) != 16, flags & 1)) {
					Modifier modifier = LayoutUtils.paddingSymmetric(base, 16.0F, 0.0F, 2);
					String cover = summary.cover;
					// Keys depend on the prefix and the shown values. For example, prefix "p1" and
					// title "Dune" give "cover_p1" and "p1_title_Dune".
					String coverKey = "cover_".concat(prefix);
					String title = summary.title;
					String titleKey = new StringBuilder(prefix).append("_title_").append(title).toString();
					String author = summary.author;
					HeaderViews.coverHeader(modifier, cover, coverKey, title, titleKey, author, new StringBuilder(prefix).append("_author_").append(author).toString(), composer, 6, 0);
					Spacers.spacer(composer, SizeModifiers.height(base, 16.0F));
				}
				else {
					composer.skipToGroupEnd();
				}
				return unit;
	}
}
