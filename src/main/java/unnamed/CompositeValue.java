package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * UserEntity's column adapters: type (enum name), librariesAccessible and itemTagsAccessible (comma lists);
 * built from a context alone (SwitchingProvider2 id 33), it is the playback tracker's network monitor: it registers
 * the tree's NetworkCapabilitiesCallback for the default network, which hands it the network's capabilities (status).
 */
public final class CompositeValue extends z04 {
    public final ValueCodec typeAdapter;
    public final ValueCodec librariesAccessibleAdapter;
    public final ValueCodec itemTagsAccessibleAdapter;
    public final byte kind;
    public final Context context;
    // The default network's last capabilities, null while none are known (and after a loss).
    public final MutableStateFlow status;

    public CompositeValue(ValueCodec typeAdapter, ValueCodec librariesAccessibleAdapter, ValueCodec itemTagsAccessibleAdapter, byte kind) {
        this.typeAdapter = typeAdapter;
        this.librariesAccessibleAdapter = librariesAccessibleAdapter;
        this.itemTagsAccessibleAdapter = itemTagsAccessibleAdapter;
        this.kind = kind;
        this.context = null;
        this.status = null;
    }

    public CompositeValue(Context context) {
        this.typeAdapter = null;
        this.librariesAccessibleAdapter = null;
        this.itemTagsAccessibleAdapter = null;
        this.kind = 0;
        this.context = context;
        this.status = StateFlowKt.MutableStateFlow(null);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        if (connectivity != null) {
            connectivity.registerDefaultNetworkCallback(new NetworkCapabilitiesCallback(this));
        }
    }

    @Override
    public void N(Object capabilities) {
        status.setValue(capabilities);
    }
}
