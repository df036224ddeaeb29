/*
 * Asks for one runtime permission by delegating createIntent, parseResult and getSynchronousResult
 * to a wrapped ActivityResultContracts.RequestPermission. Its results therefore match that
 * contract's.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

// ActivityResultContracts.RequestPermission (kind 1): asks for one runtime permission.
public final class PermissionContract extends ActivityResultContract<String, Boolean> {
    private final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
    public final byte kind;

    public PermissionContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String permission) {
        return contract.createIntent(context, permission);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // Maps the activity result to true only when the permission was granted.
        return contract.parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        // Returns a ready result, without launching anything, when the permission is already
        // granted. It returns null when a request must be shown.
        return contract.getSynchronousResult(context, permission);
    }
}
