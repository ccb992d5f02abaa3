// Stand-in for PermissionsDispatcher (com.github.permissions-dispatcher, not served here): a
// permission request that can be asked again or given up.
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
