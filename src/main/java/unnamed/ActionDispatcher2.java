/*
 * Turns one-argument callbacks into events for a shared handler. Each instance is built with a
 * fixed kind, and invoke switches on that kind to cast the incoming value, wrap it in an event
 * object and pass it to handler. Most branches return Unit. Kinds 2 and 3 instead return a rebuilt
 * record whose content has been passed through handler. The kind also fixes what type value must
 * be (String, Boolean, Filter, PodcastReview, ItemState or UserType name), so a mismatched value
 * fails with ClassCastException.
 */
package unnamed;

import dev.halim.shelfdroid.core.UserType;
import kotlin.Unit;

public final class ActionDispatcher2 implements Action {
   /**
    * Receives every event; only kinds 2 and 3 use what it returns, casting it to the record's
    * content type.
    */
   public final Action handler;
   /**
    * Chosen once at construction; values 0 to 28 have their own branch and any other value,
    * including negatives, takes the default Boolean branch.
    */
   public final byte kind;

   public ActionDispatcher2(Action handler, byte kind) {
      this.kind = kind;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object value) {
      byte currentKind = this.kind;
      Unit unit = Unit.INSTANCE;

      return switch (currentKind) {
         case 0 -> {
            // The value must be a String; it is wrapped with a fixed tag and sent as a primary
            // field change.
            this.handler.invoke(new PrimaryFieldChanged(new ArgumentDispatcher((String) value, (byte) 2)));
            yield unit;
         }
         case 1 -> {
            this.handler.invoke(new SecondaryFieldChanged(new ArgumentDispatcher((String) value, (byte) 3)));
            yield unit;
         }
         case 2 -> {
            PodcastReview review = (PodcastReview) value;
            // The review's current content goes through handler, and the returned ReviewContent is
            // given to copy$default to build the value returned to the caller.
            yield PodcastReview.copy$default(review, (ReviewContent) this.handler.invoke(review.content), null, 5);
         }
         case 3 -> {
            ItemState state = (ItemState) value;
            // Same shape as the review case, but for ItemState and ItemContent.
            yield ItemState.copy$default(state, (ItemContent) this.handler.invoke(state.content), null, 5);
         }
         case 4 -> {
            // valueOf throws IllegalArgumentException when the string is not an exact UserType
            // constant name.
            UserType type = UserType.valueOf((String) value);
            PermissionPreset preset;
            // Admin maps to ADMIN and User to USER; every other user type gets OTHER. The event
            // carries both the type and the chosen preset.
            switch (type) {
               case Admin:
                  preset = PermissionPreset.ADMIN;
                  break;
               case User:
                  preset = PermissionPreset.USER;
                  break;
               default:
                  preset = PermissionPreset.OTHER;
            }

            this.handler.invoke(new UserPermissionChanged(new PairSetter(type, preset, (byte) 22)));
            yield unit;
         }
         case 5 -> {
            // The incoming value is ignored; this event carries no input.
            this.handler.invoke(new UserFieldChanged(new StateToggle((byte) 19)));
            yield unit;
         }
         case 6 -> {
            boolean flag = (Boolean) value;
            // True and false produce differently tagged messages, even though the flag itself is
            // also carried in both.
            if (flag) {
               this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 9, flag)));
            } else {
               this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 10, flag)));
            }

            yield unit;
         }
         case 7 -> {
            boolean flag = (Boolean) value;
            if (flag) {
               this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 7, flag)));
            } else {
               this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 8, flag)));
            }

            yield unit;
         }
         case 8 -> {
            boolean flag = (Boolean) value;
            // Kinds 8 to 13 forward the flag unchanged, each under its own fixed tag, with no
            // branching on its value.
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 13, flag)));
            yield unit;
         }
         case 9 -> {
            boolean flag = (Boolean) value;
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 12, flag)));
            yield unit;
         }
         case 10 -> {
            boolean flag = (Boolean) value;
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 11, flag)));
            yield unit;
         }
         case 11 -> {
            boolean flag = (Boolean) value;
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 5, flag)));
            yield unit;
         }
         case 12 -> {
            boolean flag = (Boolean) value;
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 14, flag)));
            yield unit;
         }
         case 13 -> {
            boolean flag = (Boolean) value;
            this.handler.invoke(new UserPermissionChanged(new BoolFlagMessage((byte) 6, flag)));
            yield unit;
         }
         case 14 -> {
            this.handler.invoke(new UserFieldChanged(new ArgumentDispatcher((String) value, (byte) 8)));
            yield unit;
         }
         case 15 -> {
            this.handler.invoke(new UserFieldChanged(new ArgumentDispatcher((String) value, (byte) 7)));
            yield unit;
         }
         case 16 -> {
            this.handler.invoke(new UserFieldChanged(new StateToggle((byte) 20)));
            yield unit;
         }
         case 17 -> {
            this.handler.invoke(new UserFieldChanged(new ArgumentDispatcher((String) value, (byte) 5)));
            yield unit;
         }
         case 18 -> {
            this.handler.invoke(new UserFieldChanged(new ArgumentDispatcher((String) value, (byte) 4)));
            yield unit;
         }
         case 19 -> {
            this.handler.invoke(new UserFieldChanged(new ArgumentDispatcher((String) value, (byte) 6)));
            yield unit;
         }
         case 20 -> {
            this.handler.invoke(new FilterFieldChanged(new ArgumentDispatcher((String) value, (byte) 9)));
            yield unit;
         }
         case 21 -> {
            this.handler.invoke(new FilterFieldChanged(new ArgumentDispatcher((String) value, (byte) 11)));
            yield unit;
         }
         case 22 -> {
            Filter filter = (Filter) value;
            // The filter change is sent first, so handler already holds the new filter when the
            // follow-up selection event arrives.
            this.handler.invoke(new FilterFieldChanged(new ValueSetter(filter, (byte) 11)));
            // Only SpecificUsers triggers the extra SpecificUsersSelected event; other filters
            // send just the field change.
            if (filter == Filter.SpecificUsers) {
               this.handler.invoke(SpecificUsersSelected.INSTANCE);
            }

            yield unit;
         }
         case 23 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 14)));
            yield unit;
         }
         case 24 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 16)));
            yield unit;
         }
         case 25 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 13)));
            yield unit;
         }
         case 26 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 17)));
            yield unit;
         }
         case 27 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 15)));
            yield unit;
         }
         case 28 -> {
            this.handler.invoke(new FormFieldChanged(new ArgumentDispatcher((String) value, (byte) 18)));
            yield unit;
         }
         default -> {
            // Reached for any kind not listed above, so such an instance must always be given a
            // Boolean.
            boolean flag = (Boolean) value;
            this.handler.invoke(new FormFieldChanged(new BoolFlagMessage((byte) 16, flag)));
            yield unit;
         }
      };
   }
}
