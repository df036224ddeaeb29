package unnamed;

import java.lang.annotation.Annotation;
import kotlinx.serialization.internal.ObjectSerializer;

/**
 * ProviderFactory case 6, moved out unchanged of that R8-merged class (left out): the serializer of the UsersSettings
 * navigation key (an object), built anew on each call.
 */
public final class UsersKeySerializer implements ComposerRef {
  public final byte type;

  public UsersKeySerializer(byte type) {
    this.type = type;
  }

  @Override
  public final Object invoke() {
        return new ObjectSerializer("dev.example.shelfdroid.core.ui.navigation.UsersSettings", UsersSettings.INSTANCE, new Annotation[0]);
  }
}
