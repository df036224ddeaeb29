/*
 * Adds nothing to JsonConverter; its constructor forwards the context and module registry
 * unchanged.
 */
package unnamed;

public final class ControllerViewModel extends JsonConverter {
    public ControllerViewModel(ControllerContext context, ModuleRegistry moduleRegistry) {
        super(context, moduleRegistry);
    }
}
