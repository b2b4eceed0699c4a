/*
 * Empty interface extending Marker, which PkInviteCallback builds on.
 */
package unnamed

interface BaseCallback : Marker {
}
