// Stand-in for PermissionsDispatcher (com.github.permissions-dispatcher, not served here): a
// pending permission request that runs its work once granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
