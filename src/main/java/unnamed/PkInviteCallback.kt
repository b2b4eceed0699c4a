package unnamed

/**
 * Marker type with no members beyond BaseCallback.
 */
interface PkInviteCallback : BaseCallback {

}
